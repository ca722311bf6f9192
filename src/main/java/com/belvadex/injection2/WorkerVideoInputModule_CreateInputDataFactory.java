/*
 * Dagger factory for the VideoWorkerInput a ResizeVideoWorker gets: get() forwards to
 * provideInstance, which fetches the worker and passes it to the module's createInputData.
 */
package com.belvadex.injection2;

import com.belvadex.render.contentworker.ResizeVideoWorker;
import com.belvadex.render.contentworker.VideoWorkerInput;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the VideoWorkerInput for a ResizeVideoWorker by calling createInputData on the input module, from the worker's
 * own input data. The caller wraps this factory in DoubleCheck to cache it.
 */
public final class WorkerVideoInputModule_CreateInputDataFactory implements Factory<VideoWorkerInput> {
  private final ResizeVideoWorkerComponent.ResizeVideoWorkerInputModule module;

  /**
   * Read only inside provideInstance, so building the factory fetches nothing.
   */
  private final Provider<ResizeVideoWorker> workerProvider;

  public WorkerVideoInputModule_CreateInputDataFactory(ResizeVideoWorkerComponent.ResizeVideoWorkerInputModule module, Provider<ResizeVideoWorker> workerProvider) {
    this.module = module;
    this.workerProvider = workerProvider;
  }

  @Override
  public VideoWorkerInput get() {
    return provideInstance(module, workerProvider);
  }

  public static WorkerVideoInputModule_CreateInputDataFactory create(ResizeVideoWorkerComponent.ResizeVideoWorkerInputModule module, Provider<ResizeVideoWorker> workerProvider) {
    return new WorkerVideoInputModule_CreateInputDataFactory(module, workerProvider);
  }

  /**
   * Static so the graph can call it without a factory instance; a null from createInputData throws
   * NullPointerException with the message below, and any exception from the provider or module
   * passes through unchanged.
   */
  public static VideoWorkerInput provideInstance(ResizeVideoWorkerComponent.ResizeVideoWorkerInputModule module, Provider<ResizeVideoWorker> workerProvider) {
    return Preconditions.checkNotNull(module.createInputData(workerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
