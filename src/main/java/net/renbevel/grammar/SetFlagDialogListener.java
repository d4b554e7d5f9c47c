/*
 * Dialog button handler that switches the owning quiz into review mode and redisplays it from the
 * first question with review on.
 */
package net.renbevel.grammar;

import android.content.DialogInterface;

class SetFlagDialogListener implements DialogInterface.OnClickListener
{
	final QuizDialogHelper owner;

	SetFlagDialogListener(QuizDialogHelper dialogHelper)
	{
		owner = dialogHelper;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		owner.fragment.reviewMode = true;

		owner.fragment.currentIndex = 0;
		owner.fragment.showQuestion(owner.fragment.currentIndex, owner.fragment.reviewMode);
	}

}
