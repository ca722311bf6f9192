/*
 * Produces the content file for an image post. A still image is cropped, has the bitmap at the
 * source path overlaid on it and is saved as JPEG, while an animated gif or apng source is handled
 * as a video and yields an MP4. ImageWorkerRequestBuilder and createWorkData pack the post data
 * into a key map that ImageWorkerInput reads back by property name. runTask rebuilds that input,
 * reads the source path through FileInput and passes both to processImage, whose result pair gives
 * the worker result and the output data for the next worker.
 */
package com.belvadex.render.contentworker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.belvadex.apng.ApngImageLoader
import com.belvadex.injection.WorkerInjectorHolder
import com.belvadex.render.AbstractRenderWorker
import com.belvadex.render.RenderTaskViewModel.RenderState.ProcessingFinished
import com.belvadex.render.WorkInput
import com.belvadex.render.WorkInput.FileInput
import com.belvadex.render.assetworker.CroppedImageSaver
import com.belvadex.render.media.ensureDirectory
import com.belvadex.render.media.overlay
import com.belvadex.render.media.processVideo
import com.belvadex.render.media.requireExists
import com.belvadex.render.media.saveBitmap
import com.belvadex.render.model.PhotoCropInfo
import com.belvadex.render.model.PostData
import timber.log.Timber
import java.io.File
import javax.inject.Inject

