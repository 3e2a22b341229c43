package ru.pelraro.contentapps.engine.adapter;

import android.widget.Filter;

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
	 * The results already sit in adapter.keys, so only a redraw is needed.
	 */
	@Override
	protected void publishResults(CharSequence constraint, FilterResults filterResults) {
		adapter.notifyDataSetChanged();
	}

	/**
	 * Rebuilds the list from the full JSON each time, so a shorter prefix brings keys back. The
	 * constraint must not be null.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected FilterResults performFiltering(CharSequence constraint) {

		FilterResults filterResults = new FilterResults();
		adapter.keys.clear();

		Iterator<String> i = adapter.json.keys();
		while (i.hasNext())
		{
			String key = i.next();
			if (key.startsWith(constraint.toString()))
			{
				adapter.keys.add(key);
			}
		}

		filterResults.count = adapter.keys.size();
		filterResults.values = adapter.keys;
		return filterResults;
	}
}
