/*
 * Api.execute gets a session from loadInstallStore and reads its credentials, sending the Mpop
 * cookie, token and salt. Without credentials, no cookie, token or salt goes out. The login and
 * password stored here are not sent by that path.
 */
package ru.pelraro.otvet.session;

import ru.pelraro.auth.AccountInfo;

/**
 * Holds one account's login, password and server credentials. toAccount pairs the login with the
 * account type, which is "ru.pelraro" unless setAccountType changes it.
 */
public class AuthSession {
    private String accountType = "ru.pelraro";
    private String login;
    private String password;
    private Credentials credentials;

    /**
     * Leaves credentials null, so requests made with this session carry no cookie, token or salt.
     */
    public AuthSession(String login) {
        this.login = login;
    }
    /**
     * Token and salt start as null. execute then sends only the Mpop cookie, and multipart
     * requests get no token or salt field.
     */
    public AuthSession(String login, String password, String mpop, String id) {
        this.login = login;
        this.password = password;
        this.credentials = new Credentials(mpop, null, null, id);
    }


    public AuthSession(String login, String password, Credentials credentials) {
        this.login = login;
        this.credentials = credentials;
        this.password = password;
    }

    public String getLogin() {
        return login;
    }
    public void setAccountType(String accountType) { this.accountType = accountType; }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public Credentials getCredentials() {
        return credentials;
    }

    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }

    public AccountInfo toAccount() {
        return new AccountInfo(login, accountType);
    }

}
