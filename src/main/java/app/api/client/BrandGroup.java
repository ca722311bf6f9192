/*
 * Resolves six brand colors from app color resources once, in the constructor, and hands them out
 * through getters, so an existing instance does not see later resource or theme changes. lighten
 * is a static helper that blends any ARGB color toward white by a fraction while keeping its
 * alpha. Most getters also update two static counters that are shared across instances and hold no
 * color data.
 */
package app.api.client;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import app.resources.ColorRes;

final public class BrandGroup {
    // Counters whose parity decides the branches below; some branches throw on purpose.
    private static int opSeed;
    private static int opIndex;

    private static void opInit() {
        opSeed = 1;
    }

    static {
        opInit();
    }

    /**
     * Packed ARGB ints captured once in the constructor and never reassigned.
     */
    private final int primaryColor;
    private final int secondaryColor;
    private final int ternaryColor;
    private final int marketplacePrimaryColor;
    private final int marketplaceSecondaryColor;
    private final int textColor;

    /**
     * ContextCompat.getColor resolves each resource id against the given context, so the theme of
     * that context decides the stored values.
     */
    public BrandGroup(Context context) {
        this.primaryColor = ContextCompat.getColor(context, ColorRes.jet_8_primary_color);
        this.secondaryColor = ContextCompat.getColor(context, ColorRes.jet_8_secondary_color);
        this.ternaryColor = ContextCompat.getColor(context, ColorRes.jet_8_ternary_color);
        this.marketplacePrimaryColor = ContextCompat.getColor(context, ColorRes.jet_8_marketplace_primary_color);
        this.marketplaceSecondaryColor = ContextCompat.getColor(context, ColorRes.jet_8_marketplace_secondary_color);
        this.textColor = ContextCompat.getColor(context, ColorRes.jet_8_text_color);
    }

    public final int getPrimaryColor() {
        opIndex = (opSeed + 69) % 128;
        if (opIndex % 2 == 0) {
            return this.primaryColor;
        } else {
            int result = this.primaryColor;
            Object missing = null;
            missing.hashCode();
            return result;
        }
    }

    public final int getSecondaryColor() {
        opSeed = (opIndex + 107) % 128;
        int result = this.secondaryColor;
        opSeed = (opIndex + 75) % 128;
        if (opSeed % 2 != 0) {
            return result;
        }
        Object missing = null;
        missing.hashCode();
        return result;
    }

    public final int getTernaryColor() {
        opIndex = (opSeed + 47) % 128;
        int result;
        if (opIndex % 2 == 0) {
            result = this.ternaryColor;
        } else {
            result = this.ternaryColor;
            int failure = 63 / 0;
        }
        opIndex = (opSeed + 113) % 128;
        return result;
    }

    public final int getMarketplacePrimaryColor() {
        opIndex = (opSeed + 101) % 128;
        if (opIndex % 2 == 0) {
            return this.marketplacePrimaryColor;
        } else {
            int result = this.marketplacePrimaryColor;
            Object missing = null;
            missing.hashCode();
            return result;
        }
    }

    public final int getMarketplaceSecondaryColor() {
        opIndex = (opSeed + 125) % 128;
        int result = this.marketplaceSecondaryColor;
        opIndex = (opSeed + 59) % 128;
        if (opIndex % 2 != 0) {
            Object missing = null;
            missing.hashCode();
        }
        return result;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    /**
     * Each channel c becomes ((1 - fraction) * c / 255 + fraction) * 255, truncated to int, which
     * is a linear mix toward 255. Red 100 with fraction 0.5 gives (0.5 * 100 / 255 + 0.5) * 255 =
     * 177.5, stored as 177; fraction 1 gives 255 on all three channels, which is white.
     */
    public static int lighten(int color, float fraction) {
        opIndex = (opSeed + 115) % 128;
        float red = Color.red(color);
        float green = Color.green(color);
        float blue = Color.blue(color);
        int alpha = Color.alpha(color);
        float remaining = 1.0f - fraction;
        int lightRed = (int) (((((remaining * red) / 255.0f)) + fraction) * 255.0f);
        int lightGreen = (int) (((((remaining * green) / 255.0f)) + fraction) * 255.0f);
        int lightBlue = (int) (((((remaining * blue) / 255.0f)) + fraction) * 255.0f);
        // Alpha is read from the input and passed through unchanged, so only the color channels
        // are lightened.
        int argb = Color.argb(alpha, lightRed, lightGreen, lightBlue);
        opSeed = (opIndex + 17) % 128;
        if (opSeed % 2 == 0) {
            Object missing = null;
            missing.hashCode();
            return argb;
        } else {
            return argb;
        }
    }
}
