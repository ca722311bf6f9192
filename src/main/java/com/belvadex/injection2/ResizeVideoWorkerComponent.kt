package com.belvadex.injection2

import com.belvadex.render.contentworker.ResizeVideoWorker
import com.belvadex.render.contentworker.VideoWorkerInput
import f.a.a_2

interface ResizeVideoWorkerComponent :
    a_2<ResizeVideoWorker> {
    abstract class ResizeVideoWorkerComponentBuilder :
        a_2.a_3<ResizeVideoWorker>()

    class ResizeVideoWorkerInputModule {
        /**
         * Builds the video input from the worker's own input data, so it reflects whatever was
         * enqueued with this worker.
         */
        fun createInputData(worker: ResizeVideoWorker): VideoWorkerInput =
            VideoWorkerInput(worker.inputData.keyValueMap)
    }
}
