// Stand-in for Google+ (Play services plus) client (com.google.android.gms.plus.l, the obfuscated
// PlusClient). No Google server: connecting succeeds when Play services are available (common.f)
// and an account name is set, and reports the failure otherwise.
package com.google.android.gms.plus;

import android.content.Context;

import com.google.android.gms.common.b;
import com.google.android.gms.common.d;
import com.google.android.gms.common.e;
import com.google.android.gms.common.f;

public class l {
    private final Context context;
    private final d callbacks;
    private final e failedListener;
    private final String accountName;
    private boolean connected;

    l(Context context, d callbacks, e failedListener, String accountName) {
        this.context = context;
        this.callbacks = callbacks;
        this.failedListener = failedListener;
        this.accountName = accountName;
    }

    /** connect */
    public void a() {
        int status = f.a(context);
        if (status != f.SUCCESS) {
            failedListener.a(new b(status));
        } else if (accountName == null || accountName.length() == 0) {
            failedListener.a(new b(b.SIGN_IN_REQUIRED));
        } else {
            connected = true;
            callbacks.a(null);
        }
    }

    /** isConnected */
    public boolean c() {
        return connected;
    }

    /** getAccountName */
    public String e() {
        return connected ? accountName : null;
    }
}
