/*
 * Registers CameraModule with React Native and provides no view managers.
 */
package com.belvadex.camera

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

import java.util.Collections

class CameraPackage : ReactPackage {
    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<View, ReactShadowNode<*>>> =
            Collections.emptyList()

    /**
     * Builds a new CameraModule for each context passed in, and nothing is cached between calls.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
        val modules = ArrayList<NativeModule>()

        modules.add(CameraModule(reactContext))

        return modules
    }
}
