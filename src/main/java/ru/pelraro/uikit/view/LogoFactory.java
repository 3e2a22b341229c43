package ru.pelraro.uikit.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import ru.pelraro.uikit.R;

/**
 * Gives the logo picture for an ImageView: a plain placeholder drawable.
 */
public final class LogoFactory {
    private LogoFactory() {
    }

    public static Drawable createLogo(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.uikit_logo_placeholder);
    }
}
