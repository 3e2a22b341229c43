/*
 * Widens a target view's hit rectangle by the given amount on each side and installs it as the
 * parent's TouchDelegate, so touches in that margin reach the target. getHitRect gives the
 * rectangle in the parent's coordinates, which is what the parent's delegate expects.
 */
package ru.pelraro.auth.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

final class TouchAreaExpander implements Runnable {

	final View target;
	final int top;
	final int left;
	final int right;
	final int bottom;
	final View parent;

	TouchAreaExpander(View target, int top, int left, int right, int bottom, View parent) {
		this.target = target;
		this.top = top;
		this.left = left;
		this.right = right;
		this.bottom = bottom;
		this.parent = parent;
	}

	@Override
	public void run() {
		Rect bounds = new Rect();
		target.getHitRect(bounds);
		bounds.top -= top;
		bounds.left -= left;
		bounds.right += right;
		bounds.bottom += bottom;
		parent.setTouchDelegate(new TouchDelegate(bounds, target));
	}
}
