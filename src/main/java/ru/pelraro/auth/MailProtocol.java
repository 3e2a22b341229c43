package ru.pelraro.auth;

import ru.pelraro.auth.request.MailServerParameters.INCOMING_SERVER_TYPE;

/**
 * Mail protocols of the manual server settings form. Each incoming protocol is tied to the radio
 * button that selects it; SMTP is the outgoing protocol and has none. Server names are derived
 * from the login's domain, e.g. IMAP for "ann@example.com" gives "imap.example.com".
 */
public enum MailProtocol {
    IMAP(ru.pelraro.R.id.mailapp_server_settings_imap, INCOMING_SERVER_TYPE.IMAP, "imap.", 143, 993),
    POP3(ru.pelraro.R.id.mailapp_server_settings_pop3, INCOMING_SERVER_TYPE.POP3, "pop.", 110, 995),
    ACTYVE_SYNC(ru.pelraro.R.id.mailapp_server_settings_exchange, INCOMING_SERVER_TYPE.EXCHANGE, "mail.", 80, 443),
    SMTP(0, null, "smtp.", 587, 465);

    private final int titleResId;
    private final INCOMING_SERVER_TYPE incomingServerType;
    private final String serverPrefix;
    private final int port;
    private final int sslPort;

    MailProtocol(int titleResId, INCOMING_SERVER_TYPE incomingServerType, String serverPrefix, int port, int sslPort) {
        this.titleResId = titleResId;
        this.incomingServerType = incomingServerType;
        this.serverPrefix = serverPrefix;
        this.port = port;
        this.sslPort = sslPort;
    }

    /**
     * The incoming protocol whose radio button has this id. IMAP when none matches, e.g. when no
     * button is checked (-1).
     */
    public static MailProtocol fromTitleResId(int titleResId) {
        for (MailProtocol protocol : values()) {
            if (protocol.titleResId != 0 && protocol.titleResId == titleResId) {
                return protocol;
            }
        }
        return IMAP;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public INCOMING_SERVER_TYPE getIncomingServerType() {
        return incomingServerType;
    }

    public int getPort(boolean ssl) {
        return ssl ? sslPort : port;
    }

    /**
     * The prefix plus everything after the last '@'; an empty string when the login has no
     * domain yet.
     */
    public String buildServerName(String login) {
        if (login == null) {
            return "";
        }
        int at = login.lastIndexOf('@');
        String domain = at < 0 ? "" : login.substring(at + 1).trim();
        return domain.length() == 0 ? "" : serverPrefix + domain;
    }
}
