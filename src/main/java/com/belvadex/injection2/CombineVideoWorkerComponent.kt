/*
 * Injector for CombineVideoWorker, with its builder. A nested module reads the worker's input data
 * map.
 */
package com.belvadex.injection2

import com.belvadex.render.contentworker.CombineVideoWorker
import com.belvadex.render.contentworker.VideoWorkerInput
import com.belvadex.render.WorkInput.FileInput
import dagger.android.AndroidInjector

interface CombineVideoWorkerComponent :
    AndroidInjector<CombineVideoWorker> {
    abstract class CombineVideoWorkerComponentBuilder :
        AndroidInjector.Builder<CombineVideoWorker>()

    class CombineVideoWorkerInputModule {
        /**
         * The same input map is read twice, once as a FileInput here and once as a
         * VideoWorkerInput below, so both views see identical keys.
         */
        fun createRenderInput(worker: CombineVideoWorker): FileInput =
            FileInput(worker.inputData.keyValueMap)

        fun createContentInput(worker: CombineVideoWorker): VideoWorkerInput =
            VideoWorkerInput(worker.inputData.keyValueMap)
    }
}
