// Stand-in for the HockeyApp SDK's crash manager listener (net.hockeyapp.android.g, obfuscated
// CrashManagerListener): what a crash report carries. Subclasses override what they supply.
package net.hockeyapp.android;

public abstract class g {
    /** The user id sent with a crash; none by default. */
    public String c() {
        return null;
    }

    /** The description sent with a crash; none by default. */
    public String d() {
        return null;
    }

    /** The contact sent with a crash; none by default. */
    public String e() {
        return null;
    }

    /** A yes/no option of the crash manager (its SDK name is not known here); off by default. */
    public boolean f() {
        return false;
    }

    /** A yes/no option of the crash manager (its SDK name is not known here); off by default. */
    public boolean g() {
        return false;
    }
}
