/*
 * Applies a colour tint to a drawable, using the platform call on API 21 and later and the
 * AndroidX compat wrapper on older versions.
 */
package app.fetch.uri;

import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableTintHelper {

    public static void setTint(Drawable drawable, int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            drawable.setTint(color);
        } else {
            // mutate gives the wrapped drawable its own state, so the tint does not spread to
            // drawables that share it.
            Drawable mutableDrawable = DrawableCompat.wrap(drawable).mutate();
            DrawableCompat.setTint(mutableDrawable, color);
        }
    }
}
