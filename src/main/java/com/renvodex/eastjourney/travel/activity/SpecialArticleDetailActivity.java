/*
 * Shows one special article in a RecyclerView whose adapter renders the article content with a
 * paged comment list below it. The article comes from the Intent, either as a SpecialArticleBean
 * or only as an id. onCreate reads it, builds the list, requests the article detail and sends a
 * visit record. A successful detail response fills mBean and triggers the first comment request.
 * Later pages load when scrolling stops at the last item, with mLastId as the paging cursor.
 * mCommentList is shared with the adapter and grown in place by addComment, and the title-bar back
 * view returns the view count as result code 33.
 */
package com.renvodex.eastjourney.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.app.AppInterview;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.music.listener.HttpResponseListener;
import com.renvodex.eastjourney.travel.adapter.SpecialArticleDetailRecyclerViewAdapter;
import com.renvodex.eastjourney.travel.bean.SpecialArticleBean;
import com.renvodex.eastjourney.travel.bean.SpecialArticleCommentBean;
import com.renvodex.eastjourney.travel.utils.TravelUtil;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ConstantsUtil;
import com.renvodex.eastjourney.utils.ILog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 专题文章详情页面。
 */
public class SpecialArticleDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 文章内容头部和评论区列表展示RecyclerView
     */
    private RecyclerView mArticleRecyclerView;
    /**
     * Null after onDestroy; every callback checks it before use.
     */
    private SpecialArticleDetailRecyclerViewAdapter mAdapter = null;
    /**
     * The same list instance is given to the adapter, so changes made in addComment show after
     * notifyDataSetChanged.
     */
    private ArrayList<SpecialArticleCommentBean> mCommentList = new ArrayList<>();

    /**
     * 评论分页请求的last_id参数，初始为-1，小于0时请求不带此参数。
     */
    public long mLastId = -1;
    /** 专题文章对象*/
    SpecialArticleBean mBean;

    TextView mGuideTxt;
    View mBackGuideView;

    // 返回时回传的浏览量
    private int mBrowseCount = 0;

    // 记录当前屏幕最后的可见的那个位置的索引，用在列表加载更多（也就是上拉）功能里，判断当前有没有滑动到底。
    private int lastVisibleItem = 0;

    /**
     * Set only from the article_Id extra; stays 0 when that extra is absent.
     */
    private int mArticleId = 0;

    // 首次请求评论无内容时不弹出“没有更多记录”的提示。
    private boolean mFirstRequestReplyComment = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_article_detail);
        // Must run first: initView passes mBean to the adapter, and both requests read its id.
        getIntentData();
        initView();
        requestArticleDetail();
        visiteCount();
    }

    // 专题文章页面访问埋点
    private void visiteCount() {
        // Builds {"article_id": id} as the parameter for code 1500; a null mBean throws inside the
        // try and is only logged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("article_id", mBean.getId());
            String param =jsonObject.toString();
            AppInterview.appInterView(MyApplication.getInstance(), "1500", param);
        } catch (Exception e) {
            e.printStackTrace();
            ILog.i("SpecialArticleDetailActivity", "SpecialArticleDetailActivity[visiteCount].exception:" + e.getMessage());
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();

        // 传入了文章对象。
        if (intent.hasExtra(Constants.Travel.SPECIAL_ARTICLE_BEAN)) {
            // The bean extra takes priority; the id below builds a bean only when none was passed.
            mBean = (SpecialArticleBean) intent.getSerializableExtra(Constants.Travel.SPECIAL_ARTICLE_BEAN);
        }

        // 只传入了文章id时，用id构造文章对象。
        if (intent.hasExtra("article_Id")) {
            // Example: only article_Id=7 is given, so mArticleId is 7 and mBean becomes a new bean
            // with id "7". With neither extra, mBean stays null and both requests return early.
            mArticleId = intent.getIntExtra("article_Id", -1);
            if (null == mBean) {
                mBean = new SpecialArticleBean();
                mBean.setId("" + mArticleId);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        mGuideTxt = (TextView) findViewById(R.id.tv_guide);
        mBackGuideView = findViewById(R.id.ll_back_guide);
        mGuideTxt.setText(R.string.travel_special_article_detail_title);
        mBackGuideView.setOnClickListener(this);


        mArticleRecyclerView = (RecyclerView) findViewById(R.id.articleDetialRecyclerView);
        // The adapter gets mBean before the detail arrives; requestArticleDetail later hands it
        // the filled bean through setArticleBean.
        mAdapter = new SpecialArticleDetailRecyclerViewAdapter(this, mBean, mCommentList);

        mArticleRecyclerView.setAdapter(mAdapter);
        final LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mArticleRecyclerView.setLayoutManager(lm);

        // Infinite scroll: onScrolled keeps lastVisibleItem current, and when scrolling stops with
        // the last adapter item visible, the footer is shown and the next comment page is
        // requested.
        mArticleRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mAdapter == null) {
                    return;
                }
                // Example: with 12 items, lastVisibleItem 11 gives 11 + 1 == 12 and triggers a
                // load; any lower index does nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    if (mAdapter != null && mAdapter.getMFooterViewHolder() != null && mAdapter.getMFooterViewHolder().getContainView() != null)
                        mAdapter.getMFooterViewHolder().getContainView().setVisibility(View.VISIBLE);
                    sendCommentRequest();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = lm.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * 文章内容，接口请求，将普通数据整合填充到内容头部里。
     */
    private void requestArticleDetail() {
        if (null == mBean || TextUtils.isEmpty(mBean.getId()))
            return;

        String url;
        // A saved token is appended as &token=; otherwise the URL carries only the id.
        if (TextUtils.isEmpty(CacheDataUtils.getToken(SpecialArticleDetailActivity.this)))
            url = ConstantsUtil.getInstance().getUrlWithId(mBean.getId(), Constants.url.TRAVEL_SPECIAL_ARTICLE_LIST_URL_SUFFIX);
        else
            url = ConstantsUtil.getInstance().getUrlWithId(mBean.getId(), Constants.url.TRAVEL_SPECIAL_ARTICLE_LIST_URL_SUFFIX) + "&token=" + CacheDataUtils.getToken(SpecialArticleDetailActivity.this);

        TravelUtil.getInstance().httpRequest(url, new HttpResponseListener() {
            @Override
            public void onSuccess(String response, int id, String type) {
                ILog.i("SpecialArticleDetailActivity", "SpecialArticleDetailActivity[requestArticleDetial].onSuccess:" + response);
                if (!TextUtils.isEmpty(response)) {
                    JSONObject json;
                    try {
                        json = new JSONObject(response);
                        // getJSONObject and getString throw when a key is missing, ending the fill
                        // at that key with earlier setters already applied; optString and optInt
                        // fall back to empty and 0.
                        JSONObject data = json.getJSONObject("data");
                        String articleContent = data.getString("article_content");
                        String from = data.getString("article_from");
                        mBean.setArticleContent(articleContent);
                        mBean.setArticleFrom(from);
                        mBean.setArticleIntro(data.optString("article_intro"));
                        mBean.setArticleName(data.optString("article_name"));
                        mBean.setArticleType(data.optString("article_type"));
                        mBean.setLoveNums(data.optInt("love_nums"));
                        mBean.setHeadImg(data.getString("head_pic_public"));
                        mBean.setBrowseCount(data.getString("views"));
                        // Kept as an int for the back result; optInt gives 0 when views cannot be
                        // read as a number.
                        mBrowseCount = data.optInt("views");
                        mBean.setCreateTime(data.optString("create_time"));
                        if (mAdapter != null)
                            mAdapter.setArticleBean(mBean);
                    } catch (Exception e) {
                        ILog.i("SpecialArticleDetailActivity", "requestArticleDetail onSuccess exception=>" + e.getMessage());
                    }
                    // Runs after the try, so comments are requested even if parsing failed, but
                    // never for an empty response.
                    sendCommentRequest();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id, String type) {
                ILog.i("fyj", "SpecialArticleDetailActivity[requestArticleDetial].onError:" + e.getMessage());
            }
        });
    }

    /**
     * 点击事件的监听。
     * @param view 点击控件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_guide:
                // Reuses the launching Intent as result data; SpecialActivity.onActivityResult
                // reads browseCount from it under result code 33.
                Intent i = getIntent();
                i.putExtra("browseCount", this.mBrowseCount);
                setResult(33, i);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 is forwarded, unchanged, to the adapter.
        if (requestCode == 10) {
            if (null != mAdapter)
                mAdapter.onActivityResult(requestCode, resultCode,data);
        }
    }

    /**
     * 专题文章回复评论列表请求接口。
     */
    public void sendCommentRequest() {
        if (null == mBean || TextUtils.isEmpty(mBean.getId()))
            return;

        String url;
        // mLastId below 0 means no page has loaded yet, so the first request has no last_id; later
        // requests pass the cursor set by addComment.
        if (mLastId < 0)
            url = Constants.url.TRAVEL_SPECIAL_ARTICLE_COMMENT + "&article_id=" + mBean.getId();
        else
            url = Constants.url.TRAVEL_SPECIAL_ARTICLE_COMMENT + "&article_id=" + this.mBean.getId() + "&last_id=" + this.mLastId;
        TravelUtil.getInstance().httpRequest(url, new HttpResponseListener() {
            @Override
            public void onSuccess(String response, int id, String type) {
                // The footer shown by the scroll listener is hidden again on both success and
                // error.
                if (mAdapter != null && mAdapter.getMFooterViewHolder() != null && mAdapter.getMFooterViewHolder().getContainView() != null)
                    mAdapter.getMFooterViewHolder().getContainView().setVisibility(View.GONE);
                List<SpecialArticleCommentBean> list = TravelUtil.getInstance().processSpecialArticleCommentList(
                        MyApplication.getInstance(), response);

                // Called for empty results too, so the empty layout can be switched on or off.
                addComment(list);
                if (null != list && !list.isEmpty()) {
                    // Needed because addComment's first-page branch does not notify the adapter
                    // itself.
                    if (null != mAdapter)
                        mAdapter.notifyDataSetChanged();
                    mFirstRequestReplyComment = false;
                } else {
                    // The flag clears after any response. So only an empty first response stays
                    // silent.
                    if (!mFirstRequestReplyComment)
                        Toast.makeText(SpecialArticleDetailActivity.this, getString(R.string.no_more_record), Toast.LENGTH_SHORT).show();
                    mFirstRequestReplyComment = false;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id, String type) {
                ILog.i("SpecialArticleDetailActivity", "lastId=" + mLastId + "sendCommentRequest.onError:" + e.getMessage());
                // Errors end the list for the toast under the same first-request rule as an empty
                // page.
                if (!mFirstRequestReplyComment)
                    Toast.makeText(SpecialArticleDetailActivity.this, getString(R.string.no_more_record), Toast.LENGTH_SHORT).show();
                mFirstRequestReplyComment = false;
                if (mAdapter != null && mAdapter.getMFooterViewHolder() != null && mAdapter.getMFooterViewHolder().getContainView() != null)
                    mAdapter.getMFooterViewHolder().getContainView().setVisibility(View.GONE);
            }
        });
    }

    /**
     * 请求成功的返回结果，做评论回复内容处理
     */
    private void addComment(List<SpecialArticleCommentBean> list) {
        // A non-empty page takes one of three cases. An empty held list takes it as the first
        // page. An mLastId of -1 replaces everything. Otherwise the page is appended unless it
        // repeats the last one.
        if (null != list && !list.isEmpty()) {
            if (null == mCommentList) {
                mCommentList = new ArrayList<>();
            }

            if (mAdapter != null) {
                // First page: the adapter is pointed at mCommentList, and mLastId becomes the
                // first new item's lastId.
                if (mCommentList.isEmpty()) {
                    mAdapter.setCommentList(mCommentList);
                    mLastId = list.get(0).getLastId();
                    mCommentList.addAll(0, list);
                } else {
                    if (mLastId == -1) {
                        mCommentList.clear();
                        mCommentList.addAll(list);
                        mLastId = list.get(0).getLastId();
                    } else {
                        // Duplicate check compares the lastId of the last held comment with that
                        // of the first new one. Example: the held list ends with lastId 20; a page
                        // starting at 20 is dropped, while one starting at 15 is appended and
                        // mLastId becomes 15.
                        long curLastId = mCommentList.get(mCommentList.size() - 1).getLastId();
                        long newListId = list.get(0).getLastId();
                        if (newListId != curLastId) {
                            mCommentList.addAll(mCommentList.size(), list);
                            mLastId = newListId;
                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            // An empty page shows the empty layout only when no comments are held; otherwise the
            // existing list stays visible.
            if (mCommentList == null || mCommentList.isEmpty()) {
                if (mAdapter != null)
                    mAdapter.setEmptyLayout(true);
            } else {
                if (mAdapter != null)
                    mAdapter.setEmptyLayout(false);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mAdapter) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // With mAdapter and mCommentList null, late callbacks skip adapter work; addComment would
        // create a new list but, with no adapter, adds nothing to it.
        if (null != mAdapter)
            mAdapter = null;

        if (null != mCommentList) {
            mCommentList.clear();
            mCommentList = null;
        }
    }

}
