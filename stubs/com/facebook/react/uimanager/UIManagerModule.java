/* Stand-in for React Native (the host, which no JVM here can load): the UI manager module; addUIBlock runs the block on
 * the UI (main) thread, after the calls now in progress. */
package com.facebook.react.uimanager;

import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class UIManagerModule extends ReactContextBaseJavaModule {
  private final Handler uiHandler = new Handler(Looper.getMainLooper());
  private final NativeViewHierarchyManager nativeViewHierarchyManager = new NativeViewHierarchyManager();

  public UIManagerModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "UIManager";
  }

  public void addUIBlock(final UIBlock block) {
    uiHandler.post(new Runnable() {
      @Override
      public void run() {
        block.execute(nativeViewHierarchyManager);
      }
    });
  }
}
