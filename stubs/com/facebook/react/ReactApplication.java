/* Stand-in for React Native (the host, which no JVM here can load): an application that hands React Native its host. */
package com.facebook.react;

public interface ReactApplication {
  ReactNativeHost getReactNativeHost();
}
