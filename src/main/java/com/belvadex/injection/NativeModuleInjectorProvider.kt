package com.belvadex.injection

import com.belvadex.ReactNativeModuleWithExposedContext
import f.a.a_2

interface NativeModuleInjectorProvider {
    /**
     * Returns null when no injector is available, which the holder turns into an error.
     */
    fun getNativeModuleInjector(): a_2<ReactNativeModuleWithExposedContext>?
}
