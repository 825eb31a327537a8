/*
 * Shows one book fetched from the server, lists its chapters, adds it to the shelf, handles buying
 * and opens a chapter in ReadActivity. Loading is a chain of callbacks: getBookDetailFromService
 * fills the header and sets integral, then getChapterListFromService and processData build the
 * list, and inBookShelf sets the shelf button when the user is logged in. A free book (integral 0)
 * is read from a cached chapter file or downloaded first. A priced book first goes through
 * hadAlreadyBuy; if it is not bought, the path runs ShowBuyDialog, getUserInfoFromService,
 * buyBook, the handler, addIntoBookShelf, downLoadBookIcon and downLoadBookFromService, with
 * bookInfo, integral, chapter, downloadBookUrl and isBuyBook carrying state between steps.
 */
package com.renvodex.eastjourney.activity.ireader;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v7.widget.ActionMenuView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.adapter.ireader.ChapterListAdapter;
import com.renvodex.eastjourney.bean.ResponseState;
import com.renvodex.eastjourney.bean.ireader.BookChapterBean;
import com.renvodex.eastjourney.bean.ireader.BookInfo;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.dialog.IReaderCenterDialog;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.myreader.BookShelfActivity;
import com.renvodex.eastjourney.myreader.ReadActivity;
import com.renvodex.eastjourney.myreader.database.BookList;
import com.renvodex.eastjourney.myreader.utils.AddBookToDB;
import com.renvodex.eastjourney.myreader.utils.Util;
import com.renvodex.eastjourney.myself.activity.EasyBeanActivity;
import com.renvodex.eastjourney.utils.ArabicToChineseUtils;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.CompressPictureUtil;
import com.renvodex.eastjourney.utils.DensityUtil;
import com.renvodex.eastjourney.utils.ErroCodeHint;
import com.renvodex.eastjourney.utils.MyHandler;
import com.renvodex.eastjourney.utils.ReLoginUtils;
import com.renvodex.eastjourney.view.ChapterListView;
import com.bumptech.glide.Glide;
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

/**
 * 书籍详情页面
 */
public class BookDetailActivity extends BaseActivity {

    /**
     * Title-bar shelf icon; initTitalBar makes it visible and onClick opens BookShelfActivity from
     * it.
     */
    @BindView(R.id.iv_bookcrack_titlebar)
    ImageView ivBookcrackTitlebar;
    @BindView(R.id.iv_bookIcon_bookdetail)
    ImageView ivBookIconBookdetail;
    @BindView(R.id.tv_bookname_bookdetail)
    TextView tvBooknameBookdetail;
    @BindView(R.id.ll_level_bookdetail)
    LinearLayout llLevelBookdetail;
    @BindView(R.id.tv_readtime_bookdetail)
    TextView tvReadtimeBookdetail;
    /**
     * Shelf button; inBookShelf and downLoadBookIcon change its text and make it unclickable once
     * the book is on the shelf.
     */
    @BindView(R.id.btn_addBookcrack_bookdetail)
    Button btnAddBookcrackBookdetail;
    @BindView(R.id.btn_read_bookdetail)
    Button btnReadBookdetail;
    @BindView(R.id.tv_readnum_bookdetail)
    TextView tvReadnumBookdetail;
    @BindView(R.id.tv_price_bookdetail)
    TextView tvPriceBookdetail;
    @BindView(R.id.tv_type_bookdetail)
    TextView tvTypeBookdetail;
    @BindView(R.id.tv_author_bookdetail)
    TextView tvAuthorBookdetail;
    @BindView(R.id.tv_brief_bookdeatail)
    TextView tvBriefBookdeatail;
    /**
     * Chapter list; processData gives it an adapter and an item listener on each successful
     * chapter load.
     */
    @BindView(R.id.lv_bookdetail)
    ChapterListView lvBookdetail;
    /**
     * Purchase banner, shown on HAS_ENOUGH_EASYBEAN and hidden again on BUY_SUCCESSFUL about 1500
     * ms later.
     */
    @BindView(R.id.ll_buysuccess_bookdetail)
    LinearLayout llBuysuccessBookdetail;
    @BindView(R.id.tv_guide)
    TextView tvGuide;

