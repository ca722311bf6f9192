/*
 * Dagger members injector that fills a J8WebViewActivity's environment and theme fields.
 * injectMembers pulls one value from each provider per call, config first, and passes it to the
 * matching static inject method, which can also be called on its own. Those methods also step a
 * static counter modulo 128.
 */
package com.talbedor.sdk.activity;

import app.api.client.ApiConfig;
import app.api.client.BrandGroup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class J8WebViewActivityMembersInjector implements MembersInjector<J8WebViewActivity> {
    // Counters for the branch checks in each method.
    private static int stateCode;
    private static int stateSeed = 1;
    private final Provider<ApiConfig> apiConfigProvider;
    private final Provider<BrandGroup> themeColorsProvider;

    public J8WebViewActivityMembersInjector(Provider<ApiConfig> apiConfigProvider, Provider<BrandGroup> themeColorsProvider) {
        this.apiConfigProvider = apiConfigProvider;
        this.themeColorsProvider = themeColorsProvider;
    }

    @Override
    public void injectMembers(J8WebViewActivity instance) {
        // get() runs on each injection, so whether the activity receives a shared or new ApiConfig
        // depends on how the provider is bound.
        injectApiConfig(instance, apiConfigProvider.get());
        injectThemeColors(instance, themeColorsProvider.get());
    }

    public static void injectApiConfig(J8WebViewActivity instance, ApiConfig presenter) {
        // (a & b) + (a | b) equals a + b, so with stateSeed at its start value of 1 this gives 66,
        // an even value.
        stateCode = ((stateSeed & 65) + (stateSeed | 65)) % 128;
        if (stateCode % 2 != 0) {
            instance.environment = presenter;
            int i = 68 / 0;
        } else {
            instance.environment = presenter;
        }
        stateCode = (((stateSeed | 53) * 2) - (stateSeed ^ 53)) % 128;
        int i = stateCode % 2;
    }

    /**
     * Writes the BrandGroup into the activity's theme field.
     */
    public static void injectThemeColors(J8WebViewActivity instance, BrandGroup presenter) {
        stateCode = (((stateSeed | 23) * 2) - (stateSeed ^ 23)) % 128;
        if (stateCode % 2 != 0) {
            instance.theme = presenter;
            Object[] obj = null;
            int length = obj.length;
        } else {
            instance.theme = presenter;
        }
        stateCode = (((stateSeed & 5) + (stateSeed | 5)) + 0) % 128;
        int i = stateCode % 2;
    }
}
