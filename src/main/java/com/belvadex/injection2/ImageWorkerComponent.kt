/*
 * Injector for ImageWorker, with a builder base class built on AndroidInjector.Builder.
 */
package com.belvadex.injection2

import com.belvadex.render.contentworker.ImageWorker
import dagger.android.AndroidInjector

interface ImageWorkerComponent :
    AndroidInjector<ImageWorker> {
    abstract class ImageWorkerComponentBuilder :
        AndroidInjector.Builder<ImageWorker>()
}
