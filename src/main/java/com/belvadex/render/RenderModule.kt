/*
 * Exposes render operations to React Native JavaScript. combineVideo turns a JS map into PostData
 * and a RenderTask and queues it through RenderTaskEnqueuer. The outcome arrives later as a state
 * on the shared RenderTaskViewModel stream, which RenderStatusListener, subscribed at
 * construction, forwards to the callbacks combineVideo stored. flipImage and mergeImages answer
 * directly through their own callbacks.
 */
package com.belvadex.render

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import com.belvadex.ReactNativeModuleWithExposedContext
import com.belvadex.injection.NativeModuleInjectorHolder
import com.belvadex.preview.AssetData
import com.belvadex.preview.ImageData
import com.belvadex.preview.PreviewExporter
import com.belvadex.render.model.PhotoCropInfo
import com.belvadex.render.model.PostData
import com.belvadex.render.model.StickerMetaData
import com.belvadex.render.task.RenderTask
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.UIManagerModule
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.UUID

class RenderModule(context: ReactApplicationContext) : ReactNativeModuleWithExposedContext(context) {
  lateinit var taskComposer: RenderTaskEnqueuer
  lateinit var renderTaskViewModel: RenderTaskViewModel
  private var disposable: Disposable? = null
  /**
   * Set by combineVideo and cleared by RenderStatusListener after one use; a later combineVideo
   * call replaces them, so the next state goes to the latest caller.
   */
  internal var successCallback: Callback? = null
  internal var errorCallback: Callback? = null

  init {
    // Injection has to come before subscribe(), which reads the lateinit renderTaskViewModel.
    NativeModuleInjectorHolder.inject(this)
    subscribe()
  }

  @SuppressLint("CheckResult")
  private fun subscribe() {
    disposable = renderTaskViewModel.states.subscribe(RenderStatusListener(this))
  }

  /**
   * Reads sticker fields only when hasAsset is true and crop fields only when hasPhotoCropInfo is
   * true, then stores the path as imagePath or videoPath depending on type and enqueues a
   * RenderTask. It returns at once; the result comes later through the stored callbacks.
   */
  @ReactMethod
  fun combineVideo(videoPath: String, postData: ReadableMap, successCallback: Callback, errorCallback: Callback) {

    this.successCallback = successCallback
    this.errorCallback = errorCallback


    var assetUrl: String? = null
    var stickerMetaData: StickerMetaData? = null

    if (postData.getBoolean("hasAsset")) {

      assetUrl = postData.getString("assetUrl")

      val assetWidth = postData.getDouble("stickerWidth")
      val assetHeight = postData.getDouble("stickerHeight")
      val assetExtension = postData.getString("stickerExtension")

      val assetXPosition = postData.getDouble("stickerX")
      val assetYPosition = postData.getDouble("stickerY")
      val assetScale = postData.getDouble("stickerScale")
      val assetRotation = postData.getDouble("stickerRotation")


      // JS sends the sticker's centre, and subtracting half the size gives its top-left corner,
      // e.g. stickerX 200 with width 100 gives 150. A centre of exactly 0 stays 0 rather than
      // becoming -50.
      val xPosition = (if (assetXPosition != 0.0) (assetXPosition - assetWidth / 2).toFloat() else 0f)
      val yPosition = (if (assetYPosition != 0.0) (assetYPosition - assetHeight / 2).toFloat() else 0f)

      stickerMetaData = StickerMetaData(
              assetWidth.toFloat(),
              assetHeight.toFloat(),
              assetExtension,
              xPosition,
              yPosition,
              assetRotation.toFloat(),
              assetScale.toFloat())
    }

    val type = postData.getString("type")
    var cropInfo: PhotoCropInfo? = null
    if (postData.getBoolean("hasPhotoCropInfo")) {

      val cropInfoScale = postData.getDouble("cropInfoScale");
      val cropInfoViewBitmapWidth = postData.getDouble("cropInfoViewBitmapWidth");
      val cropInfoViewImageTop = postData.getDouble("cropInfoViewImageTop");
      val cropInfoViewImageLeft = postData.getDouble("cropInfoViewImageLeft");
      val cropInfoCropTop = postData.getDouble("cropInfoCropTop");
      val cropInfoCropLeft = postData.getDouble("cropInfoCropLeft");
      val cropInfoCropWidth = postData.getDouble("cropInfoCropWidth");
      val cropInfoCropHeight = postData.getDouble("cropInfoCropHeight");
      cropInfo = PhotoCropInfo(cropInfoScale.toFloat(), cropInfoViewBitmapWidth.toFloat(), cropInfoViewImageTop.toFloat(), cropInfoViewImageLeft.toFloat(), cropInfoCropTop.toFloat(), cropInfoCropLeft.toFloat(), cropInfoCropWidth.toFloat(), cropInfoCropHeight.toFloat())
    }
    var isFrontCamera = postData.getBoolean("frontCamera")
    val postData = PostData(assetUrl, stickerMetaData = stickerMetaData)
    if (cropInfo != null) {
      postData.photoCropInfo = cropInfo
    }
    // Any type other than "image", including a missing one, is handled as video.
    if (type == "image") {
      postData.imagePath = videoPath
    } else {
      postData.videoPath = videoPath
    }
    postData.frontCamera = isFrontCamera
    val videoFile = File(videoPath)

    val renderTask = RenderTask.create(
            videoFile,
            postData
    )
    taskComposer.enqueue(renderTask)
  }

