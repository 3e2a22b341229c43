package ru.pelraro.otvet;

// Generated resource id constants.
public final class RawIds {

    /**
     * This is the only id of its type: 0x7F0E0000, entry 0.
     */
    public static final int rawIda = 2131623936;
}
