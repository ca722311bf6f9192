/*
 * Static setters that write ResizeVideoWorker's input and CameraConfigManager fields directly,
 * with no null checks; each is independent, so their order does not matter.
 */
package com.belvadex.render.contentworker;

import com.belvadex.camera.CameraConfigManager;

/**
 * Members injection for ResizeVideoWorker, as the Dagger graph (injection2.DaggerAppComponent) calls it.
 */
public final class ResizeVideoWorkerMembersInjector {
  private ResizeVideoWorkerMembersInjector() {
  }

  public static void injectVideoWorkerInput(ResizeVideoWorker instance, VideoWorkerInput input) {
    instance.input = input;
  }

  public static void injectCameraConfigManager(ResizeVideoWorker instance, CameraConfigManager cameraConfigManager) {
    instance.cameraConfigManager = cameraConfigManager;
  }
}
