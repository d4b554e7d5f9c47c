/*
 * Saves the current answer, steps the quiz back one question (clamping at the first), and redraws
 * it in the current review mode.
 */
package net.renbevel.grammar;

import android.view.View;

class PrevPageClickListener implements View.OnClickListener
{
	final QuizFragment quiz;

	PrevPageClickListener(QuizFragment quizFragment)
	{
		quiz = quizFragment;
	}

	@Override
	public void onClick(View v)
	{

		quiz.saveAnswer();
		quiz.currentIndex--;
		if (quiz.currentIndex < 0)
			quiz.currentIndex = 0;
		quiz.showQuestion(quiz.currentIndex, quiz.reviewMode);
	}

}
