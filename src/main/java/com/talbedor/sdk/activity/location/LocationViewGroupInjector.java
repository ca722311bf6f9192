package com.talbedor.sdk.activity.location;

import app.api.client.ThemeColors;

import f.b_2;

/**
 * Assigns theme colors into the view group's themeHelper field.
 */
public final class LocationViewGroupInjector implements b_2<J8LocationViewGroup> {

    public static void setLocation(J8LocationViewGroup track, ThemeColors themeColors) {
        track.themeHelper = themeColors;
    }
}
