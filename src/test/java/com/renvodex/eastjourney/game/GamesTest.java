/*
 * Tests the game screens: the category pager of MoreGameActivity, the game page, the hero lists,
 * the game home, the event poster and the user's events. Each activity is built with the intent
 * the app would send, and the test checks both its views and what the server stored. Views inside
 * a category page are reached through grid, which returns null until that page's view exists, so
 * the waits poll it. get and post call the server with their own OkHttpClient, outside the app's
 * client, to read or change server state directly. Tests that need a session call the inherited
 * logIn first, so token() returns it.
 */
package com.renvodex.eastjourney.game;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvodex.eastjourney.AppTest;
import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.bean.AdvertisementBean;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.game.activity.GameEventActivity;
import com.renvodex.eastjourney.game.activity.GameEventShowImageActivity;
import com.renvodex.eastjourney.game.activity.GameHeroActivity;
import com.renvodex.eastjourney.game.activity.GameHomeActivity;
import com.renvodex.eastjourney.game.activity.MoreGameActivity;
import com.renvodex.eastjourney.game.activity.PlayGameActivity;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The games, from the screens and intents the app opens them with, against the stand-in. */
public class GamesTest extends AppTest {

    /** G2: the home page's game channel opens the categories; each tab lists its games. */
    @Test
    public void theGameChannelListsEachCategory() {
        // openMoreGames already waited for page 0, so its first two tiles can be read at once and
        // in order.
        MoreGameActivity more = openMoreGames();
        assertEquals("Cloud Hopper", text(row(grid(more, 0), 0), R.id.game_title_txt));
        assertEquals("Cloud Memory", text(row(grid(more, 0), 1), R.id.game_title_txt));

        // tab4 is the fourth tab, page position 3; its fragment and grid appear only after the
        // tap, hence the wait for two games.
        more.findViewById(R.id.tab4_tv).performClick();
        waitFor("the board games", () -> grid(more, 3) != null && grid(more, 3).getCount() == 2);
        assertEquals("Aeroplane Chess", text(row(grid(more, 3), 0), R.id.game_title_txt));
    }

    /** G3: a game's tile opens it; the page loads the game from the game server, which counts the play. */
    @Test
    public void aTileOpensTheGameAndThePlayIsRecorded() throws Exception {
        logIn();
        MoreGameActivity more = openMoreGames();
        row(grid(more, 0), 0).findViewById(R.id.game_logo_img).performClick();
        // The tile starts PlayGameActivity through the activity itself, so the intent sits on the
        // activity's shadow, not the application's.
        Intent intent = shadowOf(more).getNextStartedActivity();
        PlayGameActivity play = Robolectric.buildActivity(PlayGameActivity.class, intent).setup().get();

        // The WebView is added to game_layout at runtime as its first child rather than declared
        // in the layout.
        WebView web = (WebView) ((FrameLayout) play.findViewById(R.id.game_layout)).getChildAt(0);
        String link = Constants.url.BASE_URL_GAME_RESOURCE + "1/index.html";
        // The page is a local asset that gets the game through its query: gameId=1, the game's URL
        // as link, the version and the platform code.
        assertEquals("file:///android_asset/playgame/playgame.html?gameId=1&link=" + link
                + "&version=2.0.0&platform=plat_002", shadowOf(web).getLastLoadedUrl());
        // Fetching the link directly checks that the game server really serves that game's page.
        assertTrue(get(link).contains("<h1>Cloud Hopper</h1>"));
        // The play is recorded asynchronously, so the test polls the user's game list until
        // game_id 1 shows up.
        waitFor("the play in my games", () -> myGames().contains("\"game_id\":1"));
    }

