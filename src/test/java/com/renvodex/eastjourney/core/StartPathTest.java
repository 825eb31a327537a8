/*
 * Checks that a run after the first one shows the welcome ad the app saved, with a skip label
 * counting down from 3, and opens the main shell once three seconds have passed.
 */
package com.renvodex.eastjourney.core;

import com.renvodex.eastjourney.AppTest;
import com.renvodex.eastjourney.R;

import android.app.Application;
import android.widget.TextView;

import com.renvodex.eastjourney.activity.MainActivity;
import com.renvodex.eastjourney.activity.WelcomeActivity;
import com.renvodex.eastjourney.preference.EastJourneyPrference;
import com.renvodex.eastjourney.utils.CacheDataUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import android.os.Looper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The welcome ad of later runs (StartTest follows the first run through the guide). */
public class StartPathTest extends AppTest {

    @Test
    public void laterRunsShowTheWelcomeAdThatTheAppSaved() {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the cached first-login flag to true before WelcomeActivity is built, which puts the
        // app on the welcome-ad path.
        CacheDataUtils.setFirstLogin(app, true);
        // The app saves the welcome ad asynchronously, so the activity is built only after the
        // preference holds one.
        waitFor("the welcome ad", () -> !EastJourneyPrference.getWelcomeAd().isEmpty());
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TextView skip = activity.findViewById(R.id.gotoMainTxt);
        assertEquals("Skip 3", skip.getText().toString());
        // Moves the main looper's clock on by three seconds, so the countdown that starts at "Skip
        // 3" runs out and the shell is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
