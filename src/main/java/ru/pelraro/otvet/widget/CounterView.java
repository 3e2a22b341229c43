/*
 * A badge view that inflates a counter layout into itself and shows a short count text. It hides
 * itself when there is nothing to show. setBadgeCount turns a number into that text, and
 * setCountText applies it.
 */
package ru.pelraro.otvet.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.pelraro.otvet.R;

public class CounterView extends FrameLayout {

    public TextView counterText;

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public CounterView(Context context) {
        super(context);
        inflateLayout();
    }

    /**
     * Both constructors call this, and counterText stays null until it has run.
     */
    void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.action_bar_counter, this);
        counterText = (TextView)findViewById(R.id.counter_text);
    }

    /**
     * Example: 5 shows "5", and 100 or more shows "99+". Zero or a negative count gives an empty
     * string, which hides the badge.
     */
    public void setBadgeCount(int count) {
        String text = "";
        if (count >= 100) {
            text = "99+";
        } else if (count > 0) {
            text = ""+count;
        }

        setCountText(text);
    }

    public void setCountText(String text) {
        counterText.setText(text);
        // GONE rather than INVISIBLE, so an empty badge takes up no layout space.
        setVisibility(TextUtils.isEmpty(text)?GONE:VISIBLE);
    }
}
