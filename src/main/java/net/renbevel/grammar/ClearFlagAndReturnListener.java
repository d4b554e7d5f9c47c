package net.renbevel.grammar;

import android.content.DialogInterface;

class ClearFlagAndReturnListener implements DialogInterface.OnClickListener
{
	final QuizDialogHelper owner;

	ClearFlagAndReturnListener(QuizDialogHelper c1)
	{
		owner = c1;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1)
	{
		// The flag is cleared before leaving so a later quiz does not open with answers shown.
		owner.fragment.reviewMode = false;

		((MasterActivity) owner.fragment.getActivity()).navigateBack();
	}

}
