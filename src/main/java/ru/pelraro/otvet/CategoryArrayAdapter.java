package ru.pelraro.otvet;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter over the create-question screen's category or subcategory names. It shows the
 * caller's list itself, so later changes to that list show after notifyDataSetChanged.
 */
class CategoryArrayAdapter extends ArrayAdapter<CharSequence> {

    CategoryArrayAdapter(Context context, int layoutRes, List<CharSequence> names) {
        super(context, layoutRes, names);
    }
}
