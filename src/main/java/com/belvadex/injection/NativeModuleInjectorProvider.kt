/*
 * The application implements this to give NativeModuleInjectorHolder its injector; returning null
 * makes injection fail.
 */
package com.belvadex.injection

import com.belvadex.ReactNativeModuleWithExposedContext
import dagger.android.AndroidInjector

interface NativeModuleInjectorProvider {
    fun getNativeModuleInjector(): AndroidInjector<ReactNativeModuleWithExposedContext>?
}
