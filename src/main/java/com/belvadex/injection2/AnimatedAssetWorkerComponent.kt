/*
 * Injector for AnimatedAssetWorker, with its builder. A nested module turns the worker's
 * WorkManager input data, as a key-value map, into the AssetWorkerInput that the worker's
 * dependencies receive.
 */
package com.belvadex.injection2

import com.belvadex.render.assetworker.AnimatedAssetWorker
import com.belvadex.render.assetworker.AssetWorkerInput
import dagger.android.AndroidInjector

interface AnimatedAssetWorkerComponent :
    AndroidInjector<AnimatedAssetWorker> {
    abstract class AnimatedAssetWorkerComponentBuilder :
        AndroidInjector.Builder<AnimatedAssetWorker>()

    class AnimatedAssetWorkerInputModule {
        fun createInputData(worker: AnimatedAssetWorker): AssetWorkerInput =
            AssetWorkerInput(worker.inputData.keyValueMap)
    }
}
