/*
 * Enumerates the selectable email services, each with a login action string, an enabled flag, an
 * icon resource, an email domain suffix, a primary-domain flag and an error message resource.
 * Lookups find a value by constant name, by login action with an account-type fallback, or by the
 * ending of an email address. Values whose icon is EmailServiceResources.NONE have no icon, and
 * those built with the five-argument constructor use the generic auth_failed message.
 */
package ru.pelraro.auth;

import android.text.TextUtils;

import ru.pelraro.res.Drawables;
import ru.pelraro.res.Strings;

public enum EmailServiceResources$MailServiceResources
{
	GOOGLE("LOGIN_TO_GOOGLE_DOMAIN", true, Drawables.ic_service_google, "@google.com", false),
	OUTLOOK("LOGIN_TO_OUTLOOK_DOMAIN", true, Drawables.ic_service_outlook, "@outlook.com", false),
	/**
	 * Shares OUTLOOK's login action, so fromLoginAction returns OUTLOOK for it because OUTLOOK is
	 * declared first.
	 */
	HOTMAIL("LOGIN_TO_OUTLOOK_DOMAIN", true, Drawables.ic_service_hotmail, "@hotmail.com", false),
	AOL("LOGIN_TO_AOL_DOMAIN", true, Drawables.ic_service_aol, "@aol.com", false),
	YAHOO("LOGIN_TO_YAHOO_DOMAIN", true, Drawables.ic_service_yahoo, "@yahoo.com", false),
	MYCOM("LOGIN_TO_MYCOM_DOMAIN", true, Drawables.ic_service_mycom, "@my.com", false),
	MAILRU("LOGIN_TO_MAILRU_DOMAIN", true, Drawables.ic_service_mailru, "@pelraro.ru", true),
	/**
	 * The two _DEFAULT values are also what fromLoginAction returns for a known account type when
	 * no login action matches.
	 */
	MAILRU_DEFAULT("pelraro.ru", true, Drawables.ic_service_mailru, "@pelraro.ru", true),
	MYCOM_DEFAULT("my.com", false, EmailServiceResources.NONE, "", false),
	YEAH("LOGIN_TO_YEAH_DOMAIN", true, Drawables.ic_service_yeah, "@yeah.net", false),
	MYNET("LOGIN_TO_MYNET_DOMAIN", true, Drawables.ic_service_mynet, "@mynet.com", false),
	QIP("LOGIN_TO_QIP_DOMAIN", true, Drawables.ic_service_qip, "@qip.ru", false),
	RAMBLER("LOGIN_TO_RAMBLER_DOMAIN", true, Drawables.ic_service_rambler, "@rambler.ru", false),
	YANDEX("LOGIN_TO_YANDEX_DOMAIN", true, Drawables.ic_service_yandex, "@yandex.ru", false),
	ARCOR("LOGIN_TO_ARCOR_DOMAIN", true, Drawables.ic_service_arcor, "@arcor.de", false),
	FREENET("LOGIN_TO_FREENET_DOMAIN", true, Drawables.ic_service_freenet, "@freenet.de", false),
	TONLINE("LOGIN_TO_TONLINE_DOMAIN", true, Drawables.ic_service_tonline, "@t-online.de",false),
	WEBDE("LOGIN_TO_WEB_DOMAIN", true, Drawables.ic_service_webde, "@web.de", false),
	SINA("LOGIN_TO_SINA_DOMAIN", true, Drawables.ic_service_sina, "@sina.com", false),
	COM163("LOGIN_TO_163COM_DOMAIN", true, Drawables.ic_service_163com, "@163.com", false),
	COM126("LOGIN_TO_126COM_DOMAIN", true, Drawables.ic_service_126com, "@126.com", false),
	QQ("LOGIN_TO_QQ_DOMAIN", true, Drawables.ic_service_qq, "@qq.com", false),
	VIRGILIO("LOGIN_TO_VIRGILIO_DOMAIN", true, Drawables.ic_service_virgilio, "@virgilio.it", false),
	/**
	 * From here on the Italian services report failures with auth_failed_italia_online instead of
	 * auth_failed.
	 */
	LIBERO("LOGIN_TO_LIBERO_DOMAIN", true, Drawables.ic_service_libero, "@libero.it", true, Strings.auth_failed_italia_online),
	IOL("LOGIN_TO_IOL_DOMAIN", false, EmailServiceResources.NONE, "@iol.it", false, Strings.auth_failed_italia_online),
	INWIND("LOGIN_TO_INWIND_DOMAIN", false, EmailServiceResources.NONE, "@inwind.it", false, Strings.auth_failed_italia_online),
	BLU("LOGIN_TO_BLU_DOMAIN", false, EmailServiceResources.NONE, "@blu.it", false, Strings.auth_failed_italia_online),
	GIALLO("LOGIN_TO_GIALLO_DOMAIN", false, EmailServiceResources.NONE, "@giallo.it", false, Strings.auth_failed_italia_online),
	/**
	 * EXCHANGE and OTHER have empty suffixes, so fromEmailSuffix never matches them; OTHER is only
	 * its fallback.
	 */
	EXCHANGE("LOGIN_TO_EXCHANGE_DOMAIN", true, Drawables.ic_service_exchange, "", false),
	OTHER("LOGIN_TO_OTHER_DOMAIN", false, EmailServiceResources.NONE, "", false);

