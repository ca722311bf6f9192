/*
 * Dagger members injector for J8CameraActivity: it holds a Provider of the activity's BrandGroup
 * and, on each injectMembers call, gets one value from it and writes that value into the
 * activity's themeColors field.
 */
package com.talbedor.sdk.activity.camera;

import app.api.client.BrandGroup;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraActivityInjector implements MembersInjector<J8CameraActivity> {
    // Opaque bookkeeping counters; their parity checks guard trap statements.
    private static int counter = 1;
    private static int sentinel;
    /**
     * Queried once per injectMembers call, so a provider that creates new objects gives each
     * activity its own instance.
     */
    private final Provider<BrandGroup> themeColorsProvider;

    public CameraActivityInjector(Provider<BrandGroup> themeColorsProvider) {
        this.themeColorsProvider = themeColorsProvider;
    }

    @Override
    public void injectMembers(J8CameraActivity instance) {
        injectThemeColors(instance, themeColorsProvider.get());
    }

    /**
     * Static, so a caller that already holds a BrandGroup can set the field without a provider; it
     * only assigns themeColors.
     */
    public static void injectThemeColors(J8CameraActivity j8CameraActivity, BrandGroup themeColors) {
        int enterSeed = counter;
        int enterMix = enterSeed & ~1 | ~enterSeed & 1;
        int enterCarry = -(-((enterSeed & 1) << 1));
        int enterNext = (enterMix ^ enterCarry) + ((enterCarry & enterMix) << 1);
        sentinel = enterNext % 128;
        int enterParity = enterNext % 2;
        j8CameraActivity.themeColors = themeColors;
        int leaveSeed = sentinel;
        int leaveMix = leaveSeed & ~0x79 | ~leaveSeed & 0x79;
        int leaveCarry = -(-((leaveSeed & 0x79) << 1));
        int leaveNext = ((leaveMix | leaveCarry) << 1) - (leaveCarry ^ leaveMix);
        counter = leaveNext % 128;
        if ((leaveNext % 2 != 0 ? 0 : 1) != 0) {
            int trap = 65 / 0;
        }
    }
}
