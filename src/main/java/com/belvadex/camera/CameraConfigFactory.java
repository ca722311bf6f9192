package com.belvadex.camera;

import dagger.internal.Factory;

/**
 * Provides a new CameraConfigManager on each get(); DaggerAppComponent wraps it in DoubleCheck, so
 * the graph holds one.
 */
public final class CameraConfigFactory implements Factory<CameraConfigManager> {
  /**
   * Stateless, so one factory serves every graph; caching is left to the caller.
   */
  private static final CameraConfigFactory INSTANCE = new CameraConfigFactory();

  @Override
  public CameraConfigManager get() {
    return new CameraConfigManager();
  }

  public static CameraConfigFactory create() {
    return INSTANCE;
  }
}
