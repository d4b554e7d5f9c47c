package net.renbevel.grammar;

import android.content.DialogInterface;

class SetFlagDialogListener implements DialogInterface.OnClickListener
{
	final QuizDialogHelper owner;

	SetFlagDialogListener(QuizDialogHelper c1)
	{
		owner = c1;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1)
	{
		owner.fragment.reviewMode = true;

		// Restarts at page 0 so the review with answers shown begins from the first question.
		owner.fragment.currentIndex = 0;
		owner.fragment.showQuestion(owner.fragment.currentIndex, owner.fragment.reviewMode);
	}

}
