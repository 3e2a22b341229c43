/*
 * Shows a list dialog of the hosts in SettingsActivity.HOSTS and passes the one picked to
 * changeHost on the settings screen.
 */
package ru.pelraro.otvet;

import android.content.Context;

import java.util.ArrayList;

import ru.pelraro.otvet.dialog.ItemListDialog;
import ru.pelraro.otvet.dialog.ListItem;

class HostPicker extends ItemListDialog {

    final SettingsActivity activity;

    HostPicker(SettingsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public String getTitle() {
        // Called from the super constructor, before this.activity is set.
        return getContext().getString(R.string.settings_host);
    }

    @Override
    public boolean onItemChosen(ListItem item) {
        // item.title is the host string itself, because loadItems builds every item directly from
        // a HOSTS entry.
        this.activity.changeHost(item.title);
        return true;
    }

    @Override
    public ArrayList<ListItem> loadItems(Context context) {
        ArrayList<ListItem> items = new ArrayList<>();
        String[] hosts = SettingsActivity.HOSTS;
        int count = hosts.length;

        for(int i = 0; i < count; ++i) {
            String host = hosts[i];
            // Adds one item per HOSTS entry, in array order, each with 0 as its second argument.
            items.add(new ListItem(host, 0));
        }

        return items;
    }
}
