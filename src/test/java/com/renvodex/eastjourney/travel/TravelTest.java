/*
 * Drives the app's travel screens under Robolectric and checks them against what the test server
 * answers over HTTP. The screens covered are the travel list, a special and its articles, liking,
 * collecting and commenting on an article, a topic's replies and pictures, and posting a reply.
 * Tests build activities with Robolectric and find views by their exact text after forcing a
 * layout. They pass each started intent into the next screen's builder and feed results back with
 * receiveResult, so screens are chained by hand. Server-side state is read back with separate
 * OkHttp clients (get, bytes, postReply), so the assertions do not rest on the UI alone.
 */
package com.renvodex.eastjourney.travel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvodex.eastjourney.AppTest;
import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.dialog.ShowImageDialog;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.preference.EastJourneyPrference;
import com.renvodex.eastjourney.travel.activity.PublishTopicActivity;
import com.renvodex.eastjourney.travel.activity.SpecialActivity;
import com.renvodex.eastjourney.travel.activity.SpecialArticleDetailActivity;
import com.renvodex.eastjourney.travel.activity.TopicActivity;
import com.renvodex.eastjourney.travel.activity.TravelActivity;
import com.renvodex.eastjourney.travel.bean.TravelBean;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ConstantsUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The travel area: the list, specials and their articles, topics and their replies, against the stand-in. */
@Config(qualifiers = "w400dp-h1600dp")
public class TravelTest extends AppTest {

    /**
     * Title of the article several tests open from the harbour special; marketLikes and the
     * collect test address it on the server by id "11".
     */
    private static final String MARKET = "Morning at the Fish Market";

    /**
     * Runs before each test so a like or collection kept locally by an earlier test cannot make
     * this one's first click answer "already liked" or "already collected".
     */
    @Before
    public void forgetLocalRecords() {
        // the likes and collections the app keeps locally live in a static preference of the app
        EastJourneyPrference.load(RuntimeEnvironment.getApplication());
        // load must come before getMPreferences so the static preference exists; commit writes
        // synchronously, so the cleared state is in place before any activity is built.
        EastJourneyPrference.getMPreferences().edit().clear().commit();
    }

    // ---- The travel list

    @Test
    public void listShowsSpecialsAndTopicsAndOpensThem() {
        // setup() takes the activity through create, start, resume and visible, so the list starts
        // loading at once.
        TravelActivity list = Robolectric.buildActivity(TravelActivity.class, new Intent()).setup().get();
        listRow(list, "Three Days in the Old Harbour").performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(SpecialActivity.class.getName(), opened.getComponent().getClassName());
        // A special row starts SpecialActivity with a plain start and hands over the whole
        // TravelBean under "special"; the harbour special has id "1".
        assertEquals("1", ((TravelBean) opened.getSerializableExtra("special")).getId());

        listRow(list, "Your best window seat view").performClick();
        // A topic row, unlike a special row, is started for a result; that result carries the join
        // count back to the list, as the last lines of the reply test check.
        ShadowActivity.IntentForResult topic = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(44, topic.requestCode);
        assertEquals(TopicActivity.class.getName(), topic.intent.getComponent().getClassName());
    }

