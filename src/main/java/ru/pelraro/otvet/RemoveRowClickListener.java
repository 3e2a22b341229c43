/*
 * Removes the option row it was created for, then asks the activity to update the remaining rows.
 */
package ru.pelraro.otvet;

import android.view.View;

class RemoveRowClickListener implements View.OnClickListener{

    final CreateQstnActivity activity;
    final View view;

    RemoveRowClickListener(CreateQstnActivity act, View v){
        activity = act;
        view = v;
    }

    @Override
    public void onClick(View v){
        // The captured row is removed, not the clicked view v.
        activity.quizOptions.removeView(view);
        activity.updateOptionRows();
    }
}
