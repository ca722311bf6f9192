/*
 * Robolectric tests of CameraModule, each with its own ReactHost from the field initializer. One
 * test checks that the configuration given to setup ends up in the same camera config manager that
 * JET8SdkModule receives through NativeModuleInjectorHolder. The other adds and removes fake
 * cameras on the shadowed CameraManager between calls and records what isCamera2APISupported
 * answers after each change.
 */
package com.belvadex.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;

import com.belvadex.ReactHost;
import com.belvadex.injection.NativeModuleInjectorHolder;
import com.belvadex.jet8sdk.JET8SdkModule;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CameraModuleTest {
  private final ReactHost host = new ReactHost();

  @Test
  public void setupStoresTypesInTheManagerThatJet8Reads() {
    CameraModule camera = host.module(CameraModule.class);
    WritableNativeMap config = new WritableNativeMap();
    // Numbers go in as doubles and are read back below as ints, e.g. videoMaxDuration 15 is
    // asserted as getVideoMaxDuration() == 15.
    config.putDouble("videoMinDuration", 1);
    config.putDouble("videoMaxDuration", 15);
    for (String key : new String[] {"acceptsPicture", "acceptsVideo", "acceptsFrontCamera", "acceptsBackCamera", "isAssetOptional"}) {
      config.putBoolean(key, true);
    }
    WritableNativeArray assetTypes = new WritableNativeArray();
    // Since 102 is pushed before 101, expecting {102, 101} below checks that the given order is
    // kept rather than sorted.
    assetTypes.pushDouble(102);
    assetTypes.pushDouble(101);
    WritableNativeArray filterTypes = new WritableNativeArray();
    filterTypes.pushDouble(7);
    config.putArray("assetTypes", assetTypes);
    config.putArray("filterTypes", filterTypes);

    camera.setup(config);

    JET8SdkModule jet8 = host.module(JET8SdkModule.class);
    // Injection comes after setup, because assertSame needs jet8 to hold the very manager instance
    // that setup filled in.
    NativeModuleInjectorHolder.INSTANCE.inject(jet8);
    assertSame(camera.cameraConfigManager, jet8.cameraConfigManager);
    assertArrayEquals(new int[] {102, 101}, jet8.cameraConfigManager.getAssetTypes());
    assertArrayEquals(new int[] {7}, jet8.cameraConfigManager.getFilterTypes());
    assertEquals(15, jet8.cameraConfigManager.getVideoMaxDuration());
  }

  @Test
  public void camera2IsSupportedOnlyForANonLegacyFrontCamera() {
    CameraModule camera = host.module(CameraModule.class);
    CameraManager manager = (CameraManager) host.context.getSystemService(Context.CAMERA_SERVICE);
    List<Object> answers = new ArrayList<>();

    // The first call runs with no camera registered (false), the second with only a LEGACY front
    // camera (false), the third with only a FULL front camera once camera 0 is removed (true);
    // answers records each callback's args[0] in call order.
    camera.isCamera2APISupported(args -> answers.add(args[0]));
    shadowOf(manager).addCamera("0", camera(CameraMetadata.LENS_FACING_FRONT, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY));
    camera.isCamera2APISupported(args -> answers.add(args[0]));
    shadowOf(manager).removeCamera("0");
    shadowOf(manager).addCamera("1", camera(CameraMetadata.LENS_FACING_FRONT, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL));
    camera.isCamera2APISupported(args -> answers.add(args[0]));

    assertEquals(List.of(false, false, true), answers);
  }

  /**
   * Characteristics that hold only the two keys this test varies, lens facing and hardware level.
   */
  private static CameraCharacteristics camera(int facing, int level) {
    CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
    shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing);
    shadowOf(characteristics).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, level);
    return characteristics;
  }
}
