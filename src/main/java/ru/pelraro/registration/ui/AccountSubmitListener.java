package ru.pelraro.registration.ui;

/**
 * Host of a confirmation step; receives the account once the server has created it.
 */
public interface AccountSubmitListener {
    /**
     * @param login the session secret returned for the new account
     * @param accountData the data the account was registered with
     * @param appId the account type (an Authenticator.Type name)
     */
    void onAccountCreated(String login, AccountData accountData, String appId);
}
