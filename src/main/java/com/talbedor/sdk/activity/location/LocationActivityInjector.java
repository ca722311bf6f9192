/*
 * Dagger members injector that fills five fields of a J8LocationActivity from its providers.
 * injectMembers asks each provider once per call, in a fixed order: HTTP client, theme colors, API
 * config, API client, location client. It hands each value to a static setter that writes the
 * matching field directly. The static setters can also be called alone to set one field without a
 * provider.
 */
package com.talbedor.sdk.activity.location;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import app.api.client.BrandGroup;
import app.location.LocationClient;

import okhttp3.OkHttpClient;

public final class LocationActivityInjector implements MembersInjector<J8LocationActivity> {
  private final Provider<OkHttpClient> httpClientProvider;
  private final Provider<BrandGroup> themeColorsProvider;
  private final Provider<ApiConfig> apiConfigProvider;
  private final Provider<ApiClient> apiClientProvider;
  private final Provider<LocationClient> locationClientProvider;

  public LocationActivityInjector(Provider<OkHttpClient> httpClientProvider, Provider<BrandGroup> themeColorsProvider,
      Provider<ApiConfig> apiConfigProvider, Provider<ApiClient> apiClientProvider, Provider<LocationClient> locationClientProvider) {
    this.httpClientProvider = httpClientProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.apiClientProvider = apiClientProvider;
    this.locationClientProvider = locationClientProvider;
  }

  @Override
  public void injectMembers(J8LocationActivity instance) {
    // Each get() happens on every injection, so what the activity receives depends on each
    // provider's scope.
    injectHttpClient(instance, httpClientProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
    injectApiConfig(instance, apiConfigProvider.get());
    injectApiClient(instance, apiClientProvider.get());
    injectLocationClient(instance, locationClientProvider.get());
  }

  public static void injectHttpClient(J8LocationActivity instance, OkHttpClient okHttpClient) {
      instance.okHttpClient = okHttpClient;
    }

  public static void injectThemeColors(J8LocationActivity instance, BrandGroup themeColors) {
      instance.themeColors = themeColors;
    }

  /**
   * The ApiConfig goes into the field named listener; the next two setters likewise put the
   * ApiClient into callback and the LocationClient into eventHandler.
   */
  public static void injectApiConfig(J8LocationActivity instance, ApiConfig listener) {
      instance.listener = listener;
    }

  public static void injectApiClient(J8LocationActivity instance, ApiClient callback) {
      instance.callback = callback;
    }

  public static void injectLocationClient(J8LocationActivity instance, LocationClient eventHandler) {
      instance.eventHandler = eventHandler;
    }
}
