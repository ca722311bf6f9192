package com.belvadex.render.assetworker;

import com.belvadex.apng.ApngImageLoader;

/**
 * Members injection for AnimatedAssetWorkerForImage, as the Dagger graph (injection2.DaggerAppComponent) calls it.
 */
public final class AnimatedAssetWorkerForImageMembersInjector {
  private AnimatedAssetWorkerForImageMembersInjector() {
  }

  /**
   * A direct field write with no null check; imageManager must stay non-private.
   */
  public static void injectImageManager(AnimatedAssetWorkerForImage instance, ApngImageLoader imageManager) {
    instance.imageManager = imageManager;
  }
}
