// Stand-in for Google+ (Play services plus) client builder (com.google.android.gms.plus.t, the
// obfuscated PlusClient.Builder).
package com.google.android.gms.plus;

import android.content.Context;

import com.google.android.gms.common.d;
import com.google.android.gms.common.e;

public class t {
    private final Context context;
    private final d callbacks;
    private final e failedListener;
    private String accountName;

    public t(Context context, d callbacks, e failedListener) {
        this.context = context;
        this.callbacks = callbacks;
        this.failedListener = failedListener;
    }

    /** clearScopes: a +1 client asks for no scopes, and this stand-in keeps none. */
    public t a() {
        return this;
    }

    /** setAccountName */
    public t a(String accountName) {
        this.accountName = accountName;
        return this;
    }

    /** build */
    public l b() {
        return new l(context, callbacks, failedListener, accountName);
    }
}
