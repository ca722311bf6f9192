package com.belvadex.render.contentworker;

import com.belvadex.apng.ApngImageLoader;

/**
 * Members injection for ResizingImageWorker, as the Dagger graph (injection2.DaggerAppComponent) calls it.
 */
public final class ResizingImageWorkerMembersInjector {
  private ResizingImageWorkerMembersInjector() {
  }

  /**
   * A direct field write with no null check; imageManager must stay non-private.
   */
  public static void injectImageManager(ResizingImageWorker instance, ApngImageLoader imageManager) {
    instance.imageManager = imageManager;
  }
}
