/*
 * Static setters that assign the three DispatchingAndroidInjector fields of MainApplication
 * directly, with no null checks.
 */
package com.belvadex;

import android.app.Activity;

import androidx.work.Worker;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets MainApplication's three dispatching injectors for DaggerAppComponent, in the form
 * dagger-compiler generates.
 */
public final class MainApplicationMembersInjector {
  private MainApplicationMembersInjector() {
  }

  /**
   * The fields start as null, so MainApplication's getWorkerInjector and getNativeModuleInjector
   * return null until these setters have run; activityInjector is read through the field alone.
   */
  public static void injectActivityInjector(MainApplication instance, DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectWorkerInjector(MainApplication instance, DispatchingAndroidInjector<Worker> workerInjector) {
    instance.workerInjector = workerInjector;
  }

  public static void injectReactNativeModuleInjector(MainApplication instance,
      DispatchingAndroidInjector<ReactNativeModuleWithExposedContext> reactNativeModuleInjector) {
    instance.reactNativeModuleInjector = reactNativeModuleInjector;
  }
}
