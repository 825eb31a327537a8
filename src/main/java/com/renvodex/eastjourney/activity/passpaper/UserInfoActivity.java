/*
 * Shows another player's profile. The user id from the intent is sent in a player-info request,
 * and a successful response fills the avatar, name, signature, birthday, constellation, region and
 * a grid of the games that player has played. onCreate sends the request before initView, and
 * initData runs only from the success callback, so the views keep their layout defaults until a
 * good response arrives. chatUserInfo stays null until then, and the chat button checks for that.
 * Tapping a game opens PlayGameActivity. The chat button opens a one-to-one chat unless the
 * profile is the current user's own.
 */
package com.renvodex.eastjourney.activity.passpaper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.adapter.passpaper.HisGameAdapter;
import com.renvodex.eastjourney.app.AppInterview;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.bean.passpaper.ChatUserInfo;
import com.renvodex.eastjourney.bean.passpaper.HisGameInfo;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.game.GameUtil;
import com.renvodex.eastjourney.game.activity.PlayGameActivity;
import com.renvodex.eastjourney.music.listener.HttpResponseListener;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ILog;
import com.renvodex.eastjourney.view.MyGridView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity {
    private String mUserId = "";

    @BindView(R.id.iv_headIcon_userInfo)
    ImageView ivHeadIconUserInfo;
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.tv_userName_userInfo)
    TextView tvUserNameUserInfo;
    @BindView(R.id.tv_sign_userInfo)
    TextView tvSignUserInfo;
    @BindView(R.id.gv_userinfo)
    MyGridView gvUserinfo;
    @BindView(R.id.tv_birthday_userInfo)
    TextView tvBirthdayUserInfo;
    @BindView(R.id.tv_region_userInfo)
    TextView tvRegionUserInfo;
    @BindView(R.id.tv_constellation_userInfo)
    TextView tvconstellationUserInfo;
    @BindView(R.id.no_playgame_userInfo)
    TextView noPlayGameUserInfo;
    private HisGameAdapter hisGameAdapter;
    private static String ROOM_NAME = "roomname";
    private static String TO_UID = "to_uid";

    /**
     * Filled by mUserInfoListener, then read by initData and by the grid's click handler through
     * the same positions.
     */
    private ArrayList<HisGameInfo> hisGameInfos = new ArrayList<>();
    /**
     * Null until a response with state 0 has been parsed. The chat button does nothing while it is
     * null.
     */
    private ChatUserInfo chatUserInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        mUserId = getIntent().getStringExtra("user_id");
        // The response arrives later through mUserInfoListener, so initView runs before any
        // profile data exists.
        sendRequestUserInfo();
        initView();
    }

    private void initView() {
        AppInterview.appInterView(MyApplication.getInstance(), "1205", "");
        gvUserinfo.setFocusable(false);
        tvGuide.setText(getString(R.string.detail_message));
    }

    private void initData() {
        if (chatUserInfo != null) {
            String avatar = chatUserInfo.getAvatar();
            // The avatar loads only for a non-empty path that is not the literal text "null".
            // Otherwise the image set in the layout stays.
            if (avatar != null && !"".equals(avatar) && !"null".equals(avatar)) {
                // The avatar value is a relative path, joined directly onto BASE_URL_RESOURCE.
                String avatarUrl = Constants.url.BASE_URL_RESOURCE + avatar;
                // With no disk cache and the memory cache skipped, the avatar is fetched again
                // every time this screen opens. The default avatar shows while it loads and if the
                // load fails.
                Glide.with(this)
                        .load(avatarUrl)
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.drawable.avatar_default)
                        .error(R.drawable.avatar_default)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(new BitmapImageViewTarget(ivHeadIconUserInfo) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                // Wraps the loaded bitmap in a circular drawable, so the
                                // centre-cropped avatar is shown as a circle.
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                ivHeadIconUserInfo.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }

            tvUserNameUserInfo.setText(chatUserInfo.getNickname());
            // A null signature, or the literal text "null", leaves whatever text the layout
            // already has.
            if (chatUserInfo.getSignature() != null && !"null".equals(chatUserInfo.getSignature())) {
                tvSignUserInfo.setText(chatUserInfo.getSignature());
            }
            // Birthday, constellation and region are set as they come, with no null checks, unlike
            // the signature.
            tvBirthdayUserInfo.setText(chatUserInfo.getBirthday());
            tvconstellationUserInfo.setText(chatUserInfo.getConstellation());
            tvRegionUserInfo.setText(chatUserInfo.getRegion());
        }

        // With at least one game, the "no games" label becomes INVISIBLE (it keeps its space) and
        // the grid is filled. With none, the label is shown and the grid gets no adapter.
        if (hisGameInfos.size() > 0) {
            noPlayGameUserInfo.setVisibility(View.INVISIBLE);
            hisGameAdapter = new HisGameAdapter(UserInfoActivity.this, hisGameInfos);
            gvUserinfo.setAdapter(hisGameAdapter);
            gvUserinfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Intent intent = new Intent(UserInfoActivity.this, PlayGameActivity.class);
                    // An empty game_link is passed. The game id goes as a string, for example int
                    // 12 becomes "12".
                    intent.putExtra("game_link", "");
                    intent.putExtra("id", hisGameInfos.get(position).getGameId() + "");
                    intent.putExtra("game_name", hisGameInfos.get(position).getGameName());
                    startActivity(intent);
                }
            });
        } else {
            noPlayGameUserInfo.setVisibility(View.VISIBLE);
        }
    }

    private HttpResponseListener mUserInfoListener = new HttpResponseListener() {
        @Override
        public void onSuccess(String response, int id, String type) {
            ILog.e("TAG", "GamePlayerInfoActivity.mUserInfoListener[onSuccess]:" + response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject gameData;
                // optInt returns 0 when "state" is missing, so a response without that key takes
                // the success branch. Any other value shows the failure toast.
                int state = jsonObject.optInt("state");
                if (state == 0) {
                    JSONArray data = jsonObject.optJSONArray("data");
                    // Only the first element of "data" is used. Gson parses it into ChatUserInfo,
                    // and the same element is read again for its gameData array.
                    chatUserInfo = new Gson().fromJson(data.get(0).toString(), ChatUserInfo.class);
                    JSONArray gameDatas = data.getJSONObject(0).optJSONArray("gameData");
                    // If gameData is missing, the null check skips the loop and the "no games"
                    // label is shown.
                    for (int i = 0; gameDatas != null && i < gameDatas.length(); i++) {
                        gameData = gameDatas.getJSONObject(i);
                        HisGameInfo hisGameInfo = new HisGameInfo();
                        // optInt and optString fall back to 0 and an empty string when a key is
                        // absent, so a partial game entry is still added.
                        hisGameInfo.setGameId(gameData.optInt("game_id"));
                        hisGameInfo.setGameIcon(gameData.optString("icon_public"));
                        hisGameInfo.setGameName(gameData.optString("game_name"));
                        hisGameInfo.setGameScore(gameData.optInt("point"));
                        hisGameInfos.add(hisGameInfo);
                    }

                    // Called only after parsing finishes, so initData sees both chatUserInfo and
                    // the full game list.
                    initData();
                } else {
                    Toast.makeText(UserInfoActivity.this, getString(R.string.get_userino_fail), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // A JSON error is only printed. No toast is shown, and the views keep their
                // defaults.
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Call call, Exception e, int id, String type) {
            // A network failure is only logged, and the screen stays at its layout defaults.
            ILog.i("fyj", "GamePlayerInfoActivity.mUserInfoListener[onError]:" + e.getMessage());
        }
    };

    //获取玩家信息
    private void sendRequestUserInfo() {
        // The id is appended as the id_list parameter after "&", joining onto the query already in
        // GAME_PLAYER_INFO. The response goes to mUserInfoListener.
        GameUtil.getInstance().htttpRequest(Constants.url.GAME_PLAYER_INFO + "&id_list=" + mUserId, mUserInfoListener);
    }

    @OnClick({R.id.ll_back_guide, R.id.iv_passpaper_userInfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_guide:
                finish();
                break;
            case R.id.iv_passpaper_userInfo:
                // user info not loaded yet
                if (chatUserInfo == null) {
                    break;
                }
                // Compares the profile's id with the logged-in user's cached id. A match shows a
                // toast instead of opening a chat.
                if (chatUserInfo.getId() != CacheDataUtils.getUserId(UserInfoActivity.this)) {
                    Intent intent = new Intent(UserInfoActivity.this, PToPChattingResolvedActivity.class);
                    intent.putExtra(ROOM_NAME, chatUserInfo.getNickname());
                    // Uses the same extras as the chat launch in the user list screen: the
                    // nickname under the room-name key and the int id under TO_UID.
                    intent.putExtra(TO_UID, chatUserInfo.getId());
                    startActivity(intent);
                } else {
                    Toast.makeText(this, getString(R.string.can_not_chat_to_yourself), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
