/*
 * View ids used to find widgets. The numbered constants are fixed int literals, and the named ones
 * below copy ids from the generated R class. Some names share an id, so they resolve to the same
 * view.
 */
package ru.pelraro.ids;

import ru.pelraro.R;

public final class ViewIds {
    public static final int view_7f0c002a = 2131492906;

    public static final int view_7f0c009e = 2131493022;

    public static final int view_7f0c0040 = 2131492928;

    public static final int view_7f0c002b = 2131492907;

    public static final int view_7f0c0030 = 2131492912;

    public static final int view_7f0c0031 = 2131492913;

    public static final int view_7f0c002c = 2131492908;

    public static final int view_7f0c004f = 2131492943;

    public static final int view_7f0c0033 = 2131492915;

    public static final int view_7f0c0034 = 2131492916;

    public static final int view_7f0c0035 = 2131492917;

    public static final int view_7f0c0036 = 2131492918;

    public static final int view_7f0c0039 = 2131492921;

    public static final int view_7f0c003a = 2131492922;

    public static final int view_7f0c003b = 2131492923;

    public static final int view_7f0c003c = 2131492924;

    public static final int view_7f0c003d = 2131492925;

    public static final int view_7f0c003e = 2131492926;

    public static final int view_7f0c003f = 2131492927;

    public static final int view_7f0c009c = 2131493020;

    public static final int view_7f0c0041 = 2131492929;

    public static final int view_7f0c0042 = 2131492930;

    public static final int view_7f0c0043 = 2131492931;

    public static final int view_7f0c0044 = 2131492932;

    public static final int view_7f0c0045 = 2131492933;

    public static final int view_7f0c00a2 = 2131493026;

    public static final int view_7f0c005a = 2131492954;

    public static final int view_7f0c005b = 2131492955;

    public static final int view_7f0c005c = 2131492956;

    public static final int view_7f0c005d = 2131492957;

    public static final int view_7f0c0032 = 2131492914;

    public static final int view_7f0c005f = 2131492959;

    public static final int view_7f0c0060 = 2131492960;

    public static final int view_7f0c0061 = 2131492961;

    public static final int view_7f0c0062 = 2131492962;

    public static final int view_7f0c0063 = 2131492963;

    public static final int view_7f0c0064 = 2131492964;

    public static final int view_7f0c0065 = 2131492965;

    public static final int view_7f0c0066 = 2131492966;

    public static final int view_7f0c0067 = 2131492967;

    public static final int view_7f0c0068 = 2131492968;

    public static final int view_7f0c0069 = 2131492969;

    public static final int view_7f0c006a = 2131492970;

    public static final int view_7f0c0071 = 2131492977;

    public static final int view_7f0c000d = 2131492877;

    public static final int view_7f0c0073 = 2131492979;

    public static final int view_7f0c0074 = 2131492980;

    public static final int view_7f0c0075 = 2131492981;

    public static final int view_7f0c0076 = 2131492982;

    public static final int view_7f0c0077 = 2131492983;

    public static final int view_7f0c0079 = 2131492985;

    public static final int view_7f0c007a = 2131492986;

    public static final int view_7f0c007b = 2131492987;

    public static final int view_7f0c007c = 2131492988;

    public static final int view_7f0c007d = 2131492989;

    public static final int view_7f0c007e = 2131492990;

    public static final int view_7f0c007f = 2131492991;

    public static final int view_7f0c0080 = 2131492992;

    public static final int view_7f0c0081 = 2131492993;

    public static final int view_7f0c0082 = 2131492994;

    public static final int view_7f0c0083 = 2131492995;

    public static final int view_7f0c0084 = 2131492996;

    public static final int view_7f0c0085 = 2131492997;

    public static final int view_7f0c0086 = 2131492998;

    public static final int view_7f0c0087 = 2131492999;

    public static final int view_7f0c0088 = 2131493000;

    public static final int view_7f0c0097 = 2131493015;

    public static final int view_7f0c0098 = 2131493016;

    public static final int view_7f0c00a8 = 2131493032;

    public static final int view_7f0c0004 = 2131492868;

    public static final int view_7f0c000f = 2131492879;

    public static final int view_7f0c0011 = 2131492881;

    public static final int view_7f0c0012 = 2131492882;

    public static final int view_7f0c0006 = 2131492870;

    public static final int view_7f0c0007 = 2131492871;

    public static final int view_7f0c0008 = 2131492872;

    public static final int view_7f0c00a1 = 2131493025;

    public static final int view_7f0c0009 = 2131492873;

    public static final int view_7f0c000a = 2131492874;

    public static final int view_7f0c000b = 2131492875;

    public static final int view_7f0c000c = 2131492876;

    public static final int view_7f0c000e = 2131492878;

    public static final int view_7f0c0010 = 2131492880;

    public static final int view_7f0c0013 = 2131492883;

    public static final int view_7f0c0014 = 2131492884;

    public static final int view_7f0c0015 = 2131492885;

    public static final int view_7f0c0016 = 2131492886;

    public static final int view_7f0c0001 = 2131492865;

    public static final int view_7f0c0017 = 2131492887;

    public static final int view_7f0c0000 = 2131492864;

    public static final int view_7f0c0018 = 2131492888;

    public static final int view_7f0c009a = 2131493018;

    public static final int view_7f0c0003 = 2131492867;

    public static final int view_7f0c009b = 2131493019;

