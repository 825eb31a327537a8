/*
 * Shows the hero list for one game. onCreate reads the game name, link and id from the launching
 * intent, builds the title, then fetches the list over HTTP through a token-aware callback. A
 * successful reply is parsed by GameUtil and shown through GameHeroAdapter, while an error or an
 * empty result swaps the list for an empty view. When the callback asks for a login, LoginActivity
 * is started for a result, and a RESULT_OK reply carrying a gameId fires the request again.
 */
package com.renvodex.eastjourney.game.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.game.GameUtil;
import com.renvodex.eastjourney.game.adapter.GameHeroAdapter;
import com.renvodex.eastjourney.game.bean.GameHeroBean;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.token.AbstractTokenCallBack;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ILog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

public class GameHeroActivity extends BaseActivity {

    private ListView mHeroListView = null;
    /**
     * Holds the parsed reply that backs the adapter; it is replaced on each successful response
     * and cleared in onDestroy.
     */
    private List<GameHeroBean> mHeroList = null;
    private View mEmptyLL = null;
    private GameHeroAdapter mGameHeroAdapter = null;
    private TextView mTitleTxt = null;
    private String mTitle = null;
    /**
     * Passed unchanged to every adapter built in onResponse.
     */
    private String mGameLink = "";
    private String mGameId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_hero_layout);
        // A name such as "Chess" becomes "Chess" followed by the hero-list string. With no name,
        // the title falls back to the hero-list string alone.
        String gameName = getIntent().getStringExtra("game_name");
        if(!TextUtils.isEmpty(gameName)){
            gameName = gameName + getString(R.string.game_hero_list);
        }
        mGameLink = getIntent().getStringExtra("game_link");
        mGameId = getIntent().getStringExtra("game_id");
        mTitle = gameName;
        if(TextUtils.isEmpty(mTitle)){
            mTitle = getString(R.string.game_hero_list);
        }
        // mTitle must be set before initView reads it, and the views must be bound before the
        // request so the callbacks find them.
        initView();

        requestHeroList(mGameId);
    }

    private void initView(){
        findViewById(R.id.ll_back_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleTxt = (TextView)findViewById(R.id.tv_guide);
        mTitleTxt.setText(mTitle);
        mHeroListView = (ListView)findViewById(R.id.hero_lv);
        mEmptyLL = (View)findViewById(R.id.empty_ll);
        // The list stays visible until a reply or an error says otherwise.
        showEmtpy(false);
    }
    private void showEmtpy(boolean show){
        if (show) {
            mHeroListView.setVisibility(View.GONE);
            mEmptyLL.setVisibility(View.VISIBLE);
        } else {
            mHeroListView.setVisibility(View.VISIBLE);
            mEmptyLL.setVisibility(View.GONE);
        }
    }

    /**
     * Produces BASE_URL + "resource/" + gameId + "?" + GAME_HERO_SUFFIX + "&token=" + the cached
     * token. The token is read again on every call, so retries after a login use the new one.
     */
    private String getUrl(String gameId){
        return Constants.url.BASE_URL+"resource/"+gameId+"?"+Constants.url.GAME_HERO_SUFFIX
                +"&token="+ CacheDataUtils.getToken(MyApplication.getInstance());
    }

    private void requestHeroList(String gameId){
        String requestHeroUrl = getUrl(gameId);
        // There are four outcomes: a transport error shows the empty view, a reply is parsed and
        // shown, reLogin opens the login screen, and doAfterGetToken repeats the same request.
        OkHttpUtils.get().url(requestHeroUrl).build().execute(new AbstractTokenCallBack(this,false) {
            @Override
            public void myError(@NotNull Call call, @NotNull Exception e, int id) {
                ILog.i("fyj","GameHeroActivity.requestHeroList[onError]:ex"+e.getMessage());
                showEmtpy(true);
            }

            @Override
            public void onResponse(@NotNull String result, int id) {
                // Lets the base callback see the reply before it is parsed here.
                super.onResponse(result, id);
                ILog.i("fyj","GameHeroActivity.requestHeroList[onSuccess]:"+result);
                mHeroList = GameUtil.getInstance().processGameHero(result);
                // A null or empty parse result shows the empty view and keeps any older adapter
                // untouched.
                if(mHeroList==null||mHeroList.isEmpty()){
                    showEmtpy(true);
                }else{
                    showEmtpy(false);
                    mGameHeroAdapter = new GameHeroAdapter(GameHeroActivity.this,mHeroList,mGameLink);
                    mHeroListView.setAdapter(mGameHeroAdapter);
                }
            }

            @Override
            public void reLogin() {
                Intent intent =new Intent(GameHeroActivity.this, LoginActivity.class);
                intent.putExtra(Constants.Game.GAME_HERO, Constants.Game.GAME_HERO);
                intent.putExtra("gameId", mGameId);
                // Request code 333 tags this login, but onActivityResult does not compare it and
                // reacts to any RESULT_OK result.
                startActivityForResult(intent, 333);
            }

            @Override
            public void doAfterGetToken() {
                // Retries with the gameId captured by this call, and getUrl picks up the freshly
                // cached token.
                requestHeroList(gameId);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result whose "gameId" extra is non-empty requests again. A cancelled
        // login leaves the current view as it is.
        if (resultCode == Activity.RESULT_OK) {
            String gameId = data.getStringExtra("gameId");
            if(!TextUtils.isEmpty(gameId)){
                requestHeroList(gameId);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the list and adapter once the activity is gone.
        if(mHeroList!=null){
            mHeroList.clear();
            mHeroList = null;
        }
        if(mGameHeroAdapter!=null){
            mGameHeroAdapter.clear();
            mGameHeroAdapter = null;
        }
    }
}
