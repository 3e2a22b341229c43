/*
 * Holds the action bar's title views and switches between a plain text title and a spinner title,
 * recording the choice in titleType. Clicks on the whole title block go to the action bar, which
 * must therefore be a View.OnClickListener.
 */
package ru.pelraro.otvet.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import ru.pelraro.otvet.R;

class TitleHolder {

    public RelativeLayout titleBlock;
    public Spinner titleSpinner;
    public TextView titleText;
    public SpinnerAdapter spinnerAdapter;
    public ActionBar.TitleType titleType;
    final ActionBar actionBar;

    public TitleHolder(ActionBar actionBar) {

        this.actionBar = actionBar;
        titleSpinner = (Spinner)actionBar.findViewById(R.id.title_spinner);
        titleText = (TextView)actionBar.findViewById(R.id.title_text);
        titleBlock = (RelativeLayout)actionBar.findViewById(R.id.titleBlock);
        titleBlock.setOnClickListener(actionBar);
    }

    // mode 0 shows the plain text title, any other mode the spinner
    public void setTitleMode(int mode) {
        // Example: setTitleMode(2) shows the spinner just as 1 does. After either branch, exactly
        // one of the two views is visible.
        if (mode == 0) {
            titleType = ActionBar.TitleType.TEXT;
            titleSpinner.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleType = ActionBar.TitleType.SPINNER;
            titleSpinner.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);
        }
    }

    public void setTitleBlockVisibility(int visibility) {
        titleBlock.setVisibility(visibility);
    }

    /**
     * setTitleRes and setTitle write only to the text view, so in spinner mode a new title stays
     * hidden until setTitleMode(0) is called.
     */
    public void setTitleRes(int titleRes) {
        titleText.setText(titleRes);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }
}
