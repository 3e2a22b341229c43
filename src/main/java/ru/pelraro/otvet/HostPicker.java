package ru.pelraro.otvet;

import android.content.Context;

import java.util.ArrayList;

import ru.pelraro.otvet.picker.ItemPicker;
import ru.pelraro.otvet.picker.PickerItem;

/**
 * Offers SettingsActivity.HOSTS in array order. The chosen title goes to changeHost, and true is
 * always returned.
 */
class HostPicker extends ItemPicker {

    final SettingsActivity activity;

    HostPicker(SettingsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public String getTitle() {
        return this.activity.getString(R.string.settings_host);
    }

    @Override
    public boolean onItemChosen(PickerItem item) {
        this.activity.changeHost(item.title);
        return true;
    }

    @Override
    public ArrayList<PickerItem> loadItems(Context context) {
        ArrayList<PickerItem> items = new ArrayList<>();
        String[] hosts = SettingsActivity.HOSTS;
        int count = hosts.length;

        for(int i = 0; i < count; ++i) {
            String host = hosts[i];
            // The host string is the item title, and that is what onItemChosen passes to
            // changeHost.
            items.add(new PickerItem(host, 0));
        }

        return items;
    }
}
