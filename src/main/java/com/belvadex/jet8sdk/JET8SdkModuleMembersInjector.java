package com.belvadex.jet8sdk;

import com.belvadex.camera.CameraConfigManager;

/**
 * Sets JET8SdkModule's shared CameraConfigManager for DaggerAppComponent, in the form
 * dagger-compiler generates.
 */
public final class JET8SdkModuleMembersInjector {
  private JET8SdkModuleMembersInjector() {
  }

  /**
   * Uses the setter and receives the same single manager that CameraModule gets.
   */
  public static void injectCameraConfigManager(JET8SdkModule instance, CameraConfigManager cameraConfigManager) {
    instance.setCameraConfigManager(cameraConfigManager);
  }
}
