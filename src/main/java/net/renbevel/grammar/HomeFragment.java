/*
 * Home screen that inflates a grid of ten icon-and-label tiles and hands tap handling to
 * HomeItemClickListener, which maps each tile's position to a destination. Before setting its own
 * title, it records the action bar navigation mode and a fixed title in MasterActivity fields.
 */
package net.renbevel.grammar;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.samaysoftware.grammar.R;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment
{
	public HomeFragment()
	{
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.activity_main, container, false);

		ActionBar ab = getActivity().getActionBar();

		((MasterActivity) getActivity()).navigationMode = ab.getNavigationMode();
		((MasterActivity) getActivity()).savedTitle = "English Grammar";
		getActivity().getActionBar().setTitle("English Grammar");

		// The order matters because HomeItemClickListener dispatches purely on position: tile 0
		// must stay the topic tests and tile 9 About, and reordering here means reordering its
		// branches. The labels carry HTML line breaks, which HomeGridAdapter renders through
		// Html.fromHtml.
		List<HomeItem> items = new ArrayList<HomeItem>();
		items.add(new HomeItem(R.drawable.practice_icon, "Topic Wise<br />Free Tests"));
		items.add(new HomeItem(R.drawable.exam_icon, "150+ <br />Free Tests"));
		items.add(new HomeItem(R.drawable.grammar, "Grammar <br/>Concepts"));
		items.add(new HomeItem(R.drawable.more_grammar, "Step by Step<br/>Learn Guide"));
		items.add(new HomeItem(R.drawable.spokennew, "Learn<br/>Spoken English"));
		items.add(new HomeItem(R.drawable.speak, "Let Android<br/>Speak"));
		items.add(new HomeItem(R.drawable.letter, "Sample<br/>Letters"));
		items.add(new HomeItem(R.drawable.tenses, "Tenses<br/>"));
		items.add(new HomeItem(R.drawable.more, "More Apps by<br/>Example Apps"));
		items.add(new HomeItem(R.drawable.ic_launcher, "About App"));

		final GridView grid = (GridView) rootView.findViewById(R.id.grid);

		grid.setVisibility(View.VISIBLE);

		grid.setAdapter(new HomeGridAdapter(getActivity(), items, true));
		grid.setOnItemClickListener(new HomeItemClickListener(this));

		return rootView;
	}

}
