package com.belvadex.render.assetworker

import android.content.Context
import androidx.work.WorkerParameters
import com.belvadex.apng.AnimationDecoder
import com.belvadex.apng.ApngImageLoader
import com.belvadex.injection.WorkerInjectorHolder
import com.belvadex.render.AbstractRenderWorker
import com.belvadex.render.WorkInput
import com.belvadex.render.util.ensureDirectory
import com.belvadex.render.model.PhotoCropInfo
import com.belvadex.render.video.FixedDelayConcatCommand
import m.a.b_2
import java.io.File

/**
 * Handles animated stickers with no text. The user's cropped photo is scaled under every frame,
 * and the frames are joined at a fixed delay.
 */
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

    private fun execute(assetInput: AnimatedAssetInput): Pair<Result, WorkInput> {

        val rawAssetFile = imageManager.fetchFile(assetInput.taskId4)

        // A failed download is reported as a FAILURE message result rather than thrown. Later
        // errors still throw.
        if (rawAssetFile != null) {

            //Target directory
            val root = applicationContext.getExternalFilesDir(null)
            val rootDirectory = ensureDirectory(File(root, "RenderManager")) ?: throw Exception("Error creating root directory for publish manager")

            val workDirectory = ensureDirectory(File(rootDirectory, assetInput.workerId2)) ?: throw Exception("Error creating work directory for ${assetInput.workerId2}")
            val frameDirectory = ensureDirectory(File(workDirectory, "Frames")) ?: throw Exception("Error creating frames directory for ${assetInput.workerId2}")
            // ensureDirectory has already returned a non-null directory here, so this branch acts
            // only as a second check.
            if (!frameDirectory.exists()) {
                if (!frameDirectory.mkdir()) {
                    throw Exception("Error creating temporary frames directory")
                }
            }
            b_2.a("Clearing folder contents: $frameDirectory")
            clearDirectory(frameDirectory)

            //Location of cropped image
            val cropInfo: PhotoCropInfo = createCropConfig(assetInput)
            val croppedImage = File(workDirectory, "Cropped-${assetInput.workerId2}.png")

            val frameComposer = FrameComposer(applicationContext)

            val decoder = AnimationDecoder.AnimationDecoderFactory(applicationContext, rawAssetFile, assetInput.stickerExtension3).create()

            b_2.a("Extracting frames")

            val source = ScaledFrameWriter(decoder, frameComposer)

            val renderer = CropToFitRenderer()

            // The cropped photo is saved first, and its result is passed in so every scaled frame
            // is composed over it.
            val delays = source.renderScaledFrames(assetInput, frameDirectory, "frame-%d.png", 1024, renderer.saveCroppedImage(cropInfo, assetInput.imagePath2, croppedImage))

            return try {

                b_2.a("Merging frames into single one video file")
                val out = File(workDirectory, "Asset-${assetInput.workerId2}.mp4")
                // The pattern includes the Frames subfolder because the command runs from
                // workDirectory, not from frameDirectory.
                FixedDelayConcatCommand("Frames${File.separator}frame-%d.png", delays, workDirectory.absolutePath, out.path).execute()
                b_2.a("Done running AnimatedAssetWorkerForImage")

                Result.SUCCESS to WorkInput.FileInput(out)

            } catch (e: Exception) {

                e.printStackTrace()

                b_2.a("Error running AnimatedAssetWorkerForImage")

                throw Exception("Error running AnimatedAssetWorkerForImage")
            }
        } else {
            // Only the file name goes into the message, keeping the path or URL prefix out of the
            // output.
            val fileName = File(assetInput.taskId4).name
            return Result.FAILURE to WorkInput.MessageInput("Error downloading $fileName")
        }
    }

    override fun runTask(): Result {
        WorkerInjectorHolder.inject(this)
        val assetInput = AnimatedAssetInput(inputData.keyValueMap)

        // The render id comes from taskId2, while the download uses taskId4.
        setRenderId(assetInput.taskId2)

        val pair = execute(assetInput)

        setOutputData(pair.second.toWorkData())

        return pair.first
    }

    /**
     * Arguments are positional, so they must follow the PhotoCropInfo constructor order.
     */
    private fun createCropConfig(assetInput: AnimatedAssetInput): PhotoCropInfo {
        return PhotoCropInfo(
            assetInput.cropInfoScale2,
            assetInput.cropInfoViewBitmapWidth2,
            assetInput.cropInfoViewImageTop2,
            assetInput.cropInfoVewImageLeft2,
            assetInput.cropTop2,
            assetInput.cropLeft2,
            assetInput.cropWidth2,
            assetInput.workerId4
        )
    }
}