    /** G4: a tile's hero text opens the game's hero list (for a logged-in user). */
    @Test
    public void heroTextOpensTheGamesHeroList() throws Exception {
        logIn();
        MoreGameActivity more = openMoreGames();
        row(grid(more, 0), 0).findViewById(R.id.hero_txt).performClick();
        // peek leaves the intent queued, so the next line can still take it.
        waitFor("the hero list", () -> shadowOf(more).peekNextStartedActivity() != null);
        Intent intent = shadowOf(more).getNextStartedActivity();
        // The game id travels as the string "1", not as an int.
        assertEquals("1", intent.getStringExtra("game_id"));

        GameHeroActivity heroes = Robolectric.buildActivity(GameHeroActivity.class, intent).setup().get();
        ListView list = heroes.findViewById(R.id.hero_lv);
        waitFor("the heroes", () -> list.getAdapter() != null);
        assertEquals("Cloud Hopper heroes", text(heroes.getWindow().getDecorView(), R.id.tv_guide));
        assertEquals("Sky Reader", text(list.getAdapter().getView(0, null, list), R.id.nick_name_txt));
        // The points text keeps a leading space and a unit suffix, " 420分", exactly as the adapter
        // writes it.
        assertEquals(" 420分", text(list.getAdapter().getView(0, null, list), R.id.point_txt));
    }

