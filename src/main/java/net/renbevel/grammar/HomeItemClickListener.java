/*
 * Click handler for the home grid that maps each tile position to a destination. Most positions
 * open a fragment through MasterActivity.showFragment, with arguments naming the asset folder or
 * list to use; position 8 opens an external store page. Positions must stay aligned with the item
 * order built in HomeFragment.
 */
package net.renbevel.grammar;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class HomeItemClickListener implements AdapterView.OnItemClickListener
{
	final HomeFragment home;

	HomeItemClickListener(HomeFragment homeFragment)
	{
		home = homeFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		if (position == 0)
		{
			GrammarTestsFragment moreTestsFragment = new GrammarTestsFragment();

			((MasterActivity) home.getActivity()).showFragment(moreTestsFragment);
		}
		else if (position == 1)
		{
			TestListFragment col = new TestListFragment();
			Bundle args = new Bundle();
			// The file_name "extra" sends TestListFragment down its daily-tests branch, which
			// reads Extra/extra.html.
			args.putString("folder_name", "Extra");
			args.putString("file_name", "extra");
			col.setArguments(args);
			((MasterActivity) home.getActivity()).showFragment(col);
		}
		else if (position == 2)
		{
			SwipeFragment col = new SwipeFragment();
			Bundle args = new Bundle();
			args.putString("folder_name", "Grammar Basics");
			col.setArguments(args);
			((MasterActivity) home.getActivity()).showFragment(col);
		}
		else if (position == 3)
		{
			MoreGrammarFragment col = new MoreGrammarFragment();
			((MasterActivity) home.getActivity()).showFragment(col);

		}
		else if (position == 4)
		{
			// An empty bundle is still set because MoreSpokenFragment reads getArguments() without
			// a null check. Its display default of 1 then selects the spoken topics.
			MoreSpokenFragment col = new MoreSpokenFragment();
			Bundle args = new Bundle();
			col.setArguments(args);
			
			((MasterActivity) home.getActivity()).showFragment(col);
		}
		else if (position == 5)
		{
			TextToSpeechFragment col = new TextToSpeechFragment();

			((MasterActivity) home.getActivity()).showFragment(col);
		}
		else if (position == 6)
		{
			MoreSpokenFragment col = new MoreSpokenFragment();
			
			Bundle args = new Bundle();
			// Any display value other than 1 selects the sample letters list.
			args.putInt("display", 2);
			col.setArguments(args);

			((MasterActivity) home.getActivity()).showFragment(col);
		}
		else if (position == 7)
		{
			SwipeFragment col = new SwipeFragment();
			Bundle args = new Bundle();
			args.putString("folder_name", "Tenses");
			col.setArguments(args);
			((MasterActivity) home.getActivity()).showFragment(col);
		}
		else if (position == 8)
		{
			Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps");
			Intent i = new Intent(Intent.ACTION_VIEW, uri);
			// The intent is only started if some activity can handle it; otherwise the tap does
			// nothing.
			if (i.resolveActivity(home.getActivity().getPackageManager()) != null)
				home.startActivity(i);

		}
		else if (position == 9)
		{
			AboutFragment about = new AboutFragment();

			((MasterActivity) home.getActivity()).showFragment(about);

		}

	}

}
