/*
 * Keeps an extra option row after the last row the user types into, so the quiz list grows as it
 * is filled.
 */
package ru.pelraro.otvet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class NewRowTextWatcher implements TextWatcher {
    final CreateQstnActivity activity;
    final View view;

    NewRowTextWatcher(CreateQstnActivity activity, View v){
        this.activity = activity;
        view = v;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        int pos = 0;
        // Finds this row's index by scanning the container; if the view is no longer there, pos
        // stays 0.
        for(int j=0;j<activity.quizOptions.getChildCount();j++){
            if(activity.quizOptions.getChildAt(j).equals(view)){
                pos = j;
                break;
            }
        }
        // Example: with rows 0 to 2, typing into row 2 adds row 3, while typing into row 1 or
        // clearing row 2 adds nothing.
        if(pos == activity.quizOptions.getChildCount()-1 && charSequence.length() > 0)
            activity.addOptionRow(pos + 1);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
