/*
 * Runnable that hands one preview bitmap, with the controller its callback belongs to, to
 * CameraController.notifyBitmap when run.
 */
package com.talbedor.sdk.activity.camera.camera2;

import android.graphics.Bitmap;

class PreviewBitmapTask implements Runnable {

  final PreviewCallback owner;
  final Bitmap bitmap;

  PreviewBitmapTask(PreviewCallback owner, Bitmap bitmap) {
    this.owner = owner;
    this.bitmap = bitmap;
  }

  @Override
  public void run() {
    CameraController.notifyBitmap(this.owner.host, bitmap);
  }
}
