/*
 * List adapter for a side menu. It builds rows from the app's categories, followed by fixed
 * settings, feedback and exit entries, draws the selected row with one dedicated view, and
 * forwards clicks to a listener. Child adapters made by createChild share the parent's item list,
 * and each parent notifyDataSetChanged hands its current list to every registered child and
 * notifies it. The selected item is static, so all adapters share it; loadItems re-points it to
 * the rebuilt row with the same type and title.
 */
package ru.pelraro.contentapps.engine.sidebar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.pelraro.otvet.OtvetApp;
import ru.pelraro.otvet.R;
import ru.pelraro.otvet.api.OtvetCategory;
import ru.pelraro.util.WeakList;

public class SideBarAdapter extends BaseAdapter implements View.OnClickListener {
	/**
	 * Last adapter built with the public constructor, which sets it.
	 */
	public static SideBarAdapter instance;
	/**
	 * Shared by all adapters; getView compares rows to it by reference.
	 */
	public static SideBarItem selectedItem;

	protected ArrayList<SideBarItem> items;
	/**
	 * One inflated view reused for whichever row is selected; its left icon is tinted white.
	 */
	protected View selectedView;

	SideBarClickListener listener;

	/**
	 * Children registered by createChild; notifyDataSetChanged pushes the list to each of them.
	 */
	WeakList<SideBarAdapter> childAdapters = new WeakList<SideBarAdapter>();
	/**
	 * Last view bound for an action row, read by updateTitle.
	 */
	protected WeakReference<View> actionView;
	private boolean actionsDisabled = false;

	public SideBarAdapter(Context context) {
		instance = this;

		initSelectedView(context);
		loadItems(context, false);
	}

	/**
	 * Loads no items; createChild assigns the parent's list right after.
	 */
	private SideBarAdapter(Context context, boolean isChild) {
		initSelectedView(context);
	}

	/**
	 * Any throwable while inflating or tinting is caught and ignored, so selectedView can stay
	 * null.
	 */
	void initSelectedView(Context context) {
		try {
			selectedView = LayoutInflater.from(context).inflate(R.layout.side_bar_item_selected, null);
			ImageView iv = (ImageView) selectedView.findViewById(R.id.left_icon);
			iv.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
		} catch (Throwable e) {
		}
	}

	public SideBarAdapter createChild(Context context) {
		SideBarAdapter sba = new SideBarAdapter(context, true);

		// The child shares this list object. A later loadItems in the parent builds a new list,
		// which is handed to the child when the parent notifies it.
		sba.items = items;

		childAdapters.add(sba);

		return sba;
	}

	/**
	 * Puts the item's left icon, tinted white, in the selected view, then notifies so getView
	 * draws that row with it; the notify also reaches children.
	 */
	public void selectItem(SideBarItem item) {
		ImageView iv = (ImageView) selectedView.findViewById(R.id.left_icon);
		selectedItem = item;
		iv.setVisibility(View.VISIBLE);
		iv.setImageResource(item.leftIconRes);
		iv.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
		notifyDataSetChanged();
	}

	/**
	 * Matches by reference and takes the first hit; with no match, the selection is left
	 * unchanged.
	 */
	public void selectCategory(OtvetCategory category) {
		for (SideBarItem si : items) {
			if (category == si.category) {
				selectItem(si);
				break;
			}
		}
	}

	public void setListener(SideBarClickListener l) {
		listener = l;
	}

