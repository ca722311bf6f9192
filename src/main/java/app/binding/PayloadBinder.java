/*
 * Dagger members injector that puts a BrandGroup into a Target's themeColors field. injectMembers
 * takes a fresh value from the provider on each call and passes it to the static
 * injectThemeColors. Code that already holds a BrandGroup can call injectThemeColors directly.
 * Each path ends with the supplied value assigned to target.themeColors.
 */
package app.binding;

import app.api.client.BrandGroup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayloadBinder implements MembersInjector<Target> {
    // Counter state stepped on every call; its parity picks the branch taken
    private static int seed;
    private static int phase = 1;
    private final Provider<BrandGroup> themeColorsProvider;

    public PayloadBinder(Provider<BrandGroup> themeColorsProvider) {
        // The provider is kept rather than a resolved value, so the BrandGroup lookup happens
        // again on every injectMembers call.
        this.themeColorsProvider = themeColorsProvider;
    }

    @Override
    public void injectMembers(Target target) {
        injectThemeColors(target, themeColorsProvider.get());
    }

    public static void injectThemeColors(Target target, BrandGroup themeColors) {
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
