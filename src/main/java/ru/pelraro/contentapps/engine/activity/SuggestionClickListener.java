/*
 * Fills the login field with the tapped suggestion and moves focus to the password field. The key
 * is read from the adapter's current list, which may already be filtered.
 */
package ru.pelraro.contentapps.engine.activity;

import android.view.View;
import android.widget.AdapterView;

class SuggestionClickListener implements AdapterView.OnItemClickListener
{
	final LoginPage page;
	
	SuggestionClickListener(LoginPage page)
	{
		this.page = page;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			page.loginField.setText(page.suggestionAdapter.getKey(position));
			page.passwordField.requestFocus();
	}
}
