package net.renbevel.grammar;

import android.content.DialogInterface;

class ClearFlagDialogListener implements DialogInterface.OnClickListener
{
	final QuizDialogHelper owner;

	ClearFlagDialogListener(QuizDialogHelper c1)
	{
		owner = c1;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1)
	{
		owner.fragment.reviewMode = false;

		// Page 0 is restarted so the quiz is shown again from the first question with answers
		// hidden.
		owner.fragment.currentIndex = 0;
		owner.fragment.showQuestion(owner.fragment.currentIndex, owner.fragment.reviewMode);
	}

}
