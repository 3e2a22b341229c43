/*
 * Reacts to a category chosen in the spinner by looking up the matching category object by name
 * among the app's categories. It then rebuilds the subcategory name list on the activity and
 * attaches a fresh adapter to the subcategory spinner. It writes the activity's selectedCategory,
 * subcategories and subcategoryNames, and consumes its pendingSubcategory and ignoreCategoryChange
 * fields.
 */
package ru.pelraro.otvet;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;

import java.util.Iterator;

import ru.pelraro.otvet.api.OtvetCategory;

class CategorySpinnerListener implements OnItemSelectedListener {
    final CreateQstnActivity activity;

    CategorySpinnerListener(CreateQstnActivity qstnActivity) {
        activity = qstnActivity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int i, long l)
    {
        // Position i indexes categoryNames, so that list must stay in the same order as the
        // category spinner's entries.
        CharSequence selectedName = activity.categoryNames.get(i);
        // Reset first so that when no name matches, the subcategory spinner is left untouched; the
        // loop does not stop early, so with duplicate names the last match wins.
        activity.selectedCategory = null;
        Iterator<OtvetCategory> iterator = OtvetApp.get().getCategories().iterator();
        do
        {
            if (!iterator.hasNext())
                break;
            OtvetCategory category = iterator.next();
            if (category.name.equals(selectedName))
                activity.selectedCategory = category;
        } while (true);
        if (activity.selectedCategory != null)
        {
            activity.subcategoryNames.clear();
            if (activity.selectedCategory.categories != null && activity.selectedCategory.categories.size() > 0)
            {
                activity.subcategories = activity.selectedCategory.categories;
                // The prompt takes position 0, so subcategory k shows at spinner position k+1.
                activity.subcategoryNames.add(activity.getString(R.string.select_subcategory));
                java.util.List<OtvetCategory> list = activity.selectedCategory.categories;
                for (OtvetCategory subcategory : list)
                {
                    activity.subcategoryNames.add(subcategory.name);
                }

            } else
            {
                // Here subcategories keeps its previous value; only the names list changes.
                activity.subcategoryNames.add(activity.getString(R.string.no_categories));
            }
            ArrayAdapter<CharSequence> adapter = new CategoryArrayAdapter(activity, 0x1090008, activity.subcategoryNames);
            adapter.setDropDownViewResource(0x1090009);
            activity.subcategorySpinner.setAdapter(adapter);
            // Runs after the new adapter is set, so the selection can find its entry.
            if (activity.pendingSubcategory != null)
            {
                activity.selectSubcategory(activity.pendingSubcategory);
                activity.pendingSubcategory = null;
            }
            // The flag suppresses the reset only once.
            if (activity.ignoreCategoryChange)
            {
                activity.ignoreCategoryChange = false;
            } else
            {
                activity.subcategoryChosen = false;
            }
        }
    }

    public void onNothingSelected(AdapterView<?> parent)
    {
    }
}
