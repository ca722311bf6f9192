/* Stand-in for React Native (the host, which no JVM here can load): creates the native views of one JS component;
 * the host sets their props through the manager's @ReactProp setters. */
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.BaseJavaModule;

public abstract class ViewManager<T extends View, C extends ReactShadowNode> extends BaseJavaModule {
  protected abstract T createViewInstance(ThemedReactContext reactContext);

  /** The host calls this to create a view of this component. */
  public T createView(ThemedReactContext reactContext) {
    return createViewInstance(reactContext);
  }
}
