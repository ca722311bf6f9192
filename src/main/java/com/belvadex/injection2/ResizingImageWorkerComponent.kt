/*
 * Injector for ResizingImageWorker, with a builder base class built on the dagger-android
 * AndroidInjector.Builder.
 */
package com.belvadex.injection2

import com.belvadex.render.contentworker.ResizingImageWorker
import dagger.android.AndroidInjector

interface ResizingImageWorkerComponent :
    AndroidInjector<ResizingImageWorker> {
    abstract class ResizingImageWorkerComponentBuilder :
        AndroidInjector.Builder<ResizingImageWorker>()
}
