/*
 * Plain ListView subclass for the side bar; its only addition is the constructor used for XML
 * inflation, which passes attributes straight through.
 */
package ru.pelraro.contentapps.engine.sidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SideBarListView extends ListView
{
    public SideBarListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