    /** G2's login: without a session the hero text asks to log in; after it the hero list of that game opens. */
    @Test
    public void afterLoggingInTheHeroListOfThatGameOpens() throws Exception {
        // Logging in and then blanking the cached token leaves the app logged out while the server
        // still knows the account, so the same mobile can log in again below.
        String mobile = logIn();
        CacheDataUtils.putToken(RuntimeEnvironment.getApplication(), "");
        MoreGameActivity more = openMoreGames();
        row(grid(more, 0), 0).findViewById(R.id.hero_txt).performClick();
        waitFor("the login", () -> shadowOf(more).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult asked = shadowOf(more).getNextStartedActivityForResult();
        // 333 is the request code for this login; the result has to come back with it to reach the
        // hero flow.
        assertEquals(333, asked.requestCode);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked.intent).setup().get();
        ((EditText) login.findViewById(R.id.et_usernumber_login)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password_login)).setText(TEST_PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        waitFor("the login", login::isFinishing);
        // Hands the login's result code and intent back to the category screen, as Android would
        // after the login finishes.
        shadowOf(more).receiveResult(asked.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        Intent heroes = shadowOf(more).getNextStartedActivity();
        assertEquals(GameHeroActivity.class.getName(), heroes.getComponent().getClassName());
        assertEquals("1", heroes.getStringExtra("game_id"));
    }

    /** G1: the game home shows the most played games and the top players, best first. */
    @Test
    public void theGameHomeShowsPopularGamesAndTopPlayers() {
        GameHomeActivity home = Robolectric.buildActivity(GameHomeActivity.class).setup().get();
        GridView popular = home.findViewById(R.id.popular_single_game_gv);
        ListView top = home.findViewById(R.id.game_hero_lv);
        // Both lists fill from asynchronous replies, so the test waits for the expected counts, 4
        // games and 3 players.
        waitFor("the games and players", () -> popular.getCount() == 4 && top.getCount() == 3);
        assertEquals("Cloud Hopper", text(popular.getAdapter().getView(0, null, popular), R.id.game_name));
        // Each row joins the game name and the score, best first: 1280 points comes before 420.
        assertEquals("Runway Rush1280 points", text(top.getAdapter().getView(0, null, top), R.id.game_title_txt));
        assertEquals("Cloud Hopper420 points", text(top.getAdapter().getView(1, null, top), R.id.game_title_txt));
    }

    /** G6: a home banner of a game event joins the user to it and shows its poster; the poster opens the game. */
    @Test
    public void anEventBannerJoinsTheEventAndOpensItsGame() throws Exception {
        logIn();
        // A banner of type "game_activity" goes to the event poster screen rather than an ad page.
        MyApplication.getInstance().gotoPage(new AdvertisementBean("AD", "ad/event.png", "game_activity", 0, 1, ""), true);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GameEventShowImageActivity poster = Robolectric.buildActivity(GameEventShowImageActivity.class, intent).setup().get();

        // The poster download shows up in the server log, which proves the screen asked for event
        // 1's image.
        waitFor("the event's poster", () -> server.log.contains("GET /upload/game/event/1.png"));
        // Opening the poster also joined the user, so the event now appears in the user's events.
        assertTrue(myEvents().contains("\"title\":\"Summer Sky Cup\""));
        ((ViewGroup) poster.findViewById(android.R.id.content)).getChildAt(0).performClick();
        Intent game = shadowOf(poster).getNextStartedActivity();
        assertEquals(PlayGameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("1", game.getStringExtra("id"));
    }

    /** G5: my events list the events joined. */
    @Test
    public void myEventsListTheEventsJoined() throws Exception {
        logIn();
        // Joins event 2 directly through the server API, so the list below has exactly that row to
        // show.
        post(Constants.url.GAME_EVENT + "&token=" + token(), new FormBody.Builder().add("game_activity_id", "2").build());
        GameEventActivity events = Robolectric.buildActivity(GameEventActivity.class).setup().get();
        ListView list = events.findViewById(R.id.event_lv);
        // The list becomes visible only once the reply has been bound.
        waitFor("my events", () -> list.getVisibility() == View.VISIBLE);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Chess on Board", text(row, R.id.event_title_txt));
        assertEquals("Aeroplane Chess", text(row, R.id.game_title_txt));

        events.findViewById(R.id.iv_back_guide).performClick();
        assertTrue(events.isFinishing());

        // left before the list arrives: the late reply finds the screen gone
        Robolectric.buildActivity(GameEventActivity.class).create().destroy();
        // Waiting for the call and then idling the main looper makes the late reply run against
        // the destroyed screen; the test fails if that callback throws.
        waitFor("the late reply", () -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A refused event list (the session is unknown) says so and leaves the empty view. */
    @Test
    public void aRefusedEventListSaysSo() {
        // A token the server does not know makes the event request fail, so the app shows the
        // toast and keeps the empty layout visible.
        CacheDataUtils.putToken(RuntimeEnvironment.getApplication(), "unknown");
        GameEventActivity events = Robolectric.buildActivity(GameEventActivity.class).setup().get();
        waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not load your events", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, events.findViewById(R.id.empty_layout).getVisibility());
    }

    // ---- helpers

    private static MoreGameActivity openMoreGames() {
        Context app = RuntimeEnvironment.getApplication();
        MoreGameActivity more = Robolectric.buildActivity(MoreGameActivity.class, new Intent(app, MoreGameActivity.class)).setup().get();
        // Returns only once the first category page has at least one game, so callers can read
        // tile 0 straight away.
        waitFor("the first category", () -> grid(more, 0) != null && grid(more, 0).getCount() > 0);
        return more;
    }

    /** The game grid of the category page at position, once its view exists. */
    private static GridView grid(MoreGameActivity more, int position) {
        // Fragments without arguments, or whose view is not created yet, are skipped; null means
        // the page is not ready.
        for (Fragment f : more.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("position") == position && f.getView() != null) {
                return f.getView().findViewById(R.id.more_single_game_gv);
            }
        }
        return null;
    }

    private static View row(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String token() {
        return CacheDataUtils.getToken(RuntimeEnvironment.getApplication());
    }

    private static String myGames() {
        return get(Constants.url.MY_GAME_URL + token());
    }

    private static String myEvents() {
        return get(Constants.url.GAME_EVENT + "&token=" + token());
    }

    private static String get(String url) {
        // try-with-resources closes the response body. An IOException becomes an AssertionError,
        // so a failed call fails the test without a checked exception.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void post(String url, FormBody form) throws Exception {
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).post(form).build()).execute()) {
            // The server must answer with state 0, otherwise the test fails at once, before
            // anything else depends on this call.
            assertEquals(0, new JSONObject(r.body().string()).getInt("state"));
        }
    }
}
