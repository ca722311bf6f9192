package com.belvadex.camera;

/**
 * Sets CameraModule's shared CameraConfigManager for DaggerAppComponent, in the form
 * dagger-compiler generates.
 */
public final class CameraModuleMembersInjector {
  private CameraModuleMembersInjector() {
  }

  /**
   * Goes through the setter, not a direct field write as the worker injectors do.
   */
  public static void injectCameraConfigManager(CameraModule instance, CameraConfigManager cameraConfigManager) {
    instance.setCameraConfigManager(cameraConfigManager);
  }
}
