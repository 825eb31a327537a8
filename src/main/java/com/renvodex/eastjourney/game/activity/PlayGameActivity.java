/*
 * Runs one game inside a WebView that onCreate builds in code and adds to the game_layout frame,
 * after reading the game id, link and name from the launching Intent. onCreate fires a game-info
 * request, composes a local asset URL from the id and hands it to initGameView, which configures
 * the WebView and loads that URL. The bottom bar starts hidden; the exit icon and the back key
 * show it, and its buttons resume play, close the activity or open the hero ranking. The ranking
 * button requests the hero list and opens GameHeroActivity from the callback, or goes through
 * LoginActivity with request code 333 and opens it from onActivityResult.
 */
package com.renvodex.eastjourney.game.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.app.AppInterview;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.token.AbstractTokenCallBack;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ConstantsUtil;
import com.renvodex.eastjourney.utils.ILog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * 游戏页，游戏页面使用webview加载
 */
public class PlayGameActivity extends BaseActivity {
	@BindView(R.id.exit_game_img)
	ImageView mExitGameImg;
	@BindView(R.id.game_rank_ll)
	LinearLayout mGameRankLl;
	@BindView(R.id.rank_game_txt)
	TextView mRankGameTxt;
	@BindView(R.id.continue_game_txt)
	TextView mContinueGameTxt;
	@BindView(R.id.bottom_navigation_ll)
	LinearLayout mBottomNavigationLl;
	@BindView(R.id.close_game_txt)
	TextView mCloseGameTxt;
	@BindView(R.id.close_game_ll)
	LinearLayout mCloseGameLl;
	@BindView(R.id.continue_game_ll)
	LinearLayout mContinueGameLl;
	@BindView(R.id.game_layout)
	FrameLayout mGameContainerLayout;
	WebView mGameWebv;

