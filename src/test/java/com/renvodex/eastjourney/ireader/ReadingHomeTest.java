/*
 * Drives the reading home screen with Robolectric against a stub server and checks what each part
 * shows and what its taps start. Each test builds the home and picks a row of its RecyclerView by
 * position: 0 the banner, 1 the books and magazines entries, 2 the shared recommendation, 3 the
 * magazine grid and 4 the book grid. It then taps into that row and either follows the activity
 * that was started or reads what the server's core module recorded (clicks, visits, bean balance,
 * shelf). Purchase tests first make a user with a given bean balance, so each expected balance
 * below is that start minus a price.
 */
package com.renvodex.eastjourney.ireader;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.ireader.BookDetailActivity;
import com.renvodex.eastjourney.activity.ireader.BookShowActivity;
import com.renvodex.eastjourney.activity.ireader.IReaderActivity;
import com.renvodex.eastjourney.activity.ireader.MagazineShowActivity;
import com.renvodex.eastjourney.activity.ireader.OnlineMagazineActivity;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.bean.ireader.BookInfo;
import com.renvodex.eastjourney.music.activity.MusicAlbumActivity;
import com.renvodex.eastjourney.myreader.photoview.PhotoviewActivity;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import stubserver.CoreModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The reading home: its rows, its ad, the book and magazine lists, opening and buying magazines. */
public class ReadingHomeTest extends ReaderTest {

    /**
     * Reads the text of a TextView inside a row or grid cell; the cast throws ClassCastException
     * if the id names another kind of view.
     */
    private static String name(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    /** The reading icon of the home page opens the reading home with its recommendation, magazines and books. */
    @Test
    public void homeShowsTheRecommendationTheMagazinesAndTheBooks() {
        IReaderActivity home = home();
        RecyclerView rows = home.findViewById(R.id.rv_iReader);
        assertEquals(text(R.string.ireader), ((TextView) home.findViewById(R.id.tv_guide)).getText().toString());
        // The title bar's shelf icon must be visible here; ShelfTest taps this same icon to reach
        // the shelf.
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_bookcrack_titlebar).getVisibility());

        View share = row(rows, 2);
        assertEquals("Xiao Yu", name(share, R.id.tv_userName1_share));
        assertEquals("Short, warm and strange. Recommended.", name(share, R.id.tv_comment3_share));
        // The level row holds one child view per level mark, four for this recommendation.
        assertEquals(4, ((ViewGroup) share.findViewById(R.id.ll_level_iReader)).getChildCount());

        GridView magazines = row(rows, 3).findViewById(R.id.gv_fashion);
        // The adapter's count is checked rather than the child count, so cells that are not laid
        // out still count.
        assertEquals(4, magazines.getAdapter().getCount());
        assertEquals("Skyward Monthly", name(magazines.getChildAt(0), R.id.tv_magazineName_fashion));
        assertEquals(text(R.string.free), name(magazines.getChildAt(0), R.id.tv_price_fashion));
        // Cell 0 is free and cell 1 asks 20 beans; the purchase tests below use these same cells.
        assertEquals(text(R.string.need_easebean, "20"), name(magazines.getChildAt(1), R.id.tv_price_fashion));

