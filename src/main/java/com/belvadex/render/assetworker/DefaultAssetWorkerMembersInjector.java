package com.belvadex.render.assetworker;

import com.belvadex.apng.ApngImageLoader;

/**
 * Members injection for DefaultAssetWorker, as the Dagger graph (injection2.DaggerAppComponent) calls it.
 */
public final class DefaultAssetWorkerMembersInjector {
  private DefaultAssetWorkerMembersInjector() {
  }

  /**
   * Each worker instance gets its own input. Both fields are plain writes and must stay visible
   * within this package.
   */
  public static void injectAssetWorkerInput(DefaultAssetWorker instance, AssetWorkerInput input) {
    instance.input = input;
  }

  public static void injectImageManager(DefaultAssetWorker instance, ApngImageLoader imageManager) {
    instance.imageManager = imageManager;
  }
}
