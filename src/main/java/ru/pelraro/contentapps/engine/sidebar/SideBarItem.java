/*
 * Serializable model for one side bar row: its type, texts, icon resources and an optional
 * category object. createView inflates a divider or an item layout by type. bindView fills icons,
 * title, padding and divider right text into a given view and tags the view with the item, which
 * click handlers read back. A resource id of 0 means no icon.
 */
package ru.pelraro.contentapps.engine.sidebar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;

import ru.pelraro.otvet.R;
import ru.pelraro.util.AppUtils;

public class SideBarItem implements Serializable
{
    private static final long serialVersionUID = 1L;
	/**
	 * These values double as the adapter's view types.
	 */
	public static final int TYPE_ITEM = 0, TYPE_DIVIDER = 1, TYPE_SECTION = 2, TYPE_ACTION = 3, TYPE_SELECTABLE = 4;
    public int type;
    public String title;
    public String altText;
    public String rightText;
    public int leftIconRes = 0;
    public int rightIconRes = 0;
	public Object category;

	/**
	 * altText comes before title here, unlike the other constructors, and both icons stay 0; a
	 * non-null altText makes createView hide the left icon.
	 */
	public SideBarItem(int type, String altText, String title)
	{
		this.type = type;
		this.title = title;
		this.altText = altText;
	}
    public SideBarItem(int type, String title)
    {
        this(type, title, 0, 0);
    }

    public SideBarItem(int type, String title, int leftIconRes, int rightIconRes)
    {
        this.type = type;
        this.title = title;
        this.leftIconRes = leftIconRes;
        this.rightIconRes = rightIconRes;
    }

    /**
     * Bind instance data to the view, using the passed view
     */
    public void bindView(View v)
    {
        setIcon(v, R.id.left_icon, leftIconRes);
        setIcon(v, R.id.right_icon, rightIconRes);
        
        TextView tv = (TextView) v.findViewById(R.id.text);

        tv.setText(title);
        
        Context context = v.getContext();
        
		// Left padding is 12 dp without a left icon and 1 dp with one.
		tv.setPadding(AppUtils.dpToPx(context, leftIconRes == 0 ? 12 : 1), tv.getPaddingTop(), tv.getPaddingRight(),
				tv.getPaddingBottom());
        
        if (type == TYPE_DIVIDER)
        {
            TextView rtv = (TextView) v.findViewById(R.id.right_text);
            
            if (rtv != null)
            {
                // Only divider rows show right text, and they hide it when it is null.
                rtv.setVisibility(rightText == null ? View.GONE : View.VISIBLE);
                rtv.setText(rightText);
            }
        }
        
        // The tag is what SideBarAdapter.onClick reads back.
        v.setTag(this);
    }
    
    /**
     * Create and return new view, containing current item
     */
    public View createView(Context context)
    {
        View v;
        
        if (type == TYPE_DIVIDER)
        {
            v = LayoutInflater.from(context).inflate(R.layout.side_bar_divider, null);
        }
        else
        {
            v = LayoutInflater.from(context).inflate(R.layout.side_bar_item, null);
            
            if (altText != null)
            {
				// Hidden only at creation; bindView shows it again when leftIconRes is non-zero.
				v.findViewById(R.id.left_icon).setVisibility(View.GONE);
            }
        }
        
        return v;
    }

    /**
     * Set icon for specified view id
     */
    protected static final void setIcon(View v, int idView, int rid)
    {
        ImageView iv = (ImageView) v.findViewById(idView);

        // A layout without this view is skipped quietly.
        if (iv != null)
        {
            if (rid == 0)
            {
                iv.setVisibility(View.GONE);
            }
            else
            {
                iv.setImageResource(rid);
                iv.setVisibility(View.VISIBLE);
            }
        }
    }
}
