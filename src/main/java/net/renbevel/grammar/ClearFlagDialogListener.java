/*
 * Dialog button handler that leaves review mode and restarts the owning quiz at its first
 * question, redisplaying it with review off.
 */
package net.renbevel.grammar;

import android.content.DialogInterface;

class ClearFlagDialogListener implements DialogInterface.OnClickListener
{
	final QuizDialogHelper owner;

	ClearFlagDialogListener(QuizDialogHelper dialogHelper)
	{
		owner = dialogHelper;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		owner.fragment.reviewMode = false;

		owner.fragment.currentIndex = 0;
		owner.fragment.showQuestion(owner.fragment.currentIndex, owner.fragment.reviewMode);
	}

}
