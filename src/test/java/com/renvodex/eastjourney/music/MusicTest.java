/*
 * Exercises the music screens and MusicPlayerService with Robolectric, against a stub server that
 * serves the albums, the audio files and the user's play history. Robolectric does not run started
 * services on its own, so runPlayer drains the service intents the app sent and feeds each one to
 * a single service instance. advance moves the main looper's clock so songs reach their ends or
 * their scheduled errors. Before each test, singletons held in static fields are cleared and each
 * listed song's audio is registered with ShadowMediaPlayer; after each test the service is
 * destroyed. Each screen is built from the intent the previous screen started.
 */
package com.renvodex.eastjourney.music;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvodex.eastjourney.AppTest;
import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.ireader.IReaderActivity;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.music.activity.AlbumDetailActivity;
import com.renvodex.eastjourney.music.activity.MusicAlbumActivity;
import com.renvodex.eastjourney.music.activity.MusicPlayActivity;
import com.renvodex.eastjourney.music.activity.PlayRecordActivity;
import com.renvodex.eastjourney.music.bean.MusicInfo;
import com.renvodex.eastjourney.music.service.MusicPlayerService;
import com.renvodex.eastjourney.music.utils.MusicUtil;
import com.renvodex.eastjourney.myself.activity.MyEntertainmentActivity;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.view.CustomGridView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import stubserver.CoreModule;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The music screens: albums, an album's songs, the player and its service and notification, play history. */
public class MusicTest extends AppTest {

    /**
     * The current test's application; the activities and services the app starts are read from its
     * shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Created by the first runPlayer call that finds an intent and reused for the rest of the
     * test; null if no service was started.
     */
    private ServiceController<MusicPlayerService> player;
    /**
     * Each startCommand gets the next id, starting at 1.
     */
    private int startId;

    @Before
    public void forgetTheLastTestsPlayer() throws Exception {
        // singletons outlive a test's application: the player, its notification and the listeners
        clearStatic(MusicPlayerService.class, "mInstance");
        clearStatic(MusicNotificationUtils.class, "instance");
        clearStatic(MusicUtil.class, "mInstance");
        clearStatic(MusicDataManager.class, "mInstance");
        clearStatic(MusicPlayActivity.class, "instance");
        // Registers audio for the songs the tests play; song 301, which
        // aSongNoLongerOnOfferIsNotReplayed uses, is not among them.
        for (int song : new int[]{101, 102, 103, 201}) {
            serveAudio(song);
        }
    }

    @After
    public void stopThePlayer() {
        if (player != null) {
            // Destroying the service runs its onDestroy before the next test starts.
            player.destroy();
        }
    }

    @Test
    public void browsingMusicShowsThePublicAlbums() {
        CustomGridView grid = albumGrid();
        // Two public albums, each one a child of the grid.
        assertEquals(2, grid.getChildCount());
        assertEquals("Morning Flight", text(grid.getChildAt(0), R.id.tv_musicItem));
        assertEquals("1280 listeners", text(grid.getChildAt(0), R.id.browse_count_txt));
        assertEquals("Harbour Lights", text(grid.getChildAt(1), R.id.tv_musicItem));
    }

