/*
 * Gathers integer resource identifiers as public static final int fields, in two groups. The first
 * group writes each value as a literal, and each field name ends in that value's hex spelling, so
 * res7f0600fd holds 0x7f0600fd, which is 2131099901. The second group re-exports string
 * identifiers from the generated R class, and several R entries appear under more than one field
 * name. Nothing is computed or stored at run time; callers read a field by name and pass the
 * number on.
 */
package ru.pelraro.ids;

import ru.pelraro.R;

/**
 * The literal fields are compile-time constants and are inlined into the classes that use them, so
 * changing a value means rebuilding those callers. The R-backed fields further down are constants
 * only if R's own fields are.
 */
public final class ResourceIds {
    /**
     * Each literal is 2131099648 (0x7f060000) plus the hex offset at the end of its name. Here
     * 0xfd is 253, which gives 2131099901. Declaration order does not follow value order, and
     * lookups by name do not depend on it.
     */
    public static final int res7f0600fd = 2131099901;
    public static final int res7f0600fe = 2131099902;
    public static final int res7f060030 = 2131099696;
    public static final int res7f060031 = 2131099697;
    public static final int res7f060032 = 2131099698;
    public static final int res7f060033 = 2131099699;
    public static final int res7f060034 = 2131099700;
    public static final int res7f060035 = 2131099701;
    public static final int res7f060036 = 2131099702;
    public static final int res7f060037 = 2131099703;
    public static final int res7f060038 = 2131099704;
    public static final int res7f060039 = 2131099705;
    public static final int res7f06003a = 2131099706;
    /**
     * The order jumps back here from offset 0x3a to 0x0f. This run climbs by one from 2131099663
     * to 2131099675, covering offsets 0x0f to 0x1b.
     */
    public static final int res7f06000f = 2131099663;
    public static final int res7f060010 = 2131099664;
    public static final int res7f060011 = 2131099665;
    public static final int res7f060012 = 2131099666;
    public static final int res7f060013 = 2131099667;
    public static final int res7f060014 = 2131099668;
    public static final int res7f060015 = 2131099669;
    public static final int res7f060016 = 2131099670;
    public static final int res7f060017 = 2131099671;
    public static final int res7f060018 = 2131099672;
    public static final int res7f060019 = 2131099673;
    public static final int res7f06001a = 2131099674;
    public static final int res7f06001b = 2131099675;
    /**
     * This is the smallest value in the class and the base that every other literal adds its
     * offset to: 0x7f060000 + 0 = 2131099648. Taken across the scattered runs, every offset from
     * 0x00 through 0xe3 has a field. Above that there are gaps; 0xe4, 0xe5 and 0xe7, for example,
     * have none.
     */
    public static final int res7f060000 = 2131099648;
    /**
     * Offsets go past two hex digits, so 0x119 here is 281, and the field holds 2131099648 + 281 =
     * 2131099929.
     */
    public static final int res7f060119 = 2131099929;
    public static final int res7f06003c = 2131099708;
    public static final int res7f06003d = 2131099709;
    public static final int res7f06003e = 2131099710;
    public static final int res7f06003f = 2131099711;
    public static final int res7f060040 = 2131099712;
    public static final int res7f060041 = 2131099713;
    public static final int res7f060042 = 2131099714;
    public static final int res7f060043 = 2131099715;
    public static final int res7f060044 = 2131099716;
    public static final int res7f060045 = 2131099717;
    public static final int res7f060046 = 2131099718;
    public static final int res7f060047 = 2131099719;
    public static final int res7f060048 = 2131099720;
    public static final int res7f060049 = 2131099721;
    public static final int res7f06004a = 2131099722;
    public static final int res7f06004b = 2131099723;
    public static final int res7f06004c = 2131099724;
    public static final int res7f06004d = 2131099725;
    public static final int res7f06004e = 2131099726;
    public static final int res7f06004f = 2131099727;
    public static final int res7f060050 = 2131099728;
    public static final int res7f060051 = 2131099729;
    public static final int res7f060052 = 2131099730;
    public static final int res7f060053 = 2131099731;
    public static final int res7f060054 = 2131099732;
    /**
     * Another run that climbs by one, from 0x1c to 0x2a (2131099676 to 2131099690). It joins up
     * with the 0x0f–0x1b run earlier and the 0x2b–0x2f run near the end of the group.
     */
    public static final int res7f06001c = 2131099676;
    public static final int res7f06001d = 2131099677;
    public static final int res7f06001e = 2131099678;
    public static final int res7f06001f = 2131099679;
    public static final int res7f060020 = 2131099680;
    public static final int res7f060021 = 2131099681;
    public static final int res7f060022 = 2131099682;
    public static final int res7f060023 = 2131099683;
    public static final int res7f060024 = 2131099684;
    public static final int res7f060025 = 2131099685;
    public static final int res7f060026 = 2131099686;
    public static final int res7f060027 = 2131099687;
    public static final int res7f060028 = 2131099688;
    public static final int res7f060029 = 2131099689;
    public static final int res7f06002a = 2131099690;
    /**
     * Offsets above 0xe3 are sparse. 0x104 and 0x105 hold 2131099908 and 2131099909, and 0x106
     * through 0x10f have no field.
     */
    public static final int res7f060104 = 2131099908;
    public static final int res7f060105 = 2131099909;
    public static final int res7f06003b = 2131099707;
    /**
     * The value 0x110 is followed by 0x112 through 0x118, skipping 0x111. The values therefore go
     * from 2131099920 straight to 2131099922 and then rise by one.
     */
    public static final int res7f060110 = 2131099920;
    public static final int res7f060112 = 2131099922;
    public static final int res7f060113 = 2131099923;
    public static final int res7f060114 = 2131099924;
    public static final int res7f060115 = 2131099925;
    public static final int res7f060116 = 2131099926;
    public static final int res7f060117 = 2131099927;
    public static final int res7f060118 = 2131099928;
    public static final int res7f060001 = 2131099649;
    public static final int res7f06006b = 2131099755;
    public static final int res7f06006c = 2131099756;
    /**
     * 0x129 is 297, so this field holds 2131099945, one above res7f060128.
     */
    public static final int res7f060129 = 2131099945;
    public static final int res7f06006d = 2131099757;
    public static final int res7f06006e = 2131099758;
    public static final int res7f06006f = 2131099759;
    public static final int res7f060070 = 2131099760;
    public static final int res7f060071 = 2131099761;
    public static final int res7f060072 = 2131099762;
    public static final int res7f060073 = 2131099763;
    public static final int res7f0600e3 = 2131099875;
    public static final int res7f060074 = 2131099764;
    public static final int res7f060075 = 2131099765;
    public static final int res7f060076 = 2131099766;
    public static final int res7f060077 = 2131099767;
    public static final int res7f060078 = 2131099768;
    public static final int res7f060079 = 2131099769;
    public static final int res7f06007a = 2131099770;
    /**
     * Fields with large offsets are mixed in among small ones. 0x134 (308) gives 2131099956,
     * although it is declared between 0x7a and 0x7b.
     */
    public static final int res7f060134 = 2131099956;
    public static final int res7f06007b = 2131099771;
    public static final int res7f06007c = 2131099772;
    public static final int res7f06007d = 2131099773;
    public static final int res7f06007e = 2131099774;
    public static final int res7f060135 = 2131099957;
    public static final int res7f060136 = 2131099958;
    public static final int res7f06007f = 2131099775;
    public static final int res7f060055 = 2131099733;
    public static final int res7f060056 = 2131099734;
    public static final int res7f060057 = 2131099735;
    public static final int res7f060058 = 2131099736;
    public static final int res7f060059 = 2131099737;
    public static final int res7f06005a = 2131099738;
    public static final int res7f06005b = 2131099739;
    public static final int res7f06005c = 2131099740;
    public static final int res7f06005d = 2131099741;
    public static final int res7f06005e = 2131099742;
    public static final int res7f06005f = 2131099743;
    public static final int res7f060060 = 2131099744;
    public static final int res7f060061 = 2131099745;
    public static final int res7f060062 = 2131099746;
    public static final int res7f0600e2 = 2131099874;
    public static final int res7f060063 = 2131099747;
    public static final int res7f060064 = 2131099748;
    public static final int res7f060065 = 2131099749;
    public static final int res7f060066 = 2131099750;
    public static final int res7f060067 = 2131099751;
    public static final int res7f060126 = 2131099942;
    public static final int res7f060127 = 2131099943;
    public static final int res7f060128 = 2131099944;
    public static final int res7f060068 = 2131099752;
    public static final int res7f060069 = 2131099753;
    public static final int res7f06006a = 2131099754;
    public static final int res7f060002 = 2131099650;
    public static final int res7f060097 = 2131099799;
    public static final int res7f060098 = 2131099800;
    public static final int res7f060099 = 2131099801;
    public static final int res7f06009a = 2131099802;
    public static final int res7f06009b = 2131099803;
    public static final int res7f06009c = 2131099804;
    public static final int res7f06009d = 2131099805;
    public static final int res7f06009e = 2131099806;
    public static final int res7f06009f = 2131099807;
    public static final int res7f0600a0 = 2131099808;
    public static final int res7f0600a1 = 2131099809;
    public static final int res7f0600a2 = 2131099810;
    public static final int res7f0600a3 = 2131099811;
    public static final int res7f0600a4 = 2131099812;
    public static final int res7f0600a5 = 2131099813;
    public static final int res7f0600a6 = 2131099814;
    public static final int res7f0600a7 = 2131099815;
    public static final int res7f0600a8 = 2131099816;
    public static final int res7f0600a9 = 2131099817;
    public static final int res7f0600aa = 2131099818;
    public static final int res7f0600ab = 2131099819;
    public static final int res7f0600ac = 2131099820;
    public static final int res7f0600ad = 2131099821;
    public static final int res7f0600ae = 2131099822;
    public static final int res7f0600af = 2131099823;
    public static final int res7f0600b0 = 2131099824;
    public static final int res7f06013c = 2131099964;
    public static final int res7f06013d = 2131099965;
    public static final int res7f060080 = 2131099776;
    public static final int res7f060081 = 2131099777;
    public static final int res7f060082 = 2131099778;
    public static final int res7f060083 = 2131099779;
    public static final int res7f060084 = 2131099780;
    /**
     * 0x148 is 328, giving 2131099976. No other field in the class has an offset between 0x137 and
     * 0x159.
     */
    public static final int res7f060148 = 2131099976;
    public static final int res7f060085 = 2131099781;
    public static final int res7f060086 = 2131099782;
    public static final int res7f060087 = 2131099783;
    public static final int res7f060088 = 2131099784;
    public static final int res7f060089 = 2131099785;
    public static final int res7f06008a = 2131099786;
    public static final int res7f06008b = 2131099787;
    public static final int res7f06008c = 2131099788;
    public static final int res7f06008d = 2131099789;
    public static final int res7f06008e = 2131099790;
    public static final int res7f06008f = 2131099791;
    public static final int res7f060090 = 2131099792;
    public static final int res7f060091 = 2131099793;
    public static final int res7f060092 = 2131099794;
    public static final int res7f060093 = 2131099795;
    public static final int res7f060094 = 2131099796;
    public static final int res7f060095 = 2131099797;
    public static final int res7f060096 = 2131099798;
    public static final int res7f060003 = 2131099651;
    public static final int res7f0600cb = 2131099851;
    public static final int res7f0600cc = 2131099852;
    /**
     * 0x15a to 0x15d (2131099994 to 2131099997) are all present, but they are declared in three
     * separate places among the 0xcb–0xd3 fields.
     */
    public static final int res7f06015a = 2131099994;
    public static final int res7f0600cd = 2131099853;
    public static final int res7f06015b = 2131099995;
    public static final int res7f06015c = 2131099996;
    public static final int res7f0600ce = 2131099854;
    public static final int res7f0600cf = 2131099855;
    public static final int res7f0600d0 = 2131099856;
    public static final int res7f0600d1 = 2131099857;
    public static final int res7f0600d2 = 2131099858;
    public static final int res7f0600d3 = 2131099859;
    public static final int res7f06015d = 2131099997;
    public static final int res7f0600d4 = 2131099860;
    public static final int res7f0600d5 = 2131099861;
    public static final int res7f0600d6 = 2131099862;
    public static final int res7f0600d7 = 2131099863;
    public static final int res7f0600d8 = 2131099864;
    public static final int res7f0600d9 = 2131099865;
    /**
     * 0x17d is 381, giving 2131100029. Offset 0x17e has no field, so the next large one,
     * res7f06017f, holds 2131100031.
     */
    public static final int res7f06017d = 2131100029;
    public static final int res7f0600da = 2131099866;
    public static final int res7f06017f = 2131100031;
    public static final int res7f0600db = 2131099867;
    public static final int res7f0600dc = 2131099868;
    public static final int res7f060180 = 2131100032;
    public static final int res7f060181 = 2131100033;
    public static final int res7f0600b1 = 2131099825;
    public static final int res7f0600b2 = 2131099826;
    public static final int res7f0600b3 = 2131099827;
    public static final int res7f0600b4 = 2131099828;
    public static final int res7f0600b5 = 2131099829;
    public static final int res7f0600b6 = 2131099830;
    public static final int res7f0600b7 = 2131099831;
    public static final int res7f0600b8 = 2131099832;
    public static final int res7f0600b9 = 2131099833;
    public static final int res7f0600ba = 2131099834;
    public static final int res7f0600bb = 2131099835;
    public static final int res7f0600bc = 2131099836;
    public static final int res7f0600bd = 2131099837;
    public static final int res7f0600be = 2131099838;
    public static final int res7f0600bf = 2131099839;
    public static final int res7f0600c0 = 2131099840;
    public static final int res7f0600c1 = 2131099841;
    public static final int res7f0600c2 = 2131099842;
    public static final int res7f0600c3 = 2131099843;
    public static final int res7f0600c4 = 2131099844;
    public static final int res7f0600c5 = 2131099845;
    public static final int res7f0600c6 = 2131099846;
    public static final int res7f0600c7 = 2131099847;
    public static final int res7f0600c8 = 2131099848;
    public static final int res7f0600c9 = 2131099849;
    public static final int res7f0600ca = 2131099850;
    public static final int res7f060004 = 2131099652;
    public static final int res7f0600dd = 2131099869;
    /**
     * Offsets 0x182 to 0x189 (2131100034 to 2131100041) form the longest unbroken run above 0xff,
     * eight fields in a row.
     */
    public static final int res7f060182 = 2131100034;
    public static final int res7f060183 = 2131100035;
    public static final int res7f060184 = 2131100036;
    public static final int res7f060185 = 2131100037;
    public static final int res7f060186 = 2131100038;
    public static final int res7f060187 = 2131100039;
    public static final int res7f060188 = 2131100040;
    public static final int res7f060189 = 2131100041;
    public static final int res7f0600de = 2131099870;
    public static final int res7f0600df = 2131099871;
    /**
     * 0x195 is 405, so this field holds 2131099648 + 405 = 2131100053, the largest value in the
     * class.
     */
    public static final int res7f060195 = 2131100053;
    public static final int res7f0600e0 = 2131099872;
    public static final int res7f0600e1 = 2131099873;
    public static final int res7f060005 = 2131099653;
    public static final int res7f060006 = 2131099654;
    public static final int res7f060007 = 2131099655;
    public static final int res7f060008 = 2131099656;
    public static final int res7f060009 = 2131099657;
    public static final int res7f06000a = 2131099658;
    public static final int res7f06000b = 2131099659;
    public static final int res7f06000c = 2131099660;
    public static final int res7f06000d = 2131099661;
    public static final int res7f06000e = 2131099662;
    public static final int res7f0600e6 = 2131099878;
    public static final int res7f0600e8 = 2131099880;
    public static final int res7f0600e9 = 2131099881;
    public static final int res7f0600ea = 2131099882;
    public static final int res7f06002b = 2131099691;
    public static final int res7f06002c = 2131099692;
    public static final int res7f06002d = 2131099693;
    public static final int res7f06002e = 2131099694;
    public static final int res7f06002f = 2131099695;
    public static final int res7f0600fa = 2131099898;
    public static final int res7f0600fb = 2131099899;

