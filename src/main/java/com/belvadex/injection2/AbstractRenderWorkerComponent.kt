/*
 * Injector type for AbstractRenderWorker, with a builder base class built on the dagger-android
 * AndroidInjector.Builder.
 */
package com.belvadex.injection2

import com.belvadex.render.AbstractRenderWorker
import dagger.android.AndroidInjector

interface AbstractRenderWorkerComponent :
    AndroidInjector<AbstractRenderWorker> {
    abstract class AbstractRenderWorkerComponentBuilder :
        AndroidInjector.Builder<AbstractRenderWorker>()
}
