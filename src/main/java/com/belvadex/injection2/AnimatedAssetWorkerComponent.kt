package com.belvadex.injection2

import com.belvadex.render.assetworker.AnimatedAssetWorker
import com.belvadex.render.assetworker.AssetWorkerInput
import f.a.a_2

interface AnimatedAssetWorkerComponent :
    a_2<AnimatedAssetWorker> {
    abstract class AnimatedAssetWorkerComponentBuilder :
        a_2.a_3<AnimatedAssetWorker>()

    class AnimatedAssetWorkerInputModule {
        /**
         * Wraps the worker's enqueued key-value input as asset input for injection.
         */
        fun createInputData(worker: AnimatedAssetWorker): AssetWorkerInput =
            AssetWorkerInput(worker.inputData.keyValueMap)
    }
}