    // Named strings, tied to the generated R (same text under two names shares one resource).
    public static final int agreement_format = R.string.agreement_format;
    /**
     * agreement_link and agreementLink, two lines below, read the same R.string.agreement_link
     * entry, so they always hold the same int.
     */
    public static final int agreement_link = R.string.agreement_link;
    /**
     * Because this field and agreement_format read one entry, comparing them with == is true. If
     * R's fields are compile-time constants, the two also cannot both be case labels in one
     * switch, since that would duplicate a label.
     */
    public static final int agreementFormat = R.string.agreement_format;
    public static final int agreementLink = R.string.agreement_link;
    /**
     * Upper-case fields such as ANSWER_EMPTY read the R.string entry with exactly the same
     * spelling. Only the alias fields further down point at an entry whose name differs from their
     * own.
     */
    public static final int ANSWER_EMPTY = R.string.ANSWER_EMPTY;
    public static final int ANSWER_TOO_LONG = R.string.ANSWER_TOO_LONG;
    public static final int ANSWER_TOO_SHORT = R.string.ANSWER_TOO_SHORT;
    /**
     * The AUTH, doreg and registration prefixes each have a default-host field and a host-key
     * field. In each pair the two fields read different R.string entries.
     */
    public static final int AUTH_DEFAULT_HOST = R.string.AUTH_DEFAULT_HOST;
    public static final int AUTH_HOST_PREF_KEY = R.string.AUTH_HOST_PREF_KEY;
    public static final int CAPTCHA_EMPTY = R.string.CAPTCHA_EMPTY;
    public static final int CAPTCHA_INVALID_CHARS = R.string.CAPTCHA_INVALID_CHARS;
    public static final int captchaError = R.string.captchaError;
    public static final int confirmationAction = R.string.confirmationAction;
    public static final int doregDefaultHost = R.string.doregDefaultHost;
    public static final int doregHostPrefKey = R.string.doregHostPrefKey;
    public static final int EMAIL_EMPTY = R.string.EMAIL_EMPTY;
    public static final int email_error = R.string.email_error;
    public static final int EMAIL_INVALID_CHARS = R.string.EMAIL_INVALID_CHARS;
    public static final int EMAIL_INVALID_FIRST_CHAR = R.string.EMAIL_INVALID_FIRST_CHAR;
    public static final int EMAIL_INVALID_LAST_CHAR = R.string.EMAIL_INVALID_LAST_CHAR;
    public static final int EMAIL_NO_LETTERS = R.string.EMAIL_NO_LETTERS;
    public static final int email_repeated_error = R.string.email_repeated_error;
    public static final int EMAIL_TOO_LONG = R.string.EMAIL_TOO_LONG;
    public static final int EMAIL_TOO_SHORT = R.string.EMAIL_TOO_SHORT;
    /**
     * ioErrorMessage reads R.string.network_error, as do network_error, NETWORK_ERROR and
     * networkError below. All four hold one value, so a check against any of them matches the
     * others.
     */
    public static final int ioErrorMessage = R.string.network_error;
    public static final int LAST_ITEM_SEPARATOR = R.string.LAST_ITEM_SEPARATOR;
    public static final int LOGIN_ERROR = R.string.LOGIN_ERROR;
    public static final int login_progress_message = R.string.login_progress_message;
    public static final int more_suggestions = R.string.more_suggestions;
    public static final int NAME_EMPTY = R.string.NAME_EMPTY;
    public static final int NAME_INVALID_CHARS = R.string.NAME_INVALID_CHARS;
    public static final int NAME_TOO_LONG = R.string.NAME_TOO_LONG;
    /**
     * First of three adjacent names for R.string.network_error that differ only in case and
     * underscores. Removing one leaves the other fields' values unchanged.
     */
    public static final int network_error = R.string.network_error;
    public static final int NETWORK_ERROR = R.string.network_error;
    public static final int networkError = R.string.network_error;
    public static final int no_network = R.string.no_network;
    /**
     * Reads the same R.string.no_network entry as no_network on the line above, so the two values
     * are equal.
     */
    public static final int noNetworkConnection = R.string.no_network;
    public static final int PASSWORD_ALL_DIGITS = R.string.PASSWORD_ALL_DIGITS;
    public static final int PASSWORD_EMPTY = R.string.PASSWORD_EMPTY;
    public static final int PASSWORD_INVALID_CHARS = R.string.PASSWORD_INVALID_CHARS;
    public static final int PASSWORD_SAME_AS_LOGIN = R.string.PASSWORD_SAME_AS_LOGIN;
    public static final int PASSWORD_TOO_LONG = R.string.PASSWORD_TOO_LONG;
    public static final int PASSWORD_TOO_SHORT = R.string.PASSWORD_TOO_SHORT;
    public static final int PASSWORD_TOO_SIMPLE = R.string.PASSWORD_TOO_SIMPLE;
    public static final int PHONE_CODE_EMPTY = R.string.PHONE_CODE_EMPTY;
    public static final int PHONE_CODE_INVALID = R.string.PHONE_CODE_INVALID;
    public static final int PHONE_NUMBER_EMPTY = R.string.PHONE_NUMBER_EMPTY;
    public static final int PHONE_NUMBER_INVALID_CHARS = R.string.PHONE_NUMBER_INVALID_CHARS;
    public static final int progress_message = R.string.progress_message;
    public static final int progress_title = R.string.progress_title;
    public static final int QUESTION_EMPTY = R.string.QUESTION_EMPTY;
    public static final int QUESTION_INVALID_LENGTH = R.string.QUESTION_INVALID_LENGTH;
    /**
     * reached_accounts_error reads its own R.string entry and shares no value with the other error
     * fields.
     */
    public static final int reached_accounts_error = R.string.reached_accounts_error;
    public static final int registrationDefaultHost = R.string.registrationDefaultHost;
    public static final int registrationError = R.string.registrationError;
    public static final int registrationHostKey = R.string.registrationHostKey;
    /**
     * registrationHostPrefKey reads R.string.registrationHostKey rather than an entry of its own,
     * so it equals registrationHostKey. AUTH_HOST_PREF_KEY and doregHostPrefKey, by contrast, each
     * read a separate entry.
     */
    public static final int registrationHostPrefKey = R.string.registrationHostKey;
    public static final int SMS_CODE_ERROR = R.string.SMS_CODE_ERROR;
    /**
     * SPACE_SUBSTITUTE and LAST_ITEM_SEPARATOR are string identifiers like the rest. The number
     * tells nothing about the text; that is resolved only through the resources at run time.
     */
    public static final int SPACE_SUBSTITUTE = R.string.SPACE_SUBSTITUTE;
    public static final int SURNAME_EMPTY = R.string.SURNAME_EMPTY;
    public static final int SURNAME_INVALID_CHARS = R.string.SURNAME_INVALID_CHARS;
    public static final int SURNAME_TOO_LONG = R.string.SURNAME_TOO_LONG;
    /**
     * This is the last field. Like the rest of this group, its value is whatever
     * R.string.versionSuffix holds in the build.
     */
    public static final int versionSuffix = R.string.versionSuffix;
}
