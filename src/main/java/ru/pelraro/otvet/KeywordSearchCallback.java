/*
 * Uses the keyword-search API result to pick a category, and a subcategory when one matches, for
 * the question being created. It matches response.parents against the app's top-level categories,
 * then response.childs against that category's children, and passes the choice to the activity.
 * showErrors decides whether a failure is shown to the user or skipped silently.
 */
package ru.pelraro.otvet;

import java.util.List;

import ru.pelraro.otvet.api.Api;
import ru.pelraro.otvet.api.ApiResponse;
import ru.pelraro.otvet.api.ApiResponseKeywordSearch;
import ru.pelraro.otvet.api.OtvetCategory;
import ru.pelraro.util.AppUtils;

class KeywordSearchCallback extends Api{
    final CreateQstnActivity activity;
    final boolean showErrors;

    KeywordSearchCallback(CreateQstnActivity activity, boolean showErrors){
        this.activity = activity;
        this.showErrors = showErrors;
    }

    @Override
    public void onFinished(Api caller, ApiResponse response, Throwable error, Object state){
        onKeywordSearch(caller, (ApiResponseKeywordSearch) response, error, state);
    }

    public void onKeywordSearch(Api<ApiResponseKeywordSearch> caller, ApiResponseKeywordSearch response, Throwable error, Object state){
        if(!isSuccess(response, error)){
            if(showErrors)
                AppUtils.showAlert(activity, activity.getString(R.string.autodetect_error), null, null);
            return;
        }
        List<OtvetCategory> categories = OtvetApp.get().getCategories();
        OtvetCategory topCat = null;
        for(OtvetCategory c: categories){
            // Only a top category that has children can match, so a leaf category with the right
            // id is skipped.
            if(response.parents.equals(c.id) && c.categories != null){
                topCat = c;
                break;
            }
        }
        OtvetCategory childCat = null;
        if(topCat != null && topCat.categories != null && response.childs != null){
            for(OtvetCategory c: topCat.categories){
                if(response.childs.equals(c.id)){
                    childCat = c;
                    break;
                }
            }
            // A child is sought by id first; the same value is compared with each child's position
            // only when no id matches.
            if(childCat == null){
                //no match by id, try matching by position
                for(OtvetCategory c: topCat.categories){
                    if(response.childs.equals(c.position)){
                        childCat = c;
                        break;
                    }
                }
            }
        }

        if(topCat == null){
            if(showErrors)
                AppUtils.showAlert(activity, activity.getString(R.string.autodetect_error), null, null);
            return;
        }

        // When the top category is already selected, only the subcategory changes. Otherwise the
        // child, which may be null, is stored in pendingSubcategory before selectCategory runs,
        // replacing any earlier pending value.
        if(topCat == activity.selectedCategory && childCat != null){
            //select child
            activity.selectSubcategory(childCat);
        }
        else{
            activity.pendingSubcategory = childCat;
            activity.selectCategory(topCat);
        }
    }
}
