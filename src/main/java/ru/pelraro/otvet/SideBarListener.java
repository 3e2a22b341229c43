/*
 * Handles sidebar taps for MainActivity. Every tap first closes the drawer and hides the
 * no-internet view. A category item becomes the activity's current category, is marked selected
 * and loads its default URL; any other item is passed to the activity by its left icon resource.
 */
package ru.pelraro.otvet;

import android.text.TextUtils;
import android.view.View;

import ru.pelraro.contentapps.engine.sidebar.SideBarAdapter;
import ru.pelraro.contentapps.engine.sidebar.SideBarClickListener;
import ru.pelraro.contentapps.engine.sidebar.SideBarItem;
import ru.pelraro.otvet.api.OtvetCategory;

class SideBarListener implements SideBarClickListener {
    final MainActivity activity;

    SideBarListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(SideBarAdapter adapter, SideBarItem item, boolean clickedCurrent) {
        activity.closeDrawerIfOpen();

        activity.noInternetView.setVisibility(View.GONE);

        // Items with a null or empty title are not logged.
        if(!TextUtils.isEmpty(item.title)){
            EventLogger.logOpenClick(item.title);
        }
        // The adapter is told about the new category before loading, so the highlighted item
        // matches the page being loaded.
        if(item.category instanceof OtvetCategory){
            activity.category = (OtvetCategory) item.category;
            adapter.selectCategory(activity.category);
            activity.loadDefaultUrl();
        }else {
            activity.handleDrawerItem(item.leftIconRes);
        }
    }
}
