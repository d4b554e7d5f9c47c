/*
 * List adapter that shows each test name on the first line and, on the second, the result string
 * stored under that name in the private "sp" shared preferences, or blank if none is saved.
 * Because preferences are read on every getView, notifyDataSetChanged is enough to show newly
 * saved scores.
 */
package net.renbevel.grammar;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.samaysoftware.grammar.R;

import java.util.ArrayList;

public class ScoreListAdapter extends ArrayAdapter<String>
{
	private final Context context;
	private final ArrayList<String> items;

	public ScoreListAdapter(Context context, ArrayList<String> items)
	{
		super(context, R.layout.simple_list_item_2, items);
		this.context = context;
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each call inflates a new row rather than reusing convertView, so every row is rebuilt
		// with the current preference value.
		View rowView = inflater.inflate(R.layout.simple_list_item_2, parent, false);
		TextView textView = (TextView) rowView.findViewById(R.id.text1);
		TextView textView2 = (TextView) rowView.findViewById(R.id.text2);

		// The exact label string is the preferences key, so any change to how TestListFragment
		// builds names loses the link to stored results.
		String testName = items.get(position);

		textView.setText(testName);

		// Saved result for this test, keyed by its name
		SharedPreferences prefs = this.getContext().getSharedPreferences("sp", Context.MODE_PRIVATE);
		String result = prefs.getString(testName, "");
		textView2.setText(result);

		return rowView;
	}

}