        GridView books = row(rows, 4).findViewById(R.id.gv_classic);
        assertEquals(7, books.getAdapter().getCount());
        // Item 1 of the home's book grid is a BookInfo; the books entry test finds the same book
        // at row 1 of its own grid.
        assertEquals("Salt and Starlight", ((BookInfo) books.getAdapter().getItem(1)).getName());
    }

    /** The reading banner shows slot 6's ad; a tap opens its target and the click is counted. */
    @Test
    public void bannerAdOpensItsTargetAndIsCounted() {
        // The banner fills only once the app has fetched its ads, so the test waits for slot 6
        // before building the home.
        waitFor("the ads", () -> MyApplication.getInstance().getBannerAdv(6) != null);
        ViewGroup banner = row(home().findViewById(R.id.rv_iReader), 0).findViewById(R.id.reading_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        List<JsonObject> clicks = server.module(CoreModule.class).adClicks;
        // Counting the clicks before the tap gives recorded the point after which a new click is
        // looked for, so clicks left by earlier tests cannot satisfy it.
        int before = clicks.size();
        tap(banner.getChildAt(0));

        started(null, MusicAlbumActivity.class);
        waitFor("the ad click", () -> recorded(clicks, before,
                c -> "6".equals(c.get("position").getAsString()) && "t601".equals(c.get("ad_id").getAsString())));
    }

    /** The books entry lists every book (with the slot-7 ad after the sixth); a tap opens its details. */
    @Test
    public void booksEntryListsTheBooksAndOpensOne() {
        IReaderActivity home = home();
        List<JsonObject> visits = server.module(CoreModule.class).visits;
        // Visits already on the server are counted first, for the same reason as the ad clicks.
        int before = visits.size();
        tap(row(home.findViewById(R.id.rv_iReader), 1).findViewById(R.id.rl_book_ireader));
        BookShowActivity books = follow(home, BookShowActivity.class);
        RecyclerView grid = books.findViewById(R.id.rv_bookshow);
        waitFor("the books", () -> grid.getAdapter() != null && grid.getChildCount() > 0);
        assertEquals(text(R.string.book), ((TextView) books.findViewById(R.id.tv_guide)).getText().toString());
        // Opening the books list logs a visit with module code 0900; the magazines list below logs
        // 1000.
        waitFor("the visit", () -> recorded(visits, before, v -> "0900".equals(v.get("module").getAsString())));

        View second = row(grid, 1);
        assertEquals("Salt and Starlight", name(second, R.id.iv_bookName_item_bookshow));
        assertEquals(text(R.string.need_easebean, "30"), name(second, R.id.iv_price_item_bookshow));
        tap(second.findViewById(R.id.ll_item_bookshow));
        // The tapped book's BookInfo reaches the detail screen as the serializable extra
        // book_info; id 2 is the second book's.
        assertEquals(2, ((BookInfo) started(books, BookDetailActivity.class).getSerializableExtra("book_info")).getId());
    }

    /** The magazines entry lists every magazine. */
    @Test
    public void magazinesEntryListsTheMagazines() {
        IReaderActivity home = home();
        List<JsonObject> visits = server.module(CoreModule.class).visits;
        int before = visits.size();
        tap(row(home.findViewById(R.id.rv_iReader), 1).findViewById(R.id.rl_magazine_ireader));
        MagazineShowActivity magazines = follow(home, MagazineShowActivity.class);
        RecyclerView grid = magazines.findViewById(R.id.rv_magazineshow);
        waitFor("the magazines", () -> grid.getAdapter() != null && grid.getChildCount() > 0);
        assertEquals(4, grid.getAdapter().getItemCount());
        // Row 3 is the last of the four magazines, the online one.
        assertEquals("Mountain Air Online", name(row(grid, 3), R.id.iv_bookName_item_bookshow));
        waitFor("the visit", () -> recorded(visits, before, v -> "1000".equals(v.get("module").getAsString())));
    }

    /** A free magazine of the home's grid opens in the page reader. */
    @Test
    public void freeMagazineOpensInThePageReader() {
        IReaderActivity home = home();
        GridView magazines = row(home.findViewById(R.id.rv_iReader), 3).findViewById(R.id.gv_fashion);
        tap(magazines.getChildAt(0));
        PhotoviewActivity reader = follow(home, PhotoviewActivity.class);
        // The pager gets its adapter only after the pages load, so the test waits before counting
        // them.
        waitFor("the pages", () -> ((android.support.v4.view.ViewPager) reader.findViewById(R.id.view_pager)).getAdapter() != null);
        assertEquals(3, ((android.support.v4.view.ViewPager) reader.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals("Skyward Monthly", ((TextView) reader.findViewById(R.id.tv_guide)).getText().toString());
    }

    /** Buying a paid web magazine from the home takes its price, shelves it and opens it. */
    @Test
    public void buyingAPaidMagazineTakesTheBeansShelvesItAndOpensIt() throws Exception {
        // The user starts with 30 beans.
        JsonObject user = reader(30);
        IReaderActivity home = home();
        GridView magazines = row(home.findViewById(R.id.rv_iReader), 3).findViewById(R.id.gv_fashion);
        // Cell 3 is a paid web magazine; confirm accepts the purchase dialog.
        tap(magazines.getChildAt(3));
        confirm();

        OnlineMagazineActivity online = follow(home, OnlineMagazineActivity.class);
        // A start of 30 beans with 5 left means this purchase took 25.
        assertEquals(5, beans(user));
        // Shelf entries read kind/id: 2 for a magazine, and 104 for this one.
        assertEquals(Collections.singletonList("2/104"), shelf(user));
        WebView page = online.findViewById(R.id.webView_online_magazine);
        // The web view loads the page asynchronously; the shadow keeps the last URL asked for.
        waitFor("the page", () -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals("http://magazines.example/mountain-air/", shadowOf(page).getLastLoadedUrl());
    }

    /** A paid magazine the user owns opens at once; one not bought asks first, and cancelling buys nothing. */
    @Test
    public void paidMagazineAsksOnlyUntilItIsBought() throws Exception {
        JsonObject user = reader(100);
        IReaderActivity home = home();
        GridView magazines = row(home.findViewById(R.id.rv_iReader), 3).findViewById(R.id.gv_fashion);
        tap(magazines.getChildAt(1));
        // The dialog title nests the price string inside the buy prompt, here 20 beans.
        assertEquals(text(R.string.buy_book_need_easybean, text(R.string.need_easebean, "20")), dialogTitle());
        tap(dialog().findViewById(R.id.dialog_cancel_ireader));
        assertEquals(100, beans(user));
        // Cancelling neither charges nor opens anything: the balance is unchanged and no activity
        // was started.
        assertNull(shadowOf(home).getNextStartedActivity());

        tap(magazines.getChildAt(1));
        confirm();
        follow(home, PhotoviewActivity.class);
        // A start of 100 less the price of 20 gives 80.
        assertEquals(80, beans(user));

        // Once the magazine is bought, a tap opens the reader with no dialog, so no confirm is
        // called and the balance stays at 80.
        tap(magazines.getChildAt(1));
        follow(home, PhotoviewActivity.class);
        assertEquals(80, beans(user));
        // The shelf holds one entry, magazine 102, so the open after the purchase did not buy it
        // again.
        assertEquals(Collections.singletonList("2/102"), shelf(user));
    }
}
