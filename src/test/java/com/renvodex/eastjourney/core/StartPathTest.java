package com.renvodex.eastjourney.core;

import com.renvodex.eastjourney.AppTest;
import com.renvodex.eastjourney.R;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.renvodex.eastjourney.activity.GuideActivity;
import com.renvodex.eastjourney.activity.MainActivity;
import com.renvodex.eastjourney.activity.WelcomeActivity;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.preference.EastJourneyPrference;
import com.renvodex.eastjourney.utils.CacheDataUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import android.os.Looper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J1: the splash, the first-run guide and the welcome ad. */
public class StartPathTest extends AppTest {

    @Test
    public void firstRunShowsTheGuideThenHome() {
        Application app = RuntimeEnvironment.getApplication();
        CacheDataUtils.isFirstLogin(app, false);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        View start = activity.findViewById(R.id.btn_start_guide);
        assertEquals(View.GONE, start.getVisibility());
        ((ViewPager) activity.findViewById(R.id.vp_guide)).setCurrentItem(2);
        start.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterRunsShowTheWelcomeAdThatTheAppSaved() {
        Application app = RuntimeEnvironment.getApplication();
        CacheDataUtils.isFirstLogin(app, true);
        waitFor("the welcome ad", () -> !EastJourneyPrference.getWelcomeAd().isEmpty());
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TextView skip = activity.findViewById(R.id.gotoMainTxt);
        assertEquals("Skip 3", skip.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
