package com.talbedor.sdk.activity.location;

import dagger.MembersInjector;

import lib.core.base.data.event.ActivityEventHandler;
import lib.core.base.inject.ActivityCallback;
import lib.core.base.inject.ActivityListener;
import app.api.client.ThemeColors;

import okhttp3.OkHttpClient;

public final class LocationActivityInjector implements MembersInjector<J8LocationActivity> {

  /**
   * These setters write package fields directly; each injected field must stay non-private for
   * them to compile.
   */
  public static void injectOkHttpClient(J8LocationActivity instance, OkHttpClient okHttpClient) {
      instance.okHttpClient = okHttpClient;
    }

  /**
   * Despite its name, this sets the theme colors field, not a repository.
   */
  public static void injectRepository(J8LocationActivity instance, ThemeColors themeColors) {
      instance.themeColors = themeColors;
    }

  public static void injectListener(J8LocationActivity instance, ActivityListener listener) {
      instance.listener = listener;
    }

  public static void injectCallback(J8LocationActivity instance, ActivityCallback callback) {
      instance.callback = callback;
    }

  public static void injectEventHandler(J8LocationActivity instance, ActivityEventHandler eventHandler) {
      instance.eventHandler = eventHandler;
    }
}
