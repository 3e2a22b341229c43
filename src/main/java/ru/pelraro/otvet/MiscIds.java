/*
 * Eight int constants, miscIda to miscIdh, hold the consecutive values 2131296256 to 2131296263 in
 * declaration order, each one above the one before.
 */
package ru.pelraro.otvet;

// Generated resource id constants.
public final class MiscIds {

    public static final int miscIda = 2131296256;

    public static final int miscIdb = 2131296257;

    public static final int miscIdc = 2131296258;

    public static final int miscIdd = 2131296259;

    public static final int miscIde = 2131296260;

    public static final int miscIdf = 2131296261;

    public static final int miscIdg = 2131296262;

    public static final int miscIdh = 2131296263;
}
