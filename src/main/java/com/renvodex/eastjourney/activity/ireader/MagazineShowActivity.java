/*
 * Shows a three-column grid of magazines fetched from the server, with one random advertisement
 * placed after the sixth title, and takes a paid title through purchase before opening it. Free
 * titles open at once. Paid ones go through a chain where each stage starts from the callback of
 * the one before: a purchase check, a confirm dialog, a balance lookup, the buy request, a delayed
 * handler step, an add-to-shelf request, a cover download and a local database save. The handler
 * passes the title being bought to the later stages through the bookInfoBuy field. A login error
 * at a stage opens the login screen for a result, and onActivityResult then reloads the list or
 * closes the screen.
 */
package com.renvodex.eastjourney.activity.ireader;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.adapter.ireader.BookShowAdapter;
import com.renvodex.eastjourney.app.AppInterview;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.bean.AdvertisementBean;
import com.renvodex.eastjourney.bean.ResponseState;
import com.renvodex.eastjourney.bean.ireader.BookInfo;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.dialog.IReaderCenterDialog;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.myreader.BookShelfActivity;
import com.renvodex.eastjourney.myreader.database.BookList;
import com.renvodex.eastjourney.myreader.photoview.PhotoviewActivity;
import com.renvodex.eastjourney.myreader.utils.AddBookToDB;
import com.renvodex.eastjourney.myself.activity.EasyBeanActivity;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.CompressPictureUtil;
import com.renvodex.eastjourney.utils.MyHandler;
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

