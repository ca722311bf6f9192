/* Stand-in for React Native (the host, which no JVM here can load): the native views that UI blocks are given. */
package com.facebook.react.uimanager;

public class NativeViewHierarchyManager {
}
