/*
 * Checks the book shelf screen against the server's record of what the user shelved. The tests log
 * a user in and put books (kind 1) and magazines (kind 2) on the server shelf. Each then opens the
 * shelf, either from the reading home or directly, waits until the grid holds the expected number
 * of entries, and opens, checks or deletes entries. After a removal, the grid is compared with the
 * server's shelf, which is listed as kind/id strings. removeChecked keeps the order the screen
 * needs: edit mode first, then the checks, then Delete, then the confirm dialog.
 */
package com.renvodex.eastjourney.ireader;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.ireader.IReaderActivity;
import com.renvodex.eastjourney.activity.ireader.OnlineMagazineActivity;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.myreader.BookShelfActivity;
import com.renvodex.eastjourney.myreader.database.BookList;
import com.renvodex.eastjourney.utils.CacheDataUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shelf: what is on it, opening an entry, removing entries, the login it needs. */
public class ShelfTest extends ReaderTest {

    /**
     * Waits on the adapter's count rather than on child views, since the entries arrive from the
     * server after the screen is up; a count that is never reached makes the wait fail.
     */
    private static GridView entries(BookShelfActivity shelf, int count) {
        GridView grid = shelf.findViewById(R.id.gv_bookShelf);
        waitFor(count + " entries", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == count);
        return grid;
    }

    /**
     * Adapter items are BookList rows; books show with a .pdf name, magazines with their title.
     */
    private static String name(GridView grid, int position) {
        return ((BookList) grid.getAdapter().getItem(position)).getBookname();
    }

    /** The reading home's shelf icon shows the user's books and magazines; an entry opens. */
    @Test
    public void shelfShowsWhatTheUserShelvedAndOpensAnEntry() throws Exception {
        reader(0);
        // Kind 1 is a book and kind 2 a magazine; the grid below shows the book at position 0 and
        // the magazine at position 1.
        shelve(1, 1);
        shelve(2, 103);
        IReaderActivity home = home();
        tap(home.findViewById(R.id.iv_bookcrack_titlebar));
        BookShelfActivity shelf = follow(home, BookShelfActivity.class);

        GridView grid = entries(shelf, 2);
        assertEquals("The Lantern Road.pdf", name(grid, 0));
        assertEquals("City Nights Online", name(grid, 1));
        // Position 1 is the magazine; an online magazine opens in the web reader with its URL and
        // id as extras.
        grid.performItemClick(null, 1, 1);
        Intent open = started(shelf, OnlineMagazineActivity.class);
        assertEquals("http://magazines.example/city-nights/", open.getStringExtra("online_magazine_url"));
        assertEquals(103, open.getIntExtra("online_magazine_id", 0));
    }

    /** In edit mode the checked entries are removed from the server's shelf and the grid. */
    @Test
    public void checkedEntriesAreRemoved() throws Exception {
        JsonObject user = reader(0);
        shelve(1, 1);
        shelve(1, 2);
        shelve(2, 101);
        BookShelfActivity shelf = Robolectric.buildActivity(BookShelfActivity.class).setup().get();
        GridView grid = entries(shelf, 3);
        // Positions 0 and 2 are book 1 and the magazine, which leaves book 2 alone.
        removeChecked(shelf, grid, 0, 2);

        waitFor("the removal", () -> grid.getAdapter().getCount() == 1);
        assertEquals(text(R.string.delete_success), toast());
        assertEquals("Salt and Starlight.pdf", name(grid, 0));
        // Only 1/2 is left on the server, so the grid and the server agree.
        assertEquals(Collections.singletonList("1/2"), shelf(user));
    }

