package ru.pelraro.auth;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import ru.pelraro.auth.request.AuthRequestBase;

/**
 * What the registration of an external address starts from, taken from a login reply that asked
 * for it: the address, the name and surname the server knows, and whether a captcha must be
 * solved (with the address of its picture). captchaBitmap is set only when a picture is already
 * at hand; otherwise the screen loads one.
 */
public class DoregistrationParameter implements Parcelable {

    public final String email;
    public final String name;
    public final String surname;
    public final boolean needCaptcha;
    public final String captchaUrl;
    public final Bitmap captchaBitmap;

    public DoregistrationParameter(AuthRequestBase request) {
        this(request.getEmail(), request.getFirstName(), request.getSurname(), request.isNeedCaptcha(),
                request.getCaptchaUrl(), null);
    }

    public DoregistrationParameter(String email, String name, String surname, boolean needCaptcha, String captchaUrl,
                                   Bitmap captchaBitmap) {
        this.email = email;
        this.name = name;
        this.surname = surname;
        this.needCaptcha = needCaptcha;
        this.captchaUrl = captchaUrl;
        this.captchaBitmap = captchaBitmap;
    }

    private DoregistrationParameter(Parcel in) {
        email = in.readString();
        name = in.readString();
        surname = in.readString();
        needCaptcha = in.readInt() != 0;
        captchaUrl = in.readString();
        captchaBitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(name);
        dest.writeString(surname);
        dest.writeInt(needCaptcha ? 1 : 0);
        dest.writeString(captchaUrl);
        dest.writeParcelable(captchaBitmap, flags);
    }

    public static final Parcelable.Creator<DoregistrationParameter> CREATOR = new Parcelable.Creator<DoregistrationParameter>() {
        @Override
        public DoregistrationParameter createFromParcel(Parcel in) {
            return new DoregistrationParameter(in);
        }

        @Override
        public DoregistrationParameter[] newArray(int size) {
            return new DoregistrationParameter[size];
        }
    };
}
