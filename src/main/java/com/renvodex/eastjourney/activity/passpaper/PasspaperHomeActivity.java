package com.renvodex.eastjourney.activity.passpaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.preference.EastJourneyPrference;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ILog;
import com.renvodex.eastjourney.utils.ReLoginUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The passport (boarding pass) home: its rows lead into the chat rooms of the user's flight, of the
 * user's destination, of game players, of young travellers and of all passengers; the title-bar icon
 * into the user's private conversations, with the number of unread messages beside it. PaperFragment,
 * MainActivity's second tab, shows the same rows and uses the statics here.
 */
public class PasspaperHomeActivity extends BaseActivity {
    /** Returns from the conversations and the chat rooms: the unread figure may have changed. */
    static final int CHAT_REQUESTCODE = 1011;
    /** Returns from the login a row or the title-bar icon asked for. */
    static final int LOGIN_REQUESTCODE = 1008;
    private static String ROOM_NAME = "roomname";
    private static String ROOM_TYPE = "room_type";
    private static String DESTINATION = "destination";
    private static String ISLOGIN = "islogin";
    /**
     * The room types the chat server keeps rooms of, one room per type and destination: all the
     * airline's passengers, one flight (destination: the flight number), one destination (the
     * arrival city), game players and young travellers.
     */
    static final int ROOM_ALL = 0, ROOM_PLANE = 1, ROOM_DESTINATION = 2, ROOM_GAME = 3, ROOM_YOUNG = 4;

    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.iv_bookcrack_titlebar)
    ImageView ivBookcrackTitlebar;
    @BindView(R.id.tv_chatInfo_titlebar)
    TextView tvChatInfoTitlebar;
    @BindView(R.id.tv_byplane_passPaperHome)
    TextView tvByplanepaper_home;
    @BindView(R.id.tv_same_passPaperHome)
    TextView tvSamepaper_home;
    @BindView(R.id.tv_game_passPaperHome)
    TextView tvGamepaper_home;
    @BindView(R.id.tv_young_passPaperHome)
    TextView tvYoungpaper_home;
    @BindView(R.id.img1_plane)
    ImageView img1Plane;
    @BindView(R.id.img2_plane)
    ImageView img2Plane;
    @BindView(R.id.img3_plane)
    ImageView img3Plane;
    @BindView(R.id.img4_plane)
    ImageView img4Plane;
    @BindView(R.id.img1_destination)
    ImageView img1Destination;
    @BindView(R.id.img2_destination)
    ImageView img2Destination;
    @BindView(R.id.img3_destination)
    ImageView img3Destination;
    @BindView(R.id.img4_destination)
    ImageView img4Destination;
    @BindView(R.id.img1_play)
    ImageView img1Play;
    @BindView(R.id.img2_play)
    ImageView img2Play;
    @BindView(R.id.img3_play)
    ImageView img3Play;
    @BindView(R.id.img4_play)
    ImageView img4Play;
    @BindView(R.id.img1_young)
    ImageView img1Young;
    @BindView(R.id.img2_young)
    ImageView img2Young;
    @BindView(R.id.img3_young)
    ImageView img3Young;
    @BindView(R.id.img4_young)
    ImageView img4Young;

    private ReLoginUtils reLoginUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passpaper_home);
        ButterKnife.bind(this);
        reLoginUtils = new ReLoginUtils(this);
        // The home page's passport icon fetched the count before opening this page; an ad opens
        // it without one.
        showUnreadCount(tvChatInfoTitlebar, getIntent().getIntExtra("count", 0));
    }

    @OnClick({R.id.iv_bookcrack_titlebar, R.id.rl_sameDestination_passPaperHome, R.id.rl_donghangPassenger_passPaperHome,
            R.id.rl_byplane_passPaperHome, R.id.rl_destination_passPaperHome, R.id.rl_playgame_passPaperHome,
            R.id.rl_young_passPaperHome, R.id.ll_back_guide})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back_guide) {
            finish();
            return;
        }
        Intent intent = intentFor(this, view.getId());
        if (intent == null) {
            return;
        }
        // Chatting needs a valid login: the server knows the user by the token.
        if (reLoginUtils.isNeedReLogin("")) {
            startActivityForResult(new Intent(this, LoginActivity.class), LOGIN_REQUESTCODE);
        } else {
            startActivityForResult(intent, CHAT_REQUESTCODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHAT_REQUESTCODE
                || (requestCode == LOGIN_REQUESTCODE && data != null && data.getBooleanExtra(ISLOGIN, false))) {
            requestUnreadCount(tvChatInfoTitlebar);
        }
    }

    /**
     * Where a view of the passport home (this page's or PaperFragment's) leads: a chat room, or the
     * conversations for the title-bar icon; null for any other view.
     */
    public static Intent intentFor(Context context, int viewId) {
        switch (viewId) {
            case R.id.iv_bookcrack_titlebar:
                return new Intent(context, ChatMessageActivity.class);
            case R.id.rl_byplane_passPaperHome:
            case R.id.rl_byplane_paper_home:
                return roomIntent(context, R.string.passpaper_byplane, ROOM_PLANE, orderFlight("flight_number"));
            case R.id.rl_sameDestination_passPaperHome:
            case R.id.rl_destination_passPaperHome:
            case R.id.iv_sameDestination_paper_home:
            case R.id.rl_destination_paper_home:
                return roomIntent(context, R.string.passpaper_same_destination, ROOM_DESTINATION, orderFlight("arrair"));
            case R.id.rl_playgame_passPaperHome:
            case R.id.rl_playgame_paper_home:
                return roomIntent(context, R.string.passpaper_play_game, ROOM_GAME, null);
            case R.id.rl_young_passPaperHome:
            case R.id.rl_young_paper_home:
                return roomIntent(context, R.string.passpaper_young, ROOM_YOUNG, null);
            case R.id.rl_donghangPassenger_passPaperHome:
            case R.id.iv_donghangPassenger_paper_home:
                return roomIntent(context, R.string.passpaper_donghang_passenger, ROOM_ALL, null);
            default:
                return null;
        }
    }

    private static Intent roomIntent(Context context, int roomName, int roomType, String destination) {
        Intent intent = new Intent(context, ChattingResolvedActivity.class);
        intent.putExtra(ROOM_NAME, context.getString(roomName));
        intent.putExtra(ROOM_TYPE, roomType);
        intent.putExtra(DESTINATION, destination);
        return intent;
    }

    /** A field of the flight the user saved on the home page ("flight_number", "arrair"), or null. */
    private static String orderFlight(String key) {
        String orderFlight = EastJourneyPrference.getOrderFlight();
        if (TextUtils.isEmpty(orderFlight)) {
            return null;
        }
        try {
            return new JSONObject(orderFlight).optString(key, null);
        } catch (JSONException e) {
            return null;
        }
    }

    /** Asks the server how many private messages the user has not read, and shows it on the badge. */
    public static void requestUnreadCount(final TextView badge) {
        String token = CacheDataUtils.getToken(MyApplication.getInstance());
        OkHttpUtils.get().url(Constants.url.SUMUNREADMESSAGES_URL + token).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ILog.e("PasspaperHome", "unread count: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("state") == 0) {
                        showUnreadCount(badge, jsonObject.optJSONObject("data").optInt("count"));
                    }
                } catch (Exception e) {
                    ILog.e("PasspaperHome", "unread count: " + e.getMessage());
                }
            }
        });
    }

    /** The badge beside the title-bar icon: hidden at 0, "···" above 99. */
    static void showUnreadCount(TextView badge, int count) {
        if (count > 0) {
            badge.setVisibility(View.VISIBLE);
            badge.setText(count > 99 ? "···" : "" + count);
        } else {
            badge.setVisibility(View.GONE);
        }
    }
}
