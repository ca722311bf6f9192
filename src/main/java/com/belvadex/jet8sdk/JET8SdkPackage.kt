/*
 * Registers JET8SdkModule with React Native and provides no view managers.
 */
package com.belvadex.jet8sdk

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

import java.util.Collections

class JET8SdkPackage : ReactPackage {
    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<View, ReactShadowNode<*>>> =
            Collections.emptyList()

    /**
     * Builds a new JET8SdkModule for each context passed in. Its constructor also registers the
     * marketplace result listener on that context.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
        val modules = ArrayList<NativeModule>()

        modules.add(JET8SdkModule(reactContext))

        return modules
    }
}
