/*
 * Shows a titled board screen whose back image finishes the activity. initView looks up the list
 * and empty-state views and starts in the empty state. showEmtpy switches between the list and the
 * empty views. requestGameRank sends a rank request for mGameId and only logs the response or the
 * error message.
 */
package com.renvodex.eastjourney.game.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.game.GameUtil;
import com.renvodex.eastjourney.music.listener.HttpResponseListener;
import com.renvodex.eastjourney.utils.ILog;

import okhttp3.Call;

public class GameRatingBoardActivity extends BaseActivity {
	private ListView mHeroListView = null;
	private FrameLayout mEmptyLayout = null;
	private View mEmptyView = null;
	private TextView mTitleTxt = null;
	private String mTitle = "";
	/**
	 * Defaults to "", and with that value the rank request is sent with an empty id_list.
	 */
	private String mGameId  = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// resources are only reachable once the context is attached
		mTitle = getString(R.string.game_list);
		// This must come before any findViewById, which only searches the layout set here.
		this.setContentView(R.layout.activity_game_rating_board);
		TextView tvGuide = (TextView)this.findViewById(R.id.tv_guide);
		tvGuide.setText(mTitle);
		this.findViewById(R.id.iv_back_guide).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				GameRatingBoardActivity.this.finish();
			}
		});
	}

	private void initView() {
		
		mTitleTxt = (TextView)this.findViewById(R.id.tv_guide);
		mTitleTxt.setText(mTitle);
		mHeroListView = (ListView)this.findViewById(R.id.hero_lv);
		
		
		mEmptyLayout = (FrameLayout)this.findViewById(R.id.empty_layout);
		mEmptyView  = this.findViewById(R.id.empty_ll);
		// showEmtpy uses all three views, so these lookups must come before any call to it, or it
		// fails on a null field.
		showEmtpy(true);
		
	}
	
	private void requestGameRank() {
		// The URL is GAME_POWER_LIST followed by "&id_list=" and the game id. For example, id "7"
		// gives "&id_list=7".
		GameUtil.getInstance().htttpRequest(Constants.url.GAME_POWER_LIST + "&id_list=" +  mGameId, new HttpResponseListener() {
			@Override
			public void onSuccess(String response, int id, String type) {
				ILog.i("fyj", "GameRatingBoardActivity.requestGameRank[onSuccess]:" + response);
			}		
			@Override
			public void onError(Call call, Exception e, int id, String type) {
				ILog.i("fyj", "GameRatingBoardActivity.requestGameRank[onError]:" + e.getMessage());
			}
		});
	}
	
	/**
	 * true hides the list and shows both empty views. false does the opposite.
	 */
	private void showEmtpy(boolean isShow) {
		if (isShow) {
			mHeroListView.setVisibility(View.GONE);
			mEmptyLayout.setVisibility(View.VISIBLE);
			mEmptyView.setVisibility(View.VISIBLE);
		} else {
			mHeroListView.setVisibility(View.VISIBLE);
			mEmptyLayout.setVisibility(View.GONE);
			mEmptyView.setVisibility(View.GONE);
		}
	}
}
