/*
 * Runs as a React Native UI block that composites an overlay asset onto a base image. The result
 * goes to the app's external Pictures files directory. Both images are decoded and scaled to their
 * given sizes. The asset is rotated about its centre and drawn centred on the base, shifted by its
 * offsets. The file path goes to the success callback, and any exception goes to the error
 * callback as its message.
 */
package com.belvadex.preview

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import com.facebook.react.bridge.Callback
import com.facebook.react.uimanager.NativeViewHierarchyManager
import com.facebook.react.uimanager.UIBlock
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class PreviewExporter constructor(
    private val imageData: ImageData,
    private val assetData: AssetData,
    private val activity: Activity,
    succesCallback: Callback,
    errorCallback: Callback
) : UIBlock {
  private val callback = succesCallback
  private val onError = errorCallback
  override fun execute(nativeViewHierarchyManager: NativeViewHierarchyManager?) {
    try {
      val frame = decodeScaledBitmap(imageData.uri, imageData.width, imageData.heigh)
      val asset = decodeScaledBitmap(assetData.uri, assetData.width, assetData.height)
      val matrix = Matrix()
      matrix.setRotate(
          assetData.rotation,
          assetData.width / 2.toFloat(),
          assetData.height / 2.toFloat()
      )
      // With a rotation, createBitmap grows the output to hold the turned image. For example, a
      // 100x100 asset at 45 degrees comes out about 141x141, which is why centring below uses
      // rotated's size.
      val rotated =
        Bitmap.createBitmap(asset, 0, 0, assetData.width, assetData.height, matrix, true)
      val name = "img_preview_${UUID.randomUUID()}.png"
      val out =
        File(activity.baseContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name)
      // frame.config!! throws if the decoded bitmap reports no config, and that ends in the error
      // callback.
      val result: Bitmap = Bitmap.createBitmap(imageData.width, imageData.heigh, frame.config!!)
      val canvas = Canvas(result)
      canvas.drawBitmap(frame, Matrix(), null)
      // Centers the rotated asset on the image, shifted by its offsets
      canvas.drawBitmap(rotated, ((imageData.width / 2) - (rotated.width / 2) + assetData.xOffset), ((imageData.heigh / 2) - (rotated.height / 2) + assetData.yOffset), null)
      FileOutputStream(out).use { outStream ->
        result.compress(
            Bitmap.CompressFormat.JPEG,
            70,
            outStream
        )
      }
      callback.invoke(out.absolutePath)
    } catch (e: Exception) {
      onError.invoke(e.message ?: e.toString())
    }
  }

  private fun decodeScaledBitmap(uri: String, width: Int, height: Int): Bitmap {
    val option = BitmapFactory.Options()
    // URIs containing content: are read through the ContentResolver, and anything else is treated
    // as a file path. A decode that yields no bitmap makes the scaling call throw, which execute
    // reports.
    val bitmap = if (uri.contains("content:")) {
      val parcelFD = activity.contentResolver.openFileDescriptor(Uri.parse(uri), "r")
      BitmapFactory.decodeFileDescriptor(parcelFD!!.fileDescriptor)
    } else {
      BitmapFactory.decodeFile(File(uri).absolutePath, option)
    }

    return Bitmap.createScaledBitmap(bitmap, width, height, true)
  }

}
