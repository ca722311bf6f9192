/* Stand-in for React Native (the host, which no JVM here can load): a view manager with the default layout node. */
package com.facebook.react.uimanager;

import android.view.View;

public abstract class SimpleViewManager<T extends View> extends ViewManager<T, ReactShadowNode> {
}
