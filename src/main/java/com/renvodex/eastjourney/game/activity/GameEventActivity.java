/*
 * Shows the user's game events. The screen starts in its empty state, fetches the event list with
 * a GET that carries the token, and parses the reply with GameUtil.processGameEvent. It switches
 * to the list only when at least one event comes back. The reply callback and onDestroy share the
 * view fields: onDestroy nulls the list view, and the callback checks it, so a reply that arrives
 * after the screen closes is ignored.
 */
package com.renvodex.eastjourney.game.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.game.GameUtil;
import com.renvodex.eastjourney.game.adapter.GameEventAdapter;
import com.renvodex.eastjourney.game.bean.GameEventBean;
import com.renvodex.eastjourney.music.listener.HttpResponseListener;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ILog;

import java.util.List;

import okhttp3.Call;

public class GameEventActivity extends BaseActivity {

    private ListView mGameEventListView = null;
    private List<GameEventBean> mGameEventList = null;
    private FrameLayout mEmptyFrameLayout = null;
    private View mEmptyLayout = null;
    private GameEventAdapter mGameEventAdapter = null;
    private TextView mTitleTxt = null;

    /**
     * Bound by ButterKnife.bind in onCreate; its click goes to onClick, which finishes the screen.
     */
    @BindView(R.id.iv_back_guide)
    ImageView ivBackGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_event);
        // bind must come after setContentView so that the bound views exist.
        ButterKnife.bind(this);
        // initView must run before the request, because the reply callback uses the views it looks
        // up.
        initView();
        requestGameEventList();
    }

    /***
     * 初始化视图
     */
    private void initView(){
        mTitleTxt = (TextView)findViewById(R.id.tv_guide);
        mTitleTxt.setText(R.string.my_event);
        mGameEventListView = (ListView)findViewById(R.id.event_lv);
        mEmptyFrameLayout = (FrameLayout) findViewById(R.id.empty_layout);
        mEmptyLayout = findViewById(R.id.empty_ll);
        // The empty layout stays visible until a reply with events arrives, so a failed request
        // leaves the screen in this state.
        showEmtpy(true);
    }

    /**
     * 显示空布局
     */
    private void showEmtpy(boolean b){
        // true shows both empty views and hides the list; false does the reverse.
        if(b){
            mGameEventListView.setVisibility(View.GONE);
            mEmptyFrameLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        }else{
            mGameEventListView.setVisibility(View.VISIBLE);
            mEmptyFrameLayout.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.GONE);
        }
    }

    /***
     * 网络请求游戏活动信息
     */
    private void requestGameEventList(){
        // The token from CacheDataUtils is added to the event URL as a query parameter.
        GameUtil.getInstance().htttpRequest(Constants.url.GAME_EVENT+"&token="+ CacheDataUtils.getToken(this), new HttpResponseListener() {
            @Override
            public void onSuccess(String response, int id, String type) {
                ILog.i("devlog","GameEventActivity.requestGameEventList[onSuccess]:"+response);
                // onDestroy sets the list view to null, so this drops replies that arrive after
                // the screen is gone.
                if (mGameEventListView == null) {
                    return;
                }
                // A blank reply, a nonzero state or a parse error all give an empty list here,
                // which keeps the empty layout.
                mGameEventList  = GameUtil.getInstance().processGameEvent(response);
                if(mGameEventList == null || mGameEventList.isEmpty()){
                    showEmtpy(true);
                }else{
                    showEmtpy(false);
                    // A new adapter is built for each reply rather than an old one being updated.
                    mGameEventAdapter = new GameEventAdapter(GameEventActivity.this,mGameEventList);
                    mGameEventListView.setAdapter(mGameEventAdapter);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id, String type) {

                // Only logged; the empty layout set in initView stays on screen.
                ILog.i("devlog","GameEventActivity.requestGameEventList[onError]ex:"+e.getMessage());
            }
        });
    }

    @OnClick(R.id.iv_back_guide)
    public void onClick(){
        finish();
    }

    @Override
    public void onDestroy() {
        if (null != ivBackGuide){
            ivBackGuide = null;
        }
        if(mGameEventListView != null){
            // The adapter is detached before the view reference is dropped, so the list no longer
            // holds the adapter or its events.
            mGameEventListView.setAdapter(null);
            mGameEventListView = null;
        }
        if(mGameEventList != null){
            mGameEventList.clear();
            mGameEventList = null;
        }
        if(mEmptyLayout != null){
            mEmptyFrameLayout.removeAllViews();
            mGameEventList = null;
        }
        if(mGameEventAdapter != null){
            mGameEventAdapter = null;
        }
        mTitleTxt = null;
        super.onDestroy();
    }
}
