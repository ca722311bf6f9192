/*
 * A Dagger members injector that gives a J8LocationViewGroup its theme value: injectMembers takes
 * one BrandGroup from the provider on each call and stores it, through setLocation, in the view
 * group's themeHelper field.
 */
package com.talbedor.sdk.activity.location;

import app.api.client.BrandGroup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationViewGroupInjector implements MembersInjector<J8LocationViewGroup> {
    private final Provider<BrandGroup> themeColorsProvider;

    public LocationViewGroupInjector(Provider<BrandGroup> themeColorsProvider) {
        this.themeColorsProvider = themeColorsProvider;
    }

    @Override
    public void injectMembers(J8LocationViewGroup instance) {
        setLocation(instance, themeColorsProvider.get());
    }

    public static void setLocation(J8LocationViewGroup track, BrandGroup themeColors) {
        track.themeHelper = themeColors;
    }
}
