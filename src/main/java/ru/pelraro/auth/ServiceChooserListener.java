/*
 * Callback for a picked email service and its list position.
 */
package ru.pelraro.auth;

public interface ServiceChooserListener
{
	void onServiceSelected(EmailServiceResources$MailServiceResources service, int position);

}
