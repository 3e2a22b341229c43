/*
 * Dialog that lists items with single selection; subclasses supply the items and decide whether a
 * choice closes it. The constructor builds the layout at once, so loadItems and getSelectedIndex
 * run before any subclass field initializers and must not rely on subclass fields. Rows go into a
 * plain vertical LinearLayout, with this dialog as their click listener.
 */
package ru.pelraro.otvet.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import ru.pelraro.otvet.R;

public abstract class ItemListDialog extends BaseCustomDialog implements AdapterView.OnItemClickListener {
	ArrayList<ListItem> items;
	ListView listView;
	int selectedIndex;
	LinearLayout itemContainer;

	public ItemListDialog(Context context) {
		super(context);
		// Set before buildLayout, since the default getSelectedIndex returns this field during
		// fillContent.
		this.selectedIndex = -1;
		buildLayout();
	}

	public abstract ArrayList<ListItem> loadItems(Context context);
	public abstract boolean onItemChosen(ListItem item);

	@Override
	public void fillContent(LinearLayout container) {
		this.items = loadItems(getContext());
		this.selectedIndex = getSelectedIndex(items);
		ItemAdapter adapter = new ItemAdapter(this);
		itemContainer = new LinearLayout(getContext());
		itemContainer.setOrientation(LinearLayout.VERTICAL);
		// Inserting from last to first at index 0 keeps list order: for three items the container
		// goes [2], then [1, 2], then [0, 1, 2].
		for (int i = adapter.getCount() - 1; i >= 0; i--) {
			View item = adapter.getView(i, null, null);
			item.setOnClickListener(this);
			itemContainer.addView(item, 0);
		}
		container.addView(itemContainer);
	}

	public int getSelectedIndex(ArrayList<ListItem> items) {
		return selectedIndex;
	}

	private void selectItem(int index) {
		int count = itemContainer.getChildCount();
		// Out-of-range indices are ignored, and the old mark is reset only when it was in range.
		if (index >= 0 && index < count) {
			if (selectedIndex >= 0 && selectedIndex < count) {
				ImageView mark = (ImageView)itemContainer.getChildAt(selectedIndex).findViewById(R.id.selected_mark);
				mark.setImageResource(R.drawable.radio_btn_normal);
			}
			ImageView mark = (ImageView)itemContainer.getChildAt(index).findViewById(R.id.selected_mark);
			mark.setImageResource(R.drawable.radio_btn_selected);
			selectedIndex = index;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		boolean dispatched = onItemChosen((ListItem)view.getTag());
		if (dispatched)
			dismiss();
	}

	@Override
	public void onClick(View v) {
		if (v.getTag() instanceof ListItem) {
			ListItem item = (ListItem)v.getTag();
			// Matches by identity; if one item appears twice, the last selectItem call, at the
			// lower index, wins.
			for (int i = items.size() - 1; i >= 0; i--) {
				if (items.get(i) == item) {
					selectItem(i);
				}
			}
			boolean dispatched = onItemChosen((ListItem)v.getTag());
			if (dispatched)
				dismiss();
		}
		else
			super.onClick(v);
	}
}
