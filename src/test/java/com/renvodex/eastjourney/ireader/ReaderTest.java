package com.renvodex.eastjourney.ireader;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvodex.eastjourney.AppTest;
import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.MainActivity;
import com.renvodex.eastjourney.activity.ireader.IReaderActivity;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.utils.CacheDataUtils;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.ReaderModule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the reading area's tests share: opening screens as the app does, dialogs, toasts, the stand-in's records. */
abstract class ReaderTest extends AppTest {

    /** A user's tap: the screen has drawn since the last one. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** waitFor, with the screens' own delays (a purchase banner shows for 1.5 s) running by. */
    static void until(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static String text(int id, Object... args) {
        return app().getString(id, args);
    }

    /** The reading home as the user reaches it: the home page's reading icon. */
    static IReaderActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the home page", () -> main.findViewById(R.id.iv_iReading_homeFragment) != null);
        tap(main.findViewById(R.id.iv_iReading_homeFragment));
        IReaderActivity home = follow(main, IReaderActivity.class);
        RecyclerView rows = home.findViewById(R.id.rv_iReader);
        waitFor("the reading home", () -> rows.getAdapter() != null && rows.getChildCount() > 0);
        return home;
    }

    /** Row `position` of a list, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The screen `from` (or the application, for `from` null) started next, built from that intent. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    static Intent started(Activity from, Class<?> screen) {
        until(screen.getSimpleName(), () -> (from == null ? shadowOf(app()) : shadowOf(from)).peekNextStartedActivity() != null);
        Intent intent = (from == null ? shadowOf(app()) : shadowOf(from)).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The reading area's question dialog (buy, top up, delete) once it shows. */
    static Dialog dialog() {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_ireader) != null);
        return ShadowDialog.getLatestDialog();
    }

    static String dialogTitle() {
        return ((TextView) dialog().findViewById(R.id.tv_title1_dialog_ireader)).getText().toString();
    }

    /** Taps the confirm button of that dialog. */
    static void confirm() {
        tap(dialog().findViewById(R.id.dialog_sure_ireader));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static final List<JsonObject> readers = new ArrayList<>();

    /** Logs a user in (AppTest.logIn) who holds `beans` easy beans on the stand-in. */
    static JsonObject reader(int beans) throws Exception {
        JsonObject user = server.users.find("mobile", logIn());
        user.addProperty("total_integral", beans);
        readers.add(user);
        return user;
    }

    /** The stand-in serves every test class: the beans given here do not stay to outrank other tests' users. */
    @After
    public void takeTheBeansBack() {
        for (JsonObject user : readers) {
            user.addProperty("total_integral", 0);
        }
        readers.clear();
    }

    static int beans(JsonObject user) {
        return user.get("total_integral").getAsInt();
    }

    /** Whether the stand-in's record (a synchronized list its threads add to) has an entry from `from` on that matches. */
    static boolean recorded(List<JsonObject> record, int from, Predicate<JsonObject> entry) {
        synchronized (record) {
            return record.subList(from, record.size()).stream().anyMatch(entry);
        }
    }

    static List<String> shelf(JsonObject user) {
        return server.module(ReaderModule.class).shelfItems(user);
    }

    /** Puts an item on the user's shelf as the app does (ADDBOOKSHELF_URL with type and read_id). */
    static void shelve(int type, int readId) throws Exception {
        FormBody form = new FormBody.Builder().add("type", type + "").add("read_id", readId + "").build();
        new OkHttpClient().newCall(new Request.Builder().url(Constants.url.ADDBOOKSHELF_URL + CacheDataUtils.getToken(app()))
                .post(form).build()).execute().close();
    }
}
