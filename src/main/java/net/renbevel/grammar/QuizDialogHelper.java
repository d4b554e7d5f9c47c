package net.renbevel.grammar;

import android.app.AlertDialog;
import android.view.View;

class QuizDialogHelper implements View.OnClickListener {
    final QuizFragment fragment;

    QuizDialogHelper(QuizFragment quizfragment) {
        fragment = quizfragment;
    }

    @Override
    public void onClick(View view) {
        fragment.saveAnswer();
        // Counts only questions whose correct answer was parsed, meaning they were shown, and
        // where the choice matches.
        int i = 0;
        for (int j = 0; j < fragment.correctAnswers.length; j++) {
            if (fragment.correctAnswers[j] != -1
                    && fragment.correctAnswers[j] == fragment.chosenAnswers[j]) {
                i++;
            }
        }

        fragment.getActivity().getSharedPreferences("sp", 0).edit()
                .putString(TestListFragment.currentTestName,
                        ((i <= 9) ? "0" : "") + i + "/" + fragment.questions.size()).commit();
        AlertDialog alertdialog = new AlertDialog.Builder(
                fragment.getActivity()).create();
        alertdialog.setTitle("Score");
        alertdialog.setMessage(i + " out of "
                + fragment.getQuestions().size());
        // -3, -1 and -2 are the neutral, positive and negative dialog buttons.
        alertdialog.setButton(-3, "Retake",
                new ClearFlagDialogListener(this));
        alertdialog.setButton(-1, "Review",
                new SetFlagDialogListener(this));
        alertdialog.setButton(-2, "Quit",
                new ClearFlagAndReturnListener(this));
        alertdialog.show();
    }


}
