/*
 * Injects a React Native module through its application context. The application must implement
 * NativeModuleInjectorProvider and return a non-null injector, or injection fails.
 */
package com.belvadex.injection

import com.belvadex.ReactNativeModuleWithExposedContext

object NativeModuleInjectorHolder {
    fun inject(
        nativeModule: ReactNativeModuleWithExposedContext
    ) {
        val application = nativeModule.getContext().applicationContext
        // Fails with a RuntimeException that names the application class.
        if (application !is NativeModuleInjectorProvider) {
            throw RuntimeException(
                "${application.javaClass.canonicalName} does not implement " +
                        NativeModuleInjectorProvider::class.java.canonicalName
            )
        }
        // A null injector fails with IllegalStateException through error().
        val injector = application.getNativeModuleInjector()
            ?: error("${application.javaClass}.nativeModuleInjector() return null")
        injector.inject(nativeModule)
    }
}
