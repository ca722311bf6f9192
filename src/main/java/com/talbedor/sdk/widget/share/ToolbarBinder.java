/*
 * Dagger members injector for J8ShareScreenToolbar. injectMembers takes a BrandGroup from its
 * provider and passes it, with the toolbar, to injectThemeColors. That method stores it in the
 * toolbar's themeColors field.
 */
package com.talbedor.sdk.widget.share;

import app.api.client.BrandGroup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToolbarBinder implements MembersInjector<J8ShareScreenToolbar> {
    private final Provider<BrandGroup> themeColorsProvider;

    public ToolbarBinder(Provider<BrandGroup> themeColorsProvider) {
        this.themeColorsProvider = themeColorsProvider;
    }

    @Override
    public void injectMembers(J8ShareScreenToolbar instance) {
        // The provider is asked on each injection. Whether it returns a new or a shared BrandGroup
        // depends on how it is bound.
        injectThemeColors(instance, themeColorsProvider.get());
    }

    private static int state;

    private static int seed = 1;

    /**
     * Static, so a toolbar can be given its colours without an injector instance. It overwrites
     * any earlier value in the field.
     */
    public static void injectThemeColors(J8ShareScreenToolbar j8ShareScreenToolbar, BrandGroup themeColors) {
        int i = seed;
        int i2 = (i | 113) << 1;
        int i3 = -(i ^ 113);
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        state = i4 % 128;
        if (i4 % 2 != 0) {
            j8ShareScreenToolbar.themeColors = themeColors;
            Object obj = null;
            obj.hashCode();
        } else {
            j8ShareScreenToolbar.themeColors = themeColors;
        }
        int i5 = state;
        int i6 = ((i5 | 99) << 1) - (i5 ^ 99);
        seed = i6 % 128;
        int i7 = i6 % 2;
    }
}
