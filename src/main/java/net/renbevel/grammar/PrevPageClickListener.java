package net.renbevel.grammar;

import android.view.View;

class PrevPageClickListener implements View.OnClickListener
{
	final QuizFragment quiz;

	PrevPageClickListener(QuizFragment b1)
	{
		quiz = b1;
	}

	@Override
	public void onClick(View v)
	{

		// The answer is saved before moving back; the index is clamped to 0 on the first page.
		quiz.saveAnswer();
		quiz.currentPage--;
		if (quiz.currentPage < 0)
			quiz.currentPage = 0;
		QuizFragment.showPage(quiz, quiz.currentPage, quiz.showAnswers);
	}

}
