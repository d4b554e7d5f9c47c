/*
 * List screen for grammar concept topics. It fills a ListView from a fixed array, and a tap opens
 * a SwipeFragment whose folder_name argument is the tapped topic. The navigation mode and previous
 * title are stored in MasterActivity before the title is replaced.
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

public class MoreGrammarFragment extends Fragment implements AdapterView.OnItemClickListener
{

	/**
	 * Entries double as asset folder names passed to SwipeFragment, so each string must match its
	 * folder exactly, character for character.
	 */
	String[] topics =
	{
			"Active and Passive Voice",
			"Articles",
			"Capitalization",
			"Clauses",

			"Common Mistakes",

			"Quantifiers",
			"Relative Clauses",
			"Conditionals",
			"Degree of Comparison",
			"Determiners",
			"Distributives",
			"Gender",
			"Gerund And Present Participles",
			"Grammar Basics",
			"Homonyms",
			"Idioms",
			"Imperative",
			"Infinitives",
			"Order of Adjectives",
			"Phrases",
			"Plurals",
			"Possessive",
			"Punctuaton Rules",
			"Question Tags",
			"Special Word Usages",
			"Subject Verb Object",
			"Synonyms and Antonyms",
			"To Get",
			"Use of Wish"

	};

	ListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.activity_more_grammar, container, false);

		ActionBar ab = getActivity().getActionBar();

		((MasterActivity) getActivity()).navigationMode = ab.getNavigationMode();
		((MasterActivity) getActivity()).savedTitle = ab.getTitle().toString();
		getActivity().getActionBar().setTitle("More Grammar");
		listView = (ListView) rootView.findViewById(R.id.lvMoreGrammar);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.list_item_layout,
																R.id.text1, topics);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
	
		// The position indexes topics because the adapter shows the same array in the same order.
		// For example, position 0 opens the "Active and Passive Voice" folder.
		String topic = topics[position];
		SwipeFragment col = new SwipeFragment();
		Bundle args = new Bundle();
		args.putString("folder_name", topic);
		col.setArguments(args);
		((MasterActivity) getActivity()).showFragment(col);		
	}

}
