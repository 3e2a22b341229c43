/*
 * Backs an autocomplete list with the key names of a JSON object. setJson copies the keys and
 * refreshes the list, and getView shows each key in a padded TextView sized by setTextSize2.
 * getFilter hands out a KeyFilter, which swaps the list for the keys matching the typed prefix
 * while json keeps the full set.
 */
package ru.pelraro.contentapps.engine.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Lists the top-level keys of a JSON object, one TextView row per key. KeyFilter narrows the list
 * by replacing keys on the UI thread.
 */
public class JsonKeyAdapter extends BaseAdapter implements Filterable {

	JSONObject json;
	ArrayList<String> keys;
	private LayoutInflater inflater;
	private float textSize;

	public JsonKeyAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		keys = new ArrayList<String>(1);
		textSize = 10f;
	}

	public void setJson(JSONObject json)
	{
		this.json = json;
		keys.clear();
		@SuppressWarnings("unchecked")
		Iterator<String> i = json.keys();
		while (i.hasNext())
		{
			keys.add(i.next());
		}
		notifyDataSetChanged();
	}

	public int getCount() {
		return keys.size();
	}

	public Object getItem(int position) {
		return getKey(position);
	}

	public String getKey(int position) {
		return keys.get(position);
	}

	public long getItemId(int position) {
		// Every row has id 0, so ids cannot tell rows apart.
		return 0;
	}

	public void setTextSize2(float textSize)
	{
		this.textSize = textSize;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// Padding and text size are set only on new views, so a later setTextSize2 call affects
		// only rows created after it.
		if (convertView == null) {
			view = new TextView(inflater.getContext());
			int padding = dpToPx(inflater.getContext(), 10);
			((TextView)view).setPadding(padding, padding, padding, padding);

			((TextView)view).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

		} else {
			view = convertView;
		}

		((TextView)view).setText(keys.get(position));

		return view;
	}

	public Filter getFilter()
	{
		return new KeyFilter(this);
	}

	public static int dpToPx(Context context, int _dp) {
		// The result is truncated toward zero: 10 dp at density 1.5 gives 15 px, and at 2.625
		// gives 26 px.
		return (int)(context.getResources().getDisplayMetrics().density * _dp);
	}
}
