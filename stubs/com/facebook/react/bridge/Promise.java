/* Stand-in for React Native (the host, which no JVM here can load): a JS promise handed to a native method. */
package com.facebook.react.bridge;

public interface Promise {
  void resolve(Object value);
}
