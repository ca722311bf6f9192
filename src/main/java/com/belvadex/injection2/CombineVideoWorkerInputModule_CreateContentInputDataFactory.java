/*
 * Dagger factory for a CombineVideoWorker's VideoWorkerInput: it holds the module and a provider
 * of the worker, and get() delegates to the static provideInstance. That method fetches the
 * worker, passes it to createContentInput, and throws NullPointerException with the message shown
 * if the module returns null.
 */
package com.belvadex.injection2;

import com.belvadex.render.contentworker.CombineVideoWorker;
import com.belvadex.render.contentworker.VideoWorkerInput;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the VideoWorkerInput for a CombineVideoWorker by calling createContentInput on the input module, from the worker's
 * own input data. The caller wraps this factory in DoubleCheck to cache it.
 */
public final class CombineVideoWorkerInputModule_CreateContentInputDataFactory implements Factory<VideoWorkerInput> {
  private final CombineVideoWorkerComponent.CombineVideoWorkerInputModule module;

  /**
   * Only read inside provideInstance, so nothing about the worker is fetched when the factory is
   * built.
   */
  private final Provider<CombineVideoWorker> workerProvider;

  public CombineVideoWorkerInputModule_CreateContentInputDataFactory(CombineVideoWorkerComponent.CombineVideoWorkerInputModule module, Provider<CombineVideoWorker> workerProvider) {
    this.module = module;
    this.workerProvider = workerProvider;
  }

  @Override
  public VideoWorkerInput get() {
    return provideInstance(module, workerProvider);
  }

  public static CombineVideoWorkerInputModule_CreateContentInputDataFactory create(CombineVideoWorkerComponent.CombineVideoWorkerInputModule module, Provider<CombineVideoWorker> workerProvider) {
    return new CombineVideoWorkerInputModule_CreateContentInputDataFactory(module, workerProvider);
  }

  /**
   * Public and static so the input can be computed directly from a module and a provider, with no
   * factory object.
   */
  public static VideoWorkerInput provideInstance(CombineVideoWorkerComponent.CombineVideoWorkerInputModule module, Provider<CombineVideoWorker> workerProvider) {
    return Preconditions.checkNotNull(module.createContentInput(workerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
