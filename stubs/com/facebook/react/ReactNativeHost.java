/* Stand-in for React Native (the host, which no JVM here can load): the host that lists the application's packages. */
package com.facebook.react;

import android.app.Application;

import java.util.List;

public abstract class ReactNativeHost {
  private final Application application;

  protected ReactNativeHost(Application application) {
    this.application = application;
  }

  public Application getApplication() {
    return application;
  }

  public abstract List<ReactPackage> getPackages();
}
