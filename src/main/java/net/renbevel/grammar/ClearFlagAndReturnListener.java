/*
 * Dialog button handler that turns review mode off on the owning quiz fragment, then asks the
 * hosting activity to navigate back.
 */
package net.renbevel.grammar;

import android.content.DialogInterface;

class ClearFlagAndReturnListener implements DialogInterface.OnClickListener
{
	final QuizDialogHelper owner;

	ClearFlagAndReturnListener(QuizDialogHelper dialogHelper)
	{
		owner = dialogHelper;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		owner.fragment.reviewMode = false;

		((MasterActivity) owner.fragment.getActivity()).navigateBack();
	}

}