public class MagazineShowActivity extends BaseActivity {
    /**
     * Shown when a purchase succeeds and hidden again when the delayed BUY_SUCCESSFUL message
     * arrives, so it is visible for about 1.5 seconds before the add-to-shelf request starts.
     */
    @BindView(R.id.ll_magazineShow)
    LinearLayout llMagazineShow;
    /**
     * Grid of magazines and the advertisement row; processBookData gives it a new adapter and
     * layout manager on every load.
     */
    @BindView(R.id.rv_magazineshow)
    RecyclerView rvMagazineshow;
    //获取杂志数据
    private String url_2;
    /**
     * Extra key read from the login screen's result intent; when it is true the list reloads, and
     * in any other case the activity finishes.
     */
    private String ISLOGIN = "islogin";
    @BindView(R.id.iv_bookcrack_titlebar)
    ImageView ivBookcrackTitlebar;
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.tv_hint_magazinShow)
    TextView tvHintMagazinShow;
    //是否登录了
    private boolean isAlreadyLogin;
    /**
     * Replaced by a new instance on each successful load; only the missing-"data" branch notifies
     * the existing one.
     */
    private BookShowAdapter bookShowAdapter;
    /**
     * Parsed titles in server order; cleared at the start of each load so a reload does not append
     * duplicates.
     */
    private ArrayList<BookInfo> bookInfos;
    /**
     * Mixed list of BookInfo and AdvertisementBean objects that backs the adapter; click and
     * span-size callbacks index it by adapter position, so its order must match what the adapter
     * shows.
     */
    private ArrayList<Object> objects;
    //广告数据集合
    private ArrayList<AdvertisementBean> advertisements;
    //广告循环的索引
    private int index_ad = 0;
    //杂志小广告的广告数量 这里没用
    private String AD_NUM = "8";
    //杂志数据
    private String BOOK_LIST = "book_list";
    //杂志信息传递的key
    private String MAGAZINE_INFO = "magazine_info";
    //书的信息数据
    private String BOOK_INFO = "book_info";
    //判断是否登录过期
    private ReLoginUtils reLoginUtils;
    //添加杂志到书架的requestCode
    private int ADDTOBOOKSHELF_REQUESTCODE = 1002;
    //获取用户信息的requestCode

    private int USERINFO_REQUESTCODE = 1004;
    //是否自动购买跳转识别的requestCode
    private int ISALREADY_REQUESTCODE = 1003;
    private final int BUYBOOK_REQUESTCODE = 1005;
    //添加需要的使用网络链接
    private String addShelfBookUrl;

    /**
     * Snapshot of every saved BookList row, reloaded after each cover download to check whether
     * the bought title is already stored.
     */
    private List<BookList> bookLists;
    //购买的书对象
    private BookInfo bookInfoBuy;
    /**
     * Message codes for the handler below: 1 shows the purchase panel and schedules code 3, 2
     * shows the low-balance dialog, and 3 starts the add-to-shelf request.
     */
    private int HAS_ENOUGH_EASYBEAN = 1;
    private int NO_ENOUGH_EASYBEAN = 2;
    private int BUY_SUCCESSFUL = 3;
    /**
     * Receives the purchase-flow messages that background threads post, and makes the view changes
     * and follow-up requests from here instead of on those threads.
     */
    private MyHandler handler = new MyHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            // Activity taken from the handler's own reference; it is used only to read the token
            // when the shelf URL is built.
            BaseActivity baseActivity = handler.mActivityReference.get();
            if (msg.what == HAS_ENOUGH_EASYBEAN) {
                final BookInfo bookInfo = (BookInfo) msg.getData().get("bookinfo");
                llMagazineShow.setVisibility(View.VISIBLE);
                // The BUY_SUCCESSFUL message is posted with a 1500 ms delay, so the panel made
                // visible above stays up for that long before the next stage.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bookinfo", bookInfo);
                        message.what = BUY_SUCCESSFUL;
                        message.setData(bundle);

                        handler.sendMessageDelayed(message, 1500);
                    }
                }).start();

            } else if (msg.what == NO_ENOUGH_EASYBEAN) {
                // The balance check keeps the loading dialog open until this point, so it is
                // closed here before the low-balance dialog appears.
                dismissLoadingDialog();
                ShowBuyFailDialog();
            } else if (msg.what == BUY_SUCCESSFUL) {
                // The title is copied into bookInfoBuy because addIntoBookShelf and
                // downLoadBookIcon read that field instead of taking the title as a parameter.
                llMagazineShow.setVisibility(View.GONE);
                Bundle data = msg.getData();
                bookInfoBuy = (BookInfo) data.get("bookinfo");
                if (bookInfoBuy != null) {
                    // The token is appended directly to the shelf URL, so the constant must end
                    // where the token belongs.
                    addShelfBookUrl = Constants.url.ADDBOOKSHELF_URL + CacheDataUtils.getToken(baseActivity);
                    addIntoBookShelf(addShelfBookUrl);
                } else {
                    // With no title in the message no request starts, so the loading dialog left
                    // open by the buy stage is closed here.
                    dismissLoadingDialog();
                }

            }
        }
    };

    /**
     * Binds views before initData, because initData writes to tvGuide and ivBookcrackTitlebar at
     * once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magazine_show);
        ButterKnife.bind(this);
        initData();

    }

    /**
     * Creates the lists before setData, because processBookData clears and fills them and would
     * fail on null.
     */
    private void initData() {
        AppInterview.appInterView(this, "1000", "");
        tvGuide.setText("杂志");
        ivBookcrackTitlebar.setVisibility(View.VISIBLE);
        // One instance is kept for the list-click and balance-check paths; ShowBuyDialog builds
        // its own.
        reLoginUtils = new ReLoginUtils(this);

        bookInfos = new ArrayList<>();
        advertisements = new ArrayList<>();
        objects = new ArrayList<>();
        setData();
    }

    /**
     * Also called by onActivityResult after a successful login, to reload the list with the same
     * URL.
     */
    private void setData() {

        url_2 = Constants.url.MAGAZINE_SHOW_URL;
        getMagazineDataFromService(url_2);


    }

    private void getMagazineDataFromService(String url_2) {

        // Any RuntimeException from showing the loading dialog is swallowed, so the request is
        // still sent.
        try {
            showLoadingDialog(true);
        } catch (RuntimeException i) {

        }
        // A network error only closes the dialog and leaves the grid as it was; a response goes to
        // processBookData whatever its content.
        OkHttpUtils.get()
                .url(url_2)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        processBookData(response);
                    }
                });
    }

    /**
     * Parses the "data" array into BookInfo objects, mixes in an advertisement and rebuilds the
     * adapter, layout manager and click routing. A null response shows a toast and changes
     * nothing.
     */
    private void processBookData(String response) {
        if (response != null) {
            //重新加载时清空旧数据，避免列表重复
            bookInfos.clear();
            objects.clear();
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Optional fields default to 0 or an empty string, so a title with missing keys is
                // still added.
                if (jsonObject == null) return;
                JSONArray data = jsonObject.optJSONArray("data");
                // A missing "data" array returns before a new adapter is built; the current
                // adapter is told that bookInfos and objects were cleared above.
                if (data == null) {
                    if (bookShowAdapter != null) bookShowAdapter.notifyDataSetChanged();
                    return;
                }
                // A JSON error partway through ends the loop, and the titles parsed before it are
                // still shown.
                int length = data.length();
                for (int i = 0; i < length; i++) {
                    JSONObject datas = (JSONObject) data.get(i);
                    int id = datas.optInt("id");
                    String name = datas.optString("name");
                    String img_public = datas.optString("img_public");
                    int integral = datas.optInt("integral");
                    int level = datas.optInt("level");
                    int views = datas.optInt("views");
                    String intro = datas.optString("intro");
                    String author = datas.optString("author");
                    int read_type = datas.optInt("read_type");
                    int type = datas.optInt("type");
                    String list_image_url = datas.optString("list_image_url");
                    String visit_url = datas.optString("visit_url");

                    // The price is stored as a string, for example 30 becomes "30", and the click
                    // handler parses it back with Integer.parseInt. The -1 argument is passed for
                    // every title built here.
                    BookInfo bookInfo = new BookInfo(id, name, img_public, integral + "", level, views, intro, author, read_type, -1, type, list_image_url, visit_url);
                    bookInfos.add(bookInfo);
                }
            } catch (Exception e) {
                // After a parse failure the code goes on and rebuilds the grid with whatever was
                // parsed, possibly nothing.
                e.printStackTrace();
            }
            // This local list hides the advertisements field, so the ad picked below comes from
            // the application's list at load time.
            List<AdvertisementBean> advertisements = MyApplication.getInstance().getAdList(8);
            //处理数据混合
            if (bookInfos != null && bookInfos.size() > 0) {
                int bookinfo_size = bookInfos.size();
                for (int i = 0; i < bookinfo_size; i++) {
                    // The ad goes right after the sixth title (index 5). With 10 titles and 4 ads,
                    // objects holds titles 0–5, one random ad (for example index 2 when
                    // Math.random() gives 0.6), then titles 6–9, 11 entries in all. With 6 titles
                    // or fewer, no ad is added.
                    if (i == 5) {
                        objects.add(bookInfos.get(i));
                        //加载广告
                        if (advertisements != null && !advertisements.isEmpty()) {
                            //随机显示广告
                            int adRandomIndex = (int) (Math.random() * advertisements.size());
                            //广告
                            objects.add(advertisements.get(adRandomIndex));
                        }
                    } else {
                        objects.add(bookInfos.get(i));
                    }
                }
            }
            // The adapter keeps the objects list, so positions it reports in clicks are indexes
            // into that same list.
            bookShowAdapter = new BookShowAdapter(this, objects);
            // Three columns; the lookup gives a title one column and any other entry all three, so
            // the ad takes a full row.
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getSpanSizeFromPosition(position);
                }
            });
            rvMagazineshow.setAdapter(bookShowAdapter);
            rvMagazineshow.setLayoutManager(manager);
            // Clicks on the ad view go to the ad's target page and record a stat. Any other click
            // is taken as a title.
            bookShowAdapter.setOnItemClickListener(new BookShowAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int id, int position) {
                    if (id == R.id.iv_advertisement_bookshow) {
                        AdvertisementBean advertisementBean = (AdvertisementBean) objects.get(position);
                        MyApplication.getInstance().gotoPage(advertisementBean);
                        AppInterview.addAdStatBuryingPoint(8, advertisementBean.getAdTrackId());
                    } else {
                        final BookInfo bookInfo = (BookInfo) objects.get(position);
                        // A price of "0" opens the title directly. Any other value goes through
                        // the login check and the purchase check.
                        int integral1 = Integer.parseInt(bookInfo.getIntegral());
                        int type = bookInfo.getType();
                        if (integral1 == 0) {
                            // Type 2 opens the web reader with the title's visit_url and id; every
                            // other type opens the image viewer with the whole BookInfo.
                            if (type == 2) {
                                Intent intent = new Intent(MagazineShowActivity.this, OnlineMagazineActivity.class);
                                intent.putExtra("online_magazine_url", bookInfo.getVisit_url());
                                intent.putExtra("online_magazine_id", bookInfo.getId());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(MagazineShowActivity.this, PhotoviewActivity.class);
                                intent.putExtra(MAGAZINE_INFO, bookInfo);
                                startActivity(intent);
                            }
                        } else {
                            //判断是否登录过期
                            boolean needReLogin1 = reLoginUtils.isNeedReLogin("");
                            // This login check passes an empty error code; when it says a new
                            // login is needed, the login screen opens without asking for a result.
                            if (needReLogin1) {
                                Intent intent = new Intent(MagazineShowActivity.this, LoginActivity.class);
                                startActivity(intent);
                            } else {
                                //查询是否已购买
                                String hadBuyUrl = Constants.url.MAGAZINE_READ_URL + "&token=" + CacheDataUtils.getToken(MagazineShowActivity.this)+"&type=2";
                                // The title id is put into the path by replacing the single
                                // character just before the first "?" with "/" plus the id. For
                                // example "abc?q" with id 7 becomes "ab/7?q". The URL must
                                // therefore contain a "?" that has at least one character before
                                // it.
                                StringBuilder url = new StringBuilder(hadBuyUrl);
                                int index = url.indexOf("?");
                                url.replace(index - 1, index, "/" + bookInfo.getId());
                                hadBuyUrl = url.toString();

                                hadAlreadyBuy(hadBuyUrl, bookInfo);
                            }
                        }
                    }
                }
            });
        } else {
            // Shown only when the network layer delivers a null string.
            Toast.makeText(MagazineShowActivity.this, getString(R.string.error_message), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Asks the server whether the current user already owns the title. Success opens it; an error
     * code picks between login, a toast or the buy dialog.
     */
    private void hadAlreadyBuy(String hadBuyUrl, final BookInfo bookInfo) {
        try {
            showLoadingDialog(true);
        } catch (Exception e) {

        }
        OkHttpUtils.get()
                .url(hadBuyUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The loading dialog is closed only inside this branch, so a null response
                        // leaves it open while the toast shows.
                        if (response != null) {
                            dismissLoadingDialog();
                            Gson gson = new Gson();
                            ResponseState responseState = gson.fromJson(response, ResponseState.class);
                            int state = responseState.getState();
                            // Only state -1 counts as failure. With any other state the title is
                            // taken as owned and opened.
                            if (-1 == state) {
                                String error_code = responseState.getError_code();
                                //需要重新登录的错误码
                                if ("99992".equals(error_code) || "99993".equals(error_code) || "99994".equals(error_code) || "99995".equals(error_code)) {
                                    boolean needReLogin = reLoginUtils.isNeedReLogin(error_code);
                                    if (needReLogin) {
                                        Intent intent = new Intent(MagazineShowActivity.this, LoginActivity.class);
                                        startActivityForResult(intent, ISALREADY_REQUESTCODE);
                                    }
                                }
                                //杂志不存在
                                else if ("22001".equals(error_code)) {
                                    Toast.makeText(MagazineShowActivity.this, "杂志不存在！", Toast.LENGTH_SHORT).show();
                                }
                                //杂志已经购买
                                else if ("26003".equals(error_code)) {
                                    Toast.makeText(MagazineShowActivity.this, "杂志已购买！", Toast.LENGTH_SHORT).show();
                                } else {
                                    //这本书未购买
                                    ShowBuyDialog(bookInfo);
                                }
                            } else {

                                if (bookInfo.getType()==2){
                                    Intent intent = new Intent(MagazineShowActivity.this,OnlineMagazineActivity.class);
                                    intent.putExtra("online_magazine_url",bookInfo.getVisit_url());
                                    intent.putExtra("online_magazine_id",bookInfo.getId());
                                    startActivity(intent);
                                }else {
                                    Intent intent = new Intent(MagazineShowActivity.this, PhotoviewActivity.class);
                                    intent.putExtra(MAGAZINE_INFO, bookInfo);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            Toast.makeText(MagazineShowActivity.this, getString(R.string.error_message), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Fetches the user's balance, which the response holds as data.total_integral. If it covers
     * the price, buyBook is called; if not, the low-balance message is posted to the handler. The
     * loading dialog shown by ShowBuyDialog stays open on the buy path.
     */
    private void getUserInfoFromService(String userInfo_url, final BookInfo bookInfo) {
        OkHttpUtils.get()
                .url(userInfo_url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        if (response != null) {

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int state = jsonObject.optInt("state");
                                // A failing state with a login error code opens login for
                                // USERINFO_REQUESTCODE; other failure codes close the dialog and
                                // do nothing more.
                                if (-1 == state) {
                                    dismissLoadingDialog();
                                    Gson gson = new Gson();
                                    ResponseState responseState = gson.fromJson(response, ResponseState.class);
                                    String error_code = responseState.getError_code();
                                    if ("99992".equals(error_code) || "99993".equals(error_code) || "99994".equals(error_code) || "99995".equals(error_code)) {
                                        boolean needReLogin = reLoginUtils.isNeedReLogin(error_code);
                                        if (needReLogin) {
                                            Intent intent = new Intent(MagazineShowActivity.this, LoginActivity.class);
                                            startActivityForResult(intent, USERINFO_REQUESTCODE);
                                        }
                                    }
                                } else {
                                    // A response without a "data" object makes data null here, and
                                    // the optInt call below then fails.
                                    JSONObject data = jsonObject.optJSONObject("data");
                                    //用户的易豆
                                    int total_integral = data.optInt("total_integral");
                                    //购买这本书的易豆
                                    int integral1 = Integer.parseInt(bookInfo.getIntegral().split(" ")[0]);
                                    // The price is the first space-separated token of the stored
                                    // string, so "30" and "30 extra" both give 30, and the
                                    // comparison allows an exact match. For example, a balance of
                                    // 30 buys a title priced 30.
                                    if (integral1 <= total_integral) {
                                        //易豆足够
                                        //判断是否登录过期
                                        boolean needReLogin1 = reLoginUtils.isNeedReLogin("");
                                        // A second login check runs just before the purchase is
                                        // sent, and the loading dialog is closed if it sends the
                                        // user to login.
                                        if (needReLogin1) {
                                            //处理登录过期
                                            dismissLoadingDialog();
                                            Intent intent = new Intent(MagazineShowActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                        } else {
                                            String BUYBOOK_URL = Constants.url.BUYBOOK_URL + CacheDataUtils.getToken(MagazineShowActivity.this);
                                            buyBook(BUYBOOK_URL, bookInfo);
                                        }
                                    } else {
                                        //易豆不够
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The message is posted from a new thread; the
                                                // handler then closes the loading dialog and shows
                                                // ShowBuyFailDialog.
                                                handler.sendEmptyMessage(NO_ENOUGH_EASYBEAN);
                                            }
                                        }).start();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(MagazineShowActivity.this, "没有请求到数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Posts the bought title to the server shelf. On success it starts the cover download. Login
     * errors close the dialog and may open login; any other failure state only closes the dialog.
     */
    private void addIntoBookShelf(String ADDBOOKSHELF_URL) {
        // The read_id comes from bookInfoBuy, so this must run only after the handler has set that
        // field.
        OkHttpUtils.post()
                .url(ADDBOOKSHELF_URL)
                .addParams("type", "2")
                .addParams("read_id", "" + bookInfoBuy.getId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            if (response != null) {
                                JSONObject jsonObject = new JSONObject(response);
                                int state = jsonObject.optInt("state");
                                if (-1 == state) {
                                    dismissLoadingDialog();
                                    Gson gson = new Gson();
                                    ResponseState responseState = gson.fromJson(response, ResponseState.class);
                                    String error_code = responseState.getError_code();
                                    if ("99992".equals(error_code) || "99993".equals(error_code) || "99994".equals(error_code) || "99995".equals(error_code)) {
                                        boolean needReLogin = reLoginUtils.isNeedReLogin(error_code);
                                        if (needReLogin) {
                                            Intent intent = new Intent(MagazineShowActivity.this, LoginActivity.class);
                                            startActivityForResult(intent, ADDTOBOOKSHELF_REQUESTCODE);
                                        }
                                    }
                                } else {

                                    //下载图片

                                    String downLoadUrl = "";
                                    // Type 2 titles use list_image_url for their cover and the
                                    // others use img_public, both resolved against the resource
                                    // base URL. downLoadBookIcon stores the same choice as the
                                    // book path.
                                    if (bookInfoBuy.getType()==2){
                                        downLoadUrl= Constants.url.BASE_URL_RESOURCE+bookInfoBuy.getList_image_url();
                                    }else {
                                        downLoadUrl = Constants.url.BASE_URL_RESOURCE + bookInfoBuy.getImg_public();
                                    }
                                    // The loading dialog is still open here and closes when the
                                    // download ends.
                                    downLoadBookIcon(downLoadUrl);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Downloads the cover to the external storage root under a name built from the title. It then
     * compresses the file in place, saves a BookList row unless one with the same book id exists,
     * and opens the reader.
     */
    private void downLoadBookIcon(String bookIcon_url) {
        // The target directory and file name are fixed when the request is built, so a second
        // title with the same name writes to the same file.
        OkHttpUtils.get()
                .url(bookIcon_url)
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), toIconFileName(bookInfoBuy.getName())) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        dismissLoadingDialog();
                        // Compression works on the saved path, and the same path is stored below
                        // as the shelf icon.
                        CompressPictureUtil.compressFile(file.getAbsolutePath());
                        BookList bookList = new BookList();
                        bookList.setBookname(bookInfoBuy.getName());
                        int type = bookInfoBuy.getType();
                        if (type==2){
                            bookList.setBookpath(bookInfoBuy.getList_image_url());
                        }else {
                            bookList.setBookpath(bookInfoBuy.getImg_public());
                        }
                        bookList.setLevel(bookInfoBuy.getLevel());
                        bookList.setChecked(false);
                        bookList.setVisible(false);
                        bookList.setEncoding("");
                        bookList.setBookId(bookInfoBuy.getId());
                        bookList.setBookIconPath(file.getAbsolutePath());
                        // Every saved book is loaded and compared by id. A match opens the reader
                        // and returns before the save, so the same title is never stored twice by
                        // this path.
                        bookLists = DataSupport.findAll(BookList.class);
                        if (bookLists != null && bookLists.size() > 0) {
                            for (int i = 0; i < bookLists.size(); i++) {
                                if (bookLists.get(i).getBookId()==bookInfoBuy.getId()) {
                                    //数据库中已有这本书，直接打开

                                    if (type==2){
                                        Intent intent = new Intent(MagazineShowActivity.this,OnlineMagazineActivity.class);
                                        intent.putExtra("online_magazine_url",bookInfoBuy.getVisit_url());
                                        intent.putExtra("online_magazine_id",bookInfoBuy.getId());
                                        startActivity(intent);
                                        return;
                                    }else {
                                        Intent intent = new Intent(MagazineShowActivity.this,PhotoviewActivity.class);
                                        intent.putExtra(MAGAZINE_INFO, bookInfoBuy);
                                        startActivity(intent);
                                        return;
                                    }
                                }
                            }
                        }
                        // Reached only when no saved row has this book id.
                        AddBookToDB.saveBooktoSqlite3(MagazineShowActivity.this, bookList.getBookname(), bookList.getBookpath(), bookList);
                        //跳转到看书页面
                        if (type==2){
                            Intent intent = new Intent(MagazineShowActivity.this,OnlineMagazineActivity.class);
                            intent.putExtra("online_magazine_url",bookInfoBuy.getVisit_url());
                            intent.putExtra("online_magazine_id",bookInfoBuy.getId());
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(MagazineShowActivity.this,PhotoviewActivity.class);
                            intent.putExtra(MAGAZINE_INFO, bookInfoBuy);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Turns the title into a file name by replacing '/' and the platform separator with '_' and
     * adding ".jpg". For example "A/B" becomes "A_B.jpg", and a null name becomes "null.jpg".
     */
    private String toIconFileName(String name) {
        return String.valueOf(name).replace('/', '_').replace(File.separatorChar, '_') + ".jpg";
    }

    /**
     * Sends the purchase for one title. On success it posts HAS_ENOUGH_EASYBEAN with the title,
     * which leads through the handler to the shelf and download stages.
     */
    private void buyBook(String buyBookUrl, final BookInfo bookInfo) {
        OkHttpUtils.post()
                .url(buyBookUrl)
                .addParams("type", "2")
                .addParams("read_id", "" + bookInfo.getId())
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
                                JSONObject jsonObject = new JSONObject(response);
                                int state = jsonObject.optInt("state");
                                // On the failure state the dialog is closed first. The error code
                                // then picks login, a toast, opening an already-owned title, or a
                                // failure toast. An unknown code only closes the dialog.
                                if (-1 == state) {
                                    dismissLoadingDialog();
                                    Gson gson = new Gson();
                                    ResponseState responseState = gson.fromJson(response, ResponseState.class);
                                    String error_code = responseState.getError_code();
                                    if ("99992".equals(error_code) || "99993".equals(error_code) || "99994".equals(error_code) || "99995".equals(error_code)) {
                                        boolean needReLogin = reLoginUtils.isNeedReLogin(error_code);
                                        if (needReLogin) {
                                            Intent intent = new Intent(MagazineShowActivity.this, LoginActivity.class);
                                            startActivityForResult(intent, BUYBOOK_REQUESTCODE);
                                        }
                                    } else if ("22001".equals(error_code)) {
                                        //杂志不存在
                                        Toast.makeText(MagazineShowActivity.this, "杂志不存在", Toast.LENGTH_SHORT).show();
                                    } else if ("26003".equals(error_code)) {
                                        //杂志已经购买
                                        Toast.makeText(MagazineShowActivity.this, "杂志已购买", Toast.LENGTH_SHORT).show();
                                        // An already-bought title opens directly, and neither the
                                        // shelf step nor the cover download runs for it.
                                        int type = bookInfo.getType();
                                        if(type==2){
                                            Intent intent = new Intent(MagazineShowActivity.this,OnlineMagazineActivity.class);
                                            intent.putExtra("online_magazine_url",bookInfo.getVisit_url());
                                            intent.putExtra("online_magazine_id",bookInfo.getId());
                                            startActivity(intent);
                                        }else {
                                            Intent intent = new Intent(MagazineShowActivity.this, PhotoviewActivity.class);
                                            intent.putExtra(MAGAZINE_INFO, bookInfo);
                                            startActivity(intent);
                                        }


                                    } else if ("10001".equals(error_code)) {
                                        Toast.makeText(MagazineShowActivity.this, "购买杂志失败", Toast.LENGTH_SHORT).show();
                                    }
                                } else {

                                    //购买成功逻辑--->添加书架-->跳转到看书页面
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The title travels to the handler as a Serializable
                                            // in the message bundle, so BookInfo must be
                                            // serializable for this step.
                                            Message message = new Message();
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("bookinfo", bookInfo);
                                            message.what = HAS_ENOUGH_EASYBEAN;
                                            message.setData(bundle);
                                            handler.sendMessage(message);
                                        }
                                    }).start();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

    }

    /**
     * The shelf icon opens the local bookshelf, and the back area closes this screen.
     */
    @OnClick({R.id.iv_bookcrack_titlebar, R.id.ll_back_guide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_bookcrack_titlebar:
                //跳转到书架页面
                Intent intent = new Intent(this, BookShelfActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_back_guide:
                finish();
                break;
        }
    }

    /**
     * Called by the grid for each position. Titles take one of the three columns and any other
     * object takes the whole row.
     */
    private int getSpanSizeFromPosition(int position) {
        int spanValue = 1;
        Object o = objects.get(position);
        if (o instanceof BookInfo) {
            spanValue = 1;
        } else {
            spanValue = 3;
            // Each time a full-width row is measured, the list's padding is set to zero.
            rvMagazineshow.setPadding(0, 0, 0, 0);
        }
        return spanValue;
    }


    /**
     * Offered when the balance is lower than the price. Confirming opens the page for earning more
     * beans; cancelling only closes the dialog.
     */
    private void ShowBuyFailDialog() {
        String price = "";
        String title1 = "很遗憾，您的易豆余额不足，无法购买，";
        String title2 = "赶快去获取易豆吧~";
        IReaderCenterDialog dialog = new IReaderCenterDialog(this, R.layout.dialog_ireader_center_layout, new int[]{R.id.dialog_cancel_ireader, R.id.dialog_sure_ireader}, title1, title2, price, "赚取易豆");
        dialog.setOnSuccessOrFailListener(new IReaderCenterDialog.SuccessOrFailListener() {
            @Override
            public void onSuccessOrFailListener(IReaderCenterDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.dialog_sure_ireader:
                        Intent intent = new Intent(MagazineShowActivity.this, EasyBeanActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Shows the price and asks the user to confirm. Confirming shows the loading dialog, checks
     * the login, then starts the balance lookup.
     */
    private void ShowBuyDialog(final BookInfo bookInfo) {
        // The price label is the stored integral string followed by " 易豆", so a value of "30"
        // shows as "30 易豆".
        String price = bookInfo.getIntegral() + " 易豆";
        String title1 = "阅读本书需要消耗" + price + "进行购买，";
        String title2 = "购买后该书长久有效";
        IReaderCenterDialog dialog = new IReaderCenterDialog(this, R.layout.dialog_ireader_center_layout, new int[]{R.id.dialog_cancel_ireader, R.id.dialog_sure_ireader}, title1, title2, price, "立即购买");
        dialog.setOnSuccessOrFailListener(new IReaderCenterDialog.SuccessOrFailListener() {
            @Override
            public void onSuccessOrFailListener(IReaderCenterDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.dialog_sure_ireader:

                        // As elsewhere, a failure to show the loading dialog is ignored and the
                        // flow continues.
                        try {
                            showLoadingDialog(true);
                        } catch (Exception e) {

                        }
                        //判断是否登录过期
                        boolean isNeedReLogin = new ReLoginUtils(MagazineShowActivity.this).isNeedReLogin("");
                        // On this path the loading dialog is closed before login opens, and login
                        // is started without a request code, so onActivityResult is not involved.
                        if (isNeedReLogin) {
                            dismissLoadingDialog();
                            Intent intent = new Intent(MagazineShowActivity.this, LoginActivity.class);
                            startActivity(intent);
                            return;
                        }
                        //获取个人信息
                        String userInfo_url = Constants.url.USERINFO_URL + CacheDataUtils.getToken(MagazineShowActivity.this);
                        // Only the confirm button starts the balance lookup; the cancel id falls
                        // through the switch with no action.
                        getUserInfoFromService(userInfo_url, bookInfo);
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Handles the result of every login opened for a result, whatever the request code: a true
     * ISLOGIN extra reloads the list from the start, and anything else closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A login screen that returns no intent, for example after the back key, also finishes
        // this activity.
        if (data != null) {
            isAlreadyLogin = data.getBooleanExtra(ISLOGIN, false);
            if (isAlreadyLogin) {
                //重新加载数据
                setData();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }


}
