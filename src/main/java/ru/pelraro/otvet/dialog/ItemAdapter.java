/*
 * Builds one row view for each entry of the dialog's items list, which it reads live, showing an
 * icon, a title and a radio mark for the dialog's selectedIndex. Each row is tagged with its
 * ListItem so click handlers can find it.
 */
package ru.pelraro.otvet.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelraro.otvet.R;

class ItemAdapter extends BaseAdapter {
	final ItemListDialog dialog;
	ItemAdapter(ItemListDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public int getCount() {
		return dialog.items.size();
	}

	@Override
	public Object getItem(int position) {
		return dialog.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Rows have no stable ids; every position reports 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View item = convertView;
		if (item == null) {
			LayoutInflater inflater = LayoutInflater.from(dialog.getContext());
			item = inflater.inflate(R.layout.custom_menu_item_layout, null);
		}
		
		ListItem listItem = dialog.items.get(position);
		
		ImageView ico = (ImageView)item.findViewById(R.id.image);
		// An icon resource of 0 means no icon, and the image view is hidden.
		if (listItem.iconResId != 0)
			ico.setImageResource(listItem.iconResId);
		else
			ico.setVisibility(View.GONE);
		
		TextView label = (TextView)item.findViewById(R.id.text);
		label.setText(listItem.title);
		
		ImageView selectedMark = (ImageView)item.findViewById(R.id.selected_mark);
		// A negative selectedIndex, such as the initial -1, hides the mark on every row; otherwise
		// only the selected position shows the selected radio image.
		if (dialog.selectedIndex < 0)
			selectedMark.setVisibility(View.GONE);
		else
			selectedMark.setImageResource(
					dialog.selectedIndex == position ? 
							R.drawable.radio_btn_selected : R.drawable.radio_btn_normal);
		
		item.setTag(listItem);
		return item;
	}
}
