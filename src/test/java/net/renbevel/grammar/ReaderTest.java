/*
 * Checks the reading screens opened from tiles 2, 3, 4, 6 and 7. Each topic opens a view pager of
 * WebView pages, with one action-bar tab for each page. tabs() joins the tab titles with bars, and
 * page() moves the pager and reads the HTML last loaded into that page's WebView. The tests also
 * check that pager and tabs follow each other. Leaving a reader must restore the list's title and
 * standard navigation mode and remove the tabs.
 */
package net.renbevel.grammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ListView;

import com.samaysoftware.grammar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    private final MasterActivity activity = Screens.start();
    /**
     * The reader adds its tabs to this action bar, so the same bar is read both before and after
     * navigating.
     */
    private final ActionBar bar = activity.getActionBar();

    private String tabs() {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < bar.getTabCount(); i++) {
            titles.append(i == 0 ? "" : "|").append(bar.getTabAt(i).getText());
        }
        return titles.toString();
    }

    private String page(int index) {
        ViewPager pager = activity.findViewById(R.id.pager);
        pager.setCurrentItem(index);
        Screens.idle();
        // Finds the page by its child position, so this relies on the pager's child order matching
        // the page order.
        WebView view = pager.getChildAt(index).findViewById(R.id.webView1);
        // Robolectric's WebView shadow records loadDataWithBaseURL calls instead of rendering, so
        // the page text is the HTML that was passed in.
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void grammarConceptsAndTensesShowATabAndAPagePerSection() {
        Screens.tapTile(activity, 2);
        assertEquals("Grammar Basics", Screens.title(activity));
        assertEquals(ActionBar.NAVIGATION_MODE_TABS, bar.getNavigationMode());
        assertEquals("1. Nouns|2. Pronouns|3. Verbs|4. Adjectives", tabs());
        assertTrue(page(0).contains("<h2>Nouns</h2>"));
        assertTrue(page(1).contains("<h2>Pronouns</h2>"));
        // Back pops the reader, and idling lets that fragment change finish before the next tile
        // is tapped.
        activity.onBackPressed();
        Screens.idle();
        Screens.tapTile(activity, 7);
        assertEquals("Tenses", Screens.title(activity));
        assertEquals("1. Present Tense|2. Past Tense|3. Future Tense", tabs());
    }

    @Test
    public void swipingSelectsTheTabAndATabMovesThePager() {
        Screens.tapTile(activity, 7);
        ViewPager pager = activity.findViewById(R.id.pager);
        pager.setCurrentItem(2);
        // setCurrentItem stands for a swipe here. The selected tab follows the page, and selecting
        // a tab then moves the page.
        assertEquals(2, bar.getSelectedNavigationIndex());
        bar.selectTab(bar.getTabAt(1));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void stepByStepTopicOpensItsFolder() {
        Screens.tapTile(activity, 3);
        ListView topics = activity.findViewById(R.id.lvMoreGrammar);
        assertEquals("More Grammar", Screens.title(activity));
        assertEquals(29, topics.getAdapter().getCount());
        Screens.tapRow(topics, 22);
        assertEquals("Punctuaton Rules", Screens.title(activity));
        assertEquals("Punctuation Marks", tabs());
        assertTrue(page(0).contains("a full stop ends a statement"));
    }

    @Test
    public void spokenTopicOpensItsPage() {
        Screens.tapTile(activity, 4);
        ListView topics = activity.findViewById(R.id.lvMoreSpoken);
        assertEquals("Spoken English Topics", Screens.title(activity));
        // List rows carry a 1-based number prefix. The tab title drops the prefix but keeps the
        // trailing space.
        assertEquals("6. Must have, Wouldn't have ", Screens.row(topics, 5));
        Screens.tapRow(topics, 5);
        assertEquals("Spoken Engish", Screens.title(activity));
        assertEquals("Must have, Wouldn't have ", tabs());
        assertTrue(page(0).contains("He must have missed the train."));
    }

    @Test
    public void letterOpensItsPage() {
        Screens.tapTile(activity, 6);
        ListView letters = activity.findViewById(R.id.lvMoreSpoken);
        assertEquals("Sample Letters", Screens.title(activity));
        assertEquals(34, letters.getAdapter().getCount());
        Screens.tapRow(letters, 28);
        assertEquals("Teacher's Letter to Parents", tabs());
        assertTrue(page(0).contains("A parent-teacher meeting will be held"));
    }

    @Test
    public void backRestoresTitleAndModeAndRemovesTheTabs() {
        Screens.tapTile(activity, 3);
        Screens.tapRow(activity.findViewById(R.id.lvMoreGrammar), 0);
        activity.onBackPressed();
        Screens.idle();
        assertEquals("More Grammar", Screens.title(activity));
        assertEquals(ActionBar.NAVIGATION_MODE_STANDARD, bar.getNavigationMode());
        assertEquals(0, bar.getTabCount());
        // navigateBack from the More Grammar list returns to the start screen, and a second call
        // from there finishes the activity.
        activity.navigateBack();
        Screens.idle();
        assertEquals("English Grammar", Screens.title(activity));
        activity.navigateBack();
        assertTrue(activity.isFinishing());
    }
}
