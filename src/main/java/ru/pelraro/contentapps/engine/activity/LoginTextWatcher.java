/*
 * After each edit of the login text, shows the "@" domain button while the text has no '@' and
 * hides it otherwise.
 */
package ru.pelraro.contentapps.engine.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import ru.pelraro.otvet.R;

/**
 * The "@" domain button is offered only while the typed login has no domain.
 */
class LoginTextWatcher implements TextWatcher
{
	final LoginPage page;

	LoginTextWatcher(LoginPage page)
	{
		this.page = page;
	}

	/**
	 * Only the text after the edit matters, so this callback and the next one stay empty.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		View atButton = page.findViewById(R.id.login_at);
		// With no login_at view in the layout, nothing changes.
		if (atButton != null) {
			// For example "user" shows the button, and "user@" hides it with GONE, which frees its
			// space.
			atButton.setVisibility(s.toString().indexOf('@') < 0 ? View.VISIBLE : View.GONE);
		}
	}
}