    // 书籍详情对象
    private BookInfo bookInfo;
    // 书架中已有书籍的集合
    private List<BookList> bookLists;
    // 下载书籍的地址
    private String downloadBookUrl;
    // 加入书架的地址
    private String addShelfBookUrl;
    /**
     * Intent extra key under which the caller passes the Serializable BookInfo.
     */
    private String BOOK_INFO = "book_info";
    /**
     * Boolean extra that onActivityResult reads; true triggers a full reload through setData.
     */
    private String ISLOGIN = "islogin";
    /**
     * what codes for handler messages: HAS_ENOUGH_EASYBEAN shows the banner, NO_ENOUGH_EASYBEAN
     * shows the fail dialog, BUY_SUCCESSFUL continues into the shelf and download steps.
     */
    private int HAS_ENOUGH_EASYBEAN = 1;
    private int NO_ENOUGH_EASYBEAN = 2;
    private int BUY_SUCCESSFUL = 3;
    private ChapterListAdapter chapterListAdapter;
    /**
     * Chapter-list URL, built as CHAPTER_SHOW_URL followed directly by the book id.
     */
    private String chapterUrl;
    private ArrayList<BookChapterBean> bookChapterBeans;
    /**
     * Request codes passed to startActivityForResult when a request path sends the user to login
     * or to the shelf.
     */
    private int BOOKINFO_REQUESTCODE = 1001;
    private int ADDTOBOOKSHELF_REQUESTCODE = 1002;
    private int ISALREADY_REQUESTCODE = 1003;
    private int USERINFO_REQUESTCODE = 1004;
    private int BUYBOOK_REQUESTCODE = 1005;
    private int BOOKDETAIL_REQUESTCODE = 1006;
    /**
     * Chooses how downLoadBookIcon finishes: true means a purchase just succeeded, so the chapter
     * is downloaded next; false means a plain shelf add, so a toast is shown instead.
     */
    private boolean isBuyBook =false;
    /**
     * One-based chapter number shared by downloadBookUrl and the local file name; both must be set
     * together before any download or purchase check.
     */
    private int chapter = 1;
    private boolean isAlreadyLogin;
    /**
     * Price from the detail response; 0 lets the user read without a login or purchase check, and
     * any positive value routes reading through hadAlreadyBuy.
     */
    private int integral;
    /**
     * Set to null in onDestroy; the network callbacks check it first and return, so late responses
     * do not touch a destroyed screen.
     */
    private ReLoginUtils reLoginUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_detail);
        ButterKnife.bind(this);
        // initData must run after ButterKnife.bind, because it touches the bound views.
        initData();
    }

    private void initData() {
        // Reads the book passed by the caller; at least its id is needed to build the detail URL.
        bookInfo = (BookInfo) getIntent().getSerializableExtra(BOOK_INFO);
        reLoginUtils = new ReLoginUtils(this);
        initTitalBar();
        lvBookdetail.setFocusable(false);
        bookChapterBeans = new ArrayList<>();
        // Starts at chapter 1; for id 42 the URL ends in "42_1.txt". It is rebuilt whenever a
        // chapter is chosen.
        downloadBookUrl = Constants.url.DOWNLOADBOOK_URL+bookInfo.getId()+"_"+chapter+".txt";
        setData();
    }

    /**
     * Starts or restarts the whole load chain; onActivityResult calls it again after a return from
     * the shelf or a login.
     */
    private void setData() {
        if (bookInfo != null) {
            // The "&check=1" query part is appended before the id is inserted into the path.
            String bookDetail = Constants.url.BOOK_SHOW_URL+"&check=1";
            StringBuilder builder = new StringBuilder(bookDetail);
            // Replaces the single character just before the first "?" with "/" plus the id. For
            // example, "show/x?check=1" with id 42 becomes "show//42?check=1" after the "x" is
            // replaced. The URL must contain "?", or indexOf returns -1 and replace throws.
            int index = builder.indexOf("?");
            builder.replace(index - 1, index, "/" + bookInfo.getId());
            bookDetail = builder.toString();
            getBookDetailFromService(bookDetail);
        }
    }

    /**
     * Posts type 1 and the book id to the shelf endpoint. On success, the icon download that
     * follows does the local save, so the loading dialog stays up until downLoadBookIcon ends.
     */
    private void addIntoBookShelf(String url) {
        OkHttpUtils.post().url(url)
                .addParams("type", "1")
                .addParams("read_id", bookInfo.getId() + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                // Returns early once onDestroy has run.
                if (reLoginUtils == null) {
                    return;
                }
                if (response != null) {
                    try {
                        int state = new JSONObject(response).optInt("state");
                        // state -1 is the server's error form; only the four listed codes are
                        // handed to ReLoginUtils, and every other code just closes the dialog.
                        if (-1 == state) {
                            dismissLoadingDialog();
                            ResponseState responseState = new Gson().fromJson(response, ResponseState.class);
                            String error_code = responseState.getError_code();
                            if ("99992".equals(error_code) || "99993".equals(error_code) || "99994".equals(error_code) || "99995".equals(error_code)) {
                                boolean needReLogin = reLoginUtils.isNeedReLogin(error_code);
                                if (needReLogin) {
                                    dismissLoadingDialog();
                                    Intent intent = new Intent(BookDetailActivity.this, LoginActivity.class);
                                    // ADDTOBOOKSHELF_REQUESTCODE; after the login returns,
                                    // onActivityResult reloads the page when islogin is true.
                                    startActivityForResult(intent, ADDTOBOOKSHELF_REQUESTCODE);
                                }
                            }
                        } else {
                            // 下载bookIcon的地址
                            String iconUrl = Constants.url.BASE_URL_RESOURCE+bookInfo.getImg_public();
                            // Any state other than -1 counts as added; the local shelf entry is
                            // created only after the cover image is saved.
                            downLoadBookIcon(iconUrl);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Saves the cover as "<book name>.jpg" in the external storage root, then compresses it in
     * place and writes a local shelf record pointing at it.
     */
    private void downLoadBookIcon(String url) {

        OkHttpUtils.get().url(url).build().execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), bookInfo.getName() + ".jpg") {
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
                // Closes the dialog before the duplicate check, so a following chapter download
                // runs without it.
                dismissLoadingDialog();
                // 图片压缩
                CompressPictureUtil.compressFile(file.getAbsolutePath());
                // 把书籍信息存储到本地数据库中
                BookList bookList = new BookList();
                // The shelf record uses the book name plus ".txt" as its name and the server image
                // path as bookpath; both values also go to saveBooktoSqlite3 below.
                bookList.setBookname(bookInfo.getName() + ".txt");
                bookList.setBookpath(bookInfo.getImg_public());
                bookList.setLevel(bookInfo.getLevel());
                bookList.setChecked(false);
                bookList.setVisible(false);
                bookList.setEncoding("");
                bookList.setBookId(bookInfo.getId());
                bookList.setBookIconPath(file.getAbsolutePath());

                // 先在查询和检查下，数据中已经存在的书籍，如果存在则不再加入
                bookLists = DataSupport.findAll(BookList.class);
                if (bookLists != null && bookLists.size() > 0) {
                    for (int i = 0; i < bookLists.size(); i++) {
                        if (bookLists.get(i).getBookId() == bookInfo.getId()) {
                            // 在购买成功之后，去下载书籍。
                            if (isBuyBook) {
                                downLoadBookFromService(downloadBookUrl);
                            }else{
                                Toast.makeText(BookDetailActivity.this, R.string.book_already_add, Toast.LENGTH_SHORT).show();
                            }
                            // Returns before the save and before the button change, so a duplicate
                            // leaves the table as it was.
                            return;
                        }
                    }
                }
                // 如果本地数据库中没有要添加进书架的书籍，则会进行保存操作。
                AddBookToDB.saveBooktoSqlite3(BookDetailActivity.this, bookList.getBookname(), bookList.getBookpath(), bookList);
                // The purchase flow skips this toast, because the chapter download follows right
                // away.
                if (!isBuyBook) {
                    Toast.makeText(BookDetailActivity.this, R.string.add_success, Toast.LENGTH_SHORT).show();
                }
                // 添加成功后，在页面上做提示处理
                btnAddBookcrackBookdetail.setClickable(false);
                btnAddBookcrackBookdetail.setText(R.string.already_bookshelf);
                if (isBuyBook) {
                    downLoadBookFromService(downloadBookUrl);
                }
            }
        });
    }

    /**
     * 从网络获取chapterList的数据
     *
     * @param url
     */
    private void getChapterListFromService(String url) {
        // Plain GET with no token; the chapter titles arrive in the response's "data" array.
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                // Returns early once onDestroy has run.
                if (reLoginUtils == null) {
                    return;
                }
                // Parses and applies the result on the callback thread the HTTP library uses for
                // responses, the same place the views are updated.
                processData(response);
            }
        });
    }

    /**
     * 处理获取到的服务数据
     *
     * @param response
     */
    private void processData(String response) {
        // A null response shows the no_data toast but leaves the loading dialog open.
        if (response != null) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray data = jsonObject.optJSONArray("data");
                int length = data.length();
                // An empty array closes the dialog and keeps any list and listener already set.
                if (length > 0) {
                    // A reload (after the shelf or a login) fills the list again from the start.
                    bookChapterBeans.clear();
                    for (int i = 0; i < length; i++) {
                        JSONObject datas = (JSONObject) data.get(i);
                        // The label numbers chapters from 1: entry i gets chapter_num formatted
                        // with foematInteger(i + 1), so the third entry uses 3.
                        String chapter = getString(R.string.chapter_num, ArabicToChineseUtils.foematInteger(i + 1));
                        String title = datas.optString("title");
                        BookChapterBean bookChapterBean = new BookChapterBean(chapter, title);
                        bookChapterBeans.add(bookChapterBean);
                    }
                    // A new adapter is created on each load instead of refreshing the old one.
                    chapterListAdapter = new ChapterListAdapter(BookDetailActivity.this, bookChapterBeans);
                    lvBookdetail.setAdapter(chapterListAdapter);
                    // 对listview的item处理点击事件
                    lvBookdetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Priced books need a login before any chapter is opened; free books
                            // skip the check.
                            if (integral > 0) {
                                // 表示看是否登录，如果没有登录的话，跳转到登录页面。
                                boolean isNeedReLogin = new ReLoginUtils(BookDetailActivity.this).isNeedReLogin("");
                                if (isNeedReLogin) {
                                    Intent intent = new Intent(BookDetailActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    return;
                                }
                            }
                            // Position 0 is chapter 1: tapping the fourth row (position 3) sets
                            // chapter 4 and a URL ending in "<id>_4.txt".
                            downloadBookUrl = Constants.url.DOWNLOADBOOK_URL+bookInfo.getId()+"_"+(position+1)+".txt";
                            chapter = position+1;
                            if (integral == 0) {
                                // The cache file for a chapter is "<book name><chapter>.txt" in
                                // the external storage root, e.g. "Title4.txt"; it has the same
                                // name that downLoadBookFromService writes.
                                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), bookInfo.getName()+chapter+".txt");
                                    if (file.exists()) {
                                        dismissLoadingDialog();
                                        saveToDBAndRead(file);
                                    } else {
                                        downLoadBookFromService(downloadBookUrl);
                                    }
                                } else {
                                    downLoadBookFromService(downloadBookUrl);
                                }
                            } else {
                                // 如果integral>0,则去网络判断此小说是否购买过
                                String hadBuyUrl = Constants.url.READBOOK_URL + CacheDataUtils.getToken(BookDetailActivity.this);
                                StringBuilder builder = new StringBuilder(hadBuyUrl);
                                int index = builder.indexOf("?");
                                builder.replace(index - 1, index, "/" + bookInfo.getId());
                                hadBuyUrl = builder.toString();
                                hadAlreadyBuy(hadBuyUrl);
                            }
                        }
                    });
                    // The shelf status is asked only when logged in; otherwise the dialog closes
                    // here, and the shelf button keeps its default state.
                    boolean needReLogin = reLoginUtils.isNeedReLogin("");
                    // 当前已经登录了
                    if (!needReLogin) {
                        // 判断改书是否已经被添加到了书架中
                        String isInBookShelf = Constants.url.ISINBOOKSELF_URL+CacheDataUtils.getToken(this)+"&type=1";
                        StringBuilder builder = new StringBuilder(isInBookShelf);
                        int index = builder.indexOf("?");
                        builder.replace(index - 1, index, "/" + bookInfo.getId());
                        isInBookShelf = builder.toString();
                        inBookShelf(isInBookShelf);
                    } else {
                        dismissLoadingDialog();
                    }
                } else {
                    dismissLoadingDialog();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, R.string.no_data, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 请求网络获取书籍详情对象
     *
     * @param url
     */
    private void getBookDetailFromService(String url) {
        // Any RuntimeException from showing the dialog is ignored, so the request is still sent.
        try {
            showLoadingDialog(true);
        } catch (RuntimeException e) {

        }
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                // Returns early once onDestroy has run.
                if (reLoginUtils == null) {
                    return;
                }
                try {
                    if (response != null) {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.optInt("state");
                        if (-1 == state) {
                            dismissLoadingDialog();
                            // state为-1时，解析错误码
                            String error_code = new Gson().fromJson(response, ResponseState.class).getError_code();
                            // These five codes go to ReLoginUtils, which decides whether the login
                            // screen opens.
                            if ("00001".equals(error_code) || "99992".equals(error_code) || "99993".equals(error_code) || "99994".equals(error_code) || "99995".equals(error_code)) {
                                boolean needReLogin = reLoginUtils.isNeedReLogin(error_code);
                                if (needReLogin) {
                                    Intent intent = new Intent(BookDetailActivity.this, LoginActivity.class);
                                    startActivityForResult(intent, BOOKINFO_REQUESTCODE);
                                }
                            } else if ("22001".equals(error_code)) {
                                Toast.makeText(BookDetailActivity.this, ErroCodeHint.errorCodeHint(error_code), Toast.LENGTH_SHORT).show();
                            } else if ("26003".equals(error_code)) {
                                Toast.makeText(BookDetailActivity.this, ErroCodeHint.errorCodeHint(error_code), Toast.LENGTH_SHORT).show();
                            }
                            // For any error the page stays unfilled and the chapter list is not
                            // requested.
                            return;
                        }
                        JSONObject data = jsonObject.optJSONObject("data");
                        int bookId = data.optInt("id");
                        String name = data.optString("name");
                        String img_public = data.optString("img_public");
                        // Stored in the field, so later read taps and list taps branch on this
                        // price.
                        integral = data.optInt("integral");
                        int level = data.optInt("level");
                        int views = data.optInt("views");
                        String intro = data.optString("intro");
                        String author = data.optString("author");
                        int read_type = data.optInt("read_type");
                        int category_id = data.optInt("category_id");
                        int type = data.optInt("type");
                        String list_image_url = data.optString("list_image_url");
                        String visit_url = data.optString("visit_url");
                        // The parsed object replaces the bookInfo passed in the intent, which may
                        // carry only an id (from an ad or a banner); names for requests and file
                        // names come from it.
                        BookInfo parsedBookInfo = new BookInfo(bookId, name, img_public, getString(R.string.need_easebean, integral), level, views, intro, author, read_type, category_id, type, list_image_url, visit_url);
                        bookInfo = parsedBookInfo;

                        String bookIconUrl = Constants.url.BASE_URL_RESOURCE + parsedBookInfo.getImg_public();
                        Glide.with(BookDetailActivity.this).load(bookIconUrl)
                                .placeholder(R.drawable.bg_home_zhuanti)
                                .error(R.drawable.bg_home_zhuanti)
                                .crossFade()
                                .into(ivBookIconBookdetail);
                        tvBooknameBookdetail.setText(parsedBookInfo.getName());
                        int starCount = parsedBookInfo.getLevel();
                        int i = 0;
                        // Clears the stars from an earlier load, so a reload does not add more.
                        // One 10x10 dp star is then added per level point, e.g. level 3 gives
                        // three stars.
                        llLevelBookdetail.removeAllViews();
                        while (i < starCount) {
                            ImageView imageView = new ImageView(BookDetailActivity.this);
                            imageView.setLayoutParams(new ActionMenuView.LayoutParams(DensityUtil.dip2px(BookDetailActivity.this,10), DensityUtil.dip2px(BookDetailActivity.this,10)));
                            imageView.setImageResource(R.drawable.icon_read_star);
                            llLevelBookdetail.addView(imageView);
                            i++;
                        }
                        tvReadtimeBookdetail.setText(parsedBookInfo.getViews()+"");
                        String integralText = parsedBookInfo.getIntegral();
                        // When the formatted price ends with the easybean label, its first
                        // space-separated token is compared with "0" to choose the free label;
                        // otherwise the whole text is compared with "0".
                        if (integralText.endsWith(getString(R.string.easybean))) {
                            if ("0".equals(integralText.split(" ")[0])) {
                                tvPriceBookdetail.setText(R.string.free);
                            } else {
                                tvPriceBookdetail.setText(integralText);
                            }
                        } else {
                            if ("0".equals(integralText)) {
                                tvPriceBookdetail.setText(R.string.free);
                            } else {
                                tvPriceBookdetail.setText(getString(R.string.need_easebean, integral));
                            }
                        }
                        // The action buttons and read count are shown only after a successful
                        // detail load.
                        btnAddBookcrackBookdetail.setVisibility(View.VISIBLE);
                        btnReadBookdetail.setVisibility(View.VISIBLE);
                        tvReadnumBookdetail.setVisibility(View.VISIBLE);
                        tvAuthorBookdetail.setText(parsedBookInfo.getAuthor());
                        int parsedCategoryId = parsedBookInfo.getCategory_id();
                        // Unknown category ids give "", which leaves the type label unchanged.
                        String bookType= getBookType(parsedCategoryId);
                        if (!"".equals(bookType)) {
                            tvTypeBookdetail.setText(bookType);
                        }
                        tvBriefBookdeatail.setText("  "+parsedBookInfo.getIntro());
                        // 从网络获取章节目级的地址
                        chapterUrl = Constants.url.CHAPTER_SHOW_URL+bookInfo.getId();
                        // 从网络获取章节目次信息
                        getChapterListFromService(chapterUrl);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * book是否处于书架中
     *
     * @param url
     */
    private void inBookShelf(String url) {
        // Last step of the load chain; it closes the loading dialog whatever the response holds.
        OkHttpUtils.get().url(url)
                .build().execute(new StringCallback() {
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
                        // Only state 0 changes the button; "10009" locks it as on the shelf and
                        // "10010" enables adding, while any other code leaves it as it was.
                        if (state == 0) {
                            String code = jsonObject.optString("code");
                            if ("10009".equals(code)) {
                                btnAddBookcrackBookdetail.setText(getString(R.string.already_bookshelf));
                                btnAddBookcrackBookdetail.setClickable(false);
                            } else if ("10010".equals(code)) {
                                btnAddBookcrackBookdetail.setText(R.string.add_bookshelf);
                                btnAddBookcrackBookdetail.setClickable(true);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     *  根据后台返回的相应数字，来判断是什么类型的小说，比如武侠？玄幻？等等
     * @param category_id
     * @return
     */
    private String getBookType(int category_id) {
        // Unmatched ids, including 0 from a missing field, return the empty string.
        String type = "";
        switch (category_id){
            case 1://玄幻
                type = this.getString(R.string.xuanhuan);
                break;
            case 2://科幻
                type = this.getString(R.string.kehuan);
                break;
            case 3://武侠
                type = this.getString(R.string.wuxia);
                break;
            case 4://探险
                type = this.getString(R.string.tanxian);
                break;
            case 5://网游
                type = this.getString(R.string.wangyou);
                break;
        }
        return type;
    }

    /**
     * Sets the title text and shows the shelf icon, which is hidden by default in the layout.
     */
    private void initTitalBar() {
        tvGuide.setText(getString(R.string.book_detail));
        ivBookcrackTitlebar.setVisibility(View.VISIBLE);
    }


    /**
     * Handles four views: back, read, add to shelf and the title-bar shelf icon.
     */
    @OnClick({R.id.ll_back_guide, R.id.btn_read_bookdetail, R.id.btn_addBookcrack_bookdetail, R.id.iv_bookcrack_titlebar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_guide: // 关闭按钮
                finish();
                break;
            case R.id.btn_addBookcrack_bookdetail: // 加入书架
                // 未登录时跳转到登录页面，否则加入书架
                boolean needReLogin = reLoginUtils.isNeedReLogin("");
                if (needReLogin) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Marks this as a plain add, so downLoadBookIcon shows a toast instead of
                    // downloading a chapter.
                    isBuyBook = false;
                    addShelfBookUrl = Constants.url.ADDBOOKSHELF_URL+CacheDataUtils.getToken(this);
                    addIntoBookShelf(addShelfBookUrl);
                }
                break;
            case R.id.btn_read_bookdetail: // 阅读按钮
                // Priced books require a login before reading; free books do not.
                if (integral > 0) {
                    // 表示看是否登录，如果没有登录的话，跳转到登录页面。
                    boolean isNeedReLogin = new ReLoginUtils(this).isNeedReLogin("");
                    if (isNeedReLogin) {
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                }
                // The read button works only after processData has filled the chapter list.
                if (bookChapterBeans != null && bookChapterBeans.size() > 0) {
                    // Resets to the first chapter so that the local file name and the download refer
                    // to chapter 1.
                    chapter = 1;
                    // Rebuilt so that the download matches chapter 1, e.g. "<id>_1.txt" for the
                    // cache file "<name>1.txt".
                    downloadBookUrl = Constants.url.DOWNLOADBOOK_URL+bookInfo.getId()+"_"+chapter+".txt";
                    if (integral == 0) {
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), bookInfo.getName()+chapter+".txt");
                            if (file.exists()) {
                                dismissLoadingDialog();
                                saveToDBAndRead(file);
                            } else {
                                downLoadBookFromService(downloadBookUrl);
                            }
                        } else {
                            downLoadBookFromService(downloadBookUrl);
                        }
                    } else {
                        // 如果integral>0,则去网络判断此小说是否购买过
                        String hadBuyUrl = Constants.url.READBOOK_URL+CacheDataUtils.getToken(this);
                        StringBuilder builder = new StringBuilder(hadBuyUrl);
                        int index = builder.indexOf("?");
                        builder.replace(index - 1, index, "/" + bookInfo.getId());
                        hadBuyUrl = builder.toString();
                        hadAlreadyBuy(hadBuyUrl);

                    }
                } else {
                    Toast.makeText(this, getString(R.string.no_chapter_can_read), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_bookcrack_titlebar:
                // 跳转到书架
                Intent intent = new Intent(this, BookShelfActivity.class);
                startActivityForResult(intent, BOOKDETAIL_REQUESTCODE);
                break;
        }
    }

    /**
     * 判断用户是否已经购买了该小说
     *
     * @param url
     */
    private void hadAlreadyBuy(String url) {
        // 网络请求，判断是否已经购买了该小说
        try {
            // Any exception from showing the dialog is ignored, so the check still runs.
            showLoadingDialog(true);
        } catch (Exception e) {

        }
        OkHttpUtils.get().url(url)
                .build().execute((new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                // Returns early once onDestroy has run.
                if (reLoginUtils == null) {
                    return;
                }
                processBuyData(response);
            }
        }));
    }

    /**
     * Reads the purchase-check response as a ResponseState. Error state -1 covers the login codes,
     * two toast codes, and every other code, which counts as not yet bought and opens the buy
     * dialog. Any other state counts as bought and opens the chapter.
     */
    private void processBuyData(String response) {
        if (response != null) {
            ResponseState responseState = new Gson().fromJson(response, ResponseState.class);
            int state = responseState.getState();
            // A null response skips all of this and shows the no_data toast while the dialog stays
            // open.
            if (-1 == state) {
                dismissLoadingDialog();
                String error_code = responseState.getError_code();
                if ("99992".equals(error_code) || "99993".equals(error_code) || "99994".equals(error_code) || "99995".equals(error_code)) {
                    boolean needReLogin = reLoginUtils.isNeedReLogin(error_code);
                    if (needReLogin) {
                        Intent intent = new Intent(BookDetailActivity.this, LoginActivity.class);
                        startActivityForResult(intent, ISALREADY_REQUESTCODE);
                    }
                } else if ("22001".equals(error_code)) {
                    Toast.makeText(BookDetailActivity.this, getString(R.string.book_not_exist), Toast.LENGTH_SHORT).show();
                } else if ("26003".equals(error_code)) {
                    Toast.makeText(BookDetailActivity.this, getString(R.string.book_already_buy), Toast.LENGTH_SHORT).show();
                } else {
                    // 显示购买书籍提醒框
                    ShowBuyDialog();
                }
            } else {
                // 判断书籍是否存在，如果存在的话，直接阅读页面；如果不存在的话，先去书籍处下载书籍，然后再去阅读页面。
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // Uses chapter and downloadBookUrl, which the caller must set before
                    // hadAlreadyBuy.
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), bookInfo.getName()+chapter+".txt");
                    if (file.exists()) {
                        dismissLoadingDialog();
                        saveToDBAndRead(file);
                    } else {
                        downLoadBookFromService(downloadBookUrl);
                    }
                } else {
                    downLoadBookFromService(downloadBookUrl);
                }
            }
        } else {
            Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the what codes defined above; messages posted from worker threads run here, where
     * views can be changed.
     */
    private MyHandler handler = new MyHandler(this){
        @Override
        public void handleMessage(Message msg) {
            // The activity comes from the handler's reference and supplies the context for the
            // token below.
            BaseActivity baseActivity = handler.mActivityReference.get();
            if (msg.what == HAS_ENOUGH_EASYBEAN) {
                llBuysuccessBookdetail.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Posts BUY_SUCCESSFUL 1500 ms later, so the banner stays visible for that
                        // time; onDestroy removes the pending message.
                        handler.sendEmptyMessageDelayed(BUY_SUCCESSFUL, 1500);
                    }
                }).start();
            } else if (msg.what == NO_ENOUGH_EASYBEAN) {
                dismissLoadingDialog();
                ShowBuyFailDialog();
            } else if (msg.what == BUY_SUCCESSFUL) {
                llBuysuccessBookdetail.setVisibility(View.GONE);
                // Must be set before addIntoBookShelf, so the icon step goes on to download the
                // chapter.
                isBuyBook = true;
                // 加入书籍，然后再下载并阅读书籍
                addShelfBookUrl = Constants.url.ADDBOOKSHELF_URL+CacheDataUtils.getToken(baseActivity);
                addIntoBookShelf(addShelfBookUrl);
            }
        }
    };

    /**
     * Fetches the user's balance and compares it with the price shown on the page, then either
     * buys or reports too few beans.
     */
    private void getUserInfoFromService(String url) {
        OkHttpUtils.get().url(url)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                // Returns early once onDestroy has run.
                if (reLoginUtils == null) {
                    return;
                }
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.optInt("state");
                        if (-1 == state) {
                            dismissLoadingDialog();
                            // state为-1时，解析错误码
                            ResponseState responseState = new Gson().fromJson(response, ResponseState.class);
                            String error_code = responseState.getError_code();
                            // Only these four codes go to ReLoginUtils; other codes just close the
                            // dialog.
                            if ("99992".equals(error_code) || "99993".equals(error_code) || "99994".equals(error_code) || "99995".equals(error_code)) {
                                boolean needReLogin = reLoginUtils.isNeedReLogin(error_code);
                                if (needReLogin) {
                                    Intent intent = new Intent(BookDetailActivity.this, LoginActivity.class);
                                    startActivityForResult(intent, USERINFO_REQUESTCODE);
                                }
                            }
                        } else {
                            JSONObject data = jsonObject.optJSONObject("data");
                            int total_integral = data.optInt("total_integral");
                            // 判断用户是否有足够的易豆来购买当前的书籍
                            String intergralStr = tvPriceBookdetail.getText().toString().split(" ")[0];
                            int intergral = Integer.parseInt(intergralStr);
                            if (intergral <= total_integral) {
                                // The login is checked again before buying, even though this
                                // request already used the token.
                                boolean needReLogin = reLoginUtils.isNeedReLogin("");
                                // 未登录时跳转到登录页面，否则去购买书籍
                                if (needReLogin) {
                                    dismissLoadingDialog();
                                    Intent intent = new Intent(BookDetailActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                } else {
                                    String buyBookUrl = Constants.url.BUYBOOK_URL+CacheDataUtils.getToken(BookDetailActivity.this);
                                    buyBook(buyBookUrl);
                                }
                            } else {
                                // The shortfall is reported through the handler, which closes the
                                // dialog and shows the fail dialog.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        handler.sendEmptyMessage(NO_ENOUGH_EASYBEAN);
                                    }
                                }).start();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(BookDetailActivity.this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 去网络购买当前选中的书籍
     *
     * @param url
     */
    private void buyBook(String url) {
        // Posts type 1 and the book id, the same parameters the shelf add uses, to the purchase
        // endpoint.
        OkHttpUtils.post().url(url)
                .addParams("type", "1")
                .addParams("read_id", bookInfo.getId() + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                // Returns early once onDestroy has run.
                if (reLoginUtils == null) {
                    return;
                }
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.optInt("state");
                        if (-1 == state) {
                            dismissLoadingDialog();
                            // state为-1时，解析错误码
                            ResponseState responseState = new Gson().fromJson(response, ResponseState.class);
                            String error_code = responseState.getError_code();
                            // Only these four codes go to ReLoginUtils.
                            if ("99992".equals(error_code) || "99993".equals(error_code) || "99994".equals(error_code) || "99995".equals(error_code)) {
                                boolean needReLogin = reLoginUtils.isNeedReLogin(error_code);
                                if (needReLogin) {
                                    Intent intent = new Intent(BookDetailActivity.this, LoginActivity.class);
                                    startActivityForResult(intent, BUYBOOK_REQUESTCODE);
                                }
                            } else if ("22001".equals(error_code)) {
                                Toast.makeText(BookDetailActivity.this, getString(R.string.book_not_exist), Toast.LENGTH_SHORT).show();
                            } else if ("26003".equals(error_code)) {
                                Toast.makeText(BookDetailActivity.this, getString(R.string.book_already_buy), Toast.LENGTH_SHORT).show();
                                // 已购买过，直接下载并阅读
                                downLoadBookFromService(downloadBookUrl);
                            } else if ("10001".equals(error_code)) {
                                Toast.makeText(BookDetailActivity.this, getString(R.string.book_fail_buy), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // 购买成功，通知显示购买成功提示
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    handler.sendEmptyMessage(HAS_ENOUGH_EASYBEAN);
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
     * Reloads when the returned intent carries a non-empty "from" extra (back from the shelf) or
     * islogin true (back from a login). The request code and result code are not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles returns from both the login screen and the shelf; the existing reload conditions
        // follow.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String from_bookshelf = data.getStringExtra("from");
            if (!TextUtils.isEmpty(from_bookshelf) || data.getBooleanExtra(ISLOGIN, false)) {
                setData();
            }
        }
    }

    /**
     * 下载要阅读的那章书籍
     *
     * @param url
     */
    private void downLoadBookFromService(String url) {
        // The file name is taken from chapter when the request is built, so chapter must already
        // match url, e.g. chapter 4 saves "<name>4.txt".
        OkHttpUtils.get().url(url).build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), bookInfo.getName() +chapter+".txt") {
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
                        // An empty download is deleted, so saveToDBAndRead shows load_book_fail
                        // and the next tap downloads again instead of opening an empty cached
                        // file.
                        if (file != null && file.length() == 0) {
                            file.delete();
                        }
                        dismissLoadingDialog();
                        saveToDBAndRead(file);
                    }
                });
    }

    /**
     * Opens the chapter file in ReadActivity with its detected encoding; a missing file gives the
     * load_book_fail toast instead.
     */
    private void saveToDBAndRead(File file) {
        if (!file.exists()) {
            Toast.makeText(this, getString(R.string.load_book_fail), Toast.LENGTH_SHORT).show();
        } else {
            // This BookList only carries the path for Util.getEncoding; it is not saved here.
            BookList bookList = new BookList();
            bookList.setBookpath(file.getAbsolutePath());
            String encoding = Util.getEncoding(bookList);
            Intent intent = new Intent();
            intent.setClass(BookDetailActivity.this, ReadActivity.class);
            intent.putExtra("encoding", encoding);
            intent.putExtra("bookpath", file.getAbsolutePath());
            intent.putExtra("bookname", bookInfo.getName());
            startActivity(intent);
            // The grow/shrink animation replaces the default transition into the reader.
            overridePendingTransition(R.anim.abc_grow_fade_in_from_bottom, R.anim.abc_shrink_fade_out_from_bottom);
        }
    }

    /**
     * 显示购买书籍失败的dialog
     */
    private void ShowBuyFailDialog() {
        // The two ids are the dialog's cancel and confirm views; the listener below switches on
        // them.
        int[] bgs = {R.id.dialog_cancel_ireader, R.id.dialog_sure_ireader};
        String editText = "";
        String title1 = getString(R.string.no_enough_easybean);
        String title2 = getString(R.string.goto_get_easybean);
        IReaderCenterDialog dialog = new IReaderCenterDialog(this, R.layout.dialog_ireader_center_layout, bgs,
                title1, title2, editText, getString(R.string.get_easybean));
        dialog.setOnSuccessOrFailListener(new IReaderCenterDialog.SuccessOrFailListener() {
            @Override
            public void onSuccessOrFailListener(IReaderCenterDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.dialog_cancel_ireader:
                        dialog.dismiss();
                        break;
                    case R.id.dialog_sure_ireader:
                        dialog.dismiss();
                        // Confirming sends the user to EasyBeanActivity; cancel only closes the
                        // dialog.
                        Intent intent = new Intent(BookDetailActivity.this, EasyBeanActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
        dialog.show();
    }


    /**
     * 显示购买书籍提醒的dialog
     */
    private void ShowBuyDialog() {
        // The price label text goes into the prompt and into the dialog's text field as it is.
        String price = tvPriceBookdetail.getText().toString().trim();
        int[] bgs = {R.id.dialog_cancel_ireader, R.id.dialog_sure_ireader};
        String title1 = getString(R.string.buy_book_need_easybean, price);

        String title2 = getString(R.string.can_use_forever);
        IReaderCenterDialog dialog = new IReaderCenterDialog(this, R.layout.dialog_ireader_center_layout, bgs,
                title1, title2, price, getString(R.string.buy_rightnow));
        dialog.setOnSuccessOrFailListener(new IReaderCenterDialog.SuccessOrFailListener() {
            @Override
            public void onSuccessOrFailListener(IReaderCenterDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.dialog_cancel_ireader:
                        dialog.dismiss();
                        break;
                    case R.id.dialog_sure_ireader:
                        dialog.dismiss();
                        try {
                            // Any RuntimeException from showing the dialog is ignored so the
                            // purchase flow continues.
                            showLoadingDialog(true);
                        } catch (RuntimeException e) {

                        }
                        // 获取用户信息接口的链接
                        boolean isNeedReLogin = new ReLoginUtils(BookDetailActivity.this).isNeedReLogin("");
                        // Without a login, the dialog closes and the login screen opens; the
                        // purchase does not resume by itself.
                        if (isNeedReLogin) {
                            dismissLoadingDialog();
                            Intent intent = new Intent(BookDetailActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            // The balance request carries the token in the URL;
                            // getUserInfoFromService then decides between buying and the fail
                            // dialog.
                            String userInfoUrl = Constants.url.USERINFO_URL+CacheDataUtils.getToken(BookDetailActivity.this);
                            getUserInfoFromService(userInfoUrl);
                        }
                        break;
                }
            }
        });
        dialog.show();
    }


    @Override
    protected void onDestroy() {
        // Clears shared state after the superclass call; callbacks still in flight see
        // reLoginUtils as null and return.
        super.onDestroy();
        if(bookChapterBeans != null){
            bookChapterBeans.clear();
        }

        if(bookLists != null){
            bookLists.clear();
        }

        if (handler != null ){
            // Removes queued handler messages, including a pending BUY_SUCCESSFUL, so no shelf add
            // or download starts after the screen is gone.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        // Every network callback that checks this field returns early from now on.
        reLoginUtils = null;
    }
}
