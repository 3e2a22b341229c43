/*
 * Loads the question categories for the start screen and moves on to its async load once they
 * arrive. load() calls getCategories(), and the response comes back through onFinished, which
 * casts it and passes it to handleCategories. On a usable response, a read-only "all questions"
 * entry with id "-1" goes in at position 0 and the list is stored on the app. Errors go to
 * handleError together with a FinishCallback, whose compareValues finishes the start screen.
 */
package ru.pelraro.otvet;

import ru.pelraro.otvet.api.Api;
import ru.pelraro.otvet.api.ApiResponse;
import ru.pelraro.otvet.api.ApiResponseOtvetCategories;
import ru.pelraro.otvet.api.OtvetCategory;

class CategoriesCallback extends Api {

    final SartActivtiy activity;

    /**
     * When false, a failed load shows no dialog and just closes the start screen.
     */
    boolean showError = true;

    CategoriesCallback(SartActivtiy activity) {
        this.activity = activity;
    }

    CategoriesCallback setShowError(boolean showError) {
        this.showError = showError;
        return this;
    }

    void load() {
        getCategories();
    }

    @Override
    public void onFinished(Api api, ApiResponse response, Throwable error, Object tag) {
        this.handleCategories(api, (ApiResponseOtvetCategories)response, error, tag);
    }

    public void handleCategories(Api<ApiResponseOtvetCategories> api, ApiResponseOtvetCategories categories, Throwable error, Object tag) {
        FinishCallback finishCallback = new FinishCallback(this);
        // Taken only when showError is off and the load failed, so handleError is never reached in
        // that case.
        if (!showError && !isSuccess(categories, error)) {
            finishCallback.compare();
            return;
        }
        if(!api.handleError(this.activity, finishCallback)) {
            // Pseudo-category shown first in the list
            OtvetCategory allQuestions = new OtvetCategory(this.activity.getString(R.string.all_questions), "-1");
            allQuestions.readonly = "1";
            // A null result skips the insert and the store, but startAsyncLoad below still runs.
            if(categories.result != null) {
                categories.result.add(0, allQuestions);
                OtvetApp.get().setCategories(categories.result);
            }

            this.activity.startAsyncLoad();
        }

    }
}
