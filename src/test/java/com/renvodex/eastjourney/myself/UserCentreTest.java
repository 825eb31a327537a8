/*
 * Drives the "me" tab of the main screen and each user-centre screen it opens under Robolectric,
 * against a local server whose data the tests seed and then read back. Each test logs in through
 * the inherited logIn, seeds data with MeModule helpers or direct HTTP requests through call,
 * opens a screen with open, waits with waitFor for asynchronous replies, and then checks both the
 * views and the server. The tests share the static server, the token kept by CacheDataUtils, and
 * the OkHttpUtils dispatcher. Polling that dispatcher's running-call count until it reaches zero
 * tells a test that the app's requests have been answered. The main looper must be idled after
 * that so the callbacks posted back to it run before the assertions.
 */
package com.renvodex.eastjourney.myself;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvodex.eastjourney.AppTest;
import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.MainActivity;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.myself.activity.EasyBeanActivity;
import com.renvodex.eastjourney.myself.activity.ExchangeRecordActivity;
import com.renvodex.eastjourney.myself.activity.FeedBackActivity;
import com.renvodex.eastjourney.game.activity.GameHeroActivity;
import com.renvodex.eastjourney.myself.activity.MyCollectActivity;
import com.renvodex.eastjourney.myself.activity.MyConmunicationActivity;
import com.renvodex.eastjourney.myself.activity.MyEntertainmentActivity;
import com.renvodex.eastjourney.myself.activity.MyMessageActivity;
import com.renvodex.eastjourney.myself.activity.OrderRecordActivity;
import com.renvodex.eastjourney.travel.activity.SpecialArticleDetailActivity;
import com.renvodex.eastjourney.utils.ConstantsUtil;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.MeModule;

import static com.renvodex.eastjourney.login.LoginTest.click;
import static com.renvodex.eastjourney.login.LoginTest.follow;
import static com.renvodex.eastjourney.login.LoginTest.meTab;
import static com.renvodex.eastjourney.login.LoginTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "me" tab and the user-centre screens it opens. */
public class UserCentreTest extends AppTest {

    /** Taps a row of the tab and starts the screen it asked for, with that very intent. */
    static <T extends Activity> T open(Activity from, int view, Class<T> screen) {
        click(from, view);
        return follow(from, screen);
    }

    /**
     * Looks up the server's user record by its "mobile" field, which is the JSON object the
     * MeModule helpers take to award, spend or reply for that user.
     */
    static JsonObject user(String mobile) {
        return server.users.find("mobile", mobile);
    }

    /** The stand-in's reply to a request with the user's token (as the app sends it). */
    static JSONObject call(String url, FormBody form) throws Exception {
        // The stored token is appended straight to the URL, so callers add "&token=" to constants
        // that need it, as the collection and entertainment tests do.
        Request.Builder request = new Request.Builder().url(url + CacheDataUtils.getToken(RuntimeEnvironment.getApplication()));
        // A null form sends a GET and any other form sends a POST. The request runs synchronously
        // on a fresh OkHttpClient rather than the OkHttpUtils client, so it never counts in the
        // dispatcher that other tests poll. Try-with-resources closes the response after the body
        // is read.
        try (okhttp3.Response r = new OkHttpClient().newCall(form == null ? request.build() : request.post(form).build()).execute()) {
            // A reply that is not a JSON object throws here and fails the test.
            return new JSONObject(r.body().string());
        }
    }

    @Test
    public void theTabShowsTheUsersNameAndBeans() throws Exception {
        String mobile = logIn();
        // The "chat" task is expected to be worth 2 beans, which is the number formatted into
        // easybean_num_myself below.
        MeModule.award(server, user(mobile), "chat");
        MainActivity main = meTab();
        // Both texts are polled together because the tab fills them from an asynchronous reply.
        waitFor("the user's name and beans", () -> mobile.equals(text(main, R.id.userName_txt_myself))
                && main.getString(R.string.easybean_num_myself, 2).equals(text(main, R.id.easybean_num_txt_myself)));
    }

