/*
 * Saves the current answer, advances the quiz one question and clamps the index to the last
 * question, then redraws it in the current review mode.
 */
package net.renbevel.grammar;

import android.view.View;

class NextPageClickListener implements View.OnClickListener
{
	final QuizFragment quiz;

	NextPageClickListener(QuizFragment quizFragment)
	{
		quiz = quizFragment;
	}

	@Override
	public void onClick(View v)
	{
		quiz.saveAnswer();
		quiz.currentIndex++;
		if (quiz.currentIndex >= quiz.getQuestions().size())
			quiz.currentIndex = quiz.getQuestions().size() - 1;
		quiz.showQuestion(quiz.currentIndex, quiz.reviewMode);
	}

}
