/*
 * Dagger factory tying a worker-scoped input to its worker: the module and a provider of the
 * AnimatedAssetWorker are fixed at construction, and each get() delegates to provideInstance.
 * provideInstance fetches the worker, hands it to createInputData, and rejects a null result.
 */
package com.belvadex.injection2;

import com.belvadex.render.assetworker.AnimatedAssetWorker;
import com.belvadex.render.assetworker.AssetWorkerInput;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the AssetWorkerInput for a AnimatedAssetWorker by calling createInputData on the input module, from the worker's
 * own input data. The caller wraps this factory in DoubleCheck to cache it.
 */
public final class AnimatedAssetWorkerInputModule_CreateInputDataFactory implements Factory<AssetWorkerInput> {
  private final AnimatedAssetWorkerComponent.AnimatedAssetWorkerInputModule module;

  /**
   * Read only when provideInstance runs, never at construction.
   */
  private final Provider<AnimatedAssetWorker> workerProvider;

  public AnimatedAssetWorkerInputModule_CreateInputDataFactory(AnimatedAssetWorkerComponent.AnimatedAssetWorkerInputModule module, Provider<AnimatedAssetWorker> workerProvider) {
    this.module = module;
    this.workerProvider = workerProvider;
  }

  @Override
  public AssetWorkerInput get() {
    return provideInstance(module, workerProvider);
  }

  public static AnimatedAssetWorkerInputModule_CreateInputDataFactory create(AnimatedAssetWorkerComponent.AnimatedAssetWorkerInputModule module, Provider<AnimatedAssetWorker> workerProvider) {
    return new AnimatedAssetWorkerInputModule_CreateInputDataFactory(module, workerProvider);
  }

  /**
   * Static so the graph can compute the input without a factory instance; a null from
   * createInputData throws NullPointerException with the message below.
   */
  public static AssetWorkerInput provideInstance(AnimatedAssetWorkerComponent.AnimatedAssetWorkerInputModule module, Provider<AnimatedAssetWorker> workerProvider) {
    return Preconditions.checkNotNull(module.createInputData(workerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
