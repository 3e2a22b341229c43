/*
 * Builds a dialog whose content is an inflated progress layout with a message text view and an
 * icon that spins endlessly. The constructor does all the wiring, so a caller only sets text
 * through getMessageView and shows the dialog. createRotateAnimation is static, so other views can
 * reuse the same spin.
 */
package ru.pelraro.ctrl;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import ru.pelraro.otvet.R;

public class CustomProgressDialog extends Dialog
{
    TextView messageView;
	View progressView;

	public CustomProgressDialog(Context context)
    {
	    super(context, R.style.CustomDialogTheme);
	    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    progressView = inflater.inflate(R.layout.custom_progress, null);
        messageView = (TextView) progressView.findViewById(R.id.text);
	    // The animation is attached before setContentView, so the icon is already set to spin when
	    // the dialog first appears.
	    progressView.findViewById(R.id.left_icon).setAnimation(createRotateAnimation());
	    this.setContentView(progressView);
    }

    public TextView getMessageView()
    {
        return messageView;
    }

    public static RotateAnimation createRotateAnimation()
    {
	    // A pivot of 0.5f relative to the view itself is its centre, so the icon turns in place.
	    // Each full turn of 360 degrees takes 1000 ms at a constant speed and repeats with no end.
	    RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
	    rotateAnimation.setDuration(1000);
	    rotateAnimation.setInterpolator(new LinearInterpolator());
	    rotateAnimation.setRepeatCount(Animation.INFINITE);
	    return rotateAnimation;
	}
}
