package app.binding;

import app.api.client.ThemeColors;

/**
 * Stores the given colors on the target; both branches make the same assignment, so the stored
 * value does not depend on the counter parity.
 */
public final class PayloadBinder implements f.b_2<Target> {
    // Counter state stepped on every call; its parity picks the branch taken
    private static int seed;
    private static int phase = 1;

    public static void bindPayload(Target target, ThemeColors themeColors) {
        int i = seed;
        int i2 = ((i ^ 41) - (~((i & 41) << 1))) - 1;
        phase = i2 % 128;
        if (!(i2 % 2 == 0)) {
            target.themeColors = themeColors;
        } else {
            target.themeColors = themeColors;
            ((Object) null).hashCode();
        }
    }
}
