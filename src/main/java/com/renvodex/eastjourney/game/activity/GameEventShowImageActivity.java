/*
 * Shows a game event's content image full screen and opens the game when it is tapped. When not
 * started from the game screen, it first posts a join request for the event id from the intent. It
 * then fetches the event details, which supply both the image path and the game id. From the game
 * screen, it takes the image path and game id straight from the intent. onClick does nothing until
 * one of these paths fills mGameId.
 */
package com.renvodex.eastjourney.game.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.game.GameUtil;
import com.renvodex.eastjourney.music.listener.HttpResponseListener;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ConstantsUtil;
import com.renvodex.eastjourney.utils.ILog;
import com.squareup.picasso.Picasso;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 活动图片显示
 */
public class GameEventShowImageActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Relative image path from the content_img extra; it is shown only on the path from the game
     * screen.
     */
    private String mImgPath = "";
    /**
     * Event id from the int game_id extra, 0 when absent; sent as a decimal string in both the
     * join request and the details request.
     */
    private int mGameEventId = 0;
    private boolean mIsFromBanner = false;   //判断是否为广告页进入
    ImageView mImageView = null;
    /**
     * The game id that onClick passes on, filled from the intent or from the details reply.
     */
    private String mGameId = "";
    private String mGameName = "";
    private boolean mIsFromGameActivity = false;  //是否从游戏页面进入

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The image view is built in code and used as the whole content view, stretched by FIT_XY
        // to fill the screen.
        mImageView = new ImageView(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        mImageView.setLayoutParams(params);
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        setContentView(mImageView);
        // Extras must be read before the branch below, which depends on mIsFromGameActivity.
        getIntentData();
        mImageView.setOnClickListener(this);
        if(!mIsFromGameActivity){
            createGameEvent();
        }else{
            // Here the same game_id key is read as a string to get the game id.
            mGameId = getIntent().getStringExtra("game_id");
            showImage(mImgPath);
        }
    }

    /***
     * 参加游戏活动
     */
    private void createGameEvent(){
        // The event id is turned into a string, and the token is read through the application
        // context.
        GameUtil.getInstance().createGameEvent(mGameEventId+"", CacheDataUtils.getToken(MyApplication.getInstance()), new HttpResponseListener() {
            @Override
            public void onSuccess(String response, int id, String type) {
                ILog.i("devlog","GameEventShowImageActivity.createGameEvent[onSuccess]:"+response);
                if (!TextUtils.isEmpty(response)){
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The state value does not decide the next step. Any JSON reply with an
                        // integer state leads to the details request, while a reply without one is
                        // only logged.
                        int state = jsonObject.getInt("state");
                        requestGameEvent();
                    }catch (Exception e){
                        ILog.i("devlog","GameEventShowImageActivity.createGameEvent[parse]:"+e.getMessage());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id, String type) {
                ILog.i("devlog","GameEventShowImageActivity.createGameEvent[onError]:"+e.getMessage());
            }
        });
    }

    /***
     * 获取传递的数据
     */
    private void getIntentData(){
        mImgPath = getIntent().getStringExtra("content_img");
        mGameEventId = getIntent().getIntExtra("game_id",0);
        mIsFromBanner = getIntent().getBooleanExtra("from_banner",false);
        mIsFromGameActivity = getIntent().getBooleanExtra("from_game_activity",false);
    }

    /***
     * 获取游戏活动详情
     */
    private void requestGameEvent(){
        // Builds the details URL from the event id and the event-search suffix.
        String gameEventUrl = ConstantsUtil.getInstance().getUrlWithId(mGameEventId+"",Constants.url.SEARCH_GAME_EVENT_SUFFIX);
        GameUtil.getInstance().htttpRequest(gameEventUrl, new HttpResponseListener() {
            @Override
            public void onSuccess(String response, int id, String type) {
                ILog.i("devlog","GameEventShowImageActivity.requestGameEvent[onSuccess]:"+response);
                if (!TextUtils.isEmpty(response)){
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Only state 0 shows an image; any other state leaves the screen blank and
                        // mGameId empty, so taps do nothing.
                        int state = jsonObject.getInt("state");
                        if (state == 0){
                            JSONArray array = jsonObject.getJSONArray("data");
                            if (array != null){
                                // Only the first entry is used. An empty array throws, the
                                // exception is logged, and the image stays blank.
                                String imageUrl = array.getJSONObject(0).getString("content_img_public");
                                mGameId = array.getJSONObject(0).getString("game_id");
                                showImage(imageUrl);
                            }
                        }
                    }catch (Exception e){
                        ILog.i("devlog","GameEventShowImageActivity.requestGameEvent[parse]:"+e.getMessage());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id, String type) {
                ILog.i("devlog","GameEventShowImageActivity.requestGameEvent[onError]:"+e.getMessage());
            }
        });

    }

    /**
     * 图片加载显示
     */
    private void showImage(String imagePath){
        // onDestroy sets mImageView to null, so a reply that arrives afterwards skips loading.
        if (mImageView != null) {
            // Picasso loads the image asynchronously; the relative path is appended to
            // BASE_URL_RESOURCE to form the full address.
            Picasso.with(this).load(Constants.url.BASE_URL_RESOURCE+imagePath).into(mImageView);
        }
    }

    @Override
    public void onClick(View view) {
        // Until the details reply arrives, mGameId is still "", and a tap does nothing.
        if (TextUtils.isEmpty(mGameId)) {
            return;
        }
        Intent intent = new Intent(this, PlayGameActivity.class);
        intent.putExtra("id", ""+mGameId);
        intent.putExtra("game_name",mGameName);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (mImageView != null){
            // Setting resource 0 clears the drawable, so the view stops holding the loaded image
            // before the reference is dropped.
            mImageView.setImageResource(0);
            mImageView = null;
        }
        super.onDestroy();
    }
}
