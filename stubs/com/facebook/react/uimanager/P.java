/* Stand-in for React Native (the host, which no JVM here can load): UIBlock, under the name the code uses: a piece of
 * work run on the UI thread with the native view hierarchy (m_2). */
package com.facebook.react.uimanager;

public interface P {
  void a(m_2 nativeViewHierarchyManager);
}
