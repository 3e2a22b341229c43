package ru.pelraro.uikit.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import ru.pelraro.uikit.R;

/**
 * Gives the avatar picture for an ImageView: a plain placeholder drawable.
 */
public final class AvatarDrawableFactory {
    private AvatarDrawableFactory() {
    }

    public static Drawable create(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.uikit_avatar_placeholder);
    }
}
