/*
 * Base class for React Native modules that exposes the module's ReactApplicationContext publicly,
 * so injectors can reach the application.
 */
package com.belvadex

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

abstract class ReactNativeModuleWithExposedContext(
    context: ReactApplicationContext
) : ReactContextBaseJavaModule(context) {
    fun getContext() = reactApplicationContext
}
