/*
 * Shows or hides the quiz section of the question form.
 */
package ru.pelraro.otvet;

import android.view.View;
import android.widget.CompoundButton;

class CreateQstnCheckedListener implements CompoundButton.OnCheckedChangeListener{

    final CreateQstnActivity activity;

    CreateQstnCheckedListener(CreateQstnActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Turning the switch on starts over with a cleared list and three fresh option rows,
        // indexes 0 to 2; turning it off only hides the section and keeps whatever rows exist.
        if(checked){
            activity.quizLayout.setVisibility(View.VISIBLE);
            activity.quizOptions.removeAllViews();
            for(int i=0;i<3;i++){
                activity.addOptionRow(i);
            }
        }
        else
            activity.quizLayout.setVisibility(View.GONE);
    }
}