  /**
   * Decodes the image, scales it to width by height, and mirrors it horizontally. It then writes
   * it as JPEG at quality 70 to a new file in the app's external pictures folder and passes that
   * file's absolute path to successCallback.
   */
  @ReactMethod
  @Throws(FileNotFoundException::class)
  fun flipImage(imagePath: String, width: Int, height: Int, successCallback: Callback) {

    var options = BitmapFactory.Options()
    val bmp: Bitmap
    // Content URIs are opened through the content resolver; anything else is read as a file path.
    if (imagePath.contains("content:")) {
      val fd = reactApplicationContext.getContentResolver().openFileDescriptor(Uri.parse(imagePath), "r")
      bmp = BitmapFactory.decodeFileDescriptor(fd!!.getFileDescriptor())
    } else {
      bmp = BitmapFactory.decodeFile(File(imagePath).getAbsolutePath(), options)
    }


    var outputBitmap = Bitmap.createScaledBitmap(bmp, width, height, true)


    val matrix = Matrix()
    // Mirroring about the centre maps x to width minus x, e.g. with width 100 a pixel at x 10
    // lands at 90, so the image keeps the same bounds.
    matrix.postScale(-1f, 1f, width / 2f, height / 2f)

    val bmp2 = Bitmap.createBitmap(outputBitmap, 0, 0, outputBitmap.width, outputBitmap.height, matrix, true)

    val imageFileName = "img_preview_" + UUID.randomUUID().toString() + ".png"

    val imagesFolder = File(reactApplicationContext.baseContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageFileName)
    FileOutputStream(imagesFolder).use { out -> bmp2.compress(Bitmap.CompressFormat.JPEG, 70, out) }
    successCallback.invoke(imagesFolder.absolutePath)
  }


  /**
   * Requires both "image" and "asset" maps and a current activity, since the !! operators throw
   * otherwise. PreviewExporter is queued as a UI block, so it runs on the UI thread and is handed
   * both callbacks.
   */
  @ReactMethod
  fun mergeImages(postData: ReadableMap, successCallback: Callback, errorCalback: Callback) {
    val image = postData.getMap("image")!!.toHashMap()
    val photo = ImageData(image)
    val asset = postData.getMap("asset")!!.toHashMap()
    val assetData = AssetData(asset)
    reactApplicationContext.getNativeModule(UIManagerModule::class.java).addUIBlock(PreviewExporter(photo, assetData, currentActivity!!, successCallback, errorCalback))
  }

  /**
   * JavaScript reaches this module by this name, not by the class name.
   */
  override fun getName(): String {
    return "RenderManager"
  }
}