	/**
	 * A null context does nothing. A fresh list is built each time, so children keep the old one
	 * until the next notify.
	 */
	public void loadItems(Context c, boolean notify) {
		SideBarItem item;

		if (c != null) {
			items = new ArrayList<SideBarItem>();

			List<OtvetCategory> cats = OtvetApp.get().getCategories();

			// The categories divider and rows appear only when at least one category exists; the
			// other section always follows. Three categories give 1+3+1+3 = 8 rows; none gives 4.
			if (cats != null && cats.size() > 0) {
				item = new SideBarItem(SideBarItem.TYPE_DIVIDER, c.getString(R.string.sideBar_categories));
				items.add(item);
				for (OtvetCategory cat : cats)
					items.add(this.toItem(cat));
			}

			items.add(new SideBarItem(SideBarItem.TYPE_DIVIDER, c.getString(R.string.sideBar_other)));
			items.add(new SideBarItem(SideBarItem.TYPE_ITEM, c.getString(R.string.sideBar_settings), R.drawable.ic_drawer_settings, 0));
			items.add(new SideBarItem(SideBarItem.TYPE_ITEM, c.getString(R.string.sideBar_feedback), R.drawable.ic_drawer_feedback, 0));
			items.add(new SideBarItem(SideBarItem.TYPE_ITEM, c.getString(R.string.sideBar_exit), R.drawable.ic_drawer_exit, 0));
			// Rows are new objects, so the selection is matched again by type and title; with no
			// match, selectedItem keeps the old object and no row shows as selected.
			if (selectedItem != null) {
				for (SideBarItem si : items) {
					if (si.type == selectedItem.type && TextUtils.equals(si.title, selectedItem.title)) {
						selectedItem = si;
						break;
					}
				}
			}
			// The constructor passes false, since nothing is displayed yet.
			if (notify)
				notifyDataSetChanged();
		}

	}

	public SideBarItem toItem(OtvetCategory category) {
		SideBarItem item = new SideBarItem(SideBarItem.TYPE_ITEM, category.name);

		item.category = category;

		return item;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}


	@Override
	public int getViewTypeCount() {
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		// A null list or an out-of-range position falls back to TYPE_ITEM.
		return items != null && position < items.size() ? items.get(position).type : SideBarItem.TYPE_ITEM;
	}


	public void clearSelection()
	{
		selectedItem = null;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View carriedView, ViewGroup container) {
		View v;
		SideBarItem item;

		item = items.get(position);

		// The selected row always uses the shared selectedView, whatever view was recycled.
		if (item == selectedItem) {
			v = selectedView;

			item.bindView(v);
			selectedView.setOnClickListener(this);

		} else {
			v = carriedView;

			// A recycled selectedView is never reused for another row, since it must stay bound to
			// the selected item; a fresh view is inflated instead.
			if (v == null || v == selectedView)
				v = item.createView(container.getContext());

			// The right icon is tagged with the item and given this listener, so onClick can tell
			// a right-icon tap by the view id.
			if (item.type == SideBarItem.TYPE_ACTION) {
				actionView = new WeakReference<View>(v);
				View act = v.findViewById(R.id.right_icon);
				act.setTag(item);
				act.setOnClickListener(this);
			}

			// bindView also sets the tag that onClick reads back.
			item.bindView(v);
			v.setOnClickListener(this);
		}

		return v;
	}

	@Override
	public void onClick(View v) {
		SideBarItem item = (SideBarItem) v.getTag();

		if (item.type == SideBarItem.TYPE_DIVIDER)
			return;


		if (item.type == SideBarItem.TYPE_ACTION && !actionsDisabled) {
		}

		if (listener != null) {
			// isRightIcon is true only when the clicked view is the right icon.
			listener.onItemClick(this, item, v.getId() == R.id.right_icon);
		}
	}

	public Context getContext() {
		return selectedView.getContext();
	}

	public SideBarItem findItemByType(int type) {
		for (Iterator<SideBarItem> i = items.iterator(); i.hasNext(); ) {
			SideBarItem item = i.next();
			if (item.type == type)
				return item;
		}

		return null;
	}

	/**
	 * Only the last bound action row is touched, and only its text; it returns quietly if that
	 * view is gone or has no text view.
	 */
	void updateTitle(int type, SideBarItem item) {
		if (actionView == null)
			return;

		View v = actionView.get();
		if (v == null)
			return;

		TextView tv = (TextView) v.findViewById(R.id.text);
		if (tv == null)
			return;

		tv.setText(item.title);
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();

		// Each child gets the parent's current list reference before it notifies, so after
		// loadItems the children switch to the new list here.
		for (SideBarAdapter sba : childAdapters.getAll()) {
			sba.items = items;
			sba.notifyDataSetChanged();
		}
	}

}
