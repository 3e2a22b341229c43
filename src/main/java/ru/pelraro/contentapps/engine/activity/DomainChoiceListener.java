/*
 * Applies a mail domain picked in the chooser to the login field, then shows the keyboard on the
 * password field after a delay.
 */
package ru.pelraro.contentapps.engine.activity;

import ru.pelraro.util.AppUtils;
import ru.pelraro.util.MailDomains;

class DomainChoiceListener implements ChoiceListener
{
	final LoginPage page;
	
	DomainChoiceListener(LoginPage page)
	{
		this.page = page;
	}
	
	@Override
	public void onChoose(int position) {
		String domain = MailDomains.DOMAINS[position];
		
		StringBuilder login = new StringBuilder(page.loginField.getText());
		// With no "@" the domain entry is appended; otherwise everything from the first "@" to the
		// end is replaced by it.
		int idx = login.indexOf("@");
		if (idx == -1)
		{
			login.append(domain);
		}else
		{
			login.replace(idx, login.length(), domain);
		}
		page.loginField.setText(login);
		AppUtils.showKeyboardDelayed(page.passwordField);
	}
}
