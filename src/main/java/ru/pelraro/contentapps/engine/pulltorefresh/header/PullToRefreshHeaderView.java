/*
 * Header strip for a pull-to-refresh list. It inflates its own layout, picks the arrow image and
 * label strings by pull direction, and switches between pull, release and refreshing displays.
 * Callers drive it with reset, showPullState, showReleaseState and showRefreshing. The arrow
 * rotations keep their end angle, so the arrow stays turned between calls. The package-visible
 * connected flag is state shared by every display method: when it is false, they show a
 * no-connection text and icon instead of the labels.
 */
package ru.pelraro.contentapps.engine.pulltorefresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.pelraro.contentapps.engine.pulltorefresh.PullToRefreshBase.Mode;
import ru.pelraro.otvet.R;

public class PullToRefreshHeaderView extends FrameLayout {

	/**
	 * Length in milliseconds of both arrow rotations.
	 */
	static final int FLIP_DURATION = 150;

	private final Animation slideOutAnimation;
	private final Animation flipAnimation;
	private final Animation resetAnimation;

	private final ImageView arrowImage;
	private final ProgressBar progressBar;
	private final TextView titleView;
	private final TextView subTextView;
	
	private ViewGroup textContainer;
	
	/**
	 * Read by each display method to choose between the normal labels and the no-connection
	 * display; starts true.
	 */
	boolean connected = true;

	/**
	 * Chooses which arrow drawable showPullState and showReleaseState put back.
	 */
	private boolean isPullDown = false;

	private String pullLabel;
	private String refreshingLabel;
	private String releaseLabel;
	private String noConnectionText;
	

	public PullToRefreshHeaderView(Context context, Mode mode,
			TypedArray attrs) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating with this as root attaches the layout, so the returned group is this view
		// itself.
		ViewGroup header = (ViewGroup) inflater.inflate(
				R.layout.pull_to_refresh_header, this);
		textContainer = (ViewGroup) header.findViewById(R.id.pullToRefreshTextAndSubtextLayout);
		
		titleView = (TextView) header.findViewById(R.id.pull_to_refresh_text);
		subTextView = (TextView) header.findViewById(R.id.pull_to_refresh_sub_text);
		arrowImage = (ImageView) header.findViewById(R.id.pull_to_refresh_image);
		progressBar = (ProgressBar) header.findViewById(R.id.pull_to_refresh_progress);

		final Interpolator interpolator = new LinearInterpolator();

		// Turns the arrow about its centre from 0 to -180 degrees; fillAfter keeps it flipped
		// after the 150 ms end, so the release state stays visible.
		flipAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipAnimation.setInterpolator(interpolator);
		flipAnimation.setDuration(FLIP_DURATION);
		flipAnimation.setFillAfter(true);

		// Moves the header 100 px up over 300 ms; with neither fill set, the view snaps back to
		// its place when the animation ends.
		slideOutAnimation = new TranslateAnimation(0, 0, 0, -100);
		slideOutAnimation.setDuration(300);
		slideOutAnimation.setInterpolator(interpolator);
		slideOutAnimation.setFillAfter(false);
		slideOutAnimation.setFillBefore(false);
		
		// Inverse of flipAnimation, turning the arrow from -180 back to 0 and holding there.
		resetAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		resetAnimation.setInterpolator(interpolator);
		resetAnimation.setDuration(FLIP_DURATION);
		resetAnimation.setFillAfter(true);
			
		this.noConnectionText = context.getString(R.string.mapp_no_server_connection);

		// Any mode other than PULL_UP_TO_REFRESH gets the pull-down arrow and labels.
		switch (mode) {
		case PULL_UP_TO_REFRESH:
			isPullDown = false;
			arrowImage.setImageResource(R.drawable.pulltorefresh_up_arrow);
			pullLabel = context.getString(R.string.pull_to_refresh_from_bottom_pull_label);
			refreshingLabel = context.getString(R.string.pull_to_refresh_from_bottom_refreshing_label);
			releaseLabel = context.getString(R.string.pull_to_refresh_from_bottom_release_label);
			break;

		case PULL_DOWN_TO_REFRESH:
		default:
			isPullDown = true;
			arrowImage.setImageResource(R.drawable.pulltorefresh_down_arrow);
			pullLabel = context.getString(R.string.pull_to_refresh_pull_label);
			refreshingLabel = context.getString(R.string.pull_to_refresh_refreshing_label);
			releaseLabel = context.getString(R.string.pull_to_refresh_release_label);
			break;
		}

		// Header text color
		if (attrs.hasValue(2)) {
			final ColorStateList color = attrs
					.getColorStateList(2);
			// setTextColor also colours the sub text, so it runs before the sub text colour below,
			// letting index 3 override it; a present but null colour falls back to black.
			setTextColor(color != null ? color : ColorStateList.valueOf(Color.BLACK));
		}

		// Header sub text color
		if (attrs.hasValue(3)) {
			final ColorStateList color = attrs
					.getColorStateList(3);
			setSubTextColor(color != null ? color : ColorStateList.valueOf(Color.BLACK));
		}

