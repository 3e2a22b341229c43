// Stand-in for Google+ (Play services plus) PlusOneButton: a plain "+1" button. A click hands the
// +1 intent for the url to the listener, or without one starts it for the request code.
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PlusOneButton extends FrameLayout implements View.OnClickListener {
    public static final String ACTION_PLUS_ONE = "com.google.android.gms.plus.action.PLUS_ONE";
    public static final String EXTRA_URL = "com.google.android.gms.plus.intent.extra.URL";

    private String url;
    private int requestCode = -1;
    private z listener;

    public PlusOneButton(Context context) {
        this(context, null);
    }

    public PlusOneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain "+1" text label stands in for the button that the real PlusOneButton draws
        // through Play services, so no styling and no +1 count are shown.
        TextView label = new TextView(context);
        label.setText("+1");
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(this);
    }

    /** setOnPlusOneClickListener */
    public void a(z listener) {
        this.listener = listener;
    }

    /** initialize(url, listener) */
    public void a(String url, z listener) {
        this.url = url;
        this.listener = listener;
    }

    /** initialize(url, activityRequestCode) */
    public void a(String url, int requestCode) {
        this.url = url;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(ACTION_PLUS_ONE).putExtra(EXTRA_URL, url);
        if (listener != null) {
            listener.a(intent);
        } else if (getContext() instanceof Activity) {
            ((Activity) getContext()).startActivityForResult(intent, requestCode);
        }
    }
}
