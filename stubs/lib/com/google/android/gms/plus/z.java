// Stand-in for Google+ (Play services plus): the +1 button's click listener
// (com.google.android.gms.plus.z, the obfuscated PlusOneButton.OnPlusOneClickListener).
package com.google.android.gms.plus;

import android.content.Intent;

public interface z {
    /** onPlusOneClick: the intent that would give (or undo) the +1. */
    void a(Intent intent);
}
