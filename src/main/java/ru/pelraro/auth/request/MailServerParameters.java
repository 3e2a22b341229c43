/*
 * Holds the settings for one mail account: credentials, the incoming server's protocol and the
 * host, port and SSL flag of both servers. Further optional values are filled in through setters.
 * Values arrive through either constructor or the setters, and nothing is validated. Unset strings
 * stay null, ports stay 0 and flags stay false.
 */
package ru.pelraro.auth.request;

import ru.pelraro.util.log.Log;

public class MailServerParameters {
    private static final Log log = Log.getLog(MailServerParameters.class);

    private String userName;
    private boolean ssl;
    private String email;
    private String login;
    private String password;
    private INCOMING_SERVER_TYPE incomingType;
    private String incomingServer;
    /**
     * No range check is applied to either port; 0 means never set.
     */
    private int incomingPort;
    private boolean incomingSsl;
    private String outgoingServer;
    private int outgoingPort;
    private boolean outgoingSsl;
    private String authToken;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isSsl() {
        return ssl;
    }

    public void setSsl(boolean ssl) {
        this.ssl = ssl;
    }

    /**
     * Credentials-only form: the email argument is stored as login, and the email field stays null
     * until setEmail is called. All server fields keep their Java defaults.
     */
    public MailServerParameters(String email, String password) {
        this.login = email;
        this.password = password;
    }

    /**
     * Full manual configuration. As above, email fills login rather than the email field, and
     * userName, ssl and authToken are left for setters.
     */
    public MailServerParameters(INCOMING_SERVER_TYPE incomingType, String incomingServer, int incomingPort, boolean incomingSsl,
                                String outgoingServer, int outgoingPort, boolean outgoingSsl,
                                String email, String password) {
        this.incomingType = incomingType;
        this.incomingServer = incomingServer;
        this.incomingPort = incomingPort;
        this.incomingSsl = incomingSsl;
        this.outgoingServer = outgoingServer;
        this.outgoingPort = outgoingPort;
        this.outgoingSsl = outgoingSsl;
        this.login = email;
        this.password = password;
    }

    /**
     * Separate from login; neither constructor sets it.
     */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public INCOMING_SERVER_TYPE getIncomingType() {
        return incomingType;
    }

    public void setIncomingType(INCOMING_SERVER_TYPE incomingType) {
        this.incomingType = incomingType;
    }

    public String getIncomingServer() {
        return incomingServer;
    }

    public void setIncomingServer(String incomingServer) {
        this.incomingServer = incomingServer;
    }

    public int getIncomingPort() {
        return incomingPort;
    }

    public void setIncomingPort(int incomingPort) {
        this.incomingPort = incomingPort;
    }

    public boolean isIncomingSsl() {
        return incomingSsl;
    }

    public void setIncomingSsl(boolean incomingSsl) {
        this.incomingSsl = incomingSsl;
    }

    public String getOutgoingServer() {
        return outgoingServer;
    }

    public void setOutgoingServer(String outgoingServer) {
        this.outgoingServer = outgoingServer;
    }

    public int getOutgoingPort() {
        return outgoingPort;
    }

    public void setOutgoingPort(int outgoingPort) {
        this.outgoingPort = outgoingPort;
    }

    public boolean isOutgoingSsl() {
        return outgoingSsl;
    }

    public void setOutgoingSsl(boolean outgoingSsl) {
        this.outgoingSsl = outgoingSsl;
    }

    public void setAuthToken(String authToken) {this.authToken = authToken;}

    public String getAuthToken() {return authToken;}

    /**
     * protocolName is the lowercase protocol string, which is not what fromName accepts.
     */
    public enum INCOMING_SERVER_TYPE {
        IMAP("imap"), POP3("pop3"), EXCHANGE("exchange");

        private final String protocolName;

        /**
         * valueOf matches constant names exactly: 'IMAP' works, 'imap' throws
         * IllegalArgumentException and null throws NullPointerException.
         */
        public static INCOMING_SERVER_TYPE fromName(String name) {
            return INCOMING_SERVER_TYPE.valueOf(name);
        }

        /**
         * Returns a fresh array, so callers can modify it without affecting later calls.
         */
        public static INCOMING_SERVER_TYPE[] getAll() {
            return values().clone();
        }

        INCOMING_SERVER_TYPE(String protocolName) {
            this.protocolName = protocolName;
        }

        public String getProtocolName() {
            return protocolName;
        }
    }
}
