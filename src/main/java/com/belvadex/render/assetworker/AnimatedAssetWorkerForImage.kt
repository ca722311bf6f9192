/*
 * Builds an MP4 from an animated sticker for the image case. runTask parses AnimatedAssetInput
 * from the raw input map. execute downloads the asset, prepares a cleared Frames directory, saves
 * a cropped copy of the image at imagePath, and has ScaledFrameWriter write scaled frames that
 * take that crop result. FixedDelayConcatCommand then merges the frames into Asset-<workerId>.mp4.
 * execute returns both the Result and the WorkInput that runTask stores as output data, so a
 * failed download still reports a message.
 */
package com.belvadex.render.assetworker

import android.content.Context
import androidx.work.WorkerParameters
import com.belvadex.apng.AnimationDecoder
import com.belvadex.apng.ApngImageLoader
import com.belvadex.injection.WorkerInjectorHolder
import com.belvadex.render.AbstractRenderWorker
import com.belvadex.render.WorkInput
import com.belvadex.render.media.ensureDirectory
import com.belvadex.render.model.PhotoCropInfo
import com.belvadex.render.video.FixedDelayConcatCommand
import timber.log.Timber
import java.io.File

class AnimatedAssetWorkerForImage(context: Context, params: WorkerParameters) : AbstractRenderWorker(context, params) {

    lateinit var imageManager: ApngImageLoader

    private fun clearDirectory(directory: File) {
        if (directory.isDirectory) {
            val files = directory.listFiles()
            if (files != null) for (child in files) {
                child.delete()
            }
        }
    }

    /**
     * A null download yields failure plus a message, while directory, decoding or concat errors
     * are thrown instead.
     */
    private fun execute(assetInput: AnimatedAssetInput): Pair<Result, WorkInput> {

        val rawAssetFile = imageManager.fetchFile(assetInput.assetUrl)

        if (rawAssetFile != null) {

            //Target directory
            val root = applicationContext.getExternalFilesDir(null)
            val rootDirectory = File(root, "RenderManager").ensureDirectory() ?: throw Exception("Error creating root directory for publish manager")

            val workDirectory = File(rootDirectory, assetInput.workerId).ensureDirectory() ?: throw Exception("Error creating work directory for ${assetInput.workerId}")
            val frameDirectory = File(workDirectory, "Frames").ensureDirectory() ?: throw Exception("Error creating frames directory for ${assetInput.workerId}")
            if (!frameDirectory.exists()) {
                if (!frameDirectory.mkdir()) {
                    throw Exception("Error creating temporary frames directory")
                }
            }
            Timber.d("Clearing folder contents: $frameDirectory")
            clearDirectory(frameDirectory)

            //Location of cropped image
            val cropInfo: PhotoCropInfo = createCropConfig(assetInput)
            val croppedImage = File(workDirectory, "Cropped-${assetInput.workerId}.png")

            val frameComposer = FrameComposer(applicationContext)

            val decoder = AnimationDecoder.AnimationDecoderFactory(applicationContext, rawAssetFile, assetInput.stickerExtension).create()

            Timber.d("Extracting frames")

            val source = ScaledFrameWriter(decoder, frameComposer)

            val renderer = CroppedImageSaver()

            // Kotlin evaluates arguments first, so saveCroppedImage runs before renderScaledFrames
            // and the cropped file is written before any frame; its return value goes in as the
            // last argument.
            val delays = source.renderScaledFrames(assetInput, frameDirectory, "frame-%d.png", 1024, renderer.saveCroppedImage(cropInfo, assetInput.imagePath, croppedImage))

            return try {

                Timber.d("Merging frames into single one video file")
                val out = File(workDirectory, "Asset-${assetInput.workerId}.mp4")
                // The pattern is relative to workDirectory, so it includes the Frames subfolder;
                // it must stay in step with the frame-%d.png names written above.
                FixedDelayConcatCommand("Frames${File.separator}frame-%d.png", delays, workDirectory.absolutePath, out.path).execute()
                Timber.d("Done running AnimatedAssetWorkerForImage")

                Result.success() to WorkInput.FileInput(out)

            } catch (e: Exception) {

                e.printStackTrace()

                Timber.d("Error running AnimatedAssetWorkerForImage")

                throw Exception("Error running AnimatedAssetWorkerForImage")
            }
        } else {
            // Only the last path segment is reported; for example, an assetUrl of a/b/sticker.gif
            // gives "Error downloading sticker.gif".
            val fileName = File(assetInput.assetUrl).name
            return Result.failure() to WorkInput.MessageInput("Error downloading $fileName")
        }
    }

    override fun runTask(): Result {
        WorkerInjectorHolder.inject(this)
        val assetInput = AnimatedAssetInput(inputData.keyValueMap)

        // The render id comes from taskId, while the download uses assetUrl.
        renderId = assetInput.taskId

        val pair = execute(assetInput)

        setOutputData(pair.second.toWorkData())

        return pair.first
    }

    /**
     * The arguments are passed by position, so their order alone maps scale, view bitmap width,
     * view image top and left, then crop top, left, width and height.
     */
    private fun createCropConfig(assetInput: AnimatedAssetInput): PhotoCropInfo {
        return PhotoCropInfo(
            assetInput.cropInfoScale,
            assetInput.cropInfoViewBitmapWidth,
            assetInput.cropInfoViewImageTop,
            assetInput.cropInfoVewImageLeft,
            assetInput.cropTop,
            assetInput.cropLeft,
            assetInput.cropWidth,
            assetInput.cropHeight
        )
    }
}
