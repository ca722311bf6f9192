/* Stand-in for React Native (the host, which no JVM here can load): a native module, reached from JS by its name. */
package com.facebook.react.bridge;

public interface NativeModule {
  String getName();
}
