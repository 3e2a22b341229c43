/*
 * Holds what a user enters while signing up for a mail account: name, birthday, sex, login, domain
 * and password, plus values gathered later such as the captcha text, the captcha cookie, the SMS
 * code and the device. The constructor and update set the seven core fields together, and the
 * others are filled one at a time through setters. The string constants give a key for each field,
 * and getEmail joins login and domain. It implements Serializable, so an instance can be put in an
 * Intent or Bundle as a Serializable extra.
 */
package ru.pelraro.registration.ui;

import java.io.Serializable;
import java.util.Calendar;

import ru.pelraro.util.log.Log;

@Log.LogConfig(logTag = "AccountData", logLevel = Log.Level.V)
public class AccountData implements Serializable {

    /**
     * String keys, one per account field, plus a body key and the day, month and year keys of a
     * birthday; nothing in this class reads them.
     */
    public final static String BODY_KEY = "body";
    public final static String LOGIN_KEY = "login";
    public final static String DOMAIN_KEY = "domain";
    public final static String NAME_KEY = "name";
    public final static String FIRST_NAME_KEY = "first";
    public final static String LAST_NAME_KEY = "last";
    public final static String LANG_KEY = "lang";
    public final static String CITY_KEY = "city";
    public final static String SEX_KEY = "sex";
    public final static String BIRTHDAY_KEY = "birthday";
    public final static String DAY_KEY = "day";
    public final static String MONTH_KEY = "month";
    public final static String YEAR_KEY = "year";
    public final static String PASSWORD_KEY = "password";
    public final static String DEVICE_KEY = "device";
    private static final Log LOG = Log.getLog(AccountData.class);
    private String city;
    private String lang;
    private String name;
    private String country;
    private String device;
    private String firstName;
    private String lastName;
    /**
     * The constructor, update and setBirthday keep the caller's Calendar object itself, so later
     * changes to that object show up here.
     */
    private Calendar birthday;
    private Sex sex;
    private String login;
    private String domain;
    private String password;
    private String captcha;
    private String cookie;
    private String code;

    /**
     * Sets only the seven core fields; lang, city, name, country, device, captcha, cookie and code
     * start as null.
     */
    public AccountData(String firstName, String lastName, Calendar birthday, Sex sex, String login, String domain, String password) {
        super();
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthday = birthday;
        this.sex = sex;
        this.login = login;
        this.domain = domain;
        this.password = password;
    }

    /**
     * Overwrites all seven core fields, nulls included, while the other fields keep their values,
     * so captcha, cookie and code survive a re-edit of the form.
     */
    public void update(String firstName, String lastName, Calendar birthday, Sex sex, String login, String domain, String password) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthday = birthday;
        this.sex = sex;
        this.login = login;
        this.domain = domain;
        this.password = password;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEmail() {
        return login + "@" + domain;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Calendar getBirthday() {
        return birthday;
    }

    public void setBirthday(Calendar birthday) {
        this.birthday = birthday;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Sex getSex() {
        return sex;
    }

    public void setSex(Sex sex) {
        this.sex = sex;
    }

    public String getDomain() {
        return domain;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Nothing in this class assigns country, so it is null on a newly built instance.
     */
    public String getCountry() {
        return country;
    }

    /**
     * The registration id the signup reply gave; it is kept as the device value.
     */
    public String getId() {
        return device;
    }

    /**
     * The code the user typed from the captcha picture.
     */
    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    /**
     * Identifies the captcha picture to the server; sent as a cookie with the typed code.
     */
    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    /**
     * The confirmation code received by SMS.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Each constant carries the lowercase word returned by getValue; e.g. WOMAN gives "female".
     */
    public enum Sex {
        MAN("male"),
        WOMAN("female");

        private final String value;


        /**
         * Looks up by constant name, not by the value word: "MAN" parses, "male" throws
         * IllegalArgumentException and null throws NullPointerException.
         */
        public static Sex parse(String value) {
            return Enum.valueOf(Sex.class, value);
        }

        /**
         * The result is a new array, so a caller may change it without affecting other callers.
         */
        public static Sex[] copyValues() {
            return values().clone();
        }

        private Sex(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

}
