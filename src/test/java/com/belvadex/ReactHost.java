/*
 * Gives tests a React context with a resumed Activity, and looks up modules or view managers by
 * class from the application's packages.
 */
package com.belvadex;

import android.app.Activity;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** For tests: takes the modules and view managers from MainApplication's packages, as the host does. */
public final class ReactHost {
  public final ReactApplicationContext context;
  public final Activity activity;

  public ReactHost() {
    context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    // setup takes the Activity through create, start and resume, and onHostResume then makes it
    // the context's current activity.
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    context.onHostResume(activity);
  }

  /**
   * Creates each package's modules, then its view managers, and returns the first instance of the
   * type. Every call builds fresh instances, and none are registered on the context. Throws
   * AssertionError when no package gives one.
   */
  public <T> T module(Class<T> type) {
    for (ReactPackage reactPackage : ((MainApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getPackages()) {
      for (NativeModule module : reactPackage.createNativeModules(context)) {
        if (type.isInstance(module)) {
          return type.cast(module);
        }
      }
      for (ViewManager viewManager : reactPackage.createViewManagers(context)) {
        if (type.isInstance(viewManager)) {
          return type.cast(viewManager);
        }
      }
    }
    throw new AssertionError("no package gives " + type);
  }
}