class ImageWorker(
  context: Context,
  params: WorkerParameters
) : AbstractRenderWorker(context, params) {
  /**
   * Loads the cropped image as a bitmap in processImage.
   */
  @Inject lateinit var imageManager: ApngImageLoader

  // region ---- Creating Input
  class ImageWorkerRequestBuilder {
    /**
     * Each request carries the "androidNative" tag and the input built by createWorkData.
     */
    fun buildRequest(postData: PostData, taskId: String): OneTimeWorkRequest {
      return OneTimeWorkRequest.Builder(ImageWorker::class.java)
        .addTag("androidNative")
        .setInputData(createWorkData(postData, taskId))
        .build()
    }
  }

  companion object ImageWorkerInputFactory {
    /**
     * Case-insensitive: "GIF" and "apng" return true, while "png" returns false.
     */
    private fun isAnimatedFormat(extension: String): Boolean {
      return extension.equals("gif", ignoreCase = true) || extension.equals("apng", ignoreCase = true)
    }

    /**
     * Every !! here throws NullPointerException if photoCropInfo, uuid, imagePath, stickerMetaData
     * or its extension is null.
     */
    fun createWorkData(postData: PostData, taskId: String): Data {
      with(postData) {
        val photoCropInfo = photoCropInfo!!
        // Each key must equal an ImageWorkerInput property name exactly, including
        // "cropInfoVewImageLeft", because the delegates look values up by property name and a
        // missing key throws NoSuchElementException.
        return ImageWorkerInput(
          mapOf(
            "taskId" to taskId,
            "workerId" to uuid!!,
            "imagePath" to imagePath!!,
            "isAnimated" to isAnimatedFormat(stickerMetaData?.extension!!),
            "cropInfoScale" to photoCropInfo.scale,
            "cropInfoViewBitmapWidth" to photoCropInfo.viewBitmapWidth,
            "cropInfoViewImageTop" to photoCropInfo.viewImageTop,
            "cropInfoVewImageLeft" to photoCropInfo.viewImageLeft,
            "cropTop" to photoCropInfo.cropTop,
            "cropLeft" to photoCropInfo.cropLeft,
            "cropWidth" to photoCropInfo.cropWidth,
            "cropHeight" to photoCropInfo.cropHeight
          )
        ).toWorkData()
      }
    }
  }

  /**
   * Values are cast to the declared types on read, so a value stored with another type throws
   * ClassCastException.
   */
  private class ImageWorkerInput(data: Map<String, Any>) : WorkInput(data) {
    val taskId: String by data
    val workerId: String by data
    val imagePath: String by data
    val cropInfoScale: Float by data
    val cropInfoViewBitmapWidth: Float by data
    val cropInfoViewImageTop: Float by data
    val cropInfoVewImageLeft: Float by data
    val cropTop: Float by data
    val cropLeft: Float by data
    val cropWidth: Float by data
    val cropHeight: Float by data
    val isAnimated: Boolean by data
  }

  /**
   * Both branches report ProcessingFinished and return success with the produced file; failures
   * surface as thrown exceptions, not as failure results.
   */
  private fun processImage(input: ImageWorkerInput, sourcePath: String): Pair<ListenableWorker.Result, WorkInput> {
    // Create root and work directories
    val rootDirectory = File(applicationContext.getExternalFilesDir(null), "RenderManager").ensureDirectory()
      ?: throw Exception("Error creating root directory for publish manager")
    val workDirectory = File(rootDirectory, input.workerId).ensureDirectory()
      ?: throw Exception("Error creating work directory for ${input.workerId}")

    // Prepare output file
    val extension = if (input.isAnimated) ".mp4" else ".jpg"
    // The extension follows isAnimated: "Content-<workerId>.mp4" or "Content-<workerId>.jpg".
    val outputFile = File(workDirectory, "Content-${input.workerId}$extension")

    return if (!input.isAnimated) {
      val cropParams = input.toCropParams()
      val croppedTempImage = File(workDirectory, "Cropped-${input.workerId}.png")
      // The crop is written to a temporary PNG in the work directory, and the returned path is
      // loaded next.
      val croppedImagePath = CroppedImageSaver().saveCroppedImage(cropParams, input.imagePath, croppedTempImage)

      var bitmap = imageManager.fetchBitmap(croppedImagePath)
      // decodeFile returns null for an unreadable source, and the cropped bitmap is then saved
      // without an overlay.
      val bitmap2: Bitmap? = BitmapFactory.decodeFile(sourcePath)
      if (bitmap2 != null) {
        // The overlay is applied with a size of 1024.
        bitmap = bitmap?.overlay(bitmap2, 1024f)
      }
      // When no bitmap could be loaded nothing is written, so the existence check below throws.
      if (bitmap != null) {
        bitmap.saveBitmap(outputFile, Bitmap.CompressFormat.JPEG, 85)
      }

      // check output file
      if (!outputFile.exists()) {
        throw Exception("ErrorOutput locating ${outputFile.name}")
      }

      Timber.d("Done running ImageWorker")
      renderTaskViewModel.states.onNext(ProcessingFinished(outputFile))
      // The FileInput becomes the output data that passes this file to the next worker.
      ListenableWorker.Result.success() to FileInput(outputFile)
    } else {
      // In the animated branch the source path is treated as a video file.
      val currentVideo = File(sourcePath)
      currentVideo.requireExists()

      val mediaMetadataRetriever = MediaMetadataRetriever()

      // Prepare output video
      currentVideo.copyTo(outputFile, overwrite = true)

      // Process optional overlay
      val resultVideo = processVideo(mediaMetadataRetriever, outputFile, currentVideo)
      // The retriever's data source is set to the processed video.
      mediaMetadataRetriever.setDataSource(resultVideo?.path)

      // Clean up original video if it was processed
      if (resultVideo !== currentVideo) {
        // Runs only when processVideo returned a different File object (reference comparison); if
        // it returns the source itself, the source is kept.
        currentVideo.delete()
      }

      // check output file
      if (!resultVideo!!.exists()) {
        // A null result from processVideo throws NullPointerException at the !! above, before this
        // check.
        throw Exception("ErrorOutput locating ${resultVideo.name}")
      }

      Timber.d("Done running ImageWorker")
      renderTaskViewModel.states.onNext(ProcessingFinished(resultVideo))
      ListenableWorker.Result.success() to FileInput(
        resultVideo
      )
    }
  }

  override fun runTask(): ListenableWorker.Result {
    // DI
    WorkerInjectorHolder.inject(this)

    // Retrieve input data
    val input = ImageWorkerInput(inputData.keyValueMap)
    // Links this worker to its render task for the state updates.
    renderId = input.taskId

    // Process the image
    val rawPhotoPath = FileInput(inputData.keyValueMap).file
    // The source path comes through FileInput from the same input map as the crop fields.
    val (state, data) = processImage(input, rawPhotoPath)
    // The Pair's second element becomes the output data for the next worker.
    setOutputData(data.toWorkData())
    return state
  }
  // endregion

  private fun ImageWorkerInput.toCropParams(): PhotoCropInfo {
    // Maps the flat input fields back into PhotoCropInfo, with cropInfoVewImageLeft going to
    // viewImageLeft.
    return PhotoCropInfo(
      scale = cropInfoScale,
      viewBitmapWidth = cropInfoViewBitmapWidth,
      viewImageTop = cropInfoViewImageTop,
      viewImageLeft = cropInfoVewImageLeft,
      cropTop = cropTop,
      cropLeft = cropLeft,
      cropWidth = cropWidth,
      cropHeight = cropHeight
    )
  }
}
