package ru.pelraro.auth;

/**
 * An account as the strategies see it: its name (the e-mail address or phone) and its account
 * type (for example "ru.pelraro").
 */
public class AccountInfo {
    public final String name;
    public final String type;

    public AccountInfo(String name, String type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public String toString() {
        return "AccountInfo{name=" + name + ", type=" + type + "}";
    }
}
