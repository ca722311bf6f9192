package com.belvadex;

import android.app.Activity;

import androidx.work.Worker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets MainApplication's three dispatching injectors, in the form dagger-compiler generates.
 */
public final class MainApplicationMembersInjector implements MembersInjector<MainApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Worker>> workerInjectorProvider;

  private final Provider<DispatchingAndroidInjector<ReactNativeModuleWithExposedContext>> reactNativeModuleInjectorProvider;

  public MainApplicationMembersInjector(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Worker>> workerInjectorProvider,
      Provider<DispatchingAndroidInjector<ReactNativeModuleWithExposedContext>> reactNativeModuleInjectorProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.workerInjectorProvider = workerInjectorProvider;
    this.reactNativeModuleInjectorProvider = reactNativeModuleInjectorProvider;
  }

  @Override
  public void injectMembers(MainApplication instance) {
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectWorkerInjector(instance, workerInjectorProvider.get());
    injectReactNativeModuleInjector(instance, reactNativeModuleInjectorProvider.get());
  }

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
