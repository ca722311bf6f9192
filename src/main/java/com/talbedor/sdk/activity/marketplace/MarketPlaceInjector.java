/*
 * Dagger members injector for the marketplace activity. injectMembers takes one BrandGroup from
 * the provider and stores it in the activity's themeColors field through setMarketData.
 */
package com.talbedor.sdk.activity.marketplace;

import app.api.client.BrandGroup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketPlaceInjector
implements MembersInjector<J8MarketPlaceActivity> {
    // Counters feeding the opaque branch conditions below.
    private static int pathCounter;
    private static int branchCounter = 1;
    private final Provider<BrandGroup> themeColorsProvider;

    public MarketPlaceInjector(Provider<BrandGroup> themeColorsProvider) {
        this.themeColorsProvider = themeColorsProvider;
    }

    @Override
    public void injectMembers(J8MarketPlaceActivity instance) {
        // Calls get() once per injection, so whether activities share one BrandGroup depends on
        // the provider.
        setMarketData(instance, themeColorsProvider.get());
    }

    /**
     * Writes the field directly, so it must run before the activity reads themeColors.
     */
    public static void setMarketData(J8MarketPlaceActivity j8MarketPlaceActivity, BrandGroup themeColors) {
        int step = branchCounter + 122 - 1;
        pathCounter = step % 128;
        int parity = step % 2;
        j8MarketPlaceActivity.themeColors = themeColors;
        int current = branchCounter;
        // branchCounter is never written in this class and stays 1, so nextStep is 1 + 25 = 26,
        // even, and the guarded statement is skipped.
        int nextStep = (current & ~0x19 | ~current & 0x19) - ~-(-((current & 0x19) << 1)) - 1;
        pathCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            int length = ((Object[]) null).length;
        }
    }
}