    /** A book and a magazine may share an id: removing the book leaves the magazine on the server's shelf. */
    @Test
    public void removingABookKeepsTheMagazineOfTheSameId() throws Exception {
        // The first seeded magazine is given id 1 in place, so a book and a magazine share that
        // id; the finally puts the old id back because the seed object itself was changed.
        JsonObject magazine = server.seed("reader").getAsJsonArray("magazines").get(0).getAsJsonObject();
        int id = magazine.get("id").getAsInt();
        magazine.addProperty("id", 1);
        try {
            JsonObject user = reader(0);
            shelve(1, 1);
            shelve(2, 1);
            BookShelfActivity shelf = Robolectric.buildActivity(BookShelfActivity.class).setup().get();
            GridView grid = entries(shelf, 2);
            // Position 0 is the book; removing it must match on the kind as well as the id.
            removeChecked(shelf, grid, 0);

            waitFor("the removal", () -> grid.getAdapter().getCount() == 1);
            // The magazine 2/1 stays on the server, so the removal matched kind and id together.
            assertEquals(Collections.singletonList("2/1"), shelf(user));
        } finally {
            magazine.addProperty("id", id);
        }
    }

    /** A removal the server refuses (the session ended there) says so and keeps the entry. */
    @Test
    public void refusedRemovalKeepsTheEntry() throws Exception {
        JsonObject user = reader(0);
        shelve(1, 1);
        BookShelfActivity shelf = Robolectric.buildActivity(BookShelfActivity.class).setup().get();
        GridView grid = entries(shelf, 1);
        // Ending the session only on the server makes the delete call fail while the app still
        // holds its token.
        server.users.expire(CacheDataUtils.getToken(app()));
        removeChecked(shelf, grid, 0);

        waitFor("the answer", () -> toast() != null);
        assertEquals(text(R.string.delete_fail), toast());
        assertEquals(1, grid.getAdapter().getCount());
        // Both the grid and the server still hold the book.
        assertEquals(Collections.singletonList("1/1"), shelf(user));
    }

    /** Nothing checked, Delete asks nothing; Done leaves edit mode with nothing checked. */
    @Test
    public void deleteNeedsACheckedEntry() throws Exception {
        reader(0);
        shelve(1, 1);
        BookShelfActivity shelf = Robolectric.buildActivity(BookShelfActivity.class).setup().get();
        GridView grid = entries(shelf, 1);
        tap(shelf.findViewById(R.id.tv_edit_titlebar1));
        // In edit mode an item click checks the entry; leaving edit mode with Done must clear that
        // check.
        grid.performItemClick(null, 0, 0);
        tap(shelf.findViewById(R.id.tv_complete_titlebar1));
        assertFalse(((BookList) grid.getAdapter().getItem(0)).isChecked());
        tap(shelf.findViewById(R.id.tv_delete_titlebar1));
        // With nothing checked, Delete opens no confirm dialog: the latest dialog is either absent
        // or not showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Signed out, the shelf asks for a login first: it loads after one and closes without one. */
    @Test
    public void shelfNeedsALogin() throws Exception {
        BookShelfActivity shelf = Robolectric.buildActivity(BookShelfActivity.class).setup().get();
        // Without a session the shelf starts the login screen instead of loading.
        Intent login = started(shelf, LoginActivity.class);
        reader(0);
        // reader(0) made a user, and a RESULT_OK with islogin true lets the shelf load; that
        // user's shelf is empty.
        shadowOf(shelf).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra("islogin", true));
        waitFor("the empty shelf", () -> shelf.findViewById(R.id.empty_ll).getVisibility() == View.VISIBLE);
        assertEquals(text(R.string.no_book_record), ((TextView) shelf.findViewById(R.id.empty_txt)).getText().toString());

        // An expiry of 0 makes the stored session count as ended, so the next shelf asks for a
        // login again.
        CacheDataUtils.putTokenExpire(app(), 0);
        BookShelfActivity other = Robolectric.buildActivity(BookShelfActivity.class).setup().get();
        shadowOf(other).receiveResult(started(other, LoginActivity.class), Activity.RESULT_CANCELED, null);
        // Cancelling the login closes the shelf.
        assertTrue(other.isFinishing());
    }

    /** Edit mode, the entries at these positions checked, Delete confirmed. */
    private void removeChecked(BookShelfActivity shelf, GridView grid, int... positions) {
        tap(shelf.findViewById(R.id.tv_edit_titlebar1));
        for (int p : positions) {
            // The position also serves as the row id of each item click.
            grid.performItemClick(null, p, p);
        }
        tap(shelf.findViewById(R.id.tv_delete_titlebar1));
        confirm();
    }
}
