/*
 * Static setters that write three CombineVideoWorker fields directly: its VideoWorkerInput, the
 * WorkInput.FileInput in assetworkerOutput, and a CameraConfigManager. They do no null checks and
 * can run in any order.
 */
package com.belvadex.render.contentworker;

import com.belvadex.camera.CameraConfigManager;
import com.belvadex.render.WorkInput;

/**
 * Members injection for CombineVideoWorker, as the Dagger graph (injection2.DaggerAppComponent) calls it.
 */
public final class CombineVideoWorkerMembersInjector {
  private CombineVideoWorkerMembersInjector() {
  }

  public static void injectVideoWorkerInput(CombineVideoWorker instance, VideoWorkerInput input) {
    instance.input = input;
  }

  public static void injectAssetWorkerOutput(CombineVideoWorker instance, WorkInput.FileInput assetworkerOutput) {
    instance.assetworkerOutput = assetworkerOutput;
  }

  public static void injectCameraConfigManager(CombineVideoWorker instance, CameraConfigManager cameraConfigManager) {
    instance.cameraConfigManager = cameraConfigManager;
  }
}