		// Header background
		if (attrs.hasValue(1)) {
			final Drawable background = attrs
					.getDrawable(1);
			if (null != background) {
				setBackgroundDrawable(background);
			}
		}

		// Puts the views into the initial pull display before first use.
		reset();
	}

	public void slideOut() {
		startAnimation(slideOutAnimation);
	}

	public void reset() {
		// Clears only this view's own animation, such as slideOut; the arrow's rotation is left as
		// it was.
		clearAnimation();
		// Re-adds the RIGHT_OF rule so the text stays to the right of the arrow; the cast requires
		// the text container to sit in a RelativeLayout.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textContainer.getLayoutParams();
		params.addRule(RelativeLayout.RIGHT_OF, R.id.pull_to_refresh_image);
		textContainer.setLayoutParams(params);
		// Labels go through Html.fromHtml, so they may hold markup; the no-connection text is set
		// as plain text.
		if (connected)
			titleView.setText(Html.fromHtml(pullLabel));
		else
			titleView.setText(noConnectionText);
		arrowImage.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		
		// Hides the sub text line when its text is empty, so it takes no space.
		subTextView.setVisibility(TextUtils.isEmpty(subTextView.getText()) ? View.GONE : View.VISIBLE);
	}

	public void showReleaseState() {
		// The arrow animation is cleared first so a running reset rotation does not carry on under
		// the flip.
		if (connected) {
			titleView.setText(Html.fromHtml(releaseLabel));

			arrowImage.setImageResource(isPullDown ? R.drawable.pulltorefresh_down_arrow
					: R.drawable.pulltorefresh_up_arrow);
			arrowImage.clearAnimation();
			arrowImage.startAnimation(flipAnimation);
		} else {
			titleView.setText(noConnectionText);
			arrowImage.setImageResource(R.drawable.mail_app_no_connection);
		}
	}

	public void setPullLabel(String pullLabel) {
		this.pullLabel = pullLabel;
	}

	/**
	 * When disconnected, only the icon, progress bar and title change; the header's and sub text's
	 * visibility stay untouched.
	 */
	public void showRefreshing(CharSequence subtext) {
		if (connected) {
			setVisibility(View.VISIBLE);
			titleView.setText(Html.fromHtml(refreshingLabel));
			arrowImage.clearAnimation();
			// INVISIBLE rather than GONE keeps the arrow's space, so the text laid out to its
			// right does not move.
			arrowImage.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			
			subTextView.setText(subtext);
			// Each call replaces the sub text; empty or null hides the line.
			subTextView.setVisibility(TextUtils.isEmpty(subtext) ? View.GONE : View.VISIBLE);
		} else {
			arrowImage.setImageResource(R.drawable.mail_app_no_connection);
			progressBar.setVisibility(View.GONE);
			titleView.setText(noConnectionText);
		}
	}

	public void setRefreshingLabel(String refreshingLabel) {
		this.refreshingLabel = refreshingLabel;
	}

	public void setReleaseLabel(String releaseLabel) {
		this.releaseLabel = releaseLabel;
	}

	/**
	 * Rotates the arrow back from -180 to 0. It uses the same image as the one set in
	 * showReleaseState.
	 */
	public void showPullState() {
		if (connected) {
			// The arrow drawable is set again because the disconnected branches replace it with
			// the no-connection icon.
			arrowImage.setImageResource(isPullDown ? R.drawable.pulltorefresh_down_arrow
					: R.drawable.pulltorefresh_up_arrow);
			
			titleView.setText(Html.fromHtml(pullLabel));
			arrowImage.clearAnimation();
			arrowImage.startAnimation(resetAnimation);
		} else {
			// Same RIGHT_OF rule as in reset, keeping the text beside the icon.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textContainer.getLayoutParams();
			params.addRule(RelativeLayout.RIGHT_OF, R.id.pull_to_refresh_image);
			textContainer.setLayoutParams(params);
			
			titleView.setText(noConnectionText);
			arrowImage.setImageResource(R.drawable.mail_app_no_connection);
		}
	}

	/**
	 * Colours both the title and the sub text.
	 */
	public void setTextColor(ColorStateList color) {
		titleView.setTextColor(color);
		subTextView.setTextColor(color);
	}

	public void setSubTextColor(ColorStateList color) {
		subTextView.setTextColor(color);
	}

	/**
	 * Takes a colour value, not a resource id; valueOf wraps it as a single-state list.
	 */
	public void setTextColorRes(int color) {
		setTextColor(ColorStateList.valueOf(color));
	}

	public void setSubTextColorRes(int color) {
		setSubTextColor(ColorStateList.valueOf(color));
	}

	public void setSubText(CharSequence msg) {
		// Empty or null hides the line but keeps its previous text in the view.
		if (TextUtils.isEmpty(msg)) {
			subTextView.setVisibility(View.GONE);
		} else {
			subTextView.setText(msg);
			subTextView.setVisibility(View.VISIBLE);
		}
	}

}
