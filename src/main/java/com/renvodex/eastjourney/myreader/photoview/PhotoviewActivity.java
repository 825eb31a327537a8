/*
 * Shows a magazine as swipeable page images and remembers the last page viewed for each magazine
 * in a local LitePal table. onCreate loads the saved page and requests the server bookshelf. That
 * reply sets up the add-to-shelf button, imageUrls and reLoginUtils, then starts either a direct
 * read (setData → readMagazine → processData) or, for paid banner launches, the purchase check in
 * hadAlreadyBuy. Buying goes ShowBuyDialog → getUserInfoFromService → buyBook. The handler then
 * shows a notice, adds the magazine to the shelf and reads it. Replies that need a login open
 * LoginActivity for a result, and onActivityResult resumes by reading, re-checking the purchase or
 * closing.
 */
package com.renvodex.eastjourney.myreader.photoview;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.bean.ResponseState;
import com.renvodex.eastjourney.bean.ireader.BookInfo;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.dialog.IReaderCenterDialog;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.myreader.adapter.PhotoViewAdapter;
import com.renvodex.eastjourney.myreader.database.BookList;
import com.renvodex.eastjourney.myreader.database.MagazineMarks;
import com.renvodex.eastjourney.myreader.utils.AddBookToDB;
import com.renvodex.eastjourney.myself.activity.EasyBeanActivity;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ILog;
import com.renvodex.eastjourney.utils.ReLoginUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Implementing the photo library's tap listener lets a tap on a page close the reader; see
 * onViewTap.
 */
public class PhotoviewActivity extends BaseActivity implements PhotoViewAttacher.OnViewTapListener {

    @BindView(R.id.ll_magazineShow)
    LinearLayout llMagazineShow;
    /**
     * Magazine passed in under MAGAZINE_INFO; its id keys every server request, the bookshelf
     * match and the saved page marks.
     */
    private BookInfo bookInfo;
    private PhotoViewAdapter mAdapter;
    /**
     * Full page image URLs for the pager; created in the bookshelf reply, so any read must come
     * after that callback, and cleared and refilled by processData on each read.
     */
    private ArrayList<String> imageUrls;
    /**
     * Page shown in the pager, updated by the page change listener and written to MagazineMarks in
     * onDestroy.
     */
    private int currentPosition;
    /**
     * Intent extra key under which the launching screen must put the BookInfo.
     */
    private static String MAGAZINE_INFO = "magazine_info";

    /**
     * Last magazine read URL built by setData, with the book id spliced in before the query
     * string.
     */
    private String url_2;
    /**
     * True while a purchase triggers the shelf add, so downLoadBookIcon leaves the shelf button
     * and toast alone; onClick sets it back to false for a manual add.
     */
    private boolean isBuyBook;
    private static final int ADDTOBOOKSHELF_REQUESTCODE = 1002;//加入书架
    private static final int ISALREADY_REQUESTCODE = 1003;//查询是否购买
    /**
     * Like the other login request codes except NOTFREE_REQUESTCODE, a login that returns with
     * this code is followed by a plain read in onActivityResult, not by another purchase attempt.
     */
    private static final int BUYBOOK_REQUESTCODE = 1005;