    @Test
    public void easyBeanCentreShowsTotalRankAndTasksLeft() throws Exception {
        String mobile = logIn();
        // The "perfect_info" task is expected to bring the total to the 20 checked below.
        MeModule.award(server, user(mobile), "perfect_info");
        EasyBeanActivity beans = open(meTab(), R.id.easybean_layout_myself, EasyBeanActivity.class);
        waitFor("the bean total", () -> "20".equals(text(beans, R.id.tv_numEasyBean_easyBean)));
        // Only the first character is compared, so whatever text follows the rank number is
        // ignored.
        assertEquals("1", text(beans, R.id.tv_ranking_easyBean).substring(0, 1));
        // the seed's seven tasks less the one done, and the "get more" row
        assertEquals(7, ((ListView) beans.findViewById(R.id.lv_easyBean)).getAdapter().getCount());
    }

    @Test
    public void exchangeRecordsListAndDelete() throws Exception {
        String mobile = logIn();
        MeModule.award(server, user(mobile), "perfect_info");
        // spend returns whether the purchase went through. Two spends of 5 take 10 of the 20 beans
        // just awarded.
        assertTrue(MeModule.spend(user(mobile), 5, "Lantern Tales", "reader/book/2.png"));
        assertTrue(MeModule.spend(user(mobile), 5, "Silk Road Stories", "reader/book/1.png"));
        EasyBeanActivity beans = open(meTab(), R.id.easybean_layout_myself, EasyBeanActivity.class);
        ExchangeRecordActivity records = open(beans, R.id.btn_exchangeRecord_easyBean, ExchangeRecordActivity.class);
        ListView list = records.findViewById(R.id.lv_exchangeRecord);
        waitFor("the records", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Robolectric does not lay the list out by itself, so it is measured and laid out at 480
        // by 800 to give getChildAt a sized row to touch.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        // The record spent last comes first, so the list runs newest first.
        assertEquals("Silk Road Stories", ((TextView) row.findViewById(R.id.tv_title_exchangeRecord)).getText().toString());
        // the row slides left to show its menu
        int y = row.getHeight() / 2;
        // The drag starts at x=400 and moves in 20px steps through x=380 down to x=200, which is
        // ten moves and 200px leftward in all, all at mid-row height.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, y, 0));
        for (int x = 380; x >= 200; x -= 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 200, y, 0));
        // Idling 500ms lets the row's settle animation finish so its scroll position is final.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        View menu = row.findViewById(R.id.item_menu);
        assertTrue(menu.getWidth() > 0);
        // The row scrolled by exactly the menu's width means the menu is fully open.
        assertEquals(menu.getWidth(), row.getScrollX());
        // tapped twice before the reply: only the record tapped goes
        menu.performClick();
        menu.performClick();
        // The delete requests go through the OkHttpUtils client, so zero running calls means every
        // reply has arrived; idling the looper then runs the reply callbacks.
        waitFor("both deletes answered", () -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Two taps removed a single row, and the server check below confirms that only the tapped
        // record is gone.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(records.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        JSONArray left = call(Constants.url.EXCHANGEBEAN_URL, null).getJSONArray("data");
        assertEquals(1, left.length());
        assertEquals("Lantern Tales", left.getJSONObject(0).getString("title"));
        // a delete the server refuses (the session has ended) keeps the row
        server.users.expire(CacheDataUtils.getToken(RuntimeEnvironment.getApplication()));
        // A fresh row for position 0 is built from the adapter rather than reusing a laid-out
        // child, so its menu is bound to the one record left.
        list.getAdapter().getView(0, null, list).findViewById(R.id.item_menu).performClick();
        waitFor("the refusal", () -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(records.getString(R.string.delete_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneIsNot() {
        FeedBackActivity feedback = open(meTab(), R.id.feed_back_layout_myself, FeedBackActivity.class);
        // The count before is recorded so the check holds whatever feedback the shared server
        // already holds; this test runs without logging in.
        int before = server.module(MeModule.class).feedbackReceived.size();
        // The tv_cancel view acts as the send button here; with the input empty it only shows the
        // not-null toast.
        feedback.findViewById(R.id.tv_cancel).performClick();
        assertEquals(feedback.getString(R.string.feed_back_not_null), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) feedback.findViewById(R.id.et_input_fadeBack)).setText("More music, please");
        // "More music, please" is 18 characters (4+1+6+1+6), which the counter shows.
        assertEquals("18", text(feedback, R.id.tv_inputNum_fadeBack));
        feedback.findViewById(R.id.tv_cancel).performClick();
        // The screen finishing is the signal that the send succeeded.
        waitFor("the feedback sent", feedback::isFinishing);
        assertEquals(before + 1, server.module(MeModule.class).feedbackReceived.size());
        // Index before is the one entry this test added.
        assertEquals("More music, please", server.module(MeModule.class).feedbackReceived.get(before).get("content").getAsString());
        assertEquals(feedback.getString(R.string.feed_back_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectionsListAndRemove() throws Exception {
        logIn();
        // Collecting album 1 is done with a direct POST, so the list must show it on first load.
        call(Constants.url.COLLECT_ALBUM + "&token=", new FormBody.Builder().add("album_id", "1").build());
        MyCollectActivity collects = open(meTab(), R.id.my_collect_layout_myself, MyCollectActivity.class);
        ListView list = collects.findViewById(R.id.lv_myCollect);
        waitFor("the album", () -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Morning Flight", ((TextView) row.findViewById(R.id.collect_title)).getText().toString());
        // Deleting first asks for confirmation in a dialog, and nothing is removed until its sure
        // button is clicked.
        row.findViewById(R.id.item_delete).performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        sure.findViewById(R.id.dialog_sure_ireader).performClick();
        // The empty layout becomes visible once the last row goes.
        waitFor("the empty list", () -> collects.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        // The server confirms the collection is empty, not just the view.
        assertEquals(0, call(Constants.url.MY_COLLECT_URL + "&token=", null).getJSONArray("data").length());
    }

    @Test
    public void messagesShowWhatTheUserGot() throws Exception {
        String mobile = logIn();
        MeModule.award(server, user(mobile), "perfect_info");
        // Seventeen spends of 1 bean each leave 3 of the 20 beans awarded, and together with the
        // two awards they make the nineteen messages counted below.
        for (int i = 1; i <= 17; i++) {
            assertTrue(MeModule.spend(user(mobile), 1, "Postcard " + i, "reader/book/1.png"));
        }
        MeModule.award(server, user(mobile), "chat");
        MyMessageActivity messages = open(meTab(), R.id.my_message_layout_myself, MyMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.rv_refresh);
        // the user's nineteen messages and the seed's two: a page of ten and the footer
        waitFor("the messages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        // The list is laid out at 480 by 400 so that its first child exists and the scroll below
        // has a bottom to reach.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
        // The newest message, the chat award, comes first.
        assertEquals("You got 2 easy beans: Chat with a fellow passenger.",
                ((TextView) list.getChildAt(0).findViewById(R.id.message_content_txt)).getText().toString());
        // at the bottom the scrolling stops twice before the next page comes: only that page is added
        list.scrollBy(0, 100000);
        // Each smoothScrollBy and stopScroll pair brings the list back to rest at the bottom,
        // which triggers a next-page load twice.
        for (int i = 0; i < 2; i++) {
            list.smoothScrollBy(0, 1);
            list.stopScroll();
        }
        waitFor("the next page answered", () -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The second page adds ten to the first ten, with the footer making 21; the 21st message
        // would be on a third page.
        assertEquals(21, list.getAdapter().getItemCount());
    }

    @Test
    public void orderRecordsShowTheirRows() throws Exception {
        logIn();
        OrderRecordActivity orders = open(meTab(), R.id.order_record_layout_myself, OrderRecordActivity.class);
        // The count is checked straight after opening, with no waitFor, so the three rows must be
        // there once the screen has started.
        assertEquals(3, ((ListView) orders.findViewById(R.id.lv_orderRecord)).getAdapter().getCount());
    }
    @Test
    public void commentRepliesShowAndOpenWhatWasCommented() throws Exception {
        String mobile = logIn();
        // The reply points at travel article 11 through link_table and content_id, which decide
        // what tapping its row opens.
        JsonObject reply = new JsonObject();
        reply.addProperty("reply_content", "It opens at five, actually.");
        reply.addProperty("account", "editor");
        reply.addProperty("comment_content", "Go early!");
        reply.addProperty("comment_time", "2026-12-01 10:00:00");
        reply.addProperty("link_table", "travel_article");
        reply.addProperty("content_id", 11);
        MeModule.reply(server, user(mobile), reply);
        MainActivity main = meTab();
        // The main screen counts unread comment replies, so waiting for 1 confirms the seeded
        // reply reached the tab.
        waitFor("the unread reply", () -> main.commentReply == 1);
        MyConmunicationActivity replies = open(main, R.id.my_conmunication_layout_myself, MyConmunicationActivity.class);
        RecyclerView list = replies.findViewById(R.id.rv_refresh);
        // One reply plus the footer row.
        waitFor("the reply", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Opening the replies hides the red dot, and the server's unread count for comment replies
        // is zeroed as well.
        assertEquals(View.INVISIBLE, replies.getMChatReplyLayoutLayout().mRedPointImg.getVisibility());
        assertEquals(0, server.users.unread(user(mobile).get("id").getAsInt(), "comment_reply"));
        // Unspecified measure specs are enough here because only the first row is needed.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        // The row title is the rely_content string followed by the reply text.
        assertEquals(replies.getString(R.string.rely_content) + "It opens at five, actually.",
                ((TextView) row.findViewById(R.id.comment_title_txt)).getText().toString());
        row.performClick();
        // A travel_article reply opens the article detail screen, passing content_id as the
        // "article_Id" extra.
        Intent article = shadowOf(replies).getNextStartedActivity();
        assertEquals(SpecialArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(11, article.getIntExtra("article_Id", -1));
    }

    @Test
    public void entertainmentListsWhatTheUserPlayedAndRead() throws Exception {
        logIn();
        // The play record for music 101 is a POST, while the game and article are fetched with
        // GETs; these are what the three lists below are expected to show.
        call(Constants.url.PLAY_RECORD + "&token=", new FormBody.Builder().add("music_id", "101").build());
        call(ConstantsUtil.getInstance().getGameInfoUrl("1") + "&token=", null);
        call(ConstantsUtil.getInstance().getUrlWithId("11", Constants.url.TRAVEL_SPECIAL_ARTICLE_LIST_URL_SUFFIX) + "&token=", null);
        MyEntertainmentActivity fun = open(meTab(), R.id.my_entertainment_layout_myself, MyEntertainmentActivity.class);
        ViewPager pages = fun.findViewById(R.id.viewPager_my_entertainment);
        // The pager's children are read by position: 0 holds the audio list, 1 the game grid and 2
        // the travel list.
        ListView audio = pages.getChildAt(0).findViewById(R.id.comment_response_list);
        GridView games = pages.getChildAt(1).findViewById(R.id.more_single_game_gv);
        ListView travel = pages.getChildAt(2).findViewById(R.id.comment_response_list);
        waitFor("the three lists", () -> audio.getAdapter() != null && games.getAdapter() != null && travel.getAdapter() != null);
        assertEquals("Runway Dawn", ((TextView) audio.getAdapter().getView(0, null, audio).findViewById(R.id.music_intro_txt)).getText().toString());
        assertEquals(1, games.getAdapter().getCount());
        assertEquals("Morning at the Fish Market", ((TextView) travel.getAdapter().getView(0, null, travel)
                .findViewById(R.id.special_article_title_txt)).getText().toString());
        // the games' request carries the token once
        String myGames = Constants.url.MY_GAME_URL.substring(Constants.url.MY_GAME_URL.indexOf("uri=") + 4, Constants.url.MY_GAME_URL.indexOf("&"));
        int asked = 0;
        // The log is locked while it is read, as the server shares it across threads.
        synchronized (server.log) {
            for (String request : server.log) {
                if (request.contains(myGames)) {
                    asked++;
                    // Splitting on "token=" and subtracting one counts its occurrences; for
                    // example "a?token=x" splits into two parts, which is one occurrence. The
                    // request is used as the failure message.
                    assertEquals(request, 1, request.split("token=").length - 1);
                }
            }
        }
        // At least one match is required so the loop cannot pass without checking anything.
        assertTrue(asked > 0);
    }

    @Test
    public void aLoginAskedFromTheGamesTabComesBackToIt() throws Exception {
        logIn();
        call(ConstantsUtil.getInstance().getGameInfoUrl("1") + "&token=", null);
        MyEntertainmentActivity fun = open(meTab(), R.id.my_entertainment_layout_myself, MyEntertainmentActivity.class);
        GridView games = ((ViewPager) fun.findViewById(R.id.viewPager_my_entertainment)).getChildAt(1).findViewById(R.id.more_single_game_gv);
        waitFor("the games", () -> games.getAdapter() != null);
        // as the grid's hero link asks for a login (SingleGameAdpater.reLogin)
        Intent login = new Intent(fun, LoginActivity.class);
        // The extras give the game id and name the grid would send with its login request; request
        // code 333 is the one this result is delivered under.
        login.putExtra("gameId", "1");
        login.putExtra("game_name", "Cloud Hopper");
        fun.startActivityForResult(login, 333);
        // The result is a copy of the login intent marked as logged in.
        Intent loggedIn = new Intent(login).putExtra("islogin", true);
        // The next started activity is the login intent just started, and answering it with
        // RESULT_OK drives the screen's result handling.
        shadowOf(fun).receiveResult(shadowOf(fun).getNextStartedActivity(), Activity.RESULT_OK, loggedIn);
        // After the login, the screen goes on to the game's hero page, carrying the gameId extra
        // over as "game_id".
        Intent hero = shadowOf(fun).getNextStartedActivity();
        assertEquals(GameHeroActivity.class.getName(), hero.getComponent().getClassName());
        assertEquals("1", hero.getStringExtra("game_id"));
    }

    @Test
    public void anExpiredSessionSendsTheEasyBeanCentreAndTheTabsRowsToLogin() throws Exception {
        String mobile = logIn();
        MainActivity main = meTab();
        waitFor("the user's name", () -> mobile.equals(text(main, R.id.userName_txt_myself)));
        // the server ends the session while the tab shows the user; the stored expiry still lies ahead
        server.users.expire(CacheDataUtils.getToken(RuntimeEnvironment.getApplication()));
        // Opening the bean centre sends the now-rejected token, which is what triggers the login
        // request checked below.
        EasyBeanActivity beans = open(main, R.id.easybean_layout_myself, EasyBeanActivity.class);
        // the list of started-for-result screens still holds the bean centre, as the tab started it
        waitFor("the login", () -> LoginActivity.class.getName().equals(
                shadowOf(beans).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        // the tab shown again shows the logged-out user, and its rows ask for the login
        click(main, R.id.rb_home);
        // Going to the home tab and back re-shows the "me" tab so that it reloads the user.
        click(main, R.id.rb_myself);
        waitFor("the logged-out tab", () -> main.getString(R.string.click_to_login).equals(text(main, R.id.userName_txt_myself)));
        // While logged out, a row starts the login for a result instead of its own screen.
        click(main, R.id.edit_personalinfo_layout_myself);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void anUnknownSessionAsksToLogInFromTheCollections() throws Exception {
        String mobile = logIn();
        MainActivity main = meTab();
        waitFor("the user's name", () -> mobile.equals(text(main, R.id.userName_txt_myself)));
        // The stored token is replaced with one the server never issued.
        CacheDataUtils.putToken(RuntimeEnvironment.getApplication(), "not-a-token");
        MyCollectActivity collects = open(main, R.id.my_collect_layout_myself, MyCollectActivity.class);
        waitFor("the login dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog text is the token_error string, and confirming it starts the login.
        assertEquals(collects.getString(R.string.token_error), ((TextView) dialog.findViewById(R.id.common_dialog_content)).getText().toString());
        dialog.findViewById(R.id.common_dialog_confirm).performClick();
        ShadowActivity.IntentForResult login = shadowOf(collects).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The collections screen asks for the login with request code 11.
        assertEquals(11, login.requestCode);
    }
    @Test
    public void repliesLoadTheirNextPageAtTheBottom() throws Exception {
        String mobile = logIn();
        // Twelve replies fill the first page of ten and leave two for the next page.
        for (int i = 1; i <= 12; i++) {
            JsonObject reply = new JsonObject();
            reply.addProperty("reply_content", "Reply " + i);
            reply.addProperty("account", "editor");
            reply.addProperty("comment_content", "Go early!");
            reply.addProperty("comment_time", "2026-12-01 10:00:00");
            reply.addProperty("link_table", "travel_topic");
            reply.addProperty("content_id", 1);
            MeModule.reply(server, user(mobile), reply);
        }
        MyConmunicationActivity replies = open(meTab(), R.id.my_conmunication_layout_myself, MyConmunicationActivity.class);
        RecyclerView list = replies.findViewById(R.id.rv_refresh);
        // a page of ten and the footer
        waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        // The list is laid out at 480 by 800 so that the fling has a height to scroll through.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.fling(0, 20000);
        waitFor("the second page", () -> {
            // The looper is idled inside the condition in 100ms steps, so the fling animation and
            // the load-more reply advance while it is polled.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // The twelve replies plus the footer row make 13.
            return list.getAdapter().getItemCount() == 13;
        });
    }
}
