/*
 * Registers UtilsModule with React Native: each call builds a new module bound to the given
 * context, and the package contributes no view managers.
 */
package com.belvadex.util

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import java.util.Collections

class UtilsPackage : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
    mutableListOf<NativeModule>().apply {
      add(UtilsModule(reactContext))
    }

  /**
   * An empty list means this package adds no native UI components.
   */
  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> =
    Collections.emptyList()
}
