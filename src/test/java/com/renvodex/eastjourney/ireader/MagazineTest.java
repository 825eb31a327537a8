package com.renvodex.eastjourney.ireader;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.ireader.MagazineShowActivity;
import com.renvodex.eastjourney.activity.ireader.OnlineMagazineActivity;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.bean.AdvertisementBean;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.myreader.database.BookList;
import com.renvodex.eastjourney.myreader.photoview.PhotoviewActivity;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading magazines: page magazines with their bookmark, web magazines, the shelf button. */
public class MagazineTest extends ReaderTest {

    /** The screen an ad of link_table read_magazine opens for magazine `id`. */
    private static Intent adFor(int id, Class<?> screen) {
        MyApplication.getInstance().gotoPage(new AdvertisementBean("read_magazine", "", "", 0, 0, id, "", "", "", 0, 0, 0, 0));
        return started(null, screen);
    }

    /** Magazine `position` of the magazine list, tapped. */
    private static MagazineShowActivity tapInList(int position) {
        MagazineShowActivity list = Robolectric.buildActivity(MagazineShowActivity.class).setup().get();
        RecyclerView grid = list.findViewById(R.id.rv_magazineshow);
        waitFor("the magazines", () -> grid.getAdapter() != null && grid.getChildCount() > position);
        tap(row(grid, position).findViewById(R.id.ll_item_bookshow));
        return list;
    }

    private static ViewPager pages(Activity reader) {
        ViewPager pages = reader.findViewById(R.id.view_pager);
        until("the pages", () -> pages.getAdapter() != null);
        return pages;
    }

    private static TextView shelfButton(Activity reader) {
        TextView button = reader.findViewById(R.id.tv_cancel);
        waitFor("the shelf button", () -> button.getVisibility() == android.view.View.VISIBLE);
        return button;
    }

    /** An ad opens a page magazine with its pages; closed on page three, it opens there again. */
    @Test
    public void pageMagazineFromAnAdReopensAtTheLastPage() {
        Intent open = adFor(101, PhotoviewActivity.class);
        ActivityController<PhotoviewActivity> first = Robolectric.buildActivity(PhotoviewActivity.class, open).setup();
        ViewPager pages = pages(first.get());
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals("Skyward Monthly", ((TextView) first.get().findViewById(R.id.tv_guide)).getText().toString());
        pages.setCurrentItem(2);
        first.pause().stop().destroy();

        PhotoviewActivity again = Robolectric.buildActivity(PhotoviewActivity.class, open).setup().get();
        assertEquals(2, pages(again).getCurrentItem());
    }

    /** The bookmark is the page shown last: kept when closed without a swipe, and the first page too. */
    @Test
    public void bookmarkIsThePageShownLast() {
        Intent open = adFor(101, PhotoviewActivity.class);
        ActivityController<PhotoviewActivity> reading = Robolectric.buildActivity(PhotoviewActivity.class, open).setup();
        pages(reading.get()).setCurrentItem(1);
        reading.pause().stop().destroy();
        reading = Robolectric.buildActivity(PhotoviewActivity.class, open).setup();
        pages(reading.get());
        reading.pause().stop().destroy();

        reading = Robolectric.buildActivity(PhotoviewActivity.class, open).setup();
        assertEquals(1, pages(reading.get()).getCurrentItem());
        pages(reading.get()).setCurrentItem(0);
        reading.pause().stop().destroy();
        assertEquals(0, pages(Robolectric.buildActivity(PhotoviewActivity.class, open).setup().get()).getCurrentItem());
    }

    /** A web magazine of the list opens its page, with the shelf button. */
    @Test
    public void webMagazineLoadsItsPage() {
        OnlineMagazineActivity online = follow(tapInList(2), OnlineMagazineActivity.class);
        assertEquals(text(R.string.add_bookshelf), shelfButton(online).getText().toString());
        assertEquals(text(R.string.online_magazine), ((TextView) online.findViewById(R.id.tv_guide)).getText().toString());
        WebView page = online.findViewById(R.id.webView_online_magazine);
        assertEquals("http://magazines.example/city-nights/", shadowOf(page).getLastLoadedUrl());
    }

    /** The page reader's shelf button puts the magazine on the server's and the local shelf. */
    @Test
    public void shelfButtonOfThePageReaderShelvesTheMagazine() throws Exception {
        JsonObject user = reader(0);
        PhotoviewActivity magazine = follow(tapInList(0), PhotoviewActivity.class);
        TextView button = shelfButton(magazine);
        tap(button);

        waitFor("the shelf", () -> text(R.string.already_bookshelf).contentEquals(button.getText()));
        assertEquals(text(R.string.add_success), toast());
        assertEquals(Collections.singletonList("2/101"), shelf(user));
        assertEquals(101, DataSupport.findAll(BookList.class).get(0).getBookId());
    }

    /** Signed out, a web magazine's shelf button asks for a login; already on the shelf, the button says so. */
    @Test
    public void webMagazineShelfButtonFollowsTheShelf() throws Exception {
        OnlineMagazineActivity online = follow(tapInList(2), OnlineMagazineActivity.class);
        tap(shelfButton(online));
        started(online, LoginActivity.class);

        reader(0);
        shelve(2, 103);
        online = follow(tapInList(2), OnlineMagazineActivity.class);
        assertEquals(text(R.string.already_bookshelf), shelfButton(online).getText().toString());
    }

    /** A paid page magazine from an ad: signed out it asks for a login, then for the purchase; cancel closes it unread. */
    @Test
    public void paidMagazineFromAnAdAsksForLoginThenPurchase() throws Exception {
        PhotoviewActivity magazine = Robolectric.buildActivity(PhotoviewActivity.class, adFor(102, PhotoviewActivity.class)).setup().get();
        Intent login = started(magazine, LoginActivity.class);
        reader(0);
        shadowOf(magazine).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra("islogin", true));

        assertEquals(text(R.string.buy_book_need_easybean, text(R.string.need_easebean, "20")), dialogTitle());
        tap(dialog().findViewById(R.id.dialog_cancel_ireader));
        assertTrue(magazine.isFinishing());
        assertNull(((ViewPager) magazine.findViewById(R.id.view_pager)).getAdapter());
    }

    /** Bought in the page reader, a paid magazine shows its pages at once and is on the shelf. */
    @Test
    public void magazineBoughtInThePageReaderShowsItsPages() throws Exception {
        JsonObject user = reader(20);
        PhotoviewActivity magazine = Robolectric.buildActivity(PhotoviewActivity.class, adFor(102, PhotoviewActivity.class)).setup().get();
        confirm();

        assertEquals(2, pages(magazine).getAdapter().getCount());
        waitFor("the shelf", () -> !shelf(user).isEmpty());
        assertEquals(0, beans(user));
        assertEquals(Collections.singletonList("2/102"), shelf(user));
    }
}
