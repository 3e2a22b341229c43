package ru.pelraro.contentapps.engine.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Keeps only the keys of the adapter's JSON that start with the typed text. Matching is
 * case-sensitive.
 */
class KeyFilter extends Filter {

	final JsonKeyAdapter adapter;

	KeyFilter(JsonKeyAdapter adapter)
	{
		this.adapter = adapter;
	}


	/**
	 * Runs on the UI thread: the filtered keys replace adapter.keys, then the list redraws.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected void publishResults(CharSequence constraint, FilterResults filterResults) {
		adapter.keys = (ArrayList<String>) filterResults.values;
		adapter.notifyDataSetChanged();
	}

	/**
	 * Rebuilds the list from the full JSON each time, so a shorter prefix brings keys back. The
	 * constraint must not be null. Runs on a worker thread, so it fills a new list and leaves
	 * adapter.keys to publishResults.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected FilterResults performFiltering(CharSequence constraint) {

		FilterResults filterResults = new FilterResults();
		ArrayList<String> keys = new ArrayList<String>();

		Iterator<String> i = adapter.json.keys();
		while (i.hasNext())
		{
			String key = i.next();
			if (key.startsWith(constraint.toString()))
			{
				keys.add(key);
			}
		}

		filterResults.count = keys.size();
		filterResults.values = keys;
		return filterResults;
	}
}
