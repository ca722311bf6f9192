/* Stand-in for React Native (the host, which no JVM here can load): the layout node of a view. */
package com.facebook.react.uimanager;

public class ReactShadowNode<T extends ReactShadowNode> {
}
