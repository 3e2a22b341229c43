/*
 * Records sent, moved and bounced message events on one account. Each event stores
 * TokenPair.encode of the message id and destination as an AccountManager auth token, under a
 * token type of its own. Because setAuthToken replaces the stored token of that type, only the
 * latest event of each kind is kept.
 */
package ru.pelraro.auth;

import android.accounts.Account;
import android.accounts.AccountManager;

import ru.pelraro.util.log.Log;

@Log.LogConfig(logTag = "DefaultTokenPairListener", logLevel = Log.Level.V)
public class DefaultTokenPairListener implements FormResultListener {

	private static final Log LOG = Log.getLog(DefaultTokenPairListener.class);

	private final AccountManager accountManager;
	private final Account account;

	public DefaultTokenPairListener(AccountManager accountManager, Account account) {
		this.accountManager = accountManager;
		this.account = account;
	}

	@Override
	public void onSentMessage(String messageId, String to) {
		setToken(messageId, to, "ru.pelraro.security.sent");
	}

	@Override
	public void onMovedMessage(String messageId, String folderId) {
		setToken(messageId, folderId, "ru.pelraro.security.move");
	}

	@Override
	public void onBounceMessage(String messageId, String to) {
		setToken(messageId, to, "ru.pelraro.security.bounce");
	}

	private void setToken(String folderId, String to, String bounceTokenType) {
		accountManager.setAuthToken(account, bounceTokenType,
				TokenPair.encode(folderId, to));
	}
}
