package com.renvodex.eastjourney.ireader;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.ireader.BookDetailActivity;
import com.renvodex.eastjourney.activity.ireader.IReaderActivity;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.bean.AdvertisementBean;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.myreader.BookShelfActivity;
import com.renvodex.eastjourney.myreader.ReadActivity;
import com.renvodex.eastjourney.myreader.database.BookList;
import com.renvodex.eastjourney.myself.activity.EasyBeanActivity;
import com.renvodex.eastjourney.utils.ErroCodeHint;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A book's details: the chapter list, the shelf, reading a chapter, buying a paid book. */
public class BookDetailTest extends ReaderTest {

    /** The details of book `id` as an ad of link_table read_book opens them (a BookInfo with the id only). */
    private static BookDetailActivity book(int id) {
        MyApplication.getInstance().gotoPage(new AdvertisementBean("read_book", "", "", 0, 0, id, "", "", "", 0, 0, 0, 0));
        return settled(follow(null, BookDetailActivity.class));
    }

    private static BookDetailActivity settled(BookDetailActivity detail) {
        waitFor("the details", () -> ((ListView) detail.findViewById(R.id.lv_bookdetail)).getAdapter() != null
                && !ShadowDialog.getLatestDialog().isShowing());
        return detail;
    }

    private static String shown(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The chapter reader `from` opened. */
    private static ReadActivity chapter(android.app.Activity from) {
        return follow(from, ReadActivity.class);
    }

    /** A book of the home's grid opens its details and its chapters. */
    @Test
    public void bookOfTheHomeShowsItsDetailsAndChapters() {
        IReaderActivity home = home();
        RecyclerView rows = home.findViewById(R.id.rv_iReader);
        android.widget.GridView books = row(rows, 4).findViewById(R.id.gv_classic);
        books.performItemClick(books.getChildAt(0), 0, 0);
        BookDetailActivity detail = settled(follow(home, BookDetailActivity.class));

        assertEquals("The Lantern Road", shown(detail, R.id.tv_bookname_bookdetail));
        assertEquals("Mei Lin", shown(detail, R.id.tv_author_bookdetail));
        assertEquals(text(R.string.xuanhuan), shown(detail, R.id.tv_type_bookdetail));
        assertEquals(text(R.string.free), shown(detail, R.id.tv_price_bookdetail));
        ListView chapters = detail.findViewById(R.id.lv_bookdetail);
        assertEquals(3, chapters.getAdapter().getCount());
        android.view.View third = chapters.getAdapter().getView(2, null, chapters);
        assertEquals(text(R.string.chapter_num, "三"), shown(third, R.id.tv_chapter_item_chapter));
        assertEquals("The hill of bells", shown(third, R.id.tv_content_item_chapter));
    }

    private static String shown(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A signed-in user adds the book to the shelf: the server and the local shelf hold it, the button says so. */
    @Test
    public void addingToTheShelfKeepsTheBookThere() throws Exception {
        JsonObject user = reader(0);
        BookDetailActivity detail = book(3);
        Button add = detail.findViewById(R.id.btn_addBookcrack_bookdetail);
        tap(add);

        waitFor("the shelf", () -> text(R.string.already_bookshelf).contentEquals(add.getText()));
        assertEquals(text(R.string.add_success), toast());
        assertFalse(add.isClickable());
        assertEquals(Collections.singletonList("1/3"), shelf(user));
        List<BookList> local = DataSupport.findAll(BookList.class);
        assertEquals(1, local.size());
        assertEquals(3, local.get(0).getBookId());
    }

    /** A book already on the user's shelf says so, and its button takes no second add. */
    @Test
    public void bookOnTheShelfCannotBeAddedAgain() throws Exception {
        JsonObject user = reader(0);
        shelve(1, 3);
        Button add = book(3).findViewById(R.id.btn_addBookcrack_bookdetail);
        assertEquals(text(R.string.already_bookshelf), add.getText().toString());
        assertFalse(add.isClickable());
        assertEquals(Collections.singletonList("1/3"), shelf(user));
    }

    /** Details left before they load: their late replies are dropped, and the next visit loads as usual. */
    @Test
    public void detailsLeftBeforeTheyLoadDropTheirReplies() {
        MyApplication.getInstance().gotoPage(new AdvertisementBean("read_book", "", "", 0, 0, 1, "", "", "", 0, 0, 0, 0));
        org.robolectric.Robolectric.buildActivity(BookDetailActivity.class, started(null, BookDetailActivity.class)).create().destroy();
        ListView chapters = book(1).findViewById(R.id.lv_bookdetail);
        assertEquals(3, chapters.getAdapter().getCount());
    }

    /** An ad for a book the server no longer has says so. */
    @Test
    public void missingBookSaysItDoesNotExist() {
        MyApplication.getInstance().gotoPage(new AdvertisementBean("read_book", "", "", 0, 0, 99, "", "", "", 0, 0, 0, 0));
        follow(null, BookDetailActivity.class);
        waitFor("the message", () -> toast() != null);
        assertEquals(ErroCodeHint.errorCodeHint("22001"), toast());
    }

    /** The recommended book's Read button opens chapter one, page by page. */
    @Test
    public void readingAFreeBookShowsItsFirstChapterPageByPage() {
        IReaderActivity home = home();
        tap(row(home.findViewById(R.id.rv_iReader), 2).findViewById(R.id.rl_level_share));
        BookDetailActivity detail = settled(follow(home, BookDetailActivity.class));
        tap(detail.findViewById(R.id.btn_read_bookdetail));

        ReadActivity reader = chapter(detail);
        waitFor("the pages", () -> !shown(reader, R.id.tv_page_read).startsWith("1/1"));
        assertEquals("The Lantern Road", shown(reader, R.id.tv_guide));
        assertTrue(shown(reader, R.id.tv_content_read).startsWith("The first lantern"));
        tap(reader.findViewById(R.id.tv_next_read));
        assertTrue(shown(reader, R.id.tv_page_read).startsWith("2/"));
        assertFalse(shown(reader, R.id.tv_content_read).startsWith("The first lantern"));
    }

    /** Buying a paid book takes its price, shelves it and opens chapter one. */
    @Test
    public void buyingAPaidBookTakesTheBeansAndOpensIt() throws Exception {
        JsonObject user = reader(50);
        BookDetailActivity detail = book(2);
        assertEquals(text(R.string.need_easebean, "30"), shown(detail, R.id.tv_price_bookdetail));
        tap(detail.findViewById(R.id.btn_read_bookdetail));
        assertEquals(text(R.string.buy_book_need_easybean, text(R.string.need_easebean, "30")), dialogTitle());
        confirm();

        ReadActivity reader = chapter(detail);
        assertEquals(20, beans(user));
        assertEquals(Collections.singletonList("1/2"), shelf(user));
        assertEquals("Salt and Starlight", shown(reader, R.id.tv_guide));
        assertTrue(shown(reader, R.id.tv_content_read).startsWith("The deep shaft"));
    }

    /** Too few beans: nothing is bought, and the top-up dialog leads to the easy-bean page. */
    @Test
    public void tooFewBeansBuyNothingAndOfferTheTopUp() throws Exception {
        JsonObject user = reader(29);
        BookDetailActivity detail = book(2);
        tap(detail.findViewById(R.id.btn_read_bookdetail));
        confirm();

        waitFor("the top-up dialog", () -> text(R.string.no_enough_easybean).equals(dialogTitle()));
        confirm();
        started(detail, EasyBeanActivity.class);
        assertEquals(29, beans(user));
        assertTrue(shelf(user).isEmpty());
    }

    /** A chapter picked in the list opens that chapter; Read then opens chapter one, not the cached pick. */
    @Test
    public void pickedChapterAndReadButtonOpenTheirOwnChapters() {
        BookDetailActivity detail = book(1);
        ListView chapters = detail.findViewById(R.id.lv_bookdetail);
        chapters.performItemClick(null, 2, 2);
        assertTrue(shown(chapter(detail), R.id.tv_content_read).startsWith("The hill of bells"));

        tap(detail.findViewById(R.id.btn_read_bookdetail));
        assertTrue(shown(chapter(detail), R.id.tv_content_read).startsWith("The first lantern"));
    }

    /** A chapter the server sends in GBK is shown as the text it is. */
    @Test
    public void gbkChapterIsDecodedAsGbk() {
        BookDetailActivity detail = book(4);
        tap(detail.findViewById(R.id.btn_read_bookdetail));
        Intent open = started(detail, ReadActivity.class);
        assertEquals("GBK", open.getStringExtra("encoding"));
        ReadActivity reader = org.robolectric.Robolectric.buildActivity(ReadActivity.class, open).setup().get();
        assertTrue(shown(reader, R.id.tv_content_read).contains("第一天，风很大。"));
    }

    /** Signed out: adding asks for a login, and a paid book cannot be read. */
    @Test
    public void signedOutAddAndPaidReadAskForALogin() {
        BookDetailActivity detail = book(2);
        tap(detail.findViewById(R.id.btn_addBookcrack_bookdetail));
        started(detail, LoginActivity.class);
        tap(detail.findViewById(R.id.btn_read_bookdetail));
        started(detail, LoginActivity.class);
    }

    /** Back from the shelf, the details load again without doubling the chapters. */
    @Test
    public void backFromTheShelfReloadsTheChaptersOnce() {
        BookDetailActivity detail = book(1);
        tap(detail.findViewById(R.id.iv_bookcrack_titlebar));
        Intent shelf = started(detail, BookShelfActivity.class);
        shadowOf(detail).receiveResult(shelf, android.app.Activity.RESULT_OK, new Intent().putExtra("from", "bookshelf"));
        ListView chapters = detail.findViewById(R.id.lv_bookdetail);
        settled(detail);
        assertEquals(3, chapters.getAdapter().getCount());
    }
}
