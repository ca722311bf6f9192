package com.belvadex.render.assetworker;

import com.belvadex.apng.ApngImageLoader;

/**
 * Members injection for AnimatedAssetWorker, as the Dagger graph (injection2.DaggerAppComponent) calls it.
 */
public final class AnimatedAssetWorkerMembersInjector {
  private AnimatedAssetWorkerMembersInjector() {
  }

  /**
   * Each worker instance gets its own input. Both fields are plain writes and must stay visible
   * within this package.
   */
  public static void injectAssetWorkerInput(AnimatedAssetWorker instance, AssetWorkerInput input) {
    instance.input = input;
  }

  public static void injectImageManager(AnimatedAssetWorker instance, ApngImageLoader imageManager) {
    instance.imageManager = imageManager;
  }
}
