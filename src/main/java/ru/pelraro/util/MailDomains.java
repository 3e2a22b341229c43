package ru.pelraro.util;

/**
 * Mailbox domains offered by the legacy login form's domain chooser; each starts with '@'.
 */
public final class MailDomains {

    public static final String[] DOMAINS = {"@pelraro.ru", "@inbox.pelraro.ru", "@list.pelraro.ru", "@mail.pelraro.ru"};

    private MailDomains() {
    }
}
