/*
 * Registers the ApngView manager with React Native and contributes no native modules.
 */
package com.belvadex.apng

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import java.util.Arrays
import java.util.Collections

class ApngViewPackage: ReactPackage {
    /**
     * Returns an empty immutable list.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> =
            Collections.emptyList<NativeModule>()

    /**
     * Creates one new ApngView manager per call, bound to the given context.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<*, *>> =
        Arrays.asList<ViewManager<*, *>>(ApngView(reactContext))
}
