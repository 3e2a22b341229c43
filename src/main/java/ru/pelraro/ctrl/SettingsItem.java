/*
 * A settings row that inflates its own title, optional subtitle and switch into this
 * RelativeLayout. It takes its initial title, subtitle, switch visibility and indent from XML
 * attributes, and it passes click and check listeners through. Disabling the row also hides the
 * switch and greys the title. The indent is always measured from the left padding captured at
 * construction, so toggling it any number of times never adds up.
 */
package ru.pelraro.ctrl;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.pelraro.otvet.R;
import ru.pelraro.otvet.StyleIds;
import ru.pelraro.otvet.widget.UIKitSwitch;
import ru.pelraro.util.AppUtils;

public class SettingsItem extends RelativeLayout
{
    private TextView titleView;
    private TextView subtitleView;
    private UIKitSwitch checkBox;
    /**
     * The left padding without the indent, as read from XML; setIndented adds to this value or
     * restores it.
     */
    private int basePaddingLeft;

    public SettingsItem(Context context)
    {
        this(context, null);
    }

    public SettingsItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Inflating with attachToRoot true makes the layout's views children of this row, which is
        // why the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.settings_item, this, true);
        setBackgroundResource(R.drawable.main_list_selector);
        checkBox = (UIKitSwitch) findViewById(R.id.settingsItem_checkBox);
        titleView = (TextView) findViewById(R.id.settingsItem_title);
        subtitleView = (TextView) findViewById(R.id.settingsItem_sub);
        // Attributes are read by position in StyleIds.SettingsItem: 0 is the title, 1 the
        // subtitle, 2 switch visibility (default true) and 3 the indent (default false). The order
        // of that array must match these indices.
        TypedArray ar = context.obtainStyledAttributes(attrs, StyleIds.SettingsItem);
        String title = ar.getString(0);
        // A missing title attribute gives an empty title.
        if (title != null)
        {
            setTitle(title);
        }
        else
        {
            setTitle("");
        }
        setSubtitle(ar.getString(1));
        setCheckBoxVisible(ar.getBoolean(2, true));
        // The base padding has to be captured before setIndented runs. Otherwise an indent set
        // from XML would be baked into the base, and turning the indent off later would leave the
        // extra 30dp in place.
        basePaddingLeft = getPaddingLeft();
        setIndented(ar.getBoolean(3, false));
        // recycle returns the TypedArray to the platform, so it must not be read after this line.
        ar.recycle();
    }

    public void setCheckBoxVisible(boolean visible)
    {
        if (visible)
        {
            checkBox.setVisibility(VISIBLE);
        }
        else
        {
            checkBox.setVisibility(GONE);
        }
    }

    public void setOnItemClickListener(View.OnClickListener l)
    {
        setOnClickListener(l);
    }

    public void setOnCheckChangeListener(CompoundButton.OnCheckedChangeListener l)
    {
        checkBox.setOnCheckedChangeListener(l);
    }

    public void setTitle(String title)
    {
        titleView.setText(title);
    }

    public void setTitleRes(int titleRes)
    {
        titleView.setText(titleRes);
    }

    /**
     * Both null and "" hide the subtitle with GONE, which also frees the space it would take in
     * the layout.
     */
    public void setSubtitle(String subtitle)
    {
        if (TextUtils.isEmpty(subtitle))
        {
            subtitleView.setVisibility(GONE);
        }
        else
        {
            subtitleView.setVisibility(VISIBLE);
            subtitleView.setText(subtitle);
        }
    }

    public void setChecked(boolean checked)
    {
        checkBox.setChecked(checked);
    }

    public boolean isChecked()
    {
        return checkBox.isChecked();
    }

    public void setCheckBoxTag(Object tag)
    {
        checkBox.setTag(tag);
    }

    public void setCheckBoxEnabled(boolean enabled)
    {
        checkBox.setEnabled(enabled);
    }

    /**
     * Добавляет отступ по левой грани шириной 30dp
     */
    public void setIndented(boolean indent)
    {
        // Only the left padding changes. The other three sides are re-read so that values set
        // elsewhere are kept. Left is always basePaddingLeft, either alone or plus the dpToPx
        // result, so repeated calls never accumulate.
        int right = getPaddingRight();
        int top = getPaddingTop();
        int bottom = getPaddingBottom();
        if (indent)
            setPadding(basePaddingLeft + AppUtils.dpToPx(getContext(), 30), top, right, bottom);
        else
            setPadding(basePaddingLeft, top, right, bottom);
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        // Re-enabling shows the switch again, even if it was hidden by the attribute or by
        // setCheckBoxVisible; disabling always hides it.
        super.setEnabled(enabled);
        setCheckBoxVisible(enabled);
        updateTitleColor(enabled);
    }

    private void updateTitleColor(boolean enabled)
    {
        if (enabled)
        {
            titleView.setTextColor(Color.BLACK);
        }
        else
        {
            titleView.setTextColor(Color.GRAY);
        }
    }
}
