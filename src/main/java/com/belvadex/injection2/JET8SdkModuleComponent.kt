/*
 * Injector for JET8SdkModule, with a builder base class built on AndroidInjector.Builder.
 */
package com.belvadex.injection2

import com.belvadex.jet8sdk.JET8SdkModule
import dagger.android.AndroidInjector

interface JET8SdkModuleComponent :
    AndroidInjector<JET8SdkModule> {
    abstract class JET8SdkModuleComponentBuilder :
        AndroidInjector.Builder<JET8SdkModule>()
}