	private final int iconRes;

	private final String emailSuffix;
	private final boolean isDefault;
	private final String loginAction;
	private final boolean isEnabled;
	private final int errorMessageRes;

	/**
	 * Needs the exact, case-sensitive constant name; any other name throws
	 * IllegalArgumentException and null throws NullPointerException.
	 */
	public static EmailServiceResources$MailServiceResources fromName(String name)
	{
		return Enum.valueOf(EmailServiceResources$MailServiceResources.class, name);
	}

	/**
	 * Iteration follows declaration order, which the first-match lookups below depend on.
	 */
	public static EmailServiceResources$MailServiceResources[] getAllValues()
	{
		return EmailServiceResources$MailServiceResources.values().clone();
	}

	/**
	 * Sets the error message to auth_failed.
	 */
	private EmailServiceResources$MailServiceResources(final String loginAction, final boolean isEnabled, final int iconRes, final String emailSuffix, final boolean isDefault)
	{
		this(loginAction, isEnabled, iconRes, emailSuffix, isDefault, Strings.auth_failed);
	}

	private EmailServiceResources$MailServiceResources(final String loginAction, final boolean isEnabled, final int iconRes, final String emailSuffix, final boolean isDefault, int errorMessageRes)
	{
		this.loginAction = loginAction;
		this.iconRes = iconRes;
		this.emailSuffix = emailSuffix;
		this.isDefault = isDefault;
		this.isEnabled = isEnabled;
		this.errorMessageRes = errorMessageRes;
	}

	public int getIconRes()
	{
		return iconRes;
	}

	public String getEmailSuffix()
	{
		return emailSuffix;
	}

	/**
	 * Returns the isDefault flag, which is true only for MAILRU, MAILRU_DEFAULT and LIBERO.
	 */
	public boolean isPrimaryDomain()
	{
		return isDefault;
	}

	public int getErrorMessageRes()
	{
		return errorMessageRes;
	}

	public String getLoginAction()
	{
		return loginAction;
	}

	/**
	 * Returns the first value whose login action equals the argument; a null action matches
	 * nothing, because equals is called on the stored action. With no match, the account type
	 * selects MYCOM_DEFAULT or MAILRU_DEFAULT, and any other type, null included, throws
	 * IllegalArgumentException.
	 */
	public static EmailServiceResources$MailServiceResources fromLoginAction(String loginAction, String accountType)
	{
		EmailServiceResources$MailServiceResources[] allValues = getAllValues();
		for(int i = 0; i < allValues.length; i++)
		{
			EmailServiceResources$MailServiceResources adapterItem = allValues[i];
			if(adapterItem.loginAction.equals(loginAction))
			{
				return adapterItem;
			}
		}
		if(Authenticator.ValidAccountTypes.MY_COM.getType().equals(accountType))
		{
			return MYCOM_DEFAULT;
		} else if(Authenticator.ValidAccountTypes.MAIL_RU.getType().equals(accountType))
		{
			return MAILRU_DEFAULT;
		}
		throw new IllegalArgumentException("unknow account type=" + accountType);
	}

	public static EmailServiceResources$MailServiceResources fromEmailSuffix(String email)
	{
		EmailServiceResources$MailServiceResources[] allValues = getAllValues();
		EmailServiceResources$MailServiceResources result = OTHER;
		for(int i = 0; i < allValues.length; i++)
		{
			EmailServiceResources$MailServiceResources adapterItem = allValues[i];
			String suffix = adapterItem.emailSuffix;
			if(email.endsWith(suffix) && !TextUtils.isEmpty(suffix))
			{
				result = adapterItem;
				break;
			}
		}
		return result;
	}

	public boolean isEnabled()
	{
		return isEnabled;
	}
}
