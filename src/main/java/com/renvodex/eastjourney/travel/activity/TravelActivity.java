/*
 * Lists travel articles mixed with ads in one vertical RecyclerView. initData sets an adapter over
 * an empty list at once, then requests every article in one call. On success the response is
 * parsed into mTravelBeanList and a new adapter is built from banner ads and the article list with
 * ads inserted, while a failure shows a dialog whose buttons both close the screen. When the topic
 * screen returns with code 44, the matching article's join count is copied from the returned bean
 * and the list is redrawn. onDestroy clears the adapter, the list and the dialog.
 */
package com.renvodex.eastjourney.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.bean.AdvertisementBean;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.dialog.CommonDialog;
import com.renvodex.eastjourney.music.listener.HttpResponseListener;
import com.renvodex.eastjourney.preference.EastJourneyPrference;
import com.renvodex.eastjourney.travel.adapter.TravelAdapter;
import com.renvodex.eastjourney.travel.bean.TravelBean;
import com.renvodex.eastjourney.travel.utils.TravelUtil;
import com.renvodex.eastjourney.utils.AdvtisementUtil;
import com.renvodex.eastjourney.utils.ILog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TravelActivity extends BaseActivity {


    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.iv_back_guide)
    ImageView ivBackGuide;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_itraval)
    RecyclerView rvItraval;
    @BindView(R.id.iv_bookcrack_titlebar)
    ImageView ivBookcrackTitlebar;
    /**
     * Raw list: items are checked with instanceof in updateTravelList before any cast to
     * TravelBean.
     */
    private List mTravelBeanList;
    private TravelAdapter mTravelAdapter = null;
    private CommonDialog mDialog = null;

    //文章列表数据解析
    HttpResponseListener mRequestTravelArticleListListener = new HttpResponseListener() {

        @Override
        public void onSuccess(String response, int id, String type) {
            // The field is replaced by the parsed result, so the empty list created in initData is
            // dropped along with its adapter.
            mTravelBeanList = TravelUtil.getInstance().processTravelList(MyApplication.getInstance(), response);

            List<AdvertisementBean> advList = MyApplication.getInstance().getBannerAdv(10);
            // A new adapter is set rather than updating the old one, and its banner ads now come
            // from MyApplication rather than from AdvtisementUtil as in initData.
            mTravelAdapter = new TravelAdapter(TravelActivity.this, advList, addAdToTravel());
            rvItraval.setAdapter(mTravelAdapter);
            mTravelAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(Call call, Exception e, int id, String type) {
            ILog.e("fyj", "TravelActivity.mRequestTravelArticleListListener[onError]:" + e.getMessage());
            // A screen already left shows no dialog.
            if (isFinishing()) {
                return;
            }
            // Both buttons finish the activity, so a failed load leaves the screen whichever one
            // is pressed; mDialog is kept so onDestroy can clear it.
            mDialog = new CommonDialog(TravelActivity.this).setContent(getResources().getString(R.string.request_travel_list_status_error)).setButtonObserver(new CommonDialog.ButtonObserver() {
                @Override
                public void observer(CommonDialog dialog) {

                    finish();


                }
            }, new CommonDialog.ButtonObserver() {
                @Override
                public void observer(CommonDialog dialog) {

                    finish();


                }
            });


            mDialog.show();


        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itraval);
        ButterKnife.bind(this);

        tvGuide.setText(R.string.travel_title);

        initData();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initData() {
        mTravelBeanList = new ArrayList();
        // An adapter over an empty list is in place before the response arrives; the success
        // callback swaps it for a new one.
        mTravelAdapter = new TravelAdapter(this, AdvtisementUtil.getInstance().getAdvList(), mTravelBeanList);
        rvItraval.setAdapter(mTravelAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rvItraval.setLayoutManager(layoutManager);

        // Adds 40 px below every item, including the last, through the ItemDecoration class below.
        rvItraval.addItemDecoration(new ItemDecoration(40) {
        });


        EastJourneyPrference.getRequestTravelArticleDate();
        // Integer.MAX_VALUE (2147483647) is sent as showNumber in a single request; no further
        // pages are requested here.
        TravelUtil.getInstance().httpRequest(Constants.url.TRAVEL_LIST_URL+"&showNumber="+Integer.MAX_VALUE, mRequestTravelArticleListListener);

    }

    /*
        * 方法名 :addAdToTravel()
        * 方法描述 :将广告加入集合
        */
    private List addAdToTravel() {


        List list;
        // With no articles the adapter gets a new empty list, so no list ads show on their own;
        // with no ads it gets mTravelBeanList itself; otherwise getAdAndData builds the mixed
        // list.
        if (mTravelBeanList == null || mTravelBeanList.isEmpty()) {
            list = new ArrayList();
        } else {
            List advList = MyApplication.getInstance().getAdList(5);
            if (advList == null || advList.isEmpty()) {
                list = mTravelBeanList;
            } else {
                list = MyApplication.getInstance().getAdAndData(mTravelBeanList, advList);
            }


        }


        return list;
    }


    @OnClick(R.id.ll_back_guide)
    public void onClick() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts only to result code 44 (TopicActivity's) for request code 44 with a non-null result intent.
        if (resultCode == 44 && requestCode == 44) {
            if (data != null) {
                TravelBean travelBean = (TravelBean) data.getSerializableExtra("topic");
                if (travelBean != null) {
                    updateTravelList(travelBean);
                    // Redrawn after any returned bean, even when no article matched.
                    mTravelAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 在列表中查找与返回信息对应的条目
     */
    private void updateTravelList(TravelBean bean) {
        Object obj;
        if (mTravelBeanList == null || mTravelBeanList.isEmpty()) {
            return;
        } else {
            // Stops at the first item whose id matches and copies only the join count; the
            // returned bean's id must be non-null because equals is called on it.
            for (int i = 0; i < mTravelBeanList.size(); i++) {
                obj = mTravelBeanList.get(i);
                if (obj instanceof TravelBean) {
                    TravelBean travelBean = (TravelBean) obj;
                    if (bean.getId().equals(travelBean.getId())) {
                        travelBean.setJoinNum(bean.getJoinNum());
                        return;
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the list set to null below, a later updateTravelList call returns at once.
        if (mTravelAdapter != null) {
            mTravelAdapter.clear();
            mTravelAdapter = null;
        }

        if (mTravelBeanList != null) {
            mTravelBeanList.clear();
            mTravelBeanList = null;
        }



        if (mDialog != null) {
            mDialog.clear();
        }
    }

    private class ItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public ItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // Only the bottom offset is set; top, left and right stay 0.
            outRect.bottom = space;

        }
    }
}
