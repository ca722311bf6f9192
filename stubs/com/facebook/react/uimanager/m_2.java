/* Stand-in for React Native (the host, which no JVM here can load): NativeViewHierarchyManager, under the name the code
 * uses: the native views that UI blocks are given. */
package com.facebook.react.uimanager;

public class m_2 {
}
