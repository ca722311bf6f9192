/*
 * Receives bitmaps from the camera controller's image listener and forwards each one to the main
 * thread by posting a PreviewBitmapTask.
 */
package com.talbedor.sdk.activity.camera.camera2;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

class PreviewCallback implements CameraController.ImageListener.BitmapCallback {

  final CameraController host;

  PreviewCallback(CameraController host) {
    this.host = host;
  }

  @Override
  public void onBitmapReady(Bitmap bitmap) {
    Handler mainHandler = new Handler(Looper.getMainLooper());
    // The task runs later on the main thread, not inside this callback.
    mainHandler.post(new PreviewBitmapTask(this, bitmap));
  }
}
