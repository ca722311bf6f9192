package com.belvadex.render.contentworker;

import com.belvadex.apng.ApngImageLoader;

/**
 * Members injection for ImageWorker, as the Dagger graph (injection2.DaggerAppComponent) calls it.
 */
public final class ImageWorkerMembersInjector {
  private ImageWorkerMembersInjector() {
  }

  /**
   * A direct field write with no null check; the field must stay non-private.
   */
  public static void injectImageManager(ImageWorker instance, ApngImageLoader imageManager) {
    instance.imageManager = imageManager;
  }
}
