/*
 * Crops and resizes one post image for a render task. runTask builds a typed input from the
 * worker's key-value data. processImage then writes the cropped image, scales it to 1024×1024 and
 * overwrites the same target file. The file is returned as output data and announced on the shared
 * view model. The nested factory and the companion createInputData handle scheduling: they flatten
 * a PostData's crop info into the same keys that ImageWorkerInput reads back.
 */
package com.belvadex.render.contentworker

import android.content.Context
import android.graphics.Bitmap
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.belvadex.apng.ApngImageLoader
import com.belvadex.injection.WorkerInjectorHolder
import com.belvadex.render.AbstractRenderWorker
import com.belvadex.render.WorkInput
import com.belvadex.render.assetworker.CroppedImageSaver
import com.belvadex.render.media.ensureDirectory
import com.belvadex.render.media.saveBitmap
import com.belvadex.render.model.PhotoCropInfo
import com.belvadex.render.model.PostData
import com.belvadex.render.RenderTaskViewModel.RenderState
import timber.log.Timber
import java.io.File
import javax.inject.Inject

class ResizingImageWorker(context: Context, params: WorkerParameters) : AbstractRenderWorker(context, params) {

    @Inject
    lateinit var imageManager: ApngImageLoader

    /**
     * Builds a one-time request with the "androidNative" tag, the same tag WorkRequestFactory puts
     * on its video requests.
     */
    class ImageWorkRequestFactory {

        fun createRequest(postData: PostData, taskId: String): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(ResizingImageWorker::class.java)
                .addTag("androidNative")
                .setInputData(createInputData(postData, taskId))
                .build()
        }
    }

    /**
     * Returns the result paired with the file input so runTask can set the output data. Each
     * failure check shown here throws instead of returning a failure result.
     */
    private fun processImage(input: ImageWorkerInput): Pair<ListenableWorker.Result, WorkInput> {
        Timber.d("Running ResizingImageWorker")

        val rootDirectory = File(applicationContext.getExternalFilesDir(null), "RenderManager")
            .ensureDirectory()
            ?: throw Exception("Error creating root directory for publish manager")

        val workDirectory = File(rootDirectory, input.workerId)
            .ensureDirectory()
            ?: throw Exception("Error creating work directory for ${input.workerId}")

        // endFile is both the crop destination and the final scaled output, so the second write
        // below replaces the first.
        val endFile = File(workDirectory, "Content-${input.workerId}.jpg")
        val params = input.toRenderParams()

        // The path returned by the saver, not endFile, is what gets loaded for scaling.
        val resultPath = CroppedImageSaver().saveCroppedImage(params, input.imagePath, endFile);

        // Scaling ignores aspect ratio and uses filtering. For example, a 2048×1536 crop is
        // stretched to exactly 1024×1024: its width is halved and its height is divided by 1.5.
        var scaledBitmap =
            Bitmap.createScaledBitmap(imageManager.fetchBitmap(resultPath)!!, 1024, 1024, true);

        scaledBitmap.saveBitmap(endFile, Bitmap.CompressFormat.PNG, 100, true);

        // A final check that the scaled image reached disk before success is reported.
        if (!endFile.exists()) {
            throw Exception("ErrorOutput locating ${endFile.name}")
        }

        Timber.d("Done running ResizingImageWorker")
        renderTaskViewModel.states.onNext(RenderState.ProcessingFinished(endFile))
        return (ListenableWorker.Result.success() to WorkInput.FileInput(endFile))
    }

    override fun runTask(): ListenableWorker.Result {
        // Injection comes first because processImage uses the lateinit imageManager.
        WorkerInjectorHolder.inject(this)
        // A missing key or a value of the wrong type is only detected when the matching delegated
        // property is first read.
        val input = ImageWorkerInput(inputData.keyValueMap)

        renderId = input.taskId
        val (result, resultInput) = processImage(input)

        setOutputData(resultInput.toWorkData())

        return result
    }

    companion object {

        /**
         * The key strings must match ImageWorkerInput's property names exactly, including
         * "cropInfoVewImageLeft". The !! calls make a post without crop info, image path or uuid
         * fail here, at scheduling time.
         */
        fun createInputData(postData: PostData, taskId: String): Data {
            val cropInfo = postData.photoCropInfo!!
            val imagePath = postData.imagePath!!
            return ImageWorkerInput(
                mapOf(
                    "taskId" to taskId,
                    "workerId" to postData.uuid!!,
                    "imagePath" to imagePath,
                    "cropInfoScale" to cropInfo.scale,
                    "cropInfoViewBitmapWidth" to cropInfo.viewBitmapWidth,
                    "cropInfoViewImageTop" to cropInfo.viewImageTop,
                    "cropInfoVewImageLeft" to cropInfo.viewImageLeft,
                    "cropTop" to cropInfo.cropTop,
                    "cropLeft" to cropInfo.cropLeft,
                    "cropWidth" to cropInfo.cropWidth,
                    "cropHeight" to cropInfo.cropHeight
                )
            ).toWorkData()
        }
    }

    // Property names double as the keys looked up in the map
    private class ImageWorkerInput(map: Map<String, Any>) : WorkInput(map) {

        val taskId: String by map
        val workerId: String by map
        val imagePath: String by map
        val cropInfoScale: Float by map
        val cropInfoViewBitmapWidth: Float by map
        val cropInfoViewImageTop: Float by map
        val cropInfoVewImageLeft: Float by map
        val cropTop: Float by map
        val cropLeft: Float by map
        val cropWidth: Float by map
        val cropHeight: Float by map
    }

    /**
     * Arguments are positional, so this order must track the PhotoCropInfo constructor parameter
     * by parameter.
     */
    private fun ImageWorkerInput.toRenderParams(): PhotoCropInfo {
        return PhotoCropInfo(
            cropInfoScale,
            cropInfoViewBitmapWidth,
            cropInfoViewImageTop,
            cropInfoVewImageLeft,
            cropTop,
            cropLeft,
            cropWidth,
            cropHeight
        )
    }
}
