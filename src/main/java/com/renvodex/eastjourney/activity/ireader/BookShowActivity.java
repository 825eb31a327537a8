/*
 * Shows a three-column grid of books fetched from the server, with one advertisement slotted in
 * after the sixth book. initData creates the lists and starts a GET request on BOOK_SHOW_URL. The
 * response callback calls processBookData, which parses the JSON "data" array into BookInfo
 * objects. It merges them with an ad into objects and then builds the adapter, the grid manager
 * and the click handling. objects is shared by the adapter, the span lookup and the item click
 * listener, and adapter positions index straight into it. Book tiles take one column and any other
 * entry takes the full row of three.
 */
package com.renvodex.eastjourney.activity.ireader;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.renvodex.eastjourney.bean.ireader.BookInfo;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.myreader.BookShelfActivity;
import com.renvodex.eastjourney.utils.ReLoginUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class BookShowActivity extends BaseActivity {
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.iv_bookcrack_titlebar)
    ImageView ivBookcrackTitlebar;
    @BindView(R.id.rv_bookshow)
    RecyclerView rvBookshow;

    private static String BOOK_LIST = "book_list";
    /**
     * BOOK_INFO is the extra key under which the tapped BookInfo is passed to BookDetailActivity.
     */
    private static String BOOK_INFO = "book_info";
    private static String MAGAZINE_INFO = "magazine_info";
    private static String AD_NUM = "7";
    private BookShowAdapter bookShowAdapter;
    private ArrayList<BookInfo> bookInfos;
    private ArrayList<AdvertisementBean> advertisements;
    private String url_2;
    /**
     * Display list mixing BookInfo and AdvertisementBean entries in grid order. The adapter
     * position of an item equals its index here.
     */
    private ArrayList<Object> objects;
    private ReLoginUtils reLoginUtils;
    private int index_ad = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_show);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Passes code "0900" to the visit call before anything is loaded.
        AppInterview.appInterView(this, "0900", "");
        tvGuide.setText(getString(R.string.book));
        ivBookcrackTitlebar.setVisibility(View.VISIBLE);

        bookInfos = new ArrayList<>();
        advertisements = new ArrayList<>();
        objects = new ArrayList<>();
        reLoginUtils = new ReLoginUtils(BookShowActivity.this);
        url_2 = Constants.url.BOOK_SHOW_URL;
        getBookDataFromService(url_2);
    }

    private void getBookDataFromService(String url) {
        // Any exception thrown while showing the dialog is swallowed, so the request is still
        // sent.
        try {
            showLoadingDialog(true);
        } catch (Exception e) {
        }

        OkHttpUtils.get().url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the dialog is only dismissed: no message appears and no
                        // adapter is set.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        processBookData(response);

                    }
                });
    }

    private void processBookData(String response) {
        // A null body shows the error toast and leaves the grid empty.
        if (response == null){
            Toast.makeText(BookShowActivity.this, getString(R.string.error_message), Toast.LENGTH_SHORT).show();
            return;
        }else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject == null) return;
                JSONArray data = jsonObject.optJSONArray("data");
                // With no "data" array the method returns before the adapter is created.
                if (data == null) return;
                int length = data.length();
                for (int i = 0; i < length; i++) {
                    // A non-object element throws ClassCastException. This is caught below, the
                    // books parsed so far are kept, and the grid is still built from them.
                    JSONObject datas = (JSONObject) data.get(i);
                    // optInt yields 0 and optString yields "" for missing keys, so incomplete
                    // entries still become BookInfo objects.
                    int id = datas.optInt("id");

                    String name = datas.optString("name");

                    String img_public = datas.optString("img_public");
                    int integral = datas.optInt("integral");

                    int level = datas.optInt("level");

                    int views = datas.optInt("views");

                    String intro = datas.optString("intro");

                    String author = datas.optString("author");

                    int read_type = datas.optInt("read_type");

                    int category_id = datas.optInt("category_id");

                    int type = datas.optInt("type");

                    String list_image_url = datas.optString("list_image_url");

                    String visit_url = datas.optString("visit_url");

                    // The integral value is formatted through the need_easebean string resource,
                    // so BookInfo receives display text rather than the raw number.
                    BookInfo bookInfo = new BookInfo(id,name, img_public,
                            getString(R.string.need_easebean,integral), level, views, intro, author,
                            read_type, category_id, type, list_image_url, visit_url);
                    bookInfos.add(bookInfo);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Ads are requested for position 7, the same number later passed to the ad-click
            // statistic.
            List<AdvertisementBean> advertisements = MyApplication.getInstance().getAdList(7);
            if (bookInfos != null && bookInfos.size() > 0){
                int bookinfo_size = bookInfos.size();
                for (int i = 0; i < bookinfo_size; i++){
                    // Example: with 8 books, objects becomes b0..b5, ad, b6, b7, which is 9
                    // entries with the ad at index 6. With 6 or fewer books, no ad is added.
                    if (i == 5){
                        objects.add(bookInfos.get(i));
                        if (advertisements != null && !advertisements.isEmpty()) {
                            // Math.random() lies in [0,1), so the truncated product is between 0
                            // and size-1. For example, with 3 ads, 0.9 * 3 = 2.7 gives index 2.
                            int adRandomIndex = (int) (Math.random() * advertisements.size());
                            objects.add(advertisements.get(adRandomIndex));
                        }
                    }else {
                        objects.add(bookInfos.get(i));
                    }
                }
            }
            // The adapter is built even when objects is empty, giving an empty grid.
            bookShowAdapter = new BookShowAdapter(BookShowActivity.this, objects);
            GridLayoutManager manager = new GridLayoutManager(BookShowActivity.this, 3);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getSpanSizeFromPosition(position);
                }
            });
            rvBookshow.setAdapter(bookShowAdapter);
            rvBookshow.setLayoutManager(manager);
            bookShowAdapter.setOnItemClickListener(new BookShowAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int id, int position) {
                    // id is the id of the tapped view. The cast relies on that position holding an
                    // AdvertisementBean.
                    if (id == R.id.iv_advertisement_bookshow) {
                        AdvertisementBean advertisementBean = (AdvertisementBean) objects.get(position);
                        MyApplication.getInstance().gotoPage(advertisementBean);
                        AppInterview.addAdStatBuryingPoint(7, advertisementBean.getAdTrackId());
                    } else {
                        // 跳转到书籍详情页面
                        Intent intent = new Intent(BookShowActivity.this, BookDetailActivity.class);
                        intent.putExtra(BOOK_INFO, (BookInfo) objects.get(position));
                        startActivity(intent);
                    }
                }
            });

        }

    }

    /**
     * A single handler serves both the back row and the shelf icon, dispatching on the view id.
     */
    @OnClick({R.id.ll_back_guide, R.id.iv_bookcrack_titlebar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_guide:
                finish();
                break;
            case R.id.iv_bookcrack_titlebar:// 书架
                Intent intent = new Intent(BookShowActivity.this, BookShelfActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 根据position来获取当前条目所占的个数
     *
     * @param position
     * @return
     */
    private int getSpanSizeFromPosition(int position) {
        // Example with 8 books: the rows are b0 b1 b2 / b3 b4 b5 / ad / b6 b7, because the ad at
        // index 6 returns 3 and fills a row by itself.
        Object o = objects.get(position);
        int spanValue = 0;
        if (o instanceof BookInfo) {// 书本占1个item
            spanValue = 1;
        } else {
            spanValue = 3;
            // Side effect: each time the span of a non-book entry is asked for, the list padding
            // is set to zero.
            rvBookshow.setPadding(0,0,0,0);

        }
        return spanValue;
    }

}
