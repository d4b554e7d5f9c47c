/*
 * Grid adapter that turns each HomeItem into a tile with an HTML-formatted label and a background
 * icon image. It reuses tile views through a ViewHolder stored as the view's tag.
 */
package net.renbevel.grammar;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.samaysoftware.grammar.R;

import java.util.List;

public class HomeGridAdapter extends BaseAdapter
{
	private final Activity activity;
	private final List<HomeItem> items;
	private Boolean showIcons = false;

	public HomeGridAdapter(Activity activity, List<HomeItem> items, Boolean showIcons)
	{
		this.activity = activity;
		this.items = items;
		this.showIcons = showIcons;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Items are not exposed through getItem; getView reads the list directly.
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	static class ViewHolder 
	{
		protected TextView label;
		protected ImageView icon;
	}

	/**
	 * Each position reports its own view type, and the type count equals the item count. So the
	 * grid only hands back a recycled view that was built for that same position.
	 */
	@Override
	public int getItemViewType(int position)
	{
		return position;
	}

	@Override
	public int getViewTypeCount()
	{
		return items.size();

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = null;

		HomeItem item = items.get(position);

		if (convertView == null)
		{
			LayoutInflater inflater = activity.getLayoutInflater();
			view = inflater.inflate(R.layout.home_list_item_layout, null);
			final ViewHolder viewHolder = new ViewHolder();
			viewHolder.label = (TextView) view.findViewById(R.id.label);
			viewHolder.icon = (ImageView) view.findViewById(R.id.image);
			viewHolder.label.setVisibility(View.VISIBLE);
			view.setTag(viewHolder);
		}
		else
		{
			view = convertView;
		}

		// Both branches above leave a ViewHolder in the tag, so this cast holds for fresh and
		// recycled views alike.
		ViewHolder holder = (ViewHolder) view.getTag();

			if (items != null)
			{
				holder.label.setText(Html.fromHtml(item.getText()));
			}
			holder.icon.setBackgroundResource(item.getIconRes());
			// The visibility is decided by the single adapter-wide flag, so every tile either
			// shows its icon or hides it with GONE.
			if (!showIcons)
				holder.icon.setVisibility(View.GONE);

		return view;
	}

}
