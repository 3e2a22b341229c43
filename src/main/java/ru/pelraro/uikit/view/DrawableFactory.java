package ru.pelraro.uikit.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import ru.pelraro.uikit.R;

/**
 * Gives the header picture for an ImageView: a plain placeholder drawable.
 */
public final class DrawableFactory {
    private DrawableFactory() {
    }

    public static Drawable create(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.uikit_header_placeholder);
    }
}