    @Test
    public void theMusicBannerOpensTheAdsPageAndTheClickIsCounted() {
        // the ads the app asks for as it starts (the first test's application starts before the stand-in)
        ReflectionHelpers.callInstanceMethod(MyApplication.getInstance(), "requestAdInfo");
        // Slot 11 is the music page's banner.
        waitFor("the ads", () -> MyApplication.getInstance().getBannerAdv(11) != null);
        RecyclerView page = albumPage();
        View banner = page.findViewById(R.id.home_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());

        ((ViewGroup) banner).getChildAt(0).performClick();
        // The banner's target is started through the application, whose shadow holds the intent.
        assertEquals(IReaderActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Scans all recorded clicks rather than those after a count, since the ad id and slot pick
        // out this click.
        waitFor("the ad click", () -> server.module(CoreModule.class).adClicks.stream()
                .anyMatch(c -> "t1101".equals(c.get("ad_id").getAsString()) && "11".equals(c.get("position").getAsString())));
    }

    @Test
    public void anAlbumShowsItsSongsAndATapPlaysOneOnThePlayerScreen() throws Exception {
        // logIn gives a token, so the play can be recorded on the server.
        logIn();
        RecyclerView songs = albumSongs(0);
        // Child 0 is the album header, and song rows start at child 1.
        View header = songs.getChildAt(0);
        assertEquals("Morning Flight", text(header, R.id.album_intro_txt));
        // Album 1 holds three songs, 101 to 103, at rows 1 to 3.
        assertEquals("3 songs", text(header, R.id.album_music_num_txt));
        assertEquals("Runway Dawn", text(songs.getChildAt(1), R.id.music_author_txt));

        // Row 2 is song 102.
        MusicPlayActivity screen = playSongRow(songs, 2);

        assertEquals("Morning Flight", text(screen, R.id.tv_guide));
        assertEquals("Above the Clouds", text(screen, R.id.songNameTxt));
        assertEquals("Sky Quartet", text(screen, R.id.authorTxt));
        // The pause drawable shows while a song plays.
        assertEquals(R.drawable.music_play_pause, image(screen, R.id.musicPlayImg));
        // The play is recorded on the server by a request; the wait covers it.
        waitFor("the play record", () -> history().contains(102));
    }

    @Test
    public void playAllPlaysTheFirstSongAndMarksItsRow() {
        RecyclerView songs = albumSongs(0);
        songs.getChildAt(0).findViewById(R.id.play_all_btn).performClick();
        // Play all starts only the service: no player screen opens.
        assertNull(shadowOf(app).getNextStartedActivity());
        runPlayer();

        // The album's first song, 101, plays.
        assertEquals(101, MusicPlayerService.getInstance().getMusicInfo().getMusicId());
        // The adapter marks the playing row; layOut rebinds the rows before their colours are
        // read.
        layOut(songs);
        // The playing row's name turns color_f7182d, while the other rows keep color_212121.
        assertEquals(app.getResources().getColor(R.color.color_f7182d),
                ((TextView) songs.getChildAt(1).findViewById(R.id.music_author_txt)).getCurrentTextColor());
        assertEquals(app.getResources().getColor(R.color.color_212121),
                ((TextView) songs.getChildAt(2).findViewById(R.id.music_author_txt)).getCurrentTextColor());

        // quitting the app pauses the player although no player screen was ever opened
        MusicPlayerService.getInstance().pause();
        shadowOf(getMainLooper()).idle();
        // Notification 60 is the player's; pausing takes it away.
        assertNull(notificationManager().getNotification(60));
    }

    @Test
    public void thePlayerSkipsPausesAndResumes() throws Exception {
        logIn();
        // Song 102 fails 500 ms into playback; that point is reached only when the test advances
        // time.
        serveAudio(102).scheduleErrorAtOffset(500, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        // Row 1 is song 101, so next moves to 102.
        MusicPlayActivity screen = playSongRow(albumSongs(0), 1);

        screen.findViewById(R.id.playNextImg).performClick();
        runPlayer();
        assertEquals("Above the Clouds", text(screen, R.id.songNameTxt));

        screen.findViewById(R.id.musicPlayImg).performClick();
        runPlayer();
        // video_play is the drawable shown while paused.
        assertEquals(R.drawable.video_play, image(screen, R.id.musicPlayImg));
        assertFalse(MusicPlayerService.getInstance().isPlayingNow());

        screen.findViewById(R.id.musicPlayImg).performClick();
        runPlayer();
        assertEquals(R.drawable.music_play_pause, image(screen, R.id.musicPlayImg));
        assertTrue(MusicPlayerService.getInstance().isPlayingNow());

        // the song breaks off; play starts it again
        advance(1);
        // One second carries playback past the 500 ms error, which stops it and shows the play
        // drawable.
        assertEquals(R.drawable.video_play, image(screen, R.id.musicPlayImg));
        // Play after the error starts the song again.
        screen.findViewById(R.id.musicPlayImg).performClick();
        runPlayer();
        assertEquals(R.drawable.music_play_pause, image(screen, R.id.musicPlayImg));
        assertTrue(MusicPlayerService.getInstance().isPlayingNow());
    }

    @Test
    public void aSongThatEndsGivesWayToTheNextAndLoopGoesBackToTheFirst() {
        MusicPlayActivity screen = playSongRow(albumSongs(0), 2);

        // Four seconds carry song 102 past its end, so the album's next song takes its place.
        advance(4);
        assertEquals("Gentle Landing", text(screen, R.id.songNameTxt));

        // The order button cycles the play mode; one tap from the mode this test starts in gives
        // loop.
        screen.findViewById(R.id.playOrderImg).performClick();
        runPlayer();
        assertEquals(R.drawable.loop_play, image(screen, R.id.playOrderImg));
        advance(3);
        // With loop on, the last song ending goes back to the first one, 101.
        assertEquals(101, MusicPlayerService.getInstance().getMusicInfo().getMusicId());
    }

    @Test
    public void theLastSongEndingClosesThePlayerAndPlayStartsTheScreensSongAgain() {
        // Row 3 is song 103, the album's last.
        MusicPlayActivity screen = playSongRow(albumSongs(0), 3);
        // the play history screen, opened meanwhile, hears of the end too
        Robolectric.buildActivity(PlayRecordActivity.class, new Intent(app, PlayRecordActivity.class)).setup();

        // Three seconds run song 103 to its end; with no next song, the player stops and its
        // screen finishes.
        advance(3);
        assertTrue(screen.isFinishing());
        assertFalse(MusicPlayerService.getInstance().isPlayingNow());

        // The finished screen's play button still starts that screen's song, 103, again.
        screen.findViewById(R.id.musicPlayImg).performClick();
        runPlayer();
        assertTrue(MusicPlayerService.getInstance().isPlayingNow());
        assertEquals(103, MusicPlayerService.getInstance().getMusicInfo().getMusicId());
    }

    @Test
    public void theNotificationsButtonPausesThePlayer() {
        MusicPlayActivity screen = playSongRow(albumSongs(0), 1);
        // The player posts its notification with id 60.
        Notification notification = notificationManager().getNotification(60);
        // Applying the RemoteViews inflates the notification's bar into real views, so its text
        // can be read and its button clicked.
        View bar = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("Runway Dawn", text(bar, R.id.status_bar_track_name));

        bar.findViewById(R.id.status_bar_play).performClick();
        // The button's handling runs when the main looper idles.
        shadowOf(getMainLooper()).idle();

        assertFalse(MusicPlayerService.getInstance().isPlayingNow());
        // The player screen hears of the pause and shows the play drawable.
        assertEquals(R.drawable.video_play, image(screen, R.id.musicPlayImg));
    }

    @Test
    public void collectingAnAlbumFromThePlayerKeepsItInTheUsersCollection() throws Exception {
        String mobile = logIn();
        // The album at grid index 1 has id 2.
        MusicPlayActivity screen = playSongRow(albumSongs(1), 1);

        screen.findViewById(R.id.collectImg).performClick();
        // The toast follows the server's reply.
        waitFor("the collect reply", () -> "Album saved to your collection".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.collect_click, image(screen, R.id.collectImg));
        // The server's user record lists the collected album id, 2.
        assertEquals("[2]", server.users.find("mobile", mobile).get("album_collect_id_list").toString());
    }

    @Test
    public void collectingFromTheAlbumHeader() throws Exception {
        // without a session the login screen opens, for the album's result
        RecyclerView songs = albumSongs(0);
        songs.getChildAt(0).findViewById(R.id.album_music_collect_txt).performClick();
        // The login screen is started asynchronously, so the test waits with peek and then takes
        // the intent.
        waitFor("the login screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries the album's id, 1.
        assertEquals(1, login.getIntExtra(Constants.Music.ALBUM_ID, -1));

        // an album the user collected already is said to be there
        logIn();
        // logIn made a session, and the same header is clicked again.
        songs.getChildAt(0).findViewById(R.id.album_music_collect_txt).performClick();
        waitFor("the first collect", () -> "Album saved to your collection".equals(ShadowToast.getTextOfLatestToast()));
        songs.getChildAt(0).findViewById(R.id.album_music_collect_txt).performClick();
        // A second collect of the same album gets the already-collected message.
        waitFor("the second collect", () -> "This album is already in your collection".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void playHistoryListsTheUsersSongsAndReplaysOne() throws Exception {
        logIn();
        // Two plays, 101 then 102; the list shows the newest first, so 102 is row 0.
        recordPlay(101);
        recordPlay(102);
        ListView list = playHistory();
        assertEquals("Above the Clouds", text(list.getChildAt(0), R.id.music_intro_txt));
        assertEquals("Runway Dawn", text(list.getChildAt(1), R.id.music_intro_txt));

        // Row 1 is song 101; the tap sends the service that song's MusicInfo.
        list.performItemClick(list.getChildAt(1), 1, 1);
        // peek leaves the intent queued for runPlayer.
        Intent play = shadowOf(app).peekNextStartedService();
        assertEquals(101, ((MusicInfo) play.getSerializableExtra("MusicInfo")).getMusicId());
        runPlayer();
        assertTrue(MusicPlayerService.getInstance().isPlayingNow());
        // The notification's content intent reopens MyEntertainmentActivity.
        Intent reopen = shadowOf(notificationManager().getNotification(60).contentIntent).getSavedIntent();
        assertEquals(MyEntertainmentActivity.class.getName(), reopen.getComponent().getClassName());
        layOut(list);
        // After layOut rebinds the list, the replayed row shows the music_playing drawable.
        assertEquals(R.drawable.music_playing, shadowOf(((ImageView) list.getChildAt(1)
                .findViewById(R.id.iv_play_playRecord)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aSongNoLongerOnOfferIsNotReplayed() throws Exception {
        logIn();
        // Song 301 has a play record but no registered audio.
        recordPlay(301);
        ListView list = playHistory();
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The toast the app shows for a song that is no longer offered.
        assertEquals("专辑已下架", ShadowToast.getTextOfLatestToast());
        // No service intent was sent, so nothing plays.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void deletingAPlayRecordRemovesItsRowAndTheRecord() throws Exception {
        logIn();
        recordPlay(101);
        recordPlay(102);
        ListView list = playHistory();

        // Row 0 is song 102, the newest; its menu asks for confirmation in a dialog.
        list.getChildAt(0).findViewById(R.id.item_menu).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_sure_ireader).performClick();

        waitFor("the row to go", () -> list.getAdapter().getCount() == 1);
        // Only song 101 is left on the server.
        assertEquals("[101]", history().toString());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());

        // the last record going leaves the empty page
        layOut(list);
        // The remaining row is deleted the same way.
        list.getChildAt(0).findViewById(R.id.item_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_ireader).performClick();
        waitFor("the last row to go", () -> list.getAdapter().getCount() == 0);
        // The empty layout is found from the list's root view.
        assertEquals(View.VISIBLE, list.getRootView().findViewById(R.id.empty_layout).getVisibility());
        assertEquals("[]", history().toString());
    }

    // ---- the screens, as the user reaches them

    /** The music page (home's music button starts it with no extras), once its album grid shows. */
    private RecyclerView albumPage() {
        // An intent with no extras, like the one the home's music button sends.
        MusicAlbumActivity albums = Robolectric.buildActivity(MusicAlbumActivity.class,
                new Intent(app, MusicAlbumActivity.class)).setup().get();
        RecyclerView page = albums.findViewById(R.id.rv_music);
        // The grid sits inside the RecyclerView and exists only once the page's rows are bound, so
        // the wait checks that it is present and has children.
        waitFor("the album grid", () -> page.findViewById(R.id.gv_music) != null
                && ((CustomGridView) page.findViewById(R.id.gv_music)).getChildCount() > 0);
        return page;
    }

    private CustomGridView albumGrid() {
        return albumPage().findViewById(R.id.gv_music);
    }

    /** Taps an album of the grid and opens its page with the intent the grid built; waits for its songs. */
    private RecyclerView albumSongs(int album) {
        CustomGridView grid = albumGrid();
        // performItemClick runs the grid's item listener, which starts AlbumDetailActivity; the
        // test builds that screen from the intent the listener sent.
        grid.performItemClick(grid.getChildAt(album), album, album);
        AlbumDetailActivity detail = Robolectric.buildActivity(AlbumDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView songs = detail.findViewById(R.id.musicRecyclerView);
        // More than one child means song rows beyond the header.
        waitFor("the album's songs", () -> songs.getChildCount() > 1);
        return songs;
    }

    /** Taps a song row: the player screen opens with the intent the row built, and the service plays. */
    private MusicPlayActivity playSongRow(RecyclerView songs, int row) {
        // The row's click starts both the player screen and the service; the screen is built from
        // the activity intent, and runPlayer delivers the service intent.
        songs.getChildAt(row).performClick();
        MusicPlayActivity screen = Robolectric.buildActivity(MusicPlayActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        runPlayer();
        // Every caller relies on playback having already begun.
        assertTrue(MusicPlayerService.getInstance().isPlayingNow());
        return screen;
    }

    /** The play history screen (nothing in the app starts it: it takes no extras), once its rows show. */
    private ListView playHistory() {
        PlayRecordActivity records = Robolectric.buildActivity(PlayRecordActivity.class,
                new Intent(app, PlayRecordActivity.class)).setup().get();
        ListView list = records.findViewById(R.id.lv_playRecord);
        waitFor("the play history", () -> list.getChildCount() > 0);
        return list;
    }

    // ---- the player service, as Android runs it

    /** Hands the intents the app started to the player service, then lets it prepare and play. */
    private void runPlayer() {
        Intent intent;
        // The loop runs until the queue is empty, so intents sent during a startCommand are
        // delivered too.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (player == null) {
                // The service is created once, from the first intent; later intents reach the same
                // instance, as Android delivers them to a running service.
                player = Robolectric.buildService(MusicPlayerService.class, intent).create();
            }
            // Flags 0 and a rising start id, as the system passes them to onStartCommand.
            player.withIntent(intent).startCommand(0, ++startId);
        }
        // Idling runs the shadow player's prepare and start callbacks that were posted to the main
        // looper.
        shadowOf(getMainLooper()).idle();
    }

    /** Lets playing time pass. */
    private static void advance(int seconds) {
        // The extra 100 ms takes the clock just past the boundary: advance(3) moves 3100 ms, so an
        // event due at exactly 3000 ms has fired.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000L + 100));
    }

    /** The player can prepare a song's audio as the stand-in serves it: a WAV file, its length read from its size. */
    private static ShadowMediaPlayer.MediaInfo serveAudio(int song) throws Exception {
        // The server host comes from a system property; this URL is also the data source the app
        // sets on the player.
        String url = "http://" + System.getProperty("eastjourney.server.host") + "/upload/music/audio/" + song + ".wav";
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            byte[] wav = r.body().bytes();
            // The file must begin with RIFF, the tag of the WAV container.
            assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
            // Takes a 44-byte header and 8000 bytes per second: a file of 24,044 bytes gives
            // (24044 − 44) × 1000 / 8000 = 3000 ms.
            int ms = (wav.length - 44) * 1000 / 8000;
            // The second MediaInfo argument is the preparation delay, 0 here.
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(ms, 0);
            // Registering the URL as a DataSource gives the shadow player the info it needs to
            // prepare that audio.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), info);
            return info;
        }
    }

    private ShadowNotificationManager notificationManager() {
        // The shadow keeps the posted notifications by their ids.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    // ---- the user's play history on the stand-in

    /** A play as the player service records it. */
    private void recordPlay(int song) throws Exception {
        // Posts music_id to the play-record URL with the session token appended, as the service
        // records a play.
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(Constants.url.PLAY_RECORD + "&token=" + CacheDataUtils.getToken(app))
                .post(new FormBody.Builder().add("music_id", "" + song).build()).build()).execute()) {
            // A state of 0 means the server stored the record.
            assertEquals(0, new JSONObject(r.body().string()).getInt("state"));
        }
    }

    /** The song ids of the user's history, newest first. */
    private List<Integer> history() {
        List<Integer> ids = new ArrayList<>();
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(Constants.url.PLAY_RECORD + "&token=" + CacheDataUtils.getToken(app)).build()).execute()) {
            // Reads the music_id of each entry of data, in the order the server sends them.
            JSONArray data = new JSONObject(r.body().string()).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                ids.add(data.getJSONObject(i).getInt("music_id"));
            }
        } catch (Exception e) {
            // Rethrowing as AssertionError keeps checked exceptions out of the waitFor lambdas
            // that call this, and fails the test on any error.
            throw new AssertionError(e);
        }
        return ids;
    }

    // ---- views

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * An overload for the player screen, so calls made with that activity resolve here.
     */
    private static String text(MusicPlayActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int image(MusicPlayActivity screen, int id) {
        // Returns the resource id the drawable was created from, so icons can be compared with
        // R.drawable ids.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Rebinds and lays out a list after its adapter changed. */
    private static void layOut(View list) {
        // The 50 ms idle lets the adapter's pending change run before the layout.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        // Measuring at exactly the current size and laying out at the current bounds makes the
        // list rebind its children for the changed adapter without moving.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field;
        try {
            // A missing field is skipped rather than failing the setup.
            field = type.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            return;
        }
        field.setAccessible(true);
        // The field is static, so it is set with no instance.
        field.set(null, null);
    }
}
