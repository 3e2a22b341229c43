package ru.pelraro.contentapps.engine.activity;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

/**
 * The eye icon shows the password as plain text while it is held down and masks it again on
 * release.
 */
class PasswordShowTouchListener implements View.OnTouchListener
{
	final LoginPage page;

	PasswordShowTouchListener(LoginPage page)
	{
		this.page = page;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			setVisible(true);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			setVisible(false);
			return true;
		default:
			return false;
		}
	}

	private void setVisible(boolean visible) {
		page.passwordField.setInputType(InputType.TYPE_CLASS_TEXT
				| (visible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
		page.passwordField.setSelection(page.passwordField.getText().length());
	}
}
