/* Stand-in for React Native (the host, which no JVM here can load): a JS function handed to a native method. */
package com.facebook.react.bridge;

public interface Callback {
  void invoke(Object... args);
}
