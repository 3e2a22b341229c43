/*
 * Submits the login form when the editor action fires in the password field. For any other field
 * it returns false, so the action is left to default handling.
 */
package ru.pelraro.contentapps.engine.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import ru.pelraro.otvet.R;

class EnterKeyListener implements TextView.OnEditorActionListener
{
	final LoginPage page;
	
	EnterKeyListener(LoginPage page)
	{
		this.page = page;
	}
	
	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
			boolean result = false;
			if (view.getId() == R.id.passwd)
			{
				// A null event comes from a soft-keyboard action; key-up events are skipped so one
				// press submits only once.
				if (event == null || event.getAction() == KeyEvent.ACTION_DOWN)
				{
					page.submitLogin();
				}
				result = true;
			}
			return result;
	}
}
