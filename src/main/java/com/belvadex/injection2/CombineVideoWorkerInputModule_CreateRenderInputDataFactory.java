/*
 * Dagger factory for the WorkInput.FileInput a CombineVideoWorker is built with: get() forwards to
 * provideInstance, which takes the worker from workerProvider and passes it to createRenderInput
 * on the module. It reads the worker through its own provider, apart from the content-input
 * factory.
 */
package com.belvadex.injection2;

import com.belvadex.render.WorkInput;
import com.belvadex.render.contentworker.CombineVideoWorker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the WorkInput.FileInput for a CombineVideoWorker by calling createRenderInput on the input module, from the worker's
 * own input data. The caller wraps this factory in DoubleCheck to cache it.
 */
public final class CombineVideoWorkerInputModule_CreateRenderInputDataFactory implements Factory<WorkInput.FileInput> {
  private final CombineVideoWorkerComponent.CombineVideoWorkerInputModule module;

  private final Provider<CombineVideoWorker> workerProvider;

  public CombineVideoWorkerInputModule_CreateRenderInputDataFactory(CombineVideoWorkerComponent.CombineVideoWorkerInputModule module, Provider<CombineVideoWorker> workerProvider) {
    this.module = module;
    this.workerProvider = workerProvider;
  }

  @Override
  public WorkInput.FileInput get() {
    // Nothing is cached here; each call reaches workerProvider and createRenderInput again.
    return provideInstance(module, workerProvider);
  }

  public static CombineVideoWorkerInputModule_CreateRenderInputDataFactory create(CombineVideoWorkerComponent.CombineVideoWorkerInputModule module, Provider<CombineVideoWorker> workerProvider) {
    return new CombineVideoWorkerInputModule_CreateRenderInputDataFactory(module, workerProvider);
  }

  public static WorkInput.FileInput provideInstance(CombineVideoWorkerComponent.CombineVideoWorkerInputModule module, Provider<CombineVideoWorker> workerProvider) {
    // A null FileInput from createRenderInput throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.createRenderInput(workerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
