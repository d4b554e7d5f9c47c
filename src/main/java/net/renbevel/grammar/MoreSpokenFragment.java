/*
 * One list screen serving two content sets, spoken English topics or sample letters, chosen by the
 * display argument. The list shows numbered labels, while a tap looks up the unnumbered name at
 * the same position. It then opens a SwipeFragment on the Spoken/ or Letter/ subfolder of that
 * name. The navigation mode and previous title are stored in MasterActivity before the title
 * changes.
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

public class MoreSpokenFragment extends Fragment implements AdapterView.OnItemClickListener
{
	/**
	 * Set from the arguments in onCreateView and read again in onItemClick, so the shown list and
	 * the looked-up names always come from the same mode. The initial 0 is replaced before any row
	 * exists to tap.
	 */
	int displayMode = 0;
	ListView listView;

	public MoreSpokenFragment()
	{
	}

	/**
	 * Unnumbered names used as folder names. Index i must name the same topic as
	 * numberedSpokenTopics[i], since the list shows one array and taps read the other. Any
	 * trailing space in an entry becomes part of the folder name.
	 */
	String[] spokenTopics =
	{

			"Basic Usage of I'm",
			"Greeting",
			"I'm good at",
			"I'm trying + (verb)",
			"Introducing Yourself and others",
			"Must have, Wouldn't have ",
			"Permissions",
			"Saying 'to' and 'Feel like'",
			"Using 'Can'",
			"Using 'Give me'",
			"Using 'I have'",
			"Using 'Want to', 'I am' and 'Used to'",
			"Using 'What do you'",
			"Using 'When did you'",
			"Using 'Will You'",
			"Using 'would like to'",
			"Where are you from - conversation"

	};

	/**
	 * Parallel by index to numberedLetterTopics. For example, tapping the row labelled "10. Cover
	 * Letter" reads letterTopics[9] and opens Letter/Cover Letter.
	 */
	String[] letterTopics =
	{
			"Address Change Letter to Bank",
			"Apology Letter to Professor",
			"Apology Letter to Teacher About Homework",
			"Bank Authorization Letter for Travel",
			"Business Condolence Letter",
			"Business Letter",
			"Class Activity Suggestion Letter",
			"Company Address Change Letter",
			"Complaint Letter",
			"Cover Letter",
			"Enclosing Cheques for Insurance",
			"Farewell Letter",
			"Insurance Cancellation Letter",
			"Interview Thank You Letter",
			"Invitation Letter (Business)",
			"Letter Asking Employer for Extension",
			"Letter Asking for Extension After Retirement",
			"Letter Asking Teacher for Extension",
			"Letter of Appeal",
			"Letter of Application - different versions",
			"Letter of Interest",
			"Letter of Recommendation",
			"Letter to Teacher About Problem",
			"Military Condolence Letter",
			"Resignation Letter",
			"Sample Teacher Appreciation Letter",
			"Sample Welcome Letter to Parents For Back-To-School",
			"Teacher Apology Letter",
			"Teacher's Letter to Parents",
			"Wedding Cancelation Letter",
			"Write a Letter requesting changing the beneficiary of an existing policy",
			"Write a Letter to the Regional Manager of Bank requesting for a loan for further studies",
			"Write to the bank Requesting a copy of your bank Statement",
			"Apology Letter (Business)"

	};

	/**
	 * Display-only labels that are never passed on, so renumbering them does not change which
	 * folder opens. They must keep the same count and order as spokenTopics.
	 */
	String[] numberedSpokenTopics =
	{
			"1. Basic Usage of I'm",
			"2. Greeting",
			"3. I'm good at",
			"4. I'm trying + (verb)",
			"5. Introducing Yourself and others",
			"6. Must have, Wouldn't have ",
			"7. Permissions",
			"8. Saying 'to' and 'Feel like'",
			"9. Using 'Can'",
			"10. Using 'Give me'",
			"11. Using 'I have'",
			"12. Using 'Want to', 'I am' and 'Used to'",
			"13. Using 'What do you'",
			"14. Using 'When did you'",
			"15. Using 'Will You'",
			"16. Using 'would like to'",
			"17. Where are you from - conversation"

	};

	/**
	 * Same 34 entries as letterTopics with a number prefix. Both arrays must keep the same length
	 * and order, or a tap opens the wrong letter or runs past the end of letterTopics.
	 */
	String[] numberedLetterTopics =
	{
			"1. Address Change Letter to Bank",
			"2. Apology Letter to Professor",
			"3. Apology Letter to Teacher About Homework",
			"4. Bank Authorization Letter for Travel",
			"5. Business Condolence Letter",
			"6. Business Letter",
			"7. Class Activity Suggestion Letter",
			"8. Company Address Change Letter",
			"9. Complaint Letter",
			"10. Cover Letter",
			"11. Enclosing Cheques for Insurance",
			"12. Farewell Letter",
			"13. Insurance Cancellation Letter",
			"14. Interview Thank You Letter",
			"15. Invitation Letter (Business)",
			"16. Letter Asking Employer for Extension",
			"17. Letter Asking for Extension After Retirement",
			"18. Letter Asking Teacher for Extension",
			"19. Letter of Appeal",
			"20. Letter of Application - different versions",
			"21. Letter of Interest",
			"22. Letter of Recommendation",
			"23. Letter to Teacher About Problem",
			"24. Military Condolence Letter",
			"25. Resignation Letter",
			"26. Sample Teacher Appreciation Letter",
			"27. Sample Welcome Letter to Parents For Back-To-School",
			"28. Teacher Apology Letter",
			"29. Teacher's Letter to Parents",
			"30. Wedding Cancelation Letter",
			"31. Write a Letter requesting changing the beneficiary of an existing policy",
			"32. Write a Letter to the Regional Manager of Bank requesting for a loan for further studies",
			"33. Write to the bank Requesting a copy of your bank Statement",
			"34. Apology Letter (Business)"

	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.activity_more_spoken, container, false);

		ActionBar ab = getActivity().getActionBar();

		((MasterActivity) getActivity()).navigationMode = ab.getNavigationMode();
		((MasterActivity) getActivity()).savedTitle = ab.getTitle().toString();
		// 1 lists spoken English topics, anything else lists sample letters
		displayMode = getArguments().getInt("display", 1);

		// Only the value 1 selects spoken topics. A missing key also gives 1, while 2 or any other
		// number gives letters.
		if (displayMode == 1)
			getActivity().getActionBar().setTitle("Spoken English Topics");
		else
			getActivity().getActionBar().setTitle("Sample Letters");

		listView = (ListView) rootView.findViewById(R.id.lvMoreSpoken);

		// The adapter shows the numbered array for the selected mode, and onItemClick maps the
		// position back to the unnumbered array of that same mode.
		ArrayAdapter<String> adapter =
				new ArrayAdapter<String>(getActivity(), R.layout.list_item_layout, R.id.text1,
											displayMode == 1 ? numberedSpokenTopics : numberedLetterTopics);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		return rootView;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{

		String topic;
		// The position is trusted as an index into the unnumbered array, which holds as long as it
		// is the same length as the numbered array shown.
		if (displayMode == 1)
		{
			topic = spokenTopics[position];
		}
		else
		{
			topic = letterTopics[position];
		}

		SwipeFragment col = new SwipeFragment();
		Bundle args = new Bundle();
		// For example, mode 1 at position 1 gives "Spoken/Greeting", and any other mode at
		// position 0 gives "Letter/Address Change Letter to Bank".
		args.putString("folder_name", displayMode == 1 ? "Spoken/" + topic : "Letter/" + topic);
		col.setArguments(args);
		((MasterActivity) getActivity()).showFragment(col);

	}

}
