/*
 * Injector for DefaultAssetWorker, with its builder. A nested module wraps the worker's
 * WorkManager input data map in an AssetWorkerInput for its dependencies.
 */
package com.belvadex.injection2

import com.belvadex.render.assetworker.AssetWorkerInput
import com.belvadex.render.assetworker.DefaultAssetWorker
import dagger.android.AndroidInjector

interface DefaultAssetWorkerComponent :
    AndroidInjector<DefaultAssetWorker> {
    abstract class DefaultAssetWorkerComponentBuilder :
        AndroidInjector.Builder<DefaultAssetWorker>()

    class DefaultAssetWorkerInputModule {
        fun createInputData(worker: DefaultAssetWorker): AssetWorkerInput =
            AssetWorkerInput(worker.inputData.keyValueMap)
    }
}
