/*
 * Drives the app's main shell, MainActivity, and its home tab under Robolectric against the test
 * server in the inherited `server` field, checking what the home list shows, which screens its
 * taps open and what the server records. Before every test, adsLoaded waits until MyApplication
 * holds the banner ads for position 2. openMain then builds the shell and waits for the games
 * label to read "Games". Launches are taken from Robolectric's started-activity queues by next and
 * nextForResult, which consume what they return. Tests that change the saved flight, the update
 * seed or the network info put it back in a finally block, so later tests start from the same
 * state.
 */
package com.renvodex.eastjourney.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renvodex.eastjourney.AppTest;
import com.renvodex.eastjourney.R;
import com.google.gson.JsonObject;
import com.renvodex.eastjourney.activity.MainActivity;
import com.renvodex.eastjourney.activity.NetworkPromptActivity;
import com.renvodex.eastjourney.activity.RichTextAdActivity;
import com.renvodex.eastjourney.activity.ireader.IReaderActivity;
import com.renvodex.eastjourney.activity.passpaper.PasspaperHomeActivity;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.flight.activity.AddTrivalActivity;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.preference.EastJourneyPrference;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ConstantsUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;

import stubserver.CoreModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main shell and its home tab, against the stand-in, on a screen tall
 * enough for the whole home list (banner, channels, trip card, bottom ads).
 */
@Config(qualifiers = "w320dp-h800dp")
public class HomeTest extends AppTest {

    /**
     * The Robolectric application; activities started through the application context are queued
     * on its shadow, which is where next looks for them.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Because this runs first, every MainActivity built afterwards finds banner ads in
     * MyApplication, and the banner click test has a first child to tap.
     */
    @Before
    public void adsLoaded() {
        waitFor("the ads", () -> MyApplication.getInstance().getBannerAdv(2) != null);
    }