    public static final int view_7f0c0002 = 2131492866;

    public static final int view_7f0c009f = 2131493023;

    public static final int view_7f0c0019 = 2131492889;

    public static final int view_7f0c001a = 2131492890;

    public static final int view_7f0c001b = 2131492891;

    public static final int view_7f0c00a0 = 2131493024;

    public static final int view_7f0c001c = 2131492892;

    public static final int view_7f0c009d = 2131493021;

    public static final int view_7f0c001f = 2131492895;

    public static final int view_7f0c0021 = 2131492897;

    public static final int view_7f0c0022 = 2131492898;

    public static final int view_7f0c0023 = 2131492899;

    public static final int view_7f0c0020 = 2131492896;

    public static final int view_7f0c0024 = 2131492900;

    public static final int view_7f0c0025 = 2131492901;

    public static final int view_7f0c0026 = 2131492902;

    public static final int view_7f0c0027 = 2131492903;

    public static final int view_7f0c0028 = 2131492904;

    public static final int view_7f0c00a3 = 2131493027;

    public static final int view_7f0c0029 = 2131492905;

    public static final int view_7f0c00a6 = 2131493030;

    public static final int view_7f0c00a5 = 2131493029;

    public static final int view_7f0c0057 = 2131492951;

    public static final int view_7f0c00a7 = 2131493031;

    public static final int view_7f0c0070 = 2131492976;

    public static final int view_7f0c0089 = 2131493001;

    public static final int view_7f0c0056 = 2131492950;

    public static final int view_7f0c0099 = 2131493017;

    public static final int view_7f0c00a9 = 2131493033;

    public static final int view_7f0c00a4 = 2131493028;

    public static final int view_7f0c002d = 2131492909;

    public static final int view_7f0c002e = 2131492910;

    public static final int view_7f0c002f = 2131492911;

    public static final int view_7f0c0005 = 2131492869;

    public static final int view_7f0c0047 = 2131492935;

    public static final int view_7f0c0048 = 2131492936;

    public static final int view_7f0c004a = 2131492938;

    public static final int view_7f0c004d = 2131492941;

    public static final int view_7f0c004e = 2131492942;

    public static final int view_7f0c0050 = 2131492944;

    public static final int view_7f0c0051 = 2131492945;

    public static final int view_7f0c005e = 2131492958;

    public static final int view_7f0c0072 = 2131492978;

    public static final int view_7f0c0078 = 2131492984;

    public static final int view_7f0c0059 = 2131492953;

    // Named view ids, tied to the generated R. phoneLogin is the first-name field (its text picks the sex)
    // and emailLogin the e-mail login field (Enter picks the typed domain).
    public static final int agreement_checkbox = R.id.agreement_checkbox;
    public static final int agreement_text = R.id.agreement_text;
    public static final int agreementCheckbox = R.id.agreementCheckbox;
    public static final int agreementText = R.id.agreementText;
    public static final int alternative_action = R.id.alternative_action;
    public static final int avatar = R.id.avatar;
    public static final int birthDate = R.id.birthDate;
    public static final int captcha_code = R.id.captcha_code;
    public static final int captcha_container = R.id.captcha_container;
    public static final int captcha_image = R.id.captcha_image;
    public static final int captcha_input_container = R.id.captcha_input_container;
    public static final int captcha_label = R.id.captcha_label;
    public static final int captcha_progress = R.id.captcha_progress;
    public static final int captcha_refresh = R.id.captcha_refresh;
    public static final int captchaImage = R.id.captchaImage;
    public static final int captchaInput = R.id.captchaInput;
    public static final int captchaNote = R.id.captchaNote;
    public static final int captchaPanel = R.id.captchaPanel;
    public static final int captchaProgress = R.id.captchaProgress;
    public static final int captchaReloadButton = R.id.captchaReloadButton;
    public static final int captchaRow = R.id.captchaRow;
    public static final int children = R.id.children;
    public static final int confirm_button = R.id.confirm_button;
    public static final int confirmation_container = R.id.confirmation_container;
    public static final int domainSpinner = R.id.domainSpinner;
    public static final int email = R.id.email;
    /**
     * Same id as email, so looking up either name returns the same view, and changing the layout
     * entry behind R.id.email affects both.
     */
    public static final int emailLogin = R.id.email;
    public static final int error_view = R.id.error_view;
    public static final int errorMessage = R.id.errorMessage;
    public static final int first_name = R.id.first_name;
    public static final int first_name_label = R.id.first_name_label;
    public static final int last_name = R.id.last_name;
    public static final int last_name_label = R.id.last_name_label;
    public static final int logo = R.id.logo;
    public static final int nameInput = R.id.nameInput;
    public static final int nameRow = R.id.nameRow;
    public static final int next_button = R.id.next_button;
    public static final int passwordError = R.id.passwordError;
    public static final int passwordInput = R.id.passwordInput;
    public static final int phoneLogin = R.id.first_name;
    public static final int scroll = R.id.scroll;
    public static final int scroll_view = R.id.scroll_view;
    public static final int sexFemale = R.id.sexFemale;
    public static final int sexGroup = R.id.sexGroup;
    public static final int sexMale = R.id.sexMale;
    public static final int status_view = R.id.status_view;
    public static final int submitButton = R.id.submitButton;
    public static final int surnameInput = R.id.surnameInput;
    public static final int surnameRow = R.id.surnameRow;
}
