package com.belvadex.injection2

import com.belvadex.render.assetworker.AssetWorkerInput
import com.belvadex.render.assetworker.DefaultAssetWorker
import f.a.a_2

interface DefaultAssetWorkerComponent :
    a_2<DefaultAssetWorker> {
    abstract class DefaultAssetWorkerComponentBuilder :
        a_2.a_3<DefaultAssetWorker>()

    class DefaultAssetWorkerInputModule {
        /**
         * Wraps the worker's enqueued key-value input as asset input for injection.
         */
        fun createInputData(worker: DefaultAssetWorker): AssetWorkerInput =
            AssetWorkerInput(worker.inputData.keyValueMap)
    }
}