	private String mGameLink = "";
	private String mGameId = "";
	private String mGameUrl = "";
	private String mGameName = "";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play_game);
		ButterKnife.bind(this);

		getIntentData();

		//设置横竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

		//如果游戏链接是null  给空
		if ("null".equals(mGameLink)) {
			// Only the literal text "null" is cleared here; a missing extra leaves mGameLink null,
			// because "null".equals(null) is false.
			mGameLink = "";
		}

		requestGameInfo(mGameId);

		//初始化游戏webview
		mGameWebv = new WebView(MyApplication.getInstance());
		//在帧布局中宽高都填充
		mGameWebv.setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// The WebView is built from the application instance rather than this activity, and must
		// be attached before initGameView configures and loads it.
		mGameContainerLayout.addView(mGameWebv);

		// For id 12 this gives
		// playgame.html?gameId=12&link=<BASE_URL_GAME_RESOURCE>12/index.html&version=2.0.0&platform=plat_002,
		// so the local page gets the game's entry page as its link parameter.
		mGameUrl = "file:///android_asset/playgame/playgame.html?gameId="
				+ mGameId + "&link=" + Constants.url.BASE_URL_GAME_RESOURCE
				+ mGameId + "/index.html&version=2.0.0&platform=plat_002";

		initGameView();
	}

	private void getIntentData() {
		Intent intent = getIntent();
		mGameLink = intent.getStringExtra("game_link");
		mGameId = intent.getStringExtra("id");
		mGameName = intent.getStringExtra("game_name");
	}

	/**
	 * 请求游戏的信息
	 *
	 * @param id
	 */
	private void requestGameInfo(String id) {
		// When a token is cached it is added as a &token= parameter; otherwise the request goes
		// out without one.
		String url = ConstantsUtil.getInstance().getGameInfoUrl(id);
		//如果本地有就添加token
		if (!TextUtils.isEmpty(CacheDataUtils.getToken(MyApplication.getInstance()))) {
			url = url + "&token=" + CacheDataUtils.getToken(this);
		}
		OkHttpUtils
				.get()
				.url(url)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						ILog.i("PlayGameActivity", "requestGameInfo " + e.getMessage());
					}

					@Override
					public void onResponse(String response, int id) {
					}
				});
	}

	/**
	 * 初始化游戏界面
	 */
	private void initGameView() {
		AppInterview.appInterView(MyApplication.getInstance(), "0500", "");

		// setWebContentsDebuggingEnabled exists from API 19, and debugging is switched on only
		// when the app is built debuggable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			WebView.setWebContentsDebuggingEnabled(
					(getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
		}

		// Script and DOM storage are off by default in a WebView, so both are enabled before the
		// page loads.
		mGameWebv.getSettings().setJavaScriptEnabled(true);
		mGameWebv.getSettings().setDomStorageEnabled(true);

		//初始化时底部导航是隐藏的，底部按钮取消点击事件
		mBottomNavigationLl.setVisibility(View.GONE);
		// Returning true consumes every touch that lands on the bar itself rather than on one of
		// its child buttons, so such touches go no further.
		mBottomNavigationLl.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		ILog.i("dev", "加载游戏的url:" + mGameUrl);
		mGameWebv.loadUrl(mGameUrl);
	}

	//从其他地方返回后，恢复webview
	@Override
	protected void onResume() {
		super.onResume();
		// resumeTimers and pauseTimers act on all WebViews in the process, so they are paired with
		// this view's own onResume and onPause.
		mGameWebv.resumeTimers();
		mGameWebv.onResume();
	}

	@Override
	protected void onPause() {
		mGameWebv.onPause();
		mGameWebv.pauseTimers();
		super.onPause();
	}

	@OnClick({R.id.exit_game_img, R.id.game_rank_ll, R.id.continue_game_ll, R.id.close_game_ll})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.exit_game_img:
				//显示底部导航
				mBottomNavigationLl.setVisibility(View.VISIBLE);
				break;
			case R.id.game_rank_ll:
				//点击英雄榜
				String requestHeroUrl = Constants.url.BASE_URL + "resource/"
						+ mGameId + "?" + Constants.url.GAME_HERO_SUFFIX
						+ "&token=" + CacheDataUtils.getToken(MyApplication.getInstance());

				// The hero list URL is BASE_URL + resource/<id>?<GAME_HERO_SUFFIX>&token=<cached
				// token>, and the response decides whether the ranking opens.
				OkHttpUtils
						.get()
						.url(requestHeroUrl)
						.build()
						.execute(new AbstractTokenCallBack(PlayGameActivity.this, false) {

							@Override
							public void onResponse(@NotNull String result, int id) {
								// The base callback handles the result first. After that, only a
								// JSON body whose state is 0 opens GameHeroActivity, and a body
								// with no state field also counts as 0 because optInt defaults to
								// it. A body that fails to parse is caught below, so nothing
								// opens.
								super.onResponse( result, id);
								ILog.i("dev", "GameHeroActivity.requestHeroList[onSuccess]:" + result);
								//拿到英雄榜的返回信息
								if (!TextUtils.isEmpty(result)) {
									try {
										JSONObject json = new JSONObject(result);
										int state = json.optInt("state");
										if (state == 0) {
											Intent intent = new Intent(PlayGameActivity.this, GameHeroActivity.class);
											intent.putExtra("game_name", mGameName);
											intent.putExtra("game_link", mGameLink);
											intent.putExtra("game_id", mGameId);
											startActivity(intent);
										}
									} catch (Exception e) {
									}
								}
							}

							@Override
							public void reLogin() {
								// Sends the user to LoginActivity with the game extras and
								// operateType gameHero. Request code 333 lets onActivityResult
								// reopen the ranking after a successful login.
								Intent intent = new Intent(PlayGameActivity.this, LoginActivity.class);
								intent.putExtra(Constants.Game.GAME_HERO, Constants.Game.GAME_HERO);
								intent.putExtra("game_name", mGameName);
								intent.putExtra("game_link", mGameLink);
								intent.putExtra("game_id", mGameId);
								intent.putExtra("operateType", "gameHero");
								startActivityForResult(intent, 333);
							}

							@Override
							public void doAfterGetToken() {
								Intent intent = new Intent(PlayGameActivity.this, GameHeroActivity.class);
								intent.putExtra("game_name", mGameName);
								intent.putExtra("game_link", mGameLink);
								intent.putExtra("game_id", mGameId);
								startActivity(intent);
							}

							@Override
							public void myError(@NotNull Call call, @NotNull Exception e, int id) {
								ILog.i("PlayGameActivity", "hero .requestHeroList[onError]:ex" + e.getMessage());
							}
						});
				break;

			case R.id.continue_game_ll:
				//点击继续游戏
				mBottomNavigationLl.setVisibility(View.GONE);
				break;
			case R.id.close_game_ll:
				//点击关闭游戏
				finish();
				break;
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result must be RESULT_OK and carry a non-null data Intent, even though data itself
		// is not read. Only request 333 from reLogin leads on to the ranking.
		if (resultCode == RESULT_OK && data != null) {
			if (resultCode == RESULT_OK && requestCode == 333) {
				Intent intent = new Intent(PlayGameActivity.this, GameHeroActivity.class);
				intent.putExtra("game_name", mGameName);
				intent.putExtra("game_link", mGameLink);
				intent.putExtra("game_id", mGameId);
				startActivity(intent);
			}
		}
	}

	/**
	 * 返回键只显示底部导航
	 */
	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called, so back never leaves the game. It shows the hidden
		// bar and does nothing while the bar is visible; close_game_ll is the way out.
		if (mBottomNavigationLl.getVisibility() == View.GONE) {
			mBottomNavigationLl.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mGameWebv != null) {
			mGameWebv.destroy();
			mGameWebv = null;
		}
	}
}
