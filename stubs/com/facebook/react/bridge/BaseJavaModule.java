/* Stand-in for React Native (the host, which no JVM here can load): the base of native modules and view managers. */
package com.facebook.react.bridge;

public abstract class BaseJavaModule implements NativeModule {
}
