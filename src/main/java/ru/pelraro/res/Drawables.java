/*
 * Makes the service icon drawable ids available from a holder class in ru.pelraro.res, so other
 * code reads them here rather than from the generated R. Each field holds the same int as the
 * R.drawable field with the same name. The class keeps no state and needs no call order.
 */
package ru.pelraro.res;

import ru.pelraro.R;

/**
 * Drawable resources of the sign-in library (mail service icons), tied to the generated R.
 */
public final class Drawables {
    /**
     * The names match R.drawable one to one and are in alphabetical order, digits before letters.
     * A new icon needs a drawable resource with exactly that name, or the R.drawable reference on
     * its line will not compile.
     */
    public static final int ic_service_126com = R.drawable.ic_service_126com;
    public static final int ic_service_163com = R.drawable.ic_service_163com;
    public static final int ic_service_aol = R.drawable.ic_service_aol;
    public static final int ic_service_arcor = R.drawable.ic_service_arcor;
    public static final int ic_service_exchange = R.drawable.ic_service_exchange;
    public static final int ic_service_freenet = R.drawable.ic_service_freenet;
    public static final int ic_service_google = R.drawable.ic_service_google;
    public static final int ic_service_hotmail = R.drawable.ic_service_hotmail;
    public static final int ic_service_libero = R.drawable.ic_service_libero;
    public static final int ic_service_mailru = R.drawable.ic_service_mailru;
    public static final int ic_service_mycom = R.drawable.ic_service_mycom;
    public static final int ic_service_mynet = R.drawable.ic_service_mynet;
    public static final int ic_service_outlook = R.drawable.ic_service_outlook;
    public static final int ic_service_qip = R.drawable.ic_service_qip;
    public static final int ic_service_qq = R.drawable.ic_service_qq;
    public static final int ic_service_rambler = R.drawable.ic_service_rambler;
    public static final int ic_service_sina = R.drawable.ic_service_sina;
    public static final int ic_service_tonline = R.drawable.ic_service_tonline;
    public static final int ic_service_virgilio = R.drawable.ic_service_virgilio;
    public static final int ic_service_webde = R.drawable.ic_service_webde;
    public static final int ic_service_yahoo = R.drawable.ic_service_yahoo;
    public static final int ic_service_yandex = R.drawable.ic_service_yandex;
    public static final int ic_service_yeah = R.drawable.ic_service_yeah;

    /**
     * The constructor is private and empty, so the class is never instantiated and serves only as
     * a holder of static ids.
     */
    private Drawables() {
    }
}
