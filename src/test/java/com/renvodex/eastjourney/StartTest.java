/*
 * Walks through the app's start the way the launcher would, and checks the Home tab against the
 * stub server's seed data. start() builds the manifest's launch intent, then keeps building
 * whatever activity the current one started, pressing through the guide and advancing the main
 * looper so timed hand-offs fire, until an activity starts nothing. The last activity is returned
 * and read as the Home tab. visibleTexts() gathers the shown text for assertions and logging, and
 * screenshot() may write a PNG. The waits go through AppTest.waitFor because replies arrive on
 * network threads and are posted back.
 */
package com.renvodex.eastjourney;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvodex.eastjourney.activity.GuideActivity;
import com.renvodex.eastjourney.activity.MainActivity;
import com.renvodex.eastjourney.activity.WelcomeActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start, as Android would run it: the launcher activity of the manifest, then each screen it opens
 * (Welcome, on a first run the guide, then Main with its Home tab), against the stand-in backend. It
 * prints what the last screen shows and, where the machine's native graphics allow, saves it as a PNG.
 */
public class StartTest extends AppTest {

    @Test
    public void theStartReachesTheHomeTabWithTheStandInsBannerAndChannels() throws Exception {
        List<Class<?>> screens = new ArrayList<>();
        // start() appends every activity it builds, in order, so the list records the whole path
        // it took.
        Activity home = start(screens);

        // The guide must appear between Welcome and Main, so this test expects a first run.
        assertEquals(Arrays.asList(WelcomeActivity.class, GuideActivity.class, MainActivity.class), screens);
        // The null check comes first because the banner view may not exist yet while the home
        // fragment is still loading.
        waitFor("the home page's banner", () -> home.findViewById(R.id.home_banner) != null
                && ((ViewGroup) home.findViewById(R.id.home_banner)).getChildCount() > 0);
        ViewGroup banner = home.findViewById(R.id.home_banner);
        waitFor("the channels' icons", () -> ((ImageView) home.findViewById(R.id.iv_playGame_homeFragment)).getDrawable() != null);
        List<String> texts = visibleTexts(home.getWindow().getDecorView(), new ArrayList<>());
        System.out.println("The start shows " + home.getClass().getSimpleName() + ": " + texts);
        screenshot(home);
        // The expected banner and channels come from the seed data the server serves, so the test
        // follows any change to that data.
        JsonObject seed = server.seed("core");
        Set<String> sorts = new HashSet<>();
        for (JsonElement ad : seed.getAsJsonObject("ads").getAsJsonArray("2")) {
            sorts.add(ad.getAsJsonObject().get("sort").getAsString());
        }
        // One banner child is expected for each distinct "sort" among the ads under key "2". For
        // example, three ads sorted "1", "1" and "2" give two children.
        assertEquals(sorts.size(), banner.getChildCount());
        // Each channel's English text must be among the texts shown on screen, wherever it sits in
        // the view tree.
        for (Map.Entry<String, JsonElement> channel : seed.getAsJsonObject("channels").entrySet()) {
            String name = channel.getValue().getAsJsonObject().get("text_en").getAsString();
            assertTrue(name, texts.contains(name));
        }
    }

    /**
     * Launches the manifest's launcher activity and follows the screens it opens until one opens none,
     * adding each to screens. The guide offers its start button on its last page only.
     */
    static Activity start(List<Class<?>> screens) throws Exception {
        // This is the intent Android would use for the launcher icon, so the first screen is
        // whatever the manifest marks as the launcher activity.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = null;
        // The loop ends when the current activity started nothing, and that activity is the one
        // returned.
        while (intent != null) {
            // setup() takes the activity through create, start, resume and a visible window, which
            // the view lookups below need.
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            System.out.println("The start opens " + screen.getClass().getSimpleName());
            screens.add(screen.getClass());
            if (screen instanceof GuideActivity) {
                ViewPager pages = screen.findViewById(R.id.vp_guide);
                View startButton = screen.findViewById(R.id.btn_start_guide);
                // The guide hides its start button until the last page, so a button that is
                // already visible fails here.
                assertEquals(View.GONE, startButton.getVisibility());
                // Jumping straight to the last page is enough to reveal the start button before it
                // is clicked.
                pages.setCurrentItem(pages.getAdapter().getCount() - 1);
                startButton.performClick();
            }
            // Three seconds of looper time run any delayed posts, such as a timed move to the next
            // screen, before the started intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // getNextStartedActivity removes the intent it returns, so each started screen is
            // followed once.
            intent = shadowOf(screen).getNextStartedActivity();
        }
        return screen;
    }

    static List<String> visibleTexts(View view, List<String> into) {
        // isShown() also requires every ancestor to be visible, so text inside hidden containers
        // or hidden pages is skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /** A PNG of the screen in target/screenshots, when Robolectric draws for real (graphics mode NATIVE). */
    static void screenshot(Activity screen) throws Exception {
        String dir = System.getProperty("screenshots.dir");
        // Without the property, or unless Robolectric really draws (NATIVE graphics), no file is
        // written and nothing fails.
        if (dir == null || ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            return;
        }
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so it must be called after setup has
        // laid the window out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file is named after the activity class, so a later screenshot of the same screen
        // replaces the earlier one.
        File file = new File(dir, screen.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
