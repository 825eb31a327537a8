/*
 * Splash screen that picks a path from the stored first-login flag. When the flag is false it
 * shows the welcome layout and opens the guide after two seconds; when it is true it tries to show
 * a welcome ad. The ad is one entry picked at random from a JSON array saved in preferences and
 * turned into an AdvertisementBean; with no usable entry it goes straight to the main screen. If
 * the ad's open_time is positive, Picasso loads the image and a tappable countdown label shows the
 * seconds left. A delayed task opens the main screen after open_time seconds. One handler carries
 * both the delayed tasks and the countdown messages, and onDestroy removes them all.
 */
package com.renvodex.eastjourney.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.bean.AdvertisementBean;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.preference.EastJourneyPrference;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ILog;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 欢迎页
 */

public class WelcomeActivity extends BaseActivity {

    private TextView gotoMainTxt;
    private ImageView mainImg;
    /**
     * Each message's what is the number of seconds left; a positive value updates the label, and
     * every message schedules the next one a second later with one less. With open_time 3, the
     * label starts at 3, then shows 2 and 1, and 0 is not shown.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int time = msg.what;
            if (gotoMainTxt != null && time > 0) {
                gotoMainTxt.setText(getString(R.string.jump_to, time));
            }
            handler.sendEmptyMessageDelayed(--time, 1000);
        }
    };

    private void startGuideActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), GuideActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // finish removes the splash, so back from the guide does not return to it.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // MainActivity.onCreate sets this flag to true.
        boolean firstLogin = CacheDataUtils.getFirstLogin(MyApplication.getInstance());
        if (!firstLogin){
            mainImg = (ImageView) findViewById(R.id.mainImg);
            setContentView(R.layout.activity_welcome);
            // Fixed two-second pause before the guide.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startGuideActivity();
                }
            }, 2000);
        }else {
            initWelcome();
        }
    }

    private void initWelcome() {
        setContentView(R.layout.activity_welcome);
        mainImg = (ImageView) findViewById(R.id.mainImg);
        gotoMainTxt = (TextView) findViewById(R.id.gotoMainTxt);
        // Null means no stored ad could be parsed, so the splash is skipped.
        AdvertisementBean bean = getWelComeBean();
        if (bean == null) {
            gotoMainActivity();
        } else {
            // Black background with FIT_CENTER letterboxes ads whose aspect differs from the
            // screen.
            mainImg.setBackgroundColor(getResources().getColor(R.color.black));
            mainImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Picasso.with(this).load(Constants.url.BASE_URL_RESOURCE + bean.getUri())
                    .placeholder(R.drawable.bg_home_zhuanti).error(R.drawable.bg_home_zhuanti).into(mainImg);
            // open_time is in seconds; zero or a missing value skips the countdown and opens the
            // main screen at once.
            int delayTime = bean.getOpenTime();
            if (delayTime > 0 ){
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gotoMainActivity();
                    }
                }, delayTime * 1000);
                gotoMainTxt.setVisibility(View.VISIBLE);
                gotoMainTxt.setText(getString(R.string.jump_to, delayTime));
                gotoMainTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoMainActivity();
                    }
                });
                // The label already shows the full count, so the first message a second later
                // carries one less.
                handler.sendEmptyMessageDelayed(bean.getOpenTime() - 1, 1000);
            }else {
                gotoMainActivity();
            }
        }
    }

    /**
     * finish removes the splash, so back from the main screen does not return to it.
     */
    private void gotoMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Returns null for an empty stored string, an empty array, or any parse or cast failure;
     * otherwise it builds a bean from one randomly chosen entry.
     */
    private AdvertisementBean getWelComeBean() {
        String advJson = EastJourneyPrference.getWelcomeAd();
        AdvertisementBean bean;
        if (TextUtils.isEmpty(advJson)) {
            bean = null;
        } else {
            try {
                JSONArray content = new JSONArray(advJson);
                int size = content.length();
                if (size == 0) {
                    bean = null;
                } else {
                    // Math.random is in [0, 1), so the cast floors to 0..size-1; for example, size
                    // 4 with 0.8 gives index 3.
                    int adRandomIndex = (int) (Math.random() * size);
                    JSONObject datas = (JSONObject) content.get(adRandomIndex);
                    String uri = datas.optString("uri");
                    String uri_physical = datas.optString("uri_physical");
                    String url = datas.optString("url");
                    String position = datas.optString("position");
                    String float_word = datas.optString("float_word");
                    String link_table = datas.optString("link_table");
                    int sort = datas.optInt("sort");
                    int is_ad = datas.optInt("is_ad");
                    int link_id = datas.optInt("link_id");
                    int integral = datas.optInt("integral");
                    int is_money = datas.optInt("is_money");

                    bean = new AdvertisementBean(link_table, uri, uri_physical, 14, is_ad, link_id, url, position, float_word, integral, is_money,
                            sort);
                    bean.setId(datas.optInt("id"));
                    bean.setFlighNum(datas.optString("flight_number"));
                    bean.setAdTrackId(datas.optString("ad_track_id"));
                    // optInt yields 0 when open_time is absent, which sends initWelcome straight
                    // to the main screen.
                    bean.setOpenTime(datas.optInt("open_time"));
                }
            } catch (Exception e) {
                ILog.i("WelcomeActivity", "getWelComeBean exception =>" + e.getMessage());
                bean = null;
            }
        }
        return bean;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending task and countdown message, so neither navigation nor a label
        // update runs after destroy.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
