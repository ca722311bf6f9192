package com.belvadex.injection2

import com.belvadex.render.contentworker.CombineVideoWorker
import com.belvadex.render.contentworker.VideoWorkerInput
import com.belvadex.render.FileInput
import f.a.a_2

interface CombineVideoWorkerComponent :
    a_2<CombineVideoWorker> {
    abstract class CombineVideoWorkerComponentBuilder :
        a_2.a_3<CombineVideoWorker>()

    class CombineVideoWorkerInputModule {
        /**
         * Render and content inputs are both read from the same worker input map, so they share
         * keys.
         */
        fun createRenderInput(worker: CombineVideoWorker): FileInput =
            FileInput(worker.inputData.keyValueMap)

        fun createContentInput(worker: CombineVideoWorker): VideoWorkerInput =
            VideoWorkerInput(worker.inputData.keyValueMap)
    }
}
