/*
 * Robolectric tests for the search entry screen, the result screen and SearchUtil's history rule.
 * The history is seeded through EastJourneyPrference before each screen is built, because setup
 * reads it.
 */
package com.renvodex.eastjourney.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvodex.eastjourney.AppTest;
import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.ireader.BookDetailActivity;
import com.renvodex.eastjourney.bean.ireader.BookInfo;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.music.activity.AlbumDetailActivity;
import com.renvodex.eastjourney.preference.EastJourneyPrference;
import com.renvodex.eastjourney.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search entry and its results (opening a hit), against the stand-in's search module. */
public class SearchTest extends AppTest {

    /** Hot words from the server and the saved history show as tags; a tag opens its search. */
    @Test
    public void entryShowsHotWordsAndHistoryAndSearchesATag() {
        // The history is stored as one string of words separated by "|", so the second tag reads
        // "Comet".
        EastJourneyPrference.saveSearchHistory("Tea|Comet");
        MainSearchActivity activity = Robolectric.buildActivity(MainSearchActivity.class).setup().get();
        TagFlowLayout hot = activity.findViewById(R.id.hotSearchflowlayout);
        TagFlowLayout history = activity.findViewById(R.id.historySearchflowlayout);
        // The hot words are loaded asynchronously; the test waits until all five tags exist.
        waitFor("hot words", () -> hot.getChildCount() == 5);

        // The default word appears as the input's hint and is passed along with every search.
        assertEquals("Harbour", ((EditText) activity.findViewById(R.id.searchEditTxt)).getHint().toString());
        assertEquals("Comet", ((TextView) history.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clearHistoryTxt).getVisibility());

        // Clicking the second hot tag searches for its word.
        hot.getChildAt(1).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Morning Flight", search.getStringExtra(Constants.Search.SEARCH_WORD));
        assertEquals("Harbour", search.getStringExtra(Constants.Search.SEARCH_DEFAULT_WORD));
    }

    /** The words are searched, hits are grouped with the word marked, and an album or a book hit opens it. */
    @Test
    public void resultsShowTheHitsAndOpenAnAlbumAndABook() {
        EastJourneyPrference.saveSearchHistory("");
        // Words are separated by double spaces; empty pieces must not become search words.
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra(Constants.Search.SEARCH_WORD, "lights  morning  lantern").putExtra(Constants.Search.SEARCH_DEFAULT_WORD, "Harbour")).setup().get();
        RecyclerView list = activity.findViewById(R.id.resultRecyclerView);
        // The test also waits for laid-out children, since the checks read rows through
        // getChildAt.
        waitFor("results", () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);

        // Only the first hit of a group shows the group title; the second album hit hides it.
        assertEquals("Albums", ((TextView) list.getChildAt(0).findViewById(R.id.seachTypeTitleTxt)).getText().toString());
        Spanned first = (Spanned) ((TextView) list.getChildAt(0).findViewById(R.id.titleTxt)).getText();
        assertEquals("Morning Flight", first.toString());
        ForegroundColorSpan[] marks = first.getSpans(0, first.length(), ForegroundColorSpan.class);
        // The lower-case query word "morning" marks "Morning" in the title, so matching ignores
        // case: the span runs from 0 to 7.
        assertEquals(0, first.getSpanStart(marks[0]));
        assertEquals("Morning".length(), first.getSpanEnd(marks[0]));
        assertEquals("Harbour Lights", ((TextView) list.getChildAt(1).findViewById(R.id.titleTxt)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.seachTypeTitleTxt).getVisibility());
        // Each search word goes into the history in the order typed, joined by "|".
        assertEquals("lights|morning|lantern", EastJourneyPrference.getSearchHistory());

        list.getChildAt(0).findViewById(R.id.searchContentLayout).performClick();
        // Opening an album is asynchronous, so the test waits for the started activity.
        waitFor("the album", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumDetailActivity.class.getName(), album.getComponent().getClassName());
        assertNotNull(album.getSerializableExtra("MusicAlbum"));

        View book = list.getChildAt(2);
        assertEquals("Books", ((TextView) book.findViewById(R.id.seachTypeTitleTxt)).getText().toString());
        book.findViewById(R.id.searchContentLayout).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, ((BookInfo) detail.getSerializableExtra("book_info")).getId());
    }

    /** The history keeps the five newest words: a new word drops the oldest one (D9). */
    @Test
    public void historyKeepsTheFiveNewestWords() {
        // With five words saved, "f" goes in front and the oldest, "e", drops out.
        EastJourneyPrference.saveSearchHistory("a|b|c|d|e");
        SearchUtil.Companion.get().saveSearchWord("f");
        assertEquals("f|a|b|c|d", EastJourneyPrference.getSearchHistory());
    }
}
