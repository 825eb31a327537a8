/*
 * Shows a travel special as a ListView: a header with the special's image, title, intro and view
 * count, then the special's articles. The special arrives in one of two ways. It can be a
 * serialized TravelBean in the Intent. When the banner or recommend flag is set, it is a
 * special_id whose detail is fetched first. Both paths inflate and attach the header, fill it from
 * mTravel, set an adapter on an empty list, and request the article list. The list listener later
 * swaps in a new adapter built from the response. onDestroy tears down the list, adapter, header
 * and ListView reference, and the network callbacks check that reference before touching views.
 */
package com.renvodex.eastjourney.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.app.AppInterview;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.music.listener.HttpResponseListener;
import com.renvodex.eastjourney.travel.adapter.SpecialArticleAdapter;
import com.renvodex.eastjourney.travel.bean.SpecialArticleBean;
import com.renvodex.eastjourney.travel.bean.TravelBean;
import com.renvodex.eastjourney.travel.utils.TravelUtil;
import com.renvodex.eastjourney.utils.ConstantsUtil;
import com.renvodex.eastjourney.utils.ILog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 专题详细页面。
 */
public class SpecialActivity extends BaseActivity {

    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.iv_back_guide)
    ImageView ivBackGuide;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.lv_zhuanti)
    ListView mSpecialLv;
    @BindView(R.id.activity_zhuanti)
    LinearLayout activityZhuanti;
    @BindView(R.id.iv_bookcrack_titlebar)
    ImageView ivBookcrackTitlebar;

    /**
     * Replaced with a new instance each time the article list arrives, so it always wraps the
     * current mTravelSpecialArticleList.
     */
    private SpecialArticleAdapter mSpecialAdapter = null;
    /**
     * Set from the Intent or from the fetched detail; every header field is read from it.
     */
    private TravelBean mTravel = null;
    /**
     * Inflated by initHeaderSpecial and added as the ListView header; its child views are cached
     * in the four header fields below.
     */
    private LinearLayout mSpecialHeaderLayout = null;

    private int browseCount = 0;

    // 是否从首页轮播的Banner跳过来的
    private boolean mIsFromBanner = false;
    // 是否从首页推荐跳过来的。
    private boolean mIsFromRecommend = false;
    // 专题id
    private String mSpecialId = "";

    //Header图片
    ImageView mSpeciaArticleHeadImg;
    //Header Intro文字
    TextView mSpecialIntroTxt;
    //Header标题
    TextView mSpecialTitleTxt;
    //Header浏览量
    TextView mBrowseCountTxt;

    /**
     * Empty while the article request is in flight, then replaced by the parsed response; cleared
     * and nulled in onDestroy.
     */
    private List<SpecialArticleBean> mTravelSpecialArticleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanti);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Sent before any other setup, so the visit is recorded even when no special is passed.
        AppInterview.appInterView(MyApplication.getInstance(), "0600", "");
        tvGuide.setText(R.string.travel_special_detail_title);
        mIsFromBanner = getIntent().getBooleanExtra("fromBanner", false);
        mIsFromRecommend = getIntent().getBooleanExtra("fromRecommend", false);
        mTravel = (TravelBean) getIntent().getSerializableExtra("special");

        if (!mIsFromBanner && !mIsFromRecommend) {// 不是从首页跳转上来的。
            // Without a TravelBean extra nothing is inflated or requested, and the list stays
            // blank.
            if (null != mTravel) {
                // Must run before initTravel, which writes into the header views this inflates.
                initHeaderSpecial();
                initTravel();

                mTravelSpecialArticleList = new ArrayList<>();
                // showNumber is Integer.MAX_VALUE (2147483647), so all of the special's articles
                // come back in one response; an empty id skips the request and the list stays
                // empty.
                if (!TextUtils.isEmpty(mTravel.getId()))
                    TravelUtil.getInstance().httpRequest(
                            Constants.url.TRAVEL_SPECIAL_ARTICLE_LIST_URL + "&special_id=" + mTravel.getId() + "&showNumber=" + Integer.MAX_VALUE,
                            mRequestTravelSpecialArticleListListener);

                // The adapter starts on the still-empty list; the response listener builds a fresh
                // adapter rather than filling this one.
                mSpecialAdapter = new SpecialArticleAdapter(this, mTravelSpecialArticleList);
                mSpecialLv.setAdapter(mSpecialAdapter);
            }
        } else {
            // In this mode no TravelBean is read from the Intent; everything comes from the detail
            // request.
            mSpecialId = getIntent().getStringExtra("special_id");
            requestSpecialDetail(mSpecialId);
        }
    }

    private void requestSpecialDetail(String specialId) {
        String url = ConstantsUtil.getInstance().getUrlWithId(specialId, Constants.url.TRAVEL_SPECIAL_DETAIL);
        TravelUtil.getInstance().httpRequest(url, new HttpResponseListener() {
            @Override
            public void onSuccess(String response, int id, String type) {
                ILog.i("fyj", "SpecialActivity.requestSpecialDetail [onSuccess]:" + response);

                // If parsing yields null, the screen stays empty and no article request is made.
                mTravel = TravelUtil.getInstance().processSpecialDetail(MyApplication.getInstance(), response);

                // onDestroy sets mSpecialLv to null, so a response that arrives after destroy skips
                // the view setup.
                if (null != mTravel && null != mSpecialLv) {
                    initHeaderSpecial();
                    initTravel();

                    // Same article request and adapter setup as the Intent path in initData, run
                    // only once the detail has been parsed.
                    mTravelSpecialArticleList = new ArrayList<>();
                    if (!TextUtils.isEmpty(mTravel.getId()))
                        TravelUtil.getInstance().httpRequest(
                                Constants.url.TRAVEL_SPECIAL_ARTICLE_LIST_URL + "&special_id=" + mTravel.getId() + "&showNumber=" + Integer.MAX_VALUE,
                                mRequestTravelSpecialArticleListListener);

                    mSpecialAdapter = new SpecialArticleAdapter(SpecialActivity.this, mTravelSpecialArticleList);
                    mSpecialLv.setAdapter(mSpecialAdapter);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id, String type) {
                // Failures are only logged; the list is left without a header or adapter.
                ILog.i("fyj", "SpecialActivity.requestSpecialDetail [onError]:"+e.getMessage());
            }
        });
    }

    private void initTravel() {
        if (null != mTravel) {
            // The head image URL is BASE_URL_RESOURCE followed by headPic; the same drawable shows
            // while loading and on failure.
            Picasso.with(MyApplication.getInstance())
                    .load(Constants.url.BASE_URL_RESOURCE + mTravel.getHeadPic())
                    .placeholder(R.drawable.bg_home_zhuanti)
                    .error(R.drawable.bg_home_zhuanti).into(mSpeciaArticleHeadImg);

            mSpecialIntroTxt.setText(mTravel.getIntro());
            mSpecialTitleTxt.setText(mTravel.getName());

            // The count is formatted into the special_article_browse_count resource;
            // onActivityResult can later overwrite this text with a count returned by the article
            // page.
            String browseCount = getResources().getString(R.string.special_article_browse_count,
                    mTravel.getBrowseCount());
            mBrowseCountTxt.setText(browseCount);
        }
    }

    /**
     * Created as a field initializer, so it already exists when onCreate calls initData and passes
     * it to the request.
     */
    HttpResponseListener mRequestTravelSpecialArticleListListener = new HttpResponseListener() {
        @Override
        public void onSuccess(String response, int id, String type) {
            // The parsed list replaces the field, so the list first handed to the adapter is
            // dropped rather than filled.
            mTravelSpecialArticleList = TravelUtil.getInstance().processSpecialArticleList(MyApplication.getInstance(), response);
            mSpecialAdapter = new SpecialArticleAdapter(SpecialActivity.this, mTravelSpecialArticleList);

            // After onDestroy mSpecialLv is null, so a late response builds the adapter but never
            // attaches it.
            if (null != mSpecialLv) {
                mSpecialLv.setAdapter(mSpecialAdapter);
                mSpecialAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(Call call, Exception e, int id, String type) {
            // On error the empty adapter set during setup stays in place.
            ILog.i("fyj", "SpecialActivity.mRequestTravelSpecialArticleListListener[onError]:" + e.getMessage());
        }
    };

    @Override
    protected void onDestroy() {
        // Teardown goes data, adapter, header, then the ListView; nulling mSpecialLv is what the
        // network callbacks test to skip view work.
        super.onDestroy();
        if (null != mTravelSpecialArticleList) {
            mTravelSpecialArticleList.clear();
            mTravelSpecialArticleList = null;
        }

        if (null != mSpecialAdapter) {
            mSpecialAdapter.clear();
            mSpecialAdapter = null;
        }

        if (null != mSpecialHeaderLayout) {
            mSpecialHeaderLayout.removeAllViews();
            mSpecialHeaderLayout = null;
        }

        if (null != mSpecialLv) {
            mSpecialLv.setAdapter(null);
            mSpecialLv = null;
        }
    }

    // 初始化header
    private void initHeaderSpecial() {
        // Only one load path runs per screen, and it calls this once, because each call adds
        // another header.
        mSpecialHeaderLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.special_header_layout, null);
        // Both load paths add the header before setAdapter, the order older ListView versions
        // require for header views.
        mSpecialLv.addHeaderView(mSpecialHeaderLayout);
        mSpeciaArticleHeadImg = (ImageView) mSpecialHeaderLayout.findViewById(R.id.special_article_head_img);
        mSpecialIntroTxt = (TextView) mSpecialHeaderLayout.findViewById(R.id.special_intro_txt);
        mSpecialTitleTxt = (TextView) mSpecialHeaderLayout.findViewById(R.id.special_article_title_txt);
        mBrowseCountTxt = (TextView) mSpecialHeaderLayout.findViewById(R.id.browse_count_txt);
    }

    @OnClick(R.id.ll_back_guide)
    public void onClick() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 33 with a returned Intent is handled. The count read here replaces the
        // header count, and it falls back to 1 when the extra is absent.
        if (requestCode == 33) {
            if (data != null) {
                // Result code 33 is what SpecialArticleDetailActivity sets, with its browseCount
                // extra, when its title-bar back view is clicked.
                if (resultCode == 33) {
                    int views = data.getIntExtra("browseCount", 1);
                    mBrowseCountTxt.setText(getResources().getString(R.string.special_article_browse_count, String.valueOf(views)));
                }
            }
        }
    }
}