    private String addShelfBookUrl;
    /**
     * Handler message codes, compared against msg.what in handleMessage: bought with enough
     * balance, balance too low, and the delayed follow-up after a purchase.
     */
    private static int HAS_ENOUGH_EASYBEAN = 1;
    private static int NO_ENOUGH_EASYBEAN = 2;
    private static int BUY_SUCCESSFUL = 3;
    /**
     * Created in the bookshelf reply and used by every later login check except the one in
     * ShowBuyDialog, which builds its own instance.
     */
    private ReLoginUtils reLoginUtils;
    private static final int READMAGAZINE_REQUESTCODE = 1006;
    /**
     * Login request for a paid magazine opened from a banner; after a successful login it leads to
     * the purchase check rather than a direct read.
     */
    private static final int NOTFREE_REQUESTCODE = 1007;
    private boolean isAlreadyLogin;
    /**
     * Boolean extra read from LoginActivity's result intent; false or missing closes the reader.
     */
    private String ISLOGIN = "islogin";
    /**
     * Page to open at, taken from the saved mark in onCreate; 0 when no mark is stored.
     */
    private int startPage = 0;
    /**
     * From the from_banner extra; a banner launch of a paid magazine goes through the purchase
     * check, and its title comes from the read reply instead of bookInfo.
     */
    private boolean isFromBanner = false;
    /**
     * Set when the server's shelf list holds this magazine's id; the add button then stays
     * unclickable.
     */
    private boolean isInBookShelf = false;
    private static final int USERINFO_REQUESTCODE = 1004;

    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.view_pager)
    PhotoViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_viewpager);
        ButterKnife.bind(this);
        // The next lines read its id, so this extra must be present.
        bookInfo = (BookInfo) getIntent().getSerializableExtra(MAGAZINE_INFO);
        isFromBanner = getIntent().getBooleanExtra("from_banner", false);
        // Only the position column is loaded for this book's rows; the loop keeps the last row
        // found, so with rows at 3 and 7 the reader opens at page 7.
        List<MagazineMarks> positions = DataSupport.select("position").where("bookId = ?", bookInfo.getId() + "").find(MagazineMarks.class);
        int count = positions.size();
        if (count == 0) {
            startPage = 0;
        } else {
            for (int i = 0; i < count; i++) {
                startPage = positions.get(i).getPosition();
            }
        }
        // All further work waits on the bookshelf reply, which also creates imageUrls and
        // reLoginUtils.
        initView();
    }

    private void initView() {
        // The token is appended directly, so GETBOOKSHELF_URL must end where the token value
        // belongs.
        String bookListUrl = Constants.url.GETBOOKSHELF_URL + CacheDataUtils.getToken(this);
        getBookListFromService(bookListUrl);
    }

    private void isHadBuy() {
        // Purchase check URL: the read URL with the token and type=2, then the one character just
        // before the first '?' is replaced by '/' and the book id, so 'aX?b' with id 42 becomes
        // 'a/42?b'. The URL needs a '?' past its first character, otherwise replace gets a
        // negative index and throws.
        String url = Constants.url.MAGAZINE_READ_URL + "&token=" + CacheDataUtils.getToken(this) + "&type=2";
        StringBuilder sb = new StringBuilder(url);
        int index = sb.indexOf("?");
        sb.replace(index - 1, index, "/" + bookInfo.getId());
        String url_1 = sb.toString();
        hadAlreadyBuy(url_1, bookInfo);
    }

    private void initData() {
        // Banner launches already started their read or purchase check in the bookshelf callback,
        // so only other launches read from here.
        if (!isFromBanner) {
            setData();
        }
    }

    private void setData() {
        String integral = bookInfo.getIntegral();
        // integral must be a plain integer string here: parseInt throws NumberFormatException on
        // text like '30 x', unlike the split used in getUserInfoFromService. A non-zero price
        // sends the token so the server can match the buyer; a free magazine is read without it.
        int intIntegral = Integer.parseInt(integral);
        if (intIntegral != 0) {
            url_2 = Constants.url.MAGAZINE_READ_URL + "&token=" + CacheDataUtils.getToken(this);
        } else {
            url_2 = Constants.url.MAGAZINE_READ_URL;
        }
        StringBuilder sb = new StringBuilder(url_2);
        int index = sb.indexOf("?");
        // Same splice as in isHadBuy: the character before '?' becomes '/' plus the book id.
        sb.replace(index - 1, index, "/" + bookInfo.getId());
        url_2 = sb.toString();
        readMagazine(url_2);
    }

    private void getBookListFromService(String url) {
        try {
            // Any exception from showing the dialog is swallowed so the request is still sent.
            showLoadingDialog(true);
        } catch (Exception e) {
        }
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed shelf request only clears the dialog; imageUrls and
                        // reLoginUtils are not created and no read starts.
                        dismissLoadingDialog();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        if (response != null) {
                            try {
                                JSONObject jsonObjectMain = new JSONObject(response);
                                int state = jsonObjectMain.optInt("state");
                                // Only a state of 0 is scanned; any other state, or no matching
                                // id, falls through to the enabled add button below.
                                if (state == 0) {
                                    JSONArray data = jsonObjectMain.optJSONArray("data");
                                    int length = data.length();
                                    for (int i = 0; i < length; i++) {
                                        JSONObject object = (JSONObject) data.get(i);
                                        int read_id = object.optInt("read_id");
                                        /** 判断杂志是否在书架上已包含 */
                                        if (read_id == bookInfo.getId()) {
                                            tvCancel.setText(getString(R.string.already_bookshelf));
                                            tvCancel.setClickable(false);
                                            isInBookShelf = true;
                                            break;
                                        }
                                    }
                                }
                                if (!isInBookShelf) {
                                    tvCancel.setText(getString(R.string.add_bookshelf));
                                    tvCancel.setClickable(true);
                                }
                                tvCancel.setVisibility(View.VISIBLE);
                                // Both objects are made here, not in onCreate, so every read,
                                // purchase and login check that uses them runs after this reply.
                                imageUrls = new ArrayList<String>();
                                reLoginUtils = new ReLoginUtils(PhotoviewActivity.this);
                                // Banner launches: a free magazine (integral 0) is read at once; a
                                // paid one first needs a login and then the purchase check in
                                // hadAlreadyBuy.
                                if (isFromBanner) {
                                    int integral = Integer.parseInt(bookInfo.getIntegral());
                                    if (integral != 0) {
                                        boolean isNeedReLogin = reLoginUtils.isNeedReLogin("");
                                        if (isNeedReLogin) {
                                            Intent intent = new Intent(PhotoviewActivity.this, LoginActivity.class);
                                            // return skips initData; once the login reports
                                            // success, onActivityResult continues with isHadBuy.
                                            startActivityForResult(intent, NOTFREE_REQUESTCODE);
                                            return;
                                        } else {
                                            isHadBuy();
                                        }
                                    } else {
                                        setData();
                                    }
                                } else {
                                    // Other launches take the title from the passed BookInfo.
                                    tvGuide.setText(bookInfo.getName());
                                }
                                // For non-banner launches this is the call that starts the read.
                                initData();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(PhotoviewActivity.this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 判断杂志是否已经购买了
     *
     * @param url
     */
    private void hadAlreadyBuy(String url, BookInfo info) {
        try {
            showLoadingDialog(true);
        } catch (Exception e) {
        }
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Gson maps the reply onto ResponseState just to read state and
                        // error_code.
                        if (response != null) {
                            ResponseState responseState = new Gson().fromJson(response,
                                    ResponseState.class);
                            int state = responseState.getState();
                            // state -1 carries an error code; any other state means the user may
                            // read, so setData follows. On that path the loading dialog stays up
                            // until processData dismisses it.
                            if (-1 == state) {
                                dismissLoadingDialog();
                                String error_code = responseState.getError_code();
                                // These four codes go to ReLoginUtils, which decides whether a
                                // fresh login is needed; a login opened here returns with
                                // ISALREADY_REQUESTCODE.
                                if ("99992".equals(error_code) || "99993".equals(error_code) || "99994".equals(error_code)
                                        || "99995".equals(error_code)) {
                                    boolean isNeedReLogin = reLoginUtils.isNeedReLogin(error_code);
                                    if (isNeedReLogin) {
                                        Intent intent = new Intent(PhotoviewActivity.this, LoginActivity.class);
                                        startActivityForResult(intent, ISALREADY_REQUESTCODE);
                                    }
                                } else if ("22001".equals(error_code)) {
                                    Toast.makeText(PhotoviewActivity.this, getString(R.string.magazine_not_exist), Toast.LENGTH_SHORT).show();
                                } else if ("26003".equals(error_code)) {
                                    Toast.makeText(PhotoviewActivity.this,
                                            getString(R.string.magazine_already_buy), Toast.LENGTH_SHORT)
                                            .show();
                                    // Already bought, so the magazine is read.
                                    setData();
                                } else {
                                    // Any other error code is taken as not bought, and the
                                    // purchase dialog is offered.
                                    ShowBuyDialog(info);
                                }
                            } else {
                                setData();
                            }
                        } else {
                            Toast.makeText(PhotoviewActivity.this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Shows no loading dialog of its own; processData dismisses whichever one an earlier step left
     * up.
     */
    private void readMagazine(String url) {
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        processData(response);
                    }
                });
    }

    private void processData(String response) {
        // Dismissed first so every reply, error state or success, clears the dialog.
        dismissLoadingDialog();
        if (response != null) {
            try {
                JSONObject jsonObjectMain = new JSONObject(response);
                int state = jsonObjectMain.optInt("state");
                // optInt gives 0 when state is missing, so such a reply is handled as success and
                // needs a data object.
                if (-1 == state) {
                    ResponseState responseState = new Gson().fromJson(response,
                            ResponseState.class);
                    String error_code = responseState.getError_code();
                    // A login started here returns with READMAGAZINE_REQUESTCODE, after which
                    // onActivityResult reads again through setData.
                    if ("99992".equals(error_code) || "99993".equals(error_code) || "99994".equals(error_code)
                            || "99995".equals(error_code)) {
                        boolean isNeedReLogin = reLoginUtils.isNeedReLogin(error_code);
                        if (isNeedReLogin) {
                            Intent intent = new Intent(PhotoviewActivity.this, LoginActivity.class);
                            startActivityForResult(intent, READMAGAZINE_REQUESTCODE);
                        }
                    } else if ("22002".equals(error_code)) {
                        Toast.makeText(PhotoviewActivity.this, getString(R.string.magazine_not_exist), Toast.LENGTH_SHORT).show();
                        // After the 22002 toast the reader closes; other error codes leave the
                        // screen as it is.
                        finish();
                    }
                } else {
                    JSONObject dataObject = jsonObjectMain.optJSONObject("data");
                    // For banner launches the title was not set in the bookshelf callback, so it
                    // comes from this reply.
                    if (isFromBanner) {
                        String bookName = dataObject.optString("name");
                        tvGuide.setText(bookName);
                    }
                    JSONArray file_imgs_public = dataObject.optJSONArray("file_imgs_public");
                    // A read again (after a login) starts the pages afresh.
                    imageUrls.clear();
                    int size = file_imgs_public.length();
                    for (int i = 0; i < size; i++) {
                        String jpgUrl = (String) file_imgs_public.get(i);
                        // Each entry is a relative path joined to BASE_URL_RESOURCE, so 'p/1.jpg'
                        // becomes BASE_URL_RESOURCE followed by 'p/1.jpg'.
                        jpgUrl = Constants.url.BASE_URL_RESOURCE + jpgUrl;
                        imageUrls.add(jpgUrl);
                    }
                    // A new adapter is built on every read, replacing any earlier one along with
                    // its pages.
                    mAdapter = new PhotoViewAdapter(this, imageUrls);
                    viewPager.setAdapter(mAdapter);
                    // ViewPager clamps the saved page into the adapter's range, so a mark of 12 on
                    // a 10-page magazine opens index 9; reading getCurrentItem back makes
                    // currentPosition match the page actually shown.
                    viewPager.setCurrentItem(startPage);
                    currentPosition = viewPager.getCurrentItem();
                    // Only onPageSelected is used, to track the page for saveCurrentPosition; each
                    // read sets a new listener in place of the old one.
                    viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            currentPosition = position;
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(PhotoviewActivity.this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
        }
    }

    private void ShowBuyFailDialog() {
        // This dialog has no price line, so the price text is empty.
        String price = "";
        String title1 = getString(R.string.no_enough_easybean);
        String title2 = getString(R.string.goto_get_easybean);
        IReaderCenterDialog dialog = new IReaderCenterDialog(this, R.layout.dialog_ireader_center_layout, new int[]{
                R.id.dialog_cancel_ireader, R.id.dialog_sure_ireader}, title1, title2, price,
                getString(R.string.get_easybean));
        dialog.setOnSuccessOrFailListener(new IReaderCenterDialog.SuccessOrFailListener() {
            @Override
            public void onSuccessOrFailListener(IReaderCenterDialog dialog, View v) {
                switch (v.getId()) {
                    // Cancel closes the reader; confirm opens EasyBeanActivity and keeps this
                    // screen in the back stack.
                    case R.id.dialog_cancel_ireader:
                        finish();
                        break;
                    case R.id.dialog_sure_ireader:
                        Intent intent = new Intent(PhotoviewActivity.this, EasyBeanActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * 购买杂志的确认对话框
     */
    private void ShowBuyDialog(final BookInfo bookInfo) {
        // The raw integral string is formatted into the need_easebean text, which in turn fills
        // the title.
        String price = getString(R.string.need_easebean, bookInfo.getIntegral());
        String title1 = getString(R.string.buy_book_need_easybean, price);
        String title2 = getString(R.string.can_use_forever);
        IReaderCenterDialog dialog = new IReaderCenterDialog(this, R.layout.dialog_ireader_center_layout, new int[]{
                R.id.dialog_cancel_ireader, R.id.dialog_sure_ireader}, title1, title2, price,
                getString(R.string.buy_rightnow));
        dialog.setOnSuccessOrFailListener(new IReaderCenterDialog.SuccessOrFailListener() {
            @Override
            public void onSuccessOrFailListener(IReaderCenterDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.dialog_cancel_ireader:
                        // Declining the purchase closes the reader.
                        finish();
                        break;
                    case R.id.dialog_sure_ireader:
                        try {
                            showLoadingDialog(true);
                        } catch (RuntimeException e) {
                        }
                        // If a login is needed, LoginActivity is started with startActivity, so no
                        // result reaches onActivityResult and the purchase does not resume on its
                        // own.
                        boolean isNeedReLogin = new ReLoginUtils(PhotoviewActivity.this).isNeedReLogin("");
                        if (isNeedReLogin) {
                            dismissLoadingDialog();
                            Intent intent = new Intent(PhotoviewActivity.this, LoginActivity.class);
                            startActivity(intent);
                            return;
                        }
                        // The balance is fetched first; the purchase request is sent only from its
                        // reply, when the balance covers the price.
                        String URL = Constants.url.USERINFO_URL + CacheDataUtils.getToken(PhotoviewActivity.this);
                        getUserInfoFromService(URL, bookInfo);
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Reads the user's balance and chooses between buying and the not-enough dialog; on the buy
     * path the loading dialog from ShowBuyDialog stays up.
     */
    private void getUserInfoFromService(String url, final BookInfo bookInfo) {
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                JSONObject jsonObjectMain = new JSONObject(response);
                                int state = jsonObjectMain.optInt("state");
                                if (-1 == state) {
                                    ResponseState responseState = new Gson().fromJson(response,
                                            ResponseState.class);
                                    String error_code = responseState.getError_code();
                                    if ("99992".equals(error_code) || "99993".equals(error_code) || "99994".equals(error_code)
                                            || "99995".equals(error_code)) {
                                        // A login opened here returns with USERINFO_REQUESTCODE
                                        // and is followed by a read, not a new balance check.
                                        boolean isNeedReLogin = reLoginUtils.isNeedReLogin(error_code);
                                        if (isNeedReLogin) {
                                            Intent intent = new Intent(PhotoviewActivity.this, LoginActivity.class);
                                            startActivityForResult(intent, USERINFO_REQUESTCODE);
                                        }
                                    }
                                } else {
                                    JSONObject dataObject = jsonObjectMain.optJSONObject("data");
                                    int total_integral = dataObject.optInt("total_integral");
                                    // Only the first space-separated token of integral is parsed,
                                    // so '30 x' gives 30. With total_integral 25 the price is over
                                    // the balance and NO_ENOUGH_EASYBEAN is sent; a balance of 30
                                    // or more goes on to buyBook.
                                    int integral = Integer.parseInt(bookInfo.getIntegral().split(" ")[0]);
                                    if (integral <= total_integral) {
                                        boolean isNeedReLogin = reLoginUtils.isNeedReLogin("");
                                        if (isNeedReLogin) {
                                            dismissLoadingDialog();
                                            Intent intent = new Intent(PhotoviewActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                        } else {
                                            String buyURL = Constants.url.BUYBOOK_URL + CacheDataUtils.getToken(PhotoviewActivity.this);
                                            buyBook(buyURL, bookInfo);
                                        }
                                    } else {
                                        // The handler shows the not-enough dialog and also
                                        // dismisses the loading dialog.
                                        handler.sendEmptyMessage(NO_ENOUGH_EASYBEAN);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(PhotoviewActivity.this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Posts the purchase as type 2 with the book id as read_id. Success is passed to the handler
     * as HAS_ENOUGH_EASYBEAN carrying the book, which leads to the shelf add and the read; the
     * loading dialog is left up on that path.
     */
    private void buyBook(String url, final BookInfo bookinfo) {
        OkHttpUtils.post().url(url).addParams("type", "2").addParams("read_id", bookinfo.getId() + "").build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String response, int id) {

                        if (response != null) {
                            try {
                                JSONObject root = new JSONObject(response);
                                int state = root.optInt("state");
                                if (-1 == state) {
                                    dismissLoadingDialog();
                                    ResponseState responseState = new Gson().fromJson(response,
                                            ResponseState.class);
                                    String error_code = responseState.getError_code();
                                    if ("99992".equals(error_code) || "99993".equals(error_code) || "99994".equals(error_code)
                                            || "99995".equals(error_code)) {
                                        boolean isNeedReLogin = reLoginUtils.isNeedReLogin(error_code);
                                        if (isNeedReLogin) {
                                            Intent intent = new Intent(PhotoviewActivity.this, LoginActivity.class);
                                            // A login opened here returns with
                                            // BUYBOOK_REQUESTCODE.
                                            startActivityForResult(intent, BUYBOOK_REQUESTCODE);
                                        }
                                    } else if ("22001".equals(error_code)) {
                                        Toast.makeText(PhotoviewActivity.this,
                                                getString(R.string.magazine_not_exist), Toast.LENGTH_SHORT)
                                                .show();
                                    } else if ("26003".equals(error_code)) {
                                        Toast.makeText(PhotoviewActivity.this,
                                                getString(R.string.magazine_already_buy), Toast.LENGTH_SHORT)
                                                .show();
                                        // Already bought, so it is read instead.
                                        setData();
                                    } else if ("10001".equals(error_code)) {
                                        Toast.makeText(PhotoviewActivity.this,
                                                getString(R.string.magazine_fail_buy), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // The book travels in the message bundle so the handler can
                                    // pass it on to the later BUY_SUCCESSFUL message.
                                    Message message = new Message();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("bookinfo", bookinfo);
                                    message.what = HAS_ENOUGH_EASYBEAN;
                                    message.setData(bundle);
                                    handler.sendMessage(message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 添加到书架的处理逻辑： 1.利用到bookid请求后台添加 2.当加入到书架成功之后，将书的ID在数据库中对应一个状态
     *
     * @param url
     */
    private void addIntoBookShelf(String url) {
        try {
            showLoadingDialog(true);
        } catch (Exception e) {
        }
        // Same form fields as buyBook: type 2 and the book id as read_id.
        OkHttpUtils.post().url(url).addParams("type", "2").addParams("read_id", bookInfo.getId() + "").build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                JSONObject root = new JSONObject(response);
                                int state = root.optInt("state");
                                if (-1 == state) {
                                    dismissLoadingDialog();
                                    ResponseState responseState = new Gson().fromJson(response,
                                            ResponseState.class);
                                    String error_code = responseState.getError_code();
                                    // A login opened here returns with ADDTOBOOKSHELF_REQUESTCODE;
                                    // onActivityResult then reads the magazine and does not repeat
                                    // the add.
                                    if ("99992".equals(error_code) || "99993".equals(error_code) || "99994".equals(error_code)
                                            || "99995".equals(error_code)) {
                                        boolean isNeedReLogin = reLoginUtils.isNeedReLogin(error_code);
                                        if (isNeedReLogin) {
                                            Intent intent = new Intent(PhotoviewActivity.this, LoginActivity.class);
                                            startActivityForResult(intent, ADDTOBOOKSHELF_REQUESTCODE);
                                        }
                                    }
                                } else {
                                    // A server-side add does not touch the local database yet;
                                    // downLoadBookIcon saves the shelf row once the cover image
                                    // has arrived.
                                    String url = Constants.url.BASE_URL_RESOURCE + bookInfo.getImg_public();
                                    downLoadBookIcon(url);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void downLoadBookIcon(String url) {
        // The cover is saved in the external storage root under the book name plus '.jpg';
        // File.getName keeps only the last path segment, so a name 'a/b' is stored as 'b.jpg', and
        // books with the same name share one file.
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), new File(bookInfo.getName() + ".jpg").getName()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // If the download fails, only the dialog is cleared and a log line
                        // written; no local shelf row is saved.
                        dismissLoadingDialog();
                        ILog.i("photoview", "PhotoviewActivity.downLoadBookIcon.onError =>" + e.getMessage());
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        dismissLoadingDialog();
                        BookList info = new BookList();
                        info.setBookname(bookInfo.getName());
                        info.setBookpath(bookInfo.getImg_public());
                        info.setLevel(bookInfo.getLevel());
                        info.setChecked(false);
                        info.setVisible(false);
                        info.setEncoding("");
                        info.setBookId(bookInfo.getId());
                        info.setBookIconPath(file.getAbsolutePath());
                        // The saved row links the book id, the cover path on the server and the
                        // local cover file, with an empty encoding and the checked and visible
                        // flags false.
                        AddBookToDB.saveBooktoSqlite3(PhotoviewActivity.this, info.getBookname(), info.getBookpath(), info);
                        if (!isBuyBook) {
                            tvCancel.setText(getString(R.string.already_bookshelf));
                            tvCancel.setClickable(false);
                            Toast.makeText(PhotoviewActivity.this, getString(R.string.add_success), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // Any tap on a page image closes the reader; the page reached is still saved in onDestroy.
        finish();
    }

    /**
     * Handles the purchase outcome. HAS_ENOUGH_EASYBEAN shows the magazine notice and schedules
     * BUY_SUCCESSFUL with the same book; BUY_SUCCESSFUL hides the notice, then adds the magazine
     * to the shelf and reads it. NO_ENOUGH_EASYBEAN replaces the loading dialog with the buy-fail
     * dialog.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == HAS_ENOUGH_EASYBEAN) {
                BookInfo bookinfo = (BookInfo) msg.getData().get("bookinfo");
                llMagazineShow.setVisibility(View.VISIBLE);
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bookinfo", bookinfo);
                message.what = BUY_SUCCESSFUL;
                message.setData(bundle);
                // The 1500 ms delay keeps llMagazineShow on screen before the shelf add and the
                // read start.
                handler.sendMessageDelayed(message, 1500);
            } else if (msg.what == NO_ENOUGH_EASYBEAN) {
                dismissLoadingDialog();
                ShowBuyFailDialog();
            } else if (msg.what == BUY_SUCCESSFUL) {
                llMagazineShow.setVisibility(View.GONE);
                BookInfo bookInfo = (BookInfo) msg.getData().get("bookinfo");
                if (bookInfo != null) {
                    // With isBuyBook set to true, downLoadBookIcon skips the shelf button change
                    // and the success toast after a purchase. The bought magazine is read at once.
                    isBuyBook = true;
                    addShelfBookUrl = Constants.url.ADDBOOKSHELF_URL + CacheDataUtils.getToken(PhotoviewActivity.this);
                    addIntoBookShelf(addShelfBookUrl);
                    // setData is called at once, without waiting for the shelf add, so both
                    // requests are in flight together.
                    setData();
                }
            }
        }
    };

    /**
     * Resumes after LoginActivity; a result without data, or without islogin set to true, closes
     * the reader.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            isAlreadyLogin = data.getBooleanExtra(ISLOGIN, false);
            // A paid banner magazine goes back to the purchase check; every other request code,
            // including those from a shelf add, balance check or purchase, just reads the magazine
            // through setData.
            if (requestCode == NOTFREE_REQUESTCODE && isAlreadyLogin) {
                isHadBuy();
            } else if (isAlreadyLogin) {
                setData();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @OnClick({R.id.ll_back_guide, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_guide:
                finish();
                break;
            case R.id.tv_cancel:
                // reLoginUtils exists only after the bookshelf reply, the same reply that makes
                // this button visible.
                boolean isNeedReLogin = reLoginUtils.isNeedReLogin("");
                if (isNeedReLogin) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // A manual add clears isBuyBook so downLoadBookIcon updates the button and
                    // shows the success toast.
                    isBuyBook = false;
                    addShelfBookUrl = Constants.url.ADDBOOKSHELF_URL + CacheDataUtils.getToken(this);
                    addIntoBookShelf(addShelfBookUrl);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saved on every destroy, including one caused by a configuration change, with the last
        // selected page.
        saveCurrentPosition();
    }

    private void saveCurrentPosition() {
        // Keeps one mark per book: update the rows for this id, else insert. For page 5 and an
        // existing row, updateAll returns 1 and nothing is inserted; for a new book it returns 0
        // and save creates the row.
        MagazineMarks magazineMarks = new MagazineMarks();
        magazineMarks.setBookId(bookInfo.getId());
        magazineMarks.setPosition(currentPosition);
        if (currentPosition == 0) {
            // updateAll skips fields at their default value unless told: the first page is kept too.
            magazineMarks.setToDefault("position");
        }
        int updateRow = magazineMarks.updateAll("bookId = ?", bookInfo.getId() + "");
        if (updateRow == 0) {
            magazineMarks.save();
        }
    }
}