    /**
     * Builds the shell through setup (create, start, resume) and returns only once the home list
     * has filled the games label. Home views are looked up straight after this, so without the
     * wait they could still be missing or empty.
     */
    private static MainActivity openMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // findViewById gives null until the home fragment's view exists, hence the null check
        // before reading the text.
        waitFor("the home channels", () -> {
            TextView games = activity.findViewById(R.id.tv_playGame_homeFragment);
            return games != null && "Games".contentEquals(games.getText());
        });
        return activity;
    }

    /**
     * Polls until a started activity appears. getNextStartedActivity removes the intent from the
     * queue, so two calls in a row return two different launches, never the same one twice.
     */
    private static Intent next(Application app) {
        // A one-element array, because a lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        waitFor("a screen to open", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Opens the home tab, checks the channel labels and the recommendation row, then waits for the
     * visit to reach the server.
     */
    @Test
    public void homeShowsChannelsAndRecommendationsAndLogsTheVisit() {
        MainActivity activity = openMain();
        assertTrue(activity.findViewById(R.id.rv_homeFragment).isShown());
        assertEquals("GAMES", ((TextView) activity.findViewById(R.id.tv_enplayGame_homeFragment)).getText().toString());
        ((RecyclerView) activity.findViewById(R.id.rv_homeFragment)).scrollToPosition(3);
        waitFor("the recommendations", () -> activity.findViewById(R.id.tv_first_floatword) != null);
        assertEquals("Summer reading", ((TextView) activity.findViewById(R.id.tv_first_floatword)).getText().toString());
        // The server's CoreModule keeps every visit report; the test passes once one of them
        // carries module "0100".
        waitFor("the visit", () -> server.module(CoreModule.class).visits.stream()
                .anyMatch(v -> "0100".equals(v.get("module").getAsString())));
    }

    /**
     * Tapping the reading channel must start IReaderActivity.
     */
    @Test
    public void aChannelOpensItsScreen() {
        MainActivity activity = openMain();
        activity.findViewById(R.id.iv_iReading_homeFragment).performClick();
        assertEquals(IReaderActivity.class.getName(), next(app).getComponent().getClassName());
    }

    /**
     * With two unread "talk" messages queued for the logged-in user, the shell shows the red
     * point, and the passport screen gets the count, 2, one for each addUnread call.
     */
    @Test
    public void unreadChatsShowTheRedPointAndReachThePassportScreen() throws Exception {
        logIn();
        // The user id is read from the app's cache after logIn, so the unread messages go to the
        // account the app is using.
        int userId = CacheDataUtils.getUserId(app);
        server.users.addUnread(userId, "talk");
        server.users.addUnread(userId, "talk");
        MainActivity activity = openMain();
        waitFor("the red point", () -> activity.findViewById(R.id.red_point_img_main).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.iv_passPaper_homeFragment).performClick();
        Intent passport = next(app);
        assertEquals(PasspaperHomeActivity.class.getName(), passport.getComponent().getClassName());
        assertEquals(2, passport.getIntExtra("count", 0));
    }

    /**
     * Taps the first banner item and follows the rich-text ad through to the page and the server's
     * click record.
     */
    @Test
    public void aRichTextBannerOpensItsTextAndTheClickIsCounted() {
        MainActivity activity = openMain();
        ViewGroup banner = activity.findViewById(R.id.home_banner);
        banner.getChildAt(0).performClick();
        Intent ad = next(app);
        assertEquals(RichTextAdActivity.class.getName(), ad.getComponent().getClassName());
        // The page shows the server's text, its image paths under the static root
        RichTextAdActivity page = Robolectric.buildActivity(RichTextAdActivity.class, ad).setup().get();
        // getLastLoadDataWithBaseURL holds the HTML the page handed to the WebView, so the asserts
        // check the text after the app has processed it.
        String html = shadowOf((WebView) page.findViewById(R.id.webView_richTextAd)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h3>Spring offer</h3>"));
        // A relative image name such as spring.png must come out prefixed by getTravelVideoUrl()
        // inside the src attribute.
        assertTrue(html, html.contains("src=\"" + ConstantsUtil.getInstance().getTravelVideoUrl() + "spring.png\""));
        // The click is sent asynchronously, so the test waits for a record carrying position "2"
        // and ad_id "t201".
        waitFor("the click record", () -> server.module(CoreModule.class).adClicks.stream()
                .anyMatch(c -> "2".equals(c.get("position").getAsString()) && "t201".equals(c.get("ad_id").getAsString())));
    }

    /**
     * Nobody is logged in here, so the add-trip button first asks for a login, and only after a
     * positive answer opens the flight search.
     */
    @Test
    public void addingATripAsksToLogInFirstThenOpensTheFlightSearch() {
        MainActivity activity = openMain();
        activity.findViewById(R.id.btn_addTrival_homeFragment).performClick();
        ShadowActivity.IntentForResult login = nextForResult(activity);
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // 1010 is the request code the home tab uses for this login; the result at 227 must be
        // delivered with it to be routed to the trip flow.
        assertEquals(1010, login.requestCode);
        // the login screen answers "logged in": the home tab goes on to the flight search
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("islogin", true));
        ShadowActivity.IntentForResult add = nextForResult(activity);
        assertEquals(AddTrivalActivity.class.getName(), add.intent.getComponent().getClassName());
        // 2222 is the request code of the flight search, the same one AddTrivalTest's open mimics.
        assertEquals(2222, add.requestCode);
    }

    /**
     * The server expires the cached token before the shell opens. The flight search still opens,
     * and the token cached afterwards must be one the server resolves to a user.
     */
    @Test
    public void anExpiredTokenIsRefreshedAndKeptBeforeTheFlightSearchOpens() throws Exception {
        logIn();
        String oldToken = CacheDataUtils.getToken(app);
        server.users.expire(oldToken);
        MainActivity activity = openMain();
        activity.findViewById(R.id.btn_addTrival_homeFragment).performClick();
        ShadowActivity.IntentForResult add = nextForResult(activity);
        assertEquals(AddTrivalActivity.class.getName(), add.intent.getComponent().getClassName());
        assertNotNull(server.users.byToken(CacheDataUtils.getToken(app)));
    }

    /**
     * A saved flight in the preferences fills the trip card. The test expects the HH:mm of std
     * ("08:30") and the label "Flight " followed by flight_unit and the number, so "A330 " with
     * its trailing space gives "Flight A330 MU523".
     */
    @Test
    public void theTripCardShowsTheSavedFlight() {
        // The preferences are loaded with the application before the setter is used.
        EastJourneyPrference.load(app);
        EastJourneyPrference.setOrderFlight("{\"id\":\"1\",\"depair\":\"Shanghai\",\"depAirportCode\":\"PVG\","
                + "\"depairport\":\"Pudong\",\"arrair\":\"Tokyo\",\"arrairport\":\"Narita\",\"arrAirportCode\":\"NRT\","
                + "\"flight_number\":\"MU523\",\"flight_unit\":\"A330 \",\"std\":\"2026-12-18 08:30:00\","
                + "\"sta\":\"2026-12-18 12:05:00\",\"arrivaldate\":\"2026year12month18day\"}");
        try {
            MainActivity activity = openMain();
            // flight_layout stays GONE while the text fields below it are filled, and the test
            // asserts both.
            assertEquals(View.GONE, activity.findViewById(R.id.flight_layout).getVisibility());
            assertEquals("08:30", text(activity, R.id.start_time_txt));
            assertEquals("Tokyo", text(activity, R.id.arrival_city_txt));
            assertEquals("2026-12-18", text(activity, R.id.arrival_date_txt));
            assertEquals("Flight A330 MU523", text(activity, R.id.flight_info_txt));
        } finally {
            // The flight is cleared even when an assert fails, so other tests open on an empty
            // trip card.
            EastJourneyPrference.setOrderFlight("");
        }
    }

    /**
     * Raises the server's update seed to version 2 / "2.0", follows the prompt to the installer
     * intent, then puts the seed back to 1 / "1.0" so other tests see no prompt.
     */
    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() {
        JsonObject update = server.seed("core").getAsJsonObject("update");
        update.addProperty("versionCode", 2);
        update.addProperty("versionName", "2.0");
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The update check runs asynchronously after setup, so the test waits until the latest
            // dialog is an AlertDialog.
            waitFor("the update prompt", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Version 2.0 is available",
                    ((TextView) prompt.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The download ends with an ACTION_VIEW intent typed as an APK, which is how a package
            // is handed to the system installer.
            Intent install = next(app);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            update.addProperty("versionCode", 1);
            update.addProperty("versionName", "1.0");
        }
    }

    /**
     * Removes the active network and sends the connectivity broadcast; the shell must react by
     * opening NetworkPromptActivity.
     */
    @Test
    public void losingTheNetworkOpensTheNoNetworkScreen() {
        MainActivity activity = openMain();
        ShadowConnectivityManager connectivity = shadowOf(app.getSystemService(ConnectivityManager.class));
        // The original NetworkInfo is kept so the finally block can restore it; leaving it null
        // would make later tests look offline.
        NetworkInfo network = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        connectivity.setActiveNetworkInfo(null);
        try {
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            assertEquals(NetworkPromptActivity.class.getName(), next(app).getComponent().getClassName());
        } finally {
            connectivity.setActiveNetworkInfo(network);
        }
    }

    /**
     * Recreates the shell while its home request is still unanswered, then lets the late reply
     * arrive and checks the selected tab survives.
     */
    @Test
    public void theShellKeepsItsTabWhenRecreatedAndOutlivesItsHomeReply() {
        ActivityController<MainActivity> main;
        // the stand-in answers only once the first shell is gone
        synchronized (server.log) {
            main = Robolectric.buildActivity(MainActivity.class).setup();
            main.get().findViewById(R.id.rb_myself).performClick();
            main.recreate();
        }
        OkHttpClient http = OkHttpUtils.getInstance().getOkHttpClient();
        // Waits until OkHttp has no running or queued calls, so every reply, including the one
        // meant for the destroyed shell, has come back.
        waitFor("the replies", () -> http.dispatcher().runningCallsCount() == 0 && http.dispatcher().queuedCallsCount() == 0);
        // Idling the main looper runs the callbacks those replies posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = main.get();
        // the Me button stays checked, so a tap on Home brings the home list back
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_myself)).isChecked());
        activity.findViewById(R.id.rb_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.rv_homeFragment).isShown());
        // Taking the controller through pause, stop and destroy ends the activity so nothing
        // outlives the test.
        main.pause().stop().destroy();
    }

    /**
     * A single back press must only show the toast asking for a second one.
     */
    @Test
    public void theFirstBackAsksForASecondOne() {
        MainActivity activity = openMain();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("Press back again to quit", ShadowToast.getTextOfLatestToast());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Works like next, but for activities started for a result on this activity's shadow, so the
     * request code can be checked.
     */
    private static ShadowActivity.IntentForResult nextForResult(Activity activity) {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        waitFor("a screen to open for a result", () -> (next[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        return next[0];
    }
}
