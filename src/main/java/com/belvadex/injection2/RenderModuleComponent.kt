/*
 * Injector for RenderModule, with a builder base class built on AndroidInjector.Builder.
 */
package com.belvadex.injection2

import com.belvadex.render.RenderModule
import dagger.android.AndroidInjector

interface RenderModuleComponent :
    AndroidInjector<RenderModule> {
    abstract class RenderModuleComponentBuilder :
        AndroidInjector.Builder<RenderModule>()
}
