/*
 * Walks through the quiz flow from the start screen. Tile 0 lists topics, each topic row opens
 * that topic's tests, and tile 1 lists the daily tests. A test row opens a question screen whose
 * title shows the position and the total. The helpers set radio buttons directly, click Next, Prev
 * and Finish, and press a button of the Score dialog. Its negative button returns to the list, its
 * positive button starts a review and its neutral button retakes the test. Results are saved in
 * preferences "sp" under the test's name.
 */
package net.renbevel.grammar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.samaysoftware.grammar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private final MasterActivity activity = Screens.start();

    /**
     * Topic rows are zero-based positions in lvMoreGrammar, and the list returned holds that
     * topic's tests.
     */
    private ListView openTopic(int topic) {
        Screens.tapTile(activity, 0);
        Screens.tapRow(activity.findViewById(R.id.lvMoreGrammar), topic);
        return activity.findViewById(R.id.listView1);
    }

    private ListView openDaily() {
        Screens.tapTile(activity, 1);
        return activity.findViewById(R.id.listView1);
    }

    private String question() {
        return ((EditText) activity.findViewById(R.id.question)).getText().toString();
    }

    /**
     * Sets the checked state directly rather than clicking, so no click listener on the button
     * runs.
     */
    private void choose(int button) {
        ((RadioButton) activity.findViewById(button)).setChecked(true);
    }

    private void click(int button) {
        activity.findViewById(button).performClick();
    }

    private AlertDialog finish() {
        click(R.id.finish);
        // ShadowAlertDialog records the most recent dialog shown, which after Finish is the Score
        // dialog.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling runs any fragment change that the button posted, before the caller reads the
        // screen.
        Screens.idle();
    }

    private int colour(int button) {
        return ((RadioButton) activity.findViewById(button)).getCurrentTextColor();
    }

    @Test
    public void topicTestsListTheTopicsTestsAndOpenTheQuiz() {
        ListView topics;
        Screens.tapTile(activity, 0);
        topics = activity.findViewById(R.id.lvMoreGrammar);
        assertEquals(21, topics.getAdapter().getCount());
        assertEquals("Grammar Tests", Screens.title(activity));
        Screens.tapRow(topics, 5);
        ListView tests = activity.findViewById(R.id.listView1);
        assertEquals("Articles Tests", Screens.title(activity));
        assertEquals("Fill in a, an or the", ((TextView) activity.findViewById(R.id.textView1)).getText().toString());
        assertEquals(1, tests.getAdapter().getCount());
        // Screens.row joins text1 and text2 with a bar, and text2 stays empty until a score is
        // saved for the test.
        assertEquals("Articles Test 1 Start|", Screens.row(tests, 0));
        Screens.tapRow(tests, 0);
        assertEquals("I saw ___ elephant at the zoo.", question());
        assertEquals("1/3 Question - Grammar Test", Screens.title(activity));
    }

    @Test
    public void dailyTestsListGrammarTestsAndTheLastTakesTheLeftovers() {
        ListView tests = openDaily();
        assertEquals("Daily Grammar Tests", Screens.title(activity));
        assertEquals("Grammar Test 01|", Screens.row(tests, 0));
        assertEquals("Grammar Test 02|", Screens.row(tests, 1));
        assertEquals(2, tests.getAdapter().getCount());
        Screens.tapRow(tests, 1);
        // The first daily test holds 10 questions, as the zero-score test shows, and the second
        // holds 16.
        assertEquals("1/16 Question - Grammar Test", Screens.title(activity));
        assertEquals("I wish I ___ a car.", question());
        assertEquals("had", ((RadioButton) activity.findViewById(R.id.a0)).getText().toString());
        // This question uses three options, so a3 is hidden while a2 stays visible.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.a3).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.a2).getVisibility());
    }

    @Test
    public void quizScoresSavesAndShowsTheResultOnTheList() {
        ListView tests = openTopic(20);
        Screens.tapRow(tests, 0);
        choose(R.id.a2);
        click(R.id.Next);
        assertEquals("2/3 Question - Grammar Test", Screens.title(activity));
        choose(R.id.a0);
        click(R.id.Next);
        choose(R.id.a3);
        AlertDialog score = finish();
        assertEquals("Score", shadowOf(score).getTitle().toString());
        assertEquals("2 out of 3", shadowOf(score).getMessage().toString());
        press(score, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Verbs Tests", Screens.title(activity));
        TextView result = tests.getChildAt(0).findViewById(R.id.text2);
        // The row shows the saved result as the score padded to two digits, a slash and the total,
        // so 2 of 3 becomes 02/3.
        assertEquals("02/3", result.getText().toString());
    }

    @Test
    public void generalQuestionsMakeTwoTestsAndTheSecondTakesTwelve() {
        ListView tests = openTopic(0);
        assertEquals(2, tests.getAdapter().getCount());
        assertEquals("General Questions Test 2|", Screens.row(tests, 1));
        Screens.tapRow(tests, 1);
        assertEquals("1/12 Question - Grammar Test", Screens.title(activity));
        choose(R.id.a3);
        // Only the first question is answered and unanswered questions count as wrong, which gives
        // 1 out of 12.
        assertEquals("1 out of 12", shadowOf(finish()).getMessage().toString());
        // The saved value uses the same padding, so 1 becomes 01.
        assertEquals("01/12", activity.getSharedPreferences("sp", 0).getString("General Questions Test 2", ""));
    }

    @Test
    public void finishWithNothingChosenScoresZero() {
        Screens.tapRow(openDaily(), 0);
        assertEquals("0 out of 10", shadowOf(finish()).getMessage().toString());
        assertEquals("00/10", activity.getSharedPreferences("sp", 0).getString("Grammar Test 01", ""));
    }

    @Test
    public void reviewColoursTheCorrectOptionGreenAndAWrongChoiceRed() {
        Screens.tapRow(openTopic(5), 0);
        choose(R.id.a0);
        press(finish(), DialogInterface.BUTTON_POSITIVE);
        // In review, a wrong choice turns red, the correct option green, and the rest keep
        // #cccccc.
        assertEquals(Color.RED, colour(R.id.a0));
        assertEquals(Color.GREEN, colour(R.id.a1));
        assertEquals(Color.parseColor("#cccccc"), colour(R.id.a2));
        click(R.id.Next);
        assertEquals(Color.GREEN, colour(R.id.a2));
        // On a question with no choice, only the correct option is coloured.
        assertEquals(Color.parseColor("#cccccc"), colour(R.id.a0));
    }

    @Test
    public void anOptionHiddenAsBlankShowsAgainOnAQuestionThatUsesIt() throws Exception {
        ListView tests = openTopic(5);
        // Blanking option "4" of the first question in the loaded JSON hides button a3, because
        // options count from 1 and buttons from a0.
        TestListFragment.currentSubTests.getJSONObject(0).put("4", "");
        Screens.tapRow(tests, 0);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.a3).getVisibility());
        click(R.id.Next);
        // Visibility is set again for each question shown, so the fourth option of the second
        // question reappears.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.a3).getVisibility());
    }

    @Test
    public void retakeStartsAgainWithoutColours() {
        Screens.tapRow(openTopic(5), 0);
        press(finish(), DialogInterface.BUTTON_POSITIVE);
        click(R.id.Next);
        // The neutral button restarts the test at question 1 with the review colours cleared.
        press(finish(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals("I saw ___ elephant at the zoo.", question());
        assertEquals(Color.parseColor("#cccccc"), colour(R.id.a1));
    }

    @Test
    public void prevAndNextAreHeldAtTheEndsAndKeepTheAnswers() {
        Screens.tapRow(openTopic(5), 0);
        assertFalse(activity.findViewById(R.id.Prev).isEnabled());
        // Prev on the first question leaves the position at 1/3, and Next on the last question
        // later stays at 3/3.
        click(R.id.Prev);
        assertEquals("1/3 Question - Grammar Test", Screens.title(activity));
        choose(R.id.a1);
        click(R.id.Next);
        click(R.id.Next);
        assertFalse(activity.findViewById(R.id.Next).isEnabled());
        click(R.id.Next);
        assertEquals("3/3 Question - Grammar Test", Screens.title(activity));
        click(R.id.Prev);
        click(R.id.Prev);
        assertTrue(((RadioButton) activity.findViewById(R.id.a1)).isChecked());
        // chosenAnswers stores 1-based option numbers and -1 for no choice, so choosing a1 on
        // question 1 is kept as 2.
        assertArrayEquals(new int[] {2, -1, -1}, ((QuizFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).chosenAnswers);
    }
}
