/*
 * Handles the quiz finish button. It saves the current selection into the fragment, counts the
 * matching answers, and stores the score under the current test's name in the "sp" preferences. It
 * then shows a score dialog whose Retake, Review and Quit buttons each get a listener holding this
 * helper.
 */
package net.renbevel.grammar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

class QuizDialogHelper implements View.OnClickListener {
    final QuizFragment fragment;

    QuizDialogHelper(QuizFragment quizFragment) {
        fragment = quizFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.saveAnswer();
        int score = 0;
        for (int j = 0; j < fragment.correctAnswers.length; j++) {
            // A correct answer stays -1 until showQuestion parses it. Questions never displayed
            // therefore never score, even when their chosen slot also holds -1.
            if (fragment.correctAnswers[j] != -1
                    && fragment.correctAnswers[j] == fragment.chosenAnswers[j]) {
                score++;
            }
        }

        // Scores below 10 get a leading zero. For example, 7 of 20 is stored as 07/20 and 12 of 20
        // as 12/20.
        fragment.getActivity().getSharedPreferences("sp", Context.MODE_PRIVATE).edit()
                .putString(TestListFragment.currentTestName,
                        ((score <= 9) ? "0" : "") + score + "/" + fragment.questions.size()).commit();
        AlertDialog alertdialog = new AlertDialog.Builder(
                fragment.getActivity()).create();
        alertdialog.setTitle("Score");
        alertdialog.setMessage(score + " out of "
                + fragment.getQuestions().size());
        alertdialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Retake",
                new ClearFlagDialogListener(this));
        alertdialog.setButton(DialogInterface.BUTTON_POSITIVE, "Review",
                new SetFlagDialogListener(this));
        alertdialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Quit",
                new ClearFlagAndReturnListener(this));
        alertdialog.show();
    }


}
