/*
 * Injector for ResizeVideoWorker, with its builder. A nested module wraps the worker's WorkManager
 * input data map in a VideoWorkerInput for its dependencies.
 */
package com.belvadex.injection2

import com.belvadex.render.contentworker.ResizeVideoWorker
import com.belvadex.render.contentworker.VideoWorkerInput
import dagger.android.AndroidInjector

interface ResizeVideoWorkerComponent :
    AndroidInjector<ResizeVideoWorker> {
    abstract class ResizeVideoWorkerComponentBuilder :
        AndroidInjector.Builder<ResizeVideoWorker>()

    class ResizeVideoWorkerInputModule {
        fun createInputData(worker: ResizeVideoWorker): VideoWorkerInput =
            VideoWorkerInput(worker.inputData.keyValueMap)
    }
}