    /**
     * The request is still in flight when the activity is destroyed, so this checks that its
     * failure path shows nothing on a dead screen.
     */
    @Test
    public void aListFailingAfterTheScreenIsLeftShowsNoDialog() {
        // an endpoint that answers "not found" only after the screen is left
        server.on("GET", "late-missing", req -> {
            Thread.sleep(500);
            return null;
        });
        String url = Constants.url.TRAVEL_LIST_URL;
        // The URL is a static field read by the list, so swapping it redirects the next load; the
        // finally block restores it so later tests see the real endpoint.
        Constants.url.TRAVEL_LIST_URL = Constants.url.BASE_URL + "resource/?uri=late-missing";
        try {
            ActivityController<TravelActivity> screen = Robolectric.buildActivity(TravelActivity.class, new Intent()).setup();
            screen.get().findViewById(R.id.ll_back_guide).performClick();
            screen.pause().stop().destroy();
            // No running calls on the app's shared OkHttpUtils client means the delayed answer has
            // come back; the test's own clients are separate and never counted here.
            waitFor("the list answered", () -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
            // The response handling is posted to the main looper, so idling it runs that code
            // before the assertion; without this a dialog could appear only after the check.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            Constants.url.TRAVEL_LIST_URL = url;
        }
    }

    // ---- A special and its articles; the views an article reports back

    @Test
    public void specialListsItsArticlesAndShowsTheViewsAnArticleReports() throws Exception {
        SpecialActivity special = Robolectric.buildActivity(SpecialActivity.class, fromList("Three Days in the Old Harbour")).setup().get();
        View market = waitForView(special, MARKET);
        // The header shows the special's view count as "N views" once the screen has loaded.
        assertEquals("1520 views", text(special, R.id.browse_count_txt));
        // The title's parent holds the whole row, so the type label is looked up next to the title
        // rather than anywhere on screen.
        assertEquals("Guide", ((TextView) ((View) market.getParent()).findViewById(R.id.special_article_type_txt)).getText().toString());

        ListView lv = special.findViewById(R.id.lv_zhuanti);
        click(lv, waitForView(special, "The Closed Tea House"));
        // A removed article is refused with a toast and, as the next line checks, no screen is
        // started.
        assertEquals("This article has been removed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(special).getNextStartedActivity());

        click(lv, market);
        ShadowActivity.IntentForResult article = shadowOf(special).getNextStartedActivityForResult();
        // 0x21 is 33, the same number the detail screen later uses as its result code.
        assertEquals(0x21, article.requestCode);
        SpecialArticleDetailActivity detail = Robolectric.buildActivity(SpecialArticleDetailActivity.class, article.intent).setup().get();
        waitForView(detail, "Is it open on Mondays?");

        detail.findViewById(R.id.ll_back_guide).performClick();
        assertEquals(33, shadowOf(detail).getResultCode());
        // The count is only checked to lie above 620, so the test does not pin the exact value the
        // server reports.
        int views = shadowOf(detail).getResultIntent().getIntExtra("browseCount", 0);
        assertTrue("views " + views, views > 620);
        shadowOf(special).receiveResult(article.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        // Delivering the detail's result updates the header to the reported count: if views is
        // 625, the header reads "625 views".
        assertEquals(views + " views", text(special, R.id.browse_count_txt));
    }

    // ---- An article, liking, collecting and commenting on it

    @Test
    public void articleShowsItsContentAndComments() throws Exception {
        SpecialArticleDetailActivity detail = openArticle(MARKET);
        waitForView(detail, "Is it open on Mondays?");
        assertNotNull(findText(detail.getWindow().getDecorView(), "East Journey editors"));
        assertEquals("2026-10-20 09:10:00", text(detail, R.id.article_create_date_txt));
        assertNotNull(findText(detail.getWindow().getDecorView(), "Thanks Mei, spring is the best season for them."));
        assertEquals("2 comments", text(detail, R.id.comment_count_txt));
        // The WebView is given its page through loadData, and the shadow keeps the last call; the
        // page must name market.png under ConstantsUtil's article image URL.
        String html = shadowOf((android.webkit.WebView) detail.findViewById(R.id.article_content_webView)).getLastLoadData().data;
        assertTrue(html, html.contains(ConstantsUtil.getInstance().getTravelArticleImageUrl() + "market.png"));
    }

    @Test
    public void likingAnArticleAsksForALoginThenCountsOnce() throws Exception {
        // The count is read from the server first, so the check holds whatever earlier tests or
        // runs left behind.
        int before = marketLikes();
        SpecialArticleDetailActivity detail = openArticle(MARKET);
        waitForView(detail, "Is it open on Mondays?");
        detail.findViewById(R.id.favour_txt).performClick();
        // no session: the stand-in refuses the token, the screen sends the user to log in and likes after it
        ShadowActivity.IntentForResult[] login = new ShadowActivity.IntentForResult[1];
        // The login screen opens only after a round trip to the server, so it is polled for rather
        // than read once.
        waitFor("the login screen", () -> (login[0] = shadowOf(detail).getNextStartedActivityForResult()) != null);
        assertEquals(LoginActivity.class.getName(), login[0].intent.getComponent().getClassName());
        // The session must exist before the result arrives, because the screen retries the like as
        // soon as it gets RESULT_OK.
        logIn();
        shadowOf(detail).receiveResult(login[0].intent, Activity.RESULT_OK, loggedIn(login[0].intent));
        // The label is a fixed prefix followed by the count: with before at 7, it must start with
        // the prefix and "8".
        waitFor("the like", () -> text(detail, R.id.favour_txt).startsWith("赞" + (before + 1)));
        assertEquals(before + 1, marketLikes());
        // This toast uses a custom layout, which is why toastText reads its prompt view instead of
        // the plain toast text.
        assertEquals("Liked, +1 easy beans", toastText());

        int requests = server.log.size();
        detail.findViewById(R.id.favour_txt).performClick();
        assertEquals("You have liked this article already", ShadowToast.getTextOfLatestToast());
        // An unchanged request log shows the second click was answered from the local record, with
        // nothing sent to the server.
        assertEquals(requests, server.log.size());
    }

    @Test
    public void collectingAnArticlePutsItInTheUsersCollection() throws Exception {
        logIn();
        SpecialArticleDetailActivity detail = openArticle(MARKET);
        waitForView(detail, "Is it open on Mondays?");
        detail.findViewById(R.id.collect_txt).performClick();
        waitFor("the collect toast", () -> "Collected".equals(toastText()));
        // The collection is read straight from the server with the session token, independent of
        // what the screen shows.
        JSONArray collection = get(Constants.url.MY_COLLECT_URL + "&token=" + token()).getJSONArray("data");
        assertEquals(1, collection.length());
        assertEquals("11", collection.getJSONObject(0).getString("article_id"));

        detail.findViewById(R.id.collect_txt).performClick();
        // Like the repeated like, a second collect is refused locally with a toast.
        assertEquals("You have collected this article already", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentingOnAnArticleListsTheComment() throws Exception {
        logIn();
        SpecialArticleDetailActivity detail = openArticle("Noodles on Lantern Street");
        waitFor("the article", () -> "Noodles on Lantern Street".equals(text(detail, R.id.article_title_txt)));
        EditText box = detail.findViewById(R.id.edit_comment);

        // Text of only spaces counts as empty and is refused at once, so the toast can be read
        // without waiting.
        box.setText("   ");
        detail.findViewById(R.id.btn_publish).performClick();
        assertEquals("Please write a comment first", ShadowToast.getTextOfLatestToast());

        // This text is refused with a toast about its words; that toast is polled for below.
        box.setText("This scam of a queue");
        detail.findViewById(R.id.btn_publish).performClick();
        waitFor("the sensitive-words toast", () -> toastText().startsWith("Your text contains words"));

        // The nanoTime suffix makes the comment unique across runs, so waitForView cannot match
        // one left by an earlier run.
        String mine = "Best crabs of my life " + System.nanoTime();
        box.setText(mine);
        detail.findViewById(R.id.btn_publish).performClick();
        waitForView(detail, mine);
        // A successful post empties the input box.
        assertEquals("", box.getText().toString());
        // The article's comment list on the server must hold the new comment first, at index 0.
        assertEquals(mine, get(Constants.url.TRAVEL_SPECIAL_ARTICLE_COMMENT + "&article_id=12")
                .getJSONArray("data").getJSONObject(0).getString("content"));
    }

    // ---- A topic, its replies and their pictures, liking a reply

    @Test
    public void topicShowsRepliesAndTheirPictures() throws Exception {
        // This topic is the one replyLikes reads as topic id 3.
        TopicActivity topic = Robolectric.buildActivity(TopicActivity.class, fromList("Your best window seat view")).setup().get();
        View reply = rowOf(waitForView(topic, "Clouds over the sea at sunrise."));
        assertTrue(text(topic, R.id.browse_count_txt).endsWith(" joined"));
        // The row has fixed picture slots; a slot beyond the reply's pictures is GONE, so this
        // reply shows a second picture but no third.
        assertEquals(View.VISIBLE, reply.findViewById(R.id.reply_2_img).getVisibility());
        assertEquals(View.GONE, reply.findViewById(R.id.reply_3_img).getVisibility());
        assertNotNull(findText(reply, "Lovely light!"));

        reply.findViewById(R.id.reply_2_img).performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof ShowImageDialog && shown.isShowing());
        // The pager index is zero-based, so 1 means the dialog opened on the picture that was
        // clicked.
        assertEquals(1, ((ViewPager) shown.findViewById(R.id.show_image_pager)).getCurrentItem());
    }

    @Test
    public void likingAReplyAsksForALoginThenCountsOnce() throws Exception {
        int before = replyLikes("1");
        TopicActivity topic = Robolectric.buildActivity(TopicActivity.class, fromList("Your best window seat view")).setup().get();
        View reply = rowOf(waitForView(topic, "Clouds over the sea at sunrise."));
        reply.findViewById(R.id.favour_layout).performClick();
        ShadowActivity.IntentForResult login = shadowOf(topic).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // Replies ask for a login with request code 55, which is what routes the result back to
        // the pending like.
        assertEquals(55, login.requestCode);

        logIn();
        shadowOf(topic).receiveResult(login.intent, Activity.RESULT_OK, loggedIn(login.intent));
        waitFor("the like", () -> "Liked, +1 easy beans".equals(toastText()));
        assertEquals(before + 1, replyLikes("1"));

        // The second click on the same reply is refused without a new like being counted.
        reply.findViewById(R.id.favour_layout).performClick();
        assertEquals("You have liked this reply already", ShadowToast.getTextOfLatestToast());
    }

    // ---- Replying to a topic with pictures

    @Test
    public void replyingWithPicturesPostsThemAndReloadsTheTopic() throws Exception {
        logIn();
        TravelActivity list = Robolectric.buildActivity(TravelActivity.class, new Intent()).setup().get();
        listRow(list, "Street food you would fly back for").performClick();
        ShadowActivity.IntentForResult fromList = shadowOf(list).getNextStartedActivityForResult();
        TopicActivity topic = Robolectric.buildActivity(TopicActivity.class, fromList.intent).setup().get();
        waitFor("the topic", () -> text(topic, R.id.browse_count_txt).endsWith(" joined"));
        // The header reads "N joined"; the first word is parsed, so "5 joined" gives 5.
        int joined = Integer.parseInt(text(topic, R.id.browse_count_txt).split(" ")[0]);
        topic.findViewById(R.id.push_topic_reply_ll).performClick();
        ShadowActivity.IntentForResult open = shadowOf(topic).getNextStartedActivityForResult();
        // The publish screen is started for a result with request code 1111.
        assertEquals(1111, open.requestCode);
        PublishTopicActivity publish = Robolectric.buildActivity(PublishTopicActivity.class, open.intent).setup().get();

        // With no text entered, tv_cancel shows the common dialog instead of sending.
        publish.findViewById(R.id.tv_cancel).performClick();
        assertEquals("Please write your reply first", dialogText());

        // The photos must be in the media store before the picker opens, because the picker reads
        // the store when it is shown.
        List<byte[]> photos = galleryOf(2);
        GridView grid = publish.findViewById(R.id.gv_release);
        // A layout pass is needed before getChildAt can return the grid's cells.
        layout(publish);
        grid.getChildAt(0).findViewById(R.id.iv_icon_item_release).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        GridView cells = picker.findViewById(R.id.picker_grid);
        // The picker loads asynchronously; with two photos in the gallery its grid reaches three
        // cells.
        waitFor("the gallery", () -> cells.getAdapter().getCount() == 3);
        // Positions 1 and 2 are clicked, selecting the two inserted photos.
        cells.performItemClick(null, 1, 1);
        cells.performItemClick(null, 2, 2);
        picker.findViewById(R.id.picker_done).performClick();
        assertEquals(3, grid.getAdapter().getCount());

        String text = "Grilled squid at the night market " + System.nanoTime();
        ((EditText) publish.findViewById(R.id.ed_huati_release)).setText(text);
        // the server ended the session while the stored expiry lies ahead: the try refreshes it and sends the reply again
        server.users.expire(CacheDataUtils.getToken(RuntimeEnvironment.getApplication()));
        // Seconds, not milliseconds: if now is 1000 s, ahead is 1060, and a refreshed expiry must
        // exceed 1060.
        long ahead = System.currentTimeMillis() / 1000 + 60;
        CacheDataUtils.putTokenExpire(RuntimeEnvironment.getApplication(), ahead);
        publish.findViewById(R.id.tv_cancel).performClick();
        // A stored expiry later than ahead shows that the session was refreshed and not merely
        // reused.
        waitFor("the refreshed session", () -> CacheDataUtils.getTokenExpire(RuntimeEnvironment.getApplication()) > ahead);
        // The publish screen finishes only after the reply has gone through.
        waitFor("the reply to go", publish::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());

        // Topic 4's replies come newest first, so index 0 is the reply just sent; an empty token
        // is enough to read them.
        JSONObject posted = get(Constants.url.TRAVEL_TOPIC_REPLY_LIST + "&topic_id=4&token=").getJSONArray("data").getJSONObject(0);
        assertEquals(text, posted.getString("comment_content"));
        // The picture paths are joined by "|", which split takes as a regex and so must be
        // escaped.
        String[] pictures = posted.getString("comment_pic").split("\\|");
        assertEquals(2, pictures.length);
        List<byte[]> served = new ArrayList<>();
        for (String p : pictures) {
            served.add(bytes(Constants.url.BASE_URL_RESOURCE + p));
        }
        // The two pictures may be stored in either order, so both pairings of uploaded and served
        // bytes are accepted.
        assertTrue(java.util.Arrays.equals(photos.get(0), served.get(0)) && java.util.Arrays.equals(photos.get(1), served.get(1))
                || java.util.Arrays.equals(photos.get(0), served.get(1)) && java.util.Arrays.equals(photos.get(1), served.get(0)));

        shadowOf(topic).receiveResult(open.intent, shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        waitForView(topic, text);
        // The reload after the result shows the new reply and a join count one higher: from "5
        // joined" to "6 joined".
        waitFor("the join count", () -> text(topic, R.id.browse_count_txt).equals((joined + 1) + " joined"));

        // back in the list, the topic carries its new join count
        topic.findViewById(R.id.ll_back_guide).performClick();
        // Delivering the topic's result to the list updates that row's bean, so the next click
        // carries the new count.
        shadowOf(list).receiveResult(fromList.intent, shadowOf(topic).getResultCode(), shadowOf(topic).getResultIntent());
        listRow(list, "Street food you would fly back for").performClick();
        assertEquals(String.valueOf(joined + 1), ((TravelBean) shadowOf(list).getNextStartedActivityForResult().intent.getSerializableExtra("topic")).getJoinNum());
    }

    /**
     * This overrides the class's 1600dp window height with 600dp.
     */
    @Test
    @Config(qualifiers = "w400dp-h600dp")
    public void repliesComeAPageAtATimeAlsoAfterAReload() throws Exception {
        logIn();
        String marker = "Page test " + System.nanoTime() + " #";
        // Twelve replies are posted directly to the server, so the topic holds more than one page.
        for (int i = 1; i <= 12; i++) {
            postReply("4", marker + i);
        }
        Intent opened = fromList("Street food you would fly back for");
        TopicActivity topic = Robolectric.buildActivity(TopicActivity.class, opened).setup().get();
        waitForView(topic, marker + 12);
        RecyclerView replies = topic.findViewById(R.id.topicRecyclerView);
        // Two items besides the ten replies of the first page.
        assertEquals(2 + 10, replies.getAdapter().getItemCount());
        scrollToEnd(replies);
        waitFor("the second page", () -> replies.getAdapter().getItemCount() > 12);

        // a reply was published (PublishTopicActivity answers with its own intent): the first page again, then the next
        topic.findViewById(R.id.push_topic_reply_ll).performClick();
        Intent publish = shadowOf(topic).getNextStartedActivityForResult().intent;
        postReply("4", marker + 13);
        // The result intent copies the request and adds replySuccess, which the topic takes as the
        // cue to reload from page one.
        shadowOf(topic).receiveResult(publish, Activity.RESULT_OK, new Intent(publish).putExtra("replySuccess", true));
        waitForView(topic, marker + 13);
        RecyclerView reloaded = topic.findViewById(R.id.topicRecyclerView);
        // After the reload the adapter holds only the first page again, and scrolling must still
        // fetch the next one.
        waitFor("the first page", () -> reloaded.getAdapter().getItemCount() == 12);
        scrollToEnd(reloaded);
        waitFor("the second page after the reload", () -> reloaded.getAdapter().getItemCount() > 12);
    }

    // ---- helpers

    /** The user flings the list to its end and lets it settle (the next page is asked for 1.5 s later). */
    private static void scrollToEnd(RecyclerView list) {
        // smoothScrollToPosition only starts the scroll; the looper must then be run for it to
        // finish.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // Forty idles of 100 ms advance the main looper by 4000 ms, well past the delayed page
        // request.
        for (int i = 0; i < 40; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    private static void postReply(String topicId, String text) throws Exception {
        // The multipart form has the fields a reply needs, posted with its own client so it does
        // not touch the app's shared one.
        okhttp3.RequestBody form = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("comment_content", text).addFormDataPart("topic_id", topicId).build();
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(Constants.url.TRAVEL_TOPIC_REPLY_LIST + "&token=" + token()).post(form).build()).execute()) {
            // A state of 0 in the JSON answer is the only result accepted as a successful post.
            assertEquals(0, new JSONObject(r.body().string()).getInt("state"));
        }
    }

    /** The intent the travel list starts for the row titled title. */
    private static Intent fromList(String title) {
        // A fresh list is built each time, so every call loads the list and clicks the row anew.
        TravelActivity list = Robolectric.buildActivity(TravelActivity.class, new Intent()).setup().get();
        listRow(list, title).performClick();
        // getNextStartedActivity also returns intents started for a result, which is how topic
        // rows work here too.
        return shadowOf(list).getNextStartedActivity();
    }

    /** The list's row titled title, scrolled to. */
    private static View listRow(TravelActivity list, String title) {
        // A RecyclerView binds only the rows on screen, so each position is scrolled to and laid
        // out before searching.
        RecyclerView rows = list.findViewById(R.id.rv_itraval);
        View[] found = new View[1];
        waitFor("\"" + title + "\"", () -> {
            // The scan stops at the first match; the surrounding poll repeats it while the list is
            // still loading from the server.
            for (int i = 0; i < rows.getAdapter().getItemCount() && found[0] == null; i++) {
                rows.scrollToPosition(i);
                layout(list);
                found[0] = findText(rows, title);
            }
            return found[0] != null;
        });
        // The match is a text view inside a row; the row itself is returned so the click reaches
        // the row's listener.
        return rowOf(found[0]);
    }

    /** The article screen as the special's list opens it. */
    private static SpecialArticleDetailActivity openArticle(String title) {
        SpecialActivity special = Robolectric.buildActivity(SpecialActivity.class, fromList("Three Days in the Old Harbour")).setup().get();
        click(special.findViewById(R.id.lv_zhuanti), waitForView(special, title));
        return Robolectric.buildActivity(SpecialArticleDetailActivity.class, shadowOf(special).getNextStartedActivityForResult().intent).setup().get();
    }

    /** What LoginActivity answers after a login: the caller's extras, and islogin. */
    private static Intent loggedIn(Intent request) {
        // Copying the request's extras lets the screen find what it sent along, next to islogin.
        return new Intent().putExtras(request).putExtra("islogin", true);
    }

    private static void click(ListView lv, View row) {
        View item = row;
        // Climbs from the matched view to the ListView's direct child; the given view must lie
        // inside lv.
        while (item.getParent() != lv) {
            item = (View) item.getParent();
        }
        item.performClick();
    }

    private int marketLikes() throws Exception {
        // The article's detail URL for id 11 reports its like count as data.love_nums.
        return get(ConstantsUtil.getInstance().getUrlWithId("11", Constants.url.TRAVEL_SPECIAL_ARTICLE_LIST_URL_SUFFIX))
                .getJSONObject("data").getInt("love_nums");
    }

    private int replyLikes(String id) throws Exception {
        // Reply likes are read from topic 3's reply list; an empty token is passed.
        JSONArray replies = get(Constants.url.TRAVEL_TOPIC_REPLY_LIST + "&topic_id=3&token=").getJSONArray("data");
        for (int i = 0; i < replies.length(); i++) {
            if (replies.getJSONObject(i).getString("id").equals(id)) {
                return replies.getJSONObject(i).getInt("love_nums");
            }
        }
        // A missing reply fails the test with its id named, rather than returning a count.
        throw new AssertionError("no reply " + id);
    }

    /** count photos in the device's gallery (the media store the picker reads); their bytes. */
    private static List<byte[]> galleryOf(int count) throws Exception {
        // Inserting through the content resolver puts the photos where the picker's media store
        // query finds them.
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        List<byte[]> photos = new ArrayList<>();
        // Only two drawables are listed, so count may be at most 2.
        int[] drawables = {R.drawable.favour_click, R.drawable.operate_success};
        for (int i = 0; i < count; i++) {
            android.content.ContentValues values = new android.content.ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo" + i + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // Decreasing dates, 1000 for photo0 and 999 for photo1, give each photo its own date.
            values.put(MediaStore.Images.Media.DATE_ADDED, 1000L - i);
            android.net.Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            File file;
            // The DATA column holds the file path the media store assigned to the new entry; the
            // bytes are written there.
            try (android.database.Cursor c = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                c.moveToFirst();
                file = new File(c.getString(0));
            }
            file.getParentFile().mkdirs();
            try (java.io.InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(drawables[i])) {
                // Files.copy fails if the file already exists, so each path must be new.
                Files.copy(in, file.toPath());
            }
            // The bytes are read back from the file so they can be compared exactly with what the
            // server later serves.
            photos.add(Files.readAllBytes(file.toPath()));
        }
        return photos;
    }

    private static String token() {
        return com.renvodex.eastjourney.utils.CacheDataUtils.getToken(RuntimeEnvironment.getApplication());
    }

    private static JSONObject get(String url) throws Exception {
        // The body is decoded as UTF-8 before parsing, so non-ASCII text comes back intact.
        return new JSONObject(new String(bytes(url), "UTF-8"));
    }

    private static byte[] bytes(String url) throws Exception {
        // try-with-resources closes the response once the body has been read.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().bytes();
        }
    }

    private static String text(Activity activity, int id) {
        // The layout pass first makes text set since the last frame show in measured views.
        layout(activity);
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The latest toast's text, custom-view toasts (the prompt layout) included. */
    private static String toastText() {
        // An empty string rather than null lets polling conditions call equals and startsWith
        // before any toast exists.
        if (ShadowToast.getLatestToast() == null) {
            return "";
        }
        View view = ShadowToast.getLatestToast().getView();
        TextView prompt = view == null ? null : view.findViewById(R.id.prompt_txt);
        // A toast without the prompt view falls back to its plain text, and String.valueOf turns a
        // null text into "null" rather than failing.
        return prompt != null ? prompt.getText().toString() : String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static String dialogText() {
        // The common dialog puts its message in common_dialog_content; the latest dialog must be
        // that kind.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_content)).getText().toString();
    }

    private static View waitForView(Activity activity, String text) {
        View[] found = new View[1];
        waitFor("\"" + text + "\"", () -> {
            // Each poll lays out again, so rows bound since the last try can be found.
            layout(activity);
            found[0] = findText(activity.getWindow().getDecorView(), text);
            return found[0] != null;
        });
        return found[0];
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Measuring exactly at the decor view's current size forces lists to lay out their
        // children without waiting for a frame.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
    }

    /** The row (the direct child of a list) that holds view. */
    private static View rowOf(View view) {
        View row = view;
        // Stops at the first ancestor whose parent is a RecyclerView; a view outside any
        // RecyclerView fails with a cast error at the top.
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static View findText(View view, String text) {
        // A match needs the whole text to be equal, not merely contain the string.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Depth-first in child order, so the first match in layout order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
