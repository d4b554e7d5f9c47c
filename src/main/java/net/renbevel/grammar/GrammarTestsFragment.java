/*
 * Screen listing the topic-wise practice tests. It fills a list from a fixed array of topic names,
 * and a tap opens a TestListFragment for that topic in the Practice folder. Before replacing the
 * action bar title, it records the current navigation mode and title in MasterActivity fields.
 */
package net.renbevel.grammar;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.samaysoftware.grammar.R;

public class GrammarTestsFragment extends Fragment implements AdapterView.OnItemClickListener
{
	ListView listView;

	public GrammarTestsFragment()
	{

	}

	/**
	 * Each name is shown as-is and is also the asset file name TestListFragment reads, as
	 * Practice/<name>.html. An entry must therefore match an asset file exactly, or the test list
	 * stays empty.
	 */
	String[] testTopics =
	{
			"General Questions",
			"Phrasal Verbs",
			"Adjectives",
			"Adverbs",
			"Appropriate Order",
			"Articles",
			"Collective Noun",
			"Correct Form of Nouns",
			"Correct Words",
			"Gerunds",
			"Homophones",
			"If And Unless",
			"Nouns to Verb",
			"Participles",
			"Plural Forms",
			"Prefix",
			"Preposition",
			"Pronouns",
			"Reported speech",
			"Sentences",
			"Verbs"
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.activity_more_tests, container, false);

		ActionBar ab = getActivity().getActionBar();

		((MasterActivity) getActivity()).navigationMode = ab.getNavigationMode();
		((MasterActivity) getActivity()).savedTitle = ab.getTitle().toString();

		getActivity().getActionBar().setTitle("Grammar Tests");

		listView = (ListView) rootView.findViewById(R.id.lvMoreGrammar);

		ArrayAdapter<String> adapter =
				new ArrayAdapter<String>(getActivity(), R.layout.list_item_layout, R.id.text1, testTopics);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The position indexes testTopics directly because the adapter shows the same array in the
		// same order. For example, position 3 opens Practice/Adverbs.html.
		String fileName = testTopics[position];

		TestListFragment scoreFragment = new TestListFragment();

		Bundle args = new Bundle();
		args.putString("folder_name", "Practice");
		args.putString("file_name", fileName);
		scoreFragment.setArguments(args);

		((MasterActivity) getActivity()).showFragment(scoreFragment);
	}

}
