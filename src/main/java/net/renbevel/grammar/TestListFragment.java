/*
 * Lists the tests in one JSON question set read from an .html asset, splitting it into blocks of
 * ten questions per test, and opens a QuizFragment for the tapped block. The topic branch reads
 * the Sub array of the first object in the file, while the extra branch treats the whole top-level
 * array as the questions. The chosen range, test name and question array are published through
 * static fields before the quiz is shown.
 */
package net.renbevel.grammar;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.samaysoftware.grammar.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestListFragment extends Fragment implements AdapterView.OnItemClickListener
{

	ListView listView;
	/**
	 * Row labels, read back in onItemClick to set currentTestName, so row index i must always be
	 * test i + 1.
	 */
	ArrayList<String> testNames = new ArrayList<String>();

	/**
	 * Static so the array outlives this instance; it is only filled on the extra branch.
	 */
	static public JSONArray extraTests;
	TextView heading;

	public String fileContent;

	static public String currentTestName;

	public TestListFragment()
	{
	}

	public int testCount;

	/**
	 * Start index and end bound of the tapped test's questions, set in onItemClick just before the
	 * quiz is shown.
	 */
	static public int rangeStart;
	static public int rangeEnd;

	/**
	 * Null marks the extra branch; onItemClick uses this to choose which array to measure.
	 */
	static public JSONArray currentSubTests;

	ScoreListAdapter adapter = null;

	/**
	 * Kept in a field so that the same instance registered in onCreateView can be removed in
	 * onDestroyView.
	 */
	private final FragmentManager.OnBackStackChangedListener scoreRefresher =
			new FragmentManager.OnBackStackChangedListener()
			{
				@Override
				public void onBackStackChanged()
				{
					if (adapter != null)
						adapter.notifyDataSetChanged();
				}
			};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.activity_sub_tests, container, false);

		ActionBar ab = getActivity().getActionBar();

		((MasterActivity) getActivity()).navigationMode = ab.getNavigationMode();
		((MasterActivity) getActivity()).savedTitle = ab.getTitle().toString();

		heading = (TextView) rootView.findViewById(R.id.textView1);
		listView = (ListView) rootView.findViewById(R.id.listView1);
		// A quiz is stacked over this screen, which is not resumed when the quiz is popped; the
		// list is refreshed then too.
		getFragmentManager().addOnBackStackChangedListener(scoreRefresher);

		String folderName = getArguments().getString("folder_name");
		String fileName = getArguments().getString("file_name");

		// The file_name argument must be present, since equals is called on it. The value "extra"
		// selects the daily tests in Extra/extra.html.
		if (fileName.equals("extra"))
		{
			loadExtraTests();

		}
		else
		{
			getActivity().getActionBar().setTitle(fileName + " Tests");

			try
			{
				readTestFile(folderName, fileName);

				JSONArray mainArray = new JSONArray(fileContent);

				JSONObject obj = mainArray.getJSONObject(0);
				String mainHeading = obj.getString("Mainhd");
				heading.setText(mainHeading);
				currentSubTests = obj.getJSONArray("Sub");

				// Integer division: 25 questions give 2 tests, and fewer than 10 give 0, which is
				// raised to 1 below so a short set still shows one test.
				testCount = currentSubTests.length() / 10;

				if (testCount == 0)
					testCount = 1;

				for (int i = 1; i <= testCount; i++)
				{
					// Short names get a " Start" suffix: "Adverbs" gives "Adverbs Test 1 Start",
					// while a name of 14 or more characters, such as "Correct Form of Nouns",
					// gives "Correct Form of Nouns Test 1". The label is also the key for the
					// stored score.
					testNames.add(fileName + " Test " + i + (fileName.length() < 14 ? " Start" : ""));
				}

				adapter = new ScoreListAdapter(getActivity(), testNames);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(this);

			}
			catch (Exception e)
			{
				// Any read or parse failure leaves the list empty and the adapter null, so
				// onResume and the back-stack listener skip refreshing.
				e.printStackTrace();
			}
		}

		return rootView;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	@Override
	public void onDestroyView()
	{
		// Removed here to match the registration in onCreateView, so later back-stack changes no
		// longer touch this view's adapter.
		getFragmentManager().removeOnBackStackChangedListener(scoreRefresher);
		super.onDestroyView();
	}

	private void loadExtraTests()
	{
		getActivity().getActionBar().setTitle("Daily Grammar Tests");
		try
		{
			readTestFile("Extra", "extra");

			extraTests = new JSONArray(fileContent);
			currentSubTests = null;
			// Each element of the top-level array counts as one question, ten per test, as in the
			// topic branch.
			testCount = extraTests.length() / 10;
			heading.setText("General Grammar Tests for Practice");

			if (testCount == 0)
				testCount = 1;

			for (int i = 1; i <= testCount; i++)
			{
				// Single digits are zero-padded, so 1 gives "Grammar Test 01" and 12 gives
				// "Grammar Test 12".
				testNames.add("Grammar Test " + ((i > 9) ? i : "0" + i));
			}

			adapter = new ScoreListAdapter(getActivity(), testNames);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The path is folder, separator, then name plus ".html" under assets, for example
	 * Practice/Adverbs.html. The whole text lands in fileContent for the caller to parse.
	 */
	private void readTestFile(String folder, String fileName) throws IOException
	{
		BufferedReader bf = new BufferedReader(new InputStreamReader(
				getActivity().getAssets().open(folder + File.separator + fileName + ".html")));

		StringBuffer fileContentBuffer = new StringBuffer();
		String line = null;
		// readLine drops the line breaks and they are not added back, so the text is joined into
		// one line before JSON parsing.
		while ((line = bf.readLine()) != null)
		{
			fileContentBuffer.append(line);
		}
		bf.close();

		fileContent = fileContentBuffer.toString();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{

		int testNo = position + 1;

		// Test n starts at question (n - 1) * 10; for example, position 2 gives testNo 3,
		// rangeStart 20 and rangeEnd 30.
		rangeStart = (testNo * 10) - 10;
		// Worked case with 25 questions: position 0 keeps 0 to 10. Position 1 starts at 10 and,
		// since 25 < 20 + 10, ends at 25 instead of 20. With only 7 questions, the single test
		// ends at 7.
		rangeEnd = rangeStart + 10;

		// The last test also takes the questions left over after whole blocks of ten
		if (currentSubTests != null && (rangeEnd > currentSubTests.length()
			|| currentSubTests.length() < rangeEnd + 10))
			rangeEnd = currentSubTests.length();
		else if (currentSubTests == null && (rangeEnd > extraTests.length() || extraTests.length() < rangeEnd + 10))
			rangeEnd = extraTests.length();
		// The row label is the same string ScoreListAdapter uses as the preferences key for this
		// test's result.
		currentTestName = testNames.get(position);

		QuizFragment quiz = new QuizFragment();

		Bundle args = new Bundle();
		// The quiz receives only the 1-based test number; the question range travels through the
		// static fields set above.
		args.putInt("no", testNo);
		quiz.setArguments(args);

		((MasterActivity) getActivity()).showFragment(quiz);
	}
}
