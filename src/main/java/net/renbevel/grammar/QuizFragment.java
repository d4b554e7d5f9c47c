/*
 * Runs one multiple-choice quiz screen. Questions come from TestListFragment's static JSON arrays
 * over the index range it sets, one QuizQuestion per index, and are shown one at a time on up to
 * seven radio buttons. chosenAnswers and correctAnswers run parallel to the question list and hold
 * 1-based option numbers, with -1 meaning none. saveAnswer fills chosenAnswers from the checked
 * button, and showQuestion fills correctAnswers lazily from each question's answer text. The
 * previous, next and finish listeners hold this fragment and drive navigation and scoring through
 * its fields.
 */
package net.renbevel.grammar;

import android.app.ActionBar;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;

import com.samaysoftware.grammar.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class QuizFragment extends Fragment {

    EditText questionView = null;
    /**
     * answer0Button corresponds to option number 1 and answer6Button to option 7 in both answer
     * arrays.
     */
    RadioButton answer0Button = null,
            answer1Button = null,
            answer2Button = null,
            answer3Button = null,
            answer4Button = null,
            answer5Button = null,
            answer6Button = null;
    RadioGroup answerGroup = null;
    Button finishButton = null;
    int selectedIndex = -1;
    /**
     * Index of the question on screen. saveAnswer writes to this slot and showQuestion derives the
     * Prev/Next states from it, so callers must update it before showing another question.
     */
    int currentIndex = 0,
    lastIndex = 0;

    /**
     * Parallel to questions. -1 means unanswered or not yet parsed; any other value is the 1-based
     * option number.
     */
    int[] chosenAnswers = null;
    int[] correctAnswers = null;
    /**
     * Passed to the first showQuestion call. When true, wrong and correct options are colored red
     * and green.
     */
    boolean reviewMode=false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(
                R.layout.activity_grammar_test, container,false);
        // Saves the action bar state into the host before updateTitle overwrites the title, so
        // MasterActivity can restore it on back.
        ActionBar actionBar=getActivity().getActionBar();
        ((MasterActivity)getActivity()).navigationMode=actionBar.getNavigationMode();
        ((MasterActivity)getActivity()).savedTitle=actionBar.getTitle().toString();
        final TableLayout quizLayout = (TableLayout) rootView.findViewById(R.id.quizLayout);
        // Stays invisible until setup succeeds. If anything in the try block throws, the error is
        // logged and the quiz remains hidden.
        quizLayout.setVisibility(View.INVISIBLE);
        // Loaded before the arrays below, which are sized from this list.
        questions = loadQuestions();
        try {
            questionView = (EditText) rootView.findViewById(R.id.question);
            answer0Button = (RadioButton) rootView.findViewById(R.id.a0);
            answer1Button = (RadioButton) rootView.findViewById(R.id.a1);
            answer2Button = (RadioButton) rootView.findViewById(R.id.a2);
            answer3Button = (RadioButton) rootView.findViewById(R.id.a3);
            answer4Button = (RadioButton) rootView.findViewById(R.id.a4);
            answer5Button = (RadioButton) rootView.findViewById(R.id.a5);
            answer6Button = (RadioButton) rootView.findViewById(R.id.a6);
            answerGroup = (RadioGroup) rootView.findViewById(R.id.answers);

            ((Button) rootView.findViewById(R.id.finish))
                    .setOnClickListener(finishListener);
            prevButton = (Button) rootView.findViewById(R.id.Prev);
            prevButton.setOnClickListener(prevListener);
            nextButton = (Button) rootView.findViewById(R.id.Next);
            nextButton.setOnClickListener(nextListener);

            chosenAnswers = new int[getQuestions().size()];
            // Every slot starts at -1: nothing has been chosen, and correct answers are not parsed
            // until first shown.
            Arrays.fill(chosenAnswers, -1);
            correctAnswers = new int[getQuestions().size()];
            Arrays.fill(correctAnswers, -1);

            // Index 0 matches currentIndex's starting value, so the Prev button starts disabled.
            showQuestion(0, reviewMode);
            quizLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.e("", e.getMessage().toString(), e.getCause());
        }

        return rootView;
    }

    ArrayList<QuizQuestion> questions;

    /**
     * Builds one question per index in the range [rangeStart, rangeEnd). For example, 10 and 20
     * give ten questions, with list index 0 read from JSON element 10.
     */
    private ArrayList<QuizQuestion> loadQuestions() {
        ArrayList<QuizQuestion> questions = new ArrayList<QuizQuestion>();
        for (int i = TestListFragment.rangeStart; i < TestListFragment.rangeEnd; i++) {
            QuizQuestion tmpq = new QuizQuestion();
            JSONObject jsob = null;
            try {
                // A non-null currentSubTests selects the seven-option format with its own keys.
                // Otherwise extraTests is read with three options, and the other four are set to
                // empty strings, which showQuestion hides.
                if (TestListFragment.currentSubTests != null) {
                    jsob = TestListFragment.currentSubTests.getJSONObject(i);
                    tmpq.question = jsob.getString("quetn");
                    tmpq.answer = jsob.getString("Answr");
                    tmpq.option1 = jsob.getString("1");
                    tmpq.option2 = jsob.getString("2");
                    tmpq.option3 = jsob.getString("3");
                    tmpq.option4 = jsob.getString("4");
                    tmpq.option5 = jsob.getString("5");
                    tmpq.option6 = jsob.getString("6");
                    tmpq.option7 = jsob.getString("7");
                } else {
                    jsob = TestListFragment.extraTests.getJSONObject(i);
                    tmpq.question = jsob.getString("q");
                    tmpq.answer = jsob.getString("ans");
                    tmpq.option1 = jsob.getString("o1");
                    tmpq.option2 = jsob.getString("o2");
                    tmpq.option3 = jsob.getString("o3");
                    tmpq.option4 = "";
                    tmpq.option5 = "";
                    tmpq.option6 = "";
                    tmpq.option7 = "";
                }
            } catch (JSONException e) {
                // A missing key is printed, but the partly filled question is still added. This
                // keeps list indexes aligned with the range.
                e.printStackTrace();
            }
            questions.add(tmpq);
        }
        return questions;
    }

    /**
     * Displays questions.get(questionIndex) and restores its saved choice. Any exception, such as
     * an index out of range or an answer that is not an integer, is logged and the rest of the
     * update is skipped.
     */
    void showQuestion(int questionIndex, boolean forReview) {
        try {
            QuizQuestion currentQuestion = questions
                    .get(questionIndex);
            String currentQuestionText = currentQuestion.question;
            // Parsed once per index and cached. Only values 1 to 7 map onto a button for checking
            // or coloring.
            if (correctAnswers[questionIndex] == -1) {
                String correctAnswerText = currentQuestion.answer;
                correctAnswers[questionIndex] = Integer
                        .parseInt(correctAnswerText);
            }
            questionView.setText(
                    currentQuestionText.toCharArray(), 0,
                    currentQuestionText.length());

            // Clears the previous question's selection before the saved one is restored below.
            answerGroup.check(View.NO_ID);

            // Resets every option to grey, undoing any review colors left from the previous
            // question.
            answer0Button.setTextColor(Color.parseColor("#cccccc"));
            answer1Button.setTextColor(Color.parseColor("#cccccc"));
            answer2Button.setTextColor(Color.parseColor("#cccccc"));
            answer3Button.setTextColor(Color.parseColor("#cccccc"));
            answer4Button.setTextColor(Color.parseColor("#cccccc"));
            answer5Button.setTextColor(Color.parseColor("#cccccc"));
            answer6Button.setTextColor(Color.parseColor("#cccccc"));

            answer0Button.setText(currentQuestion.option1);
            answer1Button.setText(currentQuestion.option2);
            answer2Button.setText(currentQuestion.option3);
            answer3Button.setText(currentQuestion.option4);
            answer4Button.setText(currentQuestion.option5);
            answer5Button.setText(currentQuestion.option6);
            answer6Button.setText(currentQuestion.option7);

            // Options that are blank after trimming are hidden; the rest are shown again, since an
            // earlier question may have hidden them.
            answer0Button.setVisibility(View.VISIBLE);
            answer1Button.setVisibility(View.VISIBLE);
            answer2Button.setVisibility(View.VISIBLE);
            answer3Button.setVisibility(View.VISIBLE);
            answer4Button.setVisibility(View.VISIBLE);
            answer5Button.setVisibility(View.VISIBLE);
            answer6Button.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps each hidden button's space, so the visible options
            // do not shift position.
            if (answer0Button.getText().toString().trim().length() == 0) {
                answer0Button.setVisibility(View.INVISIBLE);
            }

            if (answer1Button.getText().toString().trim().length() == 0) {
                answer1Button.setVisibility(View.INVISIBLE);
            }

            if (answer2Button.getText().toString().trim().length() == 0) {
                answer2Button.setVisibility(View.INVISIBLE);
            }

            if (answer3Button.getText().toString().trim().length() == 0) {
                answer3Button.setVisibility(View.INVISIBLE);
            }

            if (answer4Button.getText().toString().trim().length() == 0) {
                answer4Button.setVisibility(View.INVISIBLE);
            }

            if (answer5Button.getText().toString().trim().length() == 0) {
                answer5Button.setVisibility(View.INVISIBLE);
            }

            if (answer6Button.getText().toString().trim().length() == 0) {
                answer6Button.setVisibility(View.INVISIBLE);
            }

            Log.d("", "" + chosenAnswers[questionIndex]);
            // Values 1 to 7 check a0 to a6. -1 leaves the group cleared.
            if (chosenAnswers[questionIndex] == 1) {
                answerGroup.check(R.id.a0);
            }
            if (chosenAnswers[questionIndex] == 2) {
                answerGroup.check(R.id.a1);
            }
            if (chosenAnswers[questionIndex] == 3) {
                answerGroup.check(R.id.a2);
            }
            if (chosenAnswers[questionIndex] == 4) {
                answerGroup.check(R.id.a3);
            }
            if (chosenAnswers[questionIndex] == 5) {
                answerGroup.check(R.id.a4);
            }
            if (chosenAnswers[questionIndex] == 6) {
                answerGroup.check(R.id.a5);
            }
            if (chosenAnswers[questionIndex] == 7) {
                answerGroup.check(R.id.a6);
            }

            updateTitle();

            // Uses currentIndex, not questionIndex. With ten questions, index 9 disables Next and
            // enables Prev. With a single question, both buttons are disabled.
            if (currentIndex == getQuestions().size() - 1)
                nextButton.setEnabled(false);
            if (currentIndex == 0)
                prevButton.setEnabled(false);
            if (currentIndex > 0)
                prevButton.setEnabled(true);
            if (currentIndex < getQuestions().size() - 1)
                nextButton.setEnabled(true);

            if (forReview) {
                Log.d("review",
                        "" + chosenAnswers[questionIndex]
                                + correctAnswers[questionIndex]);
                // A wrong choice turns red first, and the correct option then turns green, so a
                // right answer shows only green. An unanswered -1 matches no button, so only the
                // correct option is colored.
                if (chosenAnswers[questionIndex] != correctAnswers[questionIndex]) {
                    if (chosenAnswers[questionIndex] == 1) {
                        answer0Button.setTextColor(Color.RED);
                    }
                    if (chosenAnswers[questionIndex] == 2) {
                        answer1Button.setTextColor(Color.RED);
                    }
                    if (chosenAnswers[questionIndex] == 3) {
                        answer2Button.setTextColor(Color.RED);
                    }
                    if (chosenAnswers[questionIndex] == 4) {
                        answer3Button.setTextColor(Color.RED);
                    }
                    if (chosenAnswers[questionIndex] == 5) {
                        answer4Button.setTextColor(Color.RED);
                    }
                    if (chosenAnswers[questionIndex] == 6) {
                        answer5Button.setTextColor(Color.RED);
                    }
                    if (chosenAnswers[questionIndex] == 7) {
                        answer6Button.setTextColor(Color.RED);
                    }

                }
                if (correctAnswers[questionIndex] == 1) {
                    answer0Button.setTextColor(Color.GREEN);
                }
                if (correctAnswers[questionIndex] == 2) {
                    answer1Button.setTextColor(Color.GREEN);
                }

                if (correctAnswers[questionIndex] == 3) {
                    answer2Button.setTextColor(Color.GREEN);
                }
                if (correctAnswers[questionIndex] == 4) {
                    answer3Button.setTextColor(Color.GREEN);
                }
                if (correctAnswers[questionIndex] == 5) {
                    answer4Button.setTextColor(Color.GREEN);
                }
                if (correctAnswers[questionIndex] == 6) {
                    answer5Button.setTextColor(Color.GREEN);
                }
                if (correctAnswers[questionIndex] == 7) {
                    answer6Button.setTextColor(Color.GREEN);
                }

            }
        } catch (Exception e) {
            Log.e(getClass().toString(), e.getMessage(), e.getCause());
        }
    }

    /**
     * Built during field initialization with this fragment, before onCreateView attaches them to
     * the buttons. Each listener reaches the fragment's state through that reference.
     */
    private View.OnClickListener finishListener = new QuizDialogHelper(
            this);

    private View.OnClickListener nextListener = new NextPageClickListener(
            this);

    private View.OnClickListener prevListener = new PrevPageClickListener(
            this);

    Button prevButton, nextButton;
    int position = 0;

    /**
     * Copies the checked button's option number into chosenAnswers[currentIndex]. With no button
     * checked, the slot keeps its previous value. Must run before currentIndex moves to another
     * question.
     */
    final void saveAnswer() {
        if (answer0Button.isChecked()) {
            chosenAnswers[currentIndex] = 1;
        }
        if (answer1Button.isChecked()) {
            chosenAnswers[currentIndex] = 2;
        }
        if (answer2Button.isChecked()) {
            chosenAnswers[currentIndex] = 3;
        }
        if (answer3Button.isChecked()) {
            chosenAnswers[currentIndex] = 4;
        }

        if (answer4Button.isChecked()) {
            chosenAnswers[currentIndex] = 5;
        }

        if (answer5Button.isChecked()) {
            chosenAnswers[currentIndex] = 6;
        }

        if (answer6Button.isChecked()) {
            chosenAnswers[currentIndex] = 7;
        }

        Log.d("", Arrays.toString(chosenAnswers));
        Log.d("", Arrays.toString(correctAnswers));
    }

    private void updateTitle() {
        // Example: currentIndex 0 with ten questions gives the title 1/10 Question - Grammar Test.
        getActivity().getActionBar().setTitle((currentIndex + 1)
                + "/" + getQuestions().size() + " Question - Grammar Test");
    }

    /**
     * Returns the same list the fragment holds, so changes through it affect the quiz.
     */
    final ArrayList<QuizQuestion> getQuestions() {
        return questions;
    }
}
