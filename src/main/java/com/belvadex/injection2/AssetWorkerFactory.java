/*
 * Supplies an AssetWorkerInput by taking a DefaultAssetWorker from the provider and passing it to
 * the module's createInputData. get goes through the static provideInstance and then
 * provideAssetWorker, so instance callers and static callers reach the same check, which throws a
 * NullPointerException with the message shown when createInputData returns null.
 */
package com.belvadex.injection2;

import com.belvadex.render.assetworker.AssetWorkerInput;
import com.belvadex.render.assetworker.DefaultAssetWorker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssetWorkerFactory implements Factory<AssetWorkerInput> {
  private final DefaultAssetWorkerComponent.DefaultAssetWorkerInputModule module;

  private final Provider<DefaultAssetWorker> defaultAssetWorkerProvider;

  public AssetWorkerFactory(DefaultAssetWorkerComponent.DefaultAssetWorkerInputModule module, Provider<DefaultAssetWorker> defaultAssetWorkerProvider) {
    this.module = module;
    this.defaultAssetWorkerProvider = defaultAssetWorkerProvider;
  }

  @Override
  public AssetWorkerInput get() {
    return provideInstance(module, defaultAssetWorkerProvider);
  }

  public static AssetWorkerFactory create(DefaultAssetWorkerComponent.DefaultAssetWorkerInputModule module, Provider<DefaultAssetWorker> defaultAssetWorkerProvider) {
    return new AssetWorkerFactory(module, defaultAssetWorkerProvider);
  }

  public static AssetWorkerInput provideInstance(DefaultAssetWorkerComponent.DefaultAssetWorkerInputModule module, Provider<DefaultAssetWorker> defaultAssetWorkerProvider) {
    // A worker is requested from the provider on every call; in DaggerAppComponent that provider
    // wraps the one seeded worker, and a DoubleCheck there caches this factory's result.
    return provideAssetWorker(module, defaultAssetWorkerProvider.get());
  }

  public static AssetWorkerInput provideAssetWorker(DefaultAssetWorkerComponent.DefaultAssetWorkerInputModule instance, DefaultAssetWorker defaultAssetWorker) {
    return Preconditions.checkNotNull(instance.createInputData(defaultAssetWorker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
