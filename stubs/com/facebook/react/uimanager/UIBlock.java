/* Stand-in for React Native (the host, which no JVM here can load): a piece of work run on the UI thread with the
 * native view hierarchy. */
package com.facebook.react.uimanager;

public interface UIBlock {
  void execute(NativeViewHierarchyManager nativeViewHierarchyManager);
}
