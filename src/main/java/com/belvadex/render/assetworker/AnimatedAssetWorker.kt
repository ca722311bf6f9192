/*
 * Turns an animated sticker asset into an MP4. It downloads the asset into a per-worker directory,
 * builds a decoder through AnimationDecoderFactory, and has ApngFrameSource with FrameRenderer
 * write numbered PNG frames. ListDelayConcatCommand then joins those frames using the delays they
 * return. runTask drives the whole sequence, and the private helpers rely on createDirectories
 * having set the lateinit directories first.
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
import com.belvadex.render.media.getFileExtension
import com.belvadex.render.video.ListDelayConcatCommand
import java.io.File

class AnimatedAssetWorker(context: Context, params: WorkerParameters) : AbstractRenderWorker(context, params) {

    lateinit var imageManager: ApngImageLoader
    private lateinit var rootDirectory: File
    private lateinit var workDirectory: File
    /**
     * runTask reads this right after WorkerInjectorHolder.inject(this), so it must be populated by
     * that call; reading an unset lateinit property throws.
     */
    lateinit var input: AssetWorkerInput

    private lateinit var framesDirectory: File

    private val frameBatchSize: Int = 1024

    /**
     * Needs workDirectory, so call only after createDirectories. A null fetch result throws;
     * otherwise the file is copied to Raw-<workerId>.<extension>, replacing any copy left by an
     * earlier run with the same workerId.
     */
    private fun downloadRawAsset(url: String, workerId: String): File {
        val rawAssetFile = imageManager.fetchFile(url)
        rawAssetFile ?: throw Exception("Error downloading $url")
        val extension = url.getFileExtension()
        val tempFile = File(workDirectory, "Raw-%1\$s.%2\$s".format(workerId, extension))
        rawAssetFile.copyTo(tempFile, overwrite = true)
        return tempFile
    }


    private fun createDirectories(workerId: String) {

        val root = applicationContext.getExternalFilesDir(null)
        rootDirectory = File(root, "RenderManager").ensureDirectory() ?: throw Exception("Error creating root directory for publish manager")

        workDirectory = File(rootDirectory, workerId).ensureDirectory() ?: throw Exception("Error creating work directory for $workerId")
        framesDirectory = File(workDirectory, "Frames").ensureDirectory() ?: throw Exception("Error creating frames directory for $workerId")

    }

    private fun clearDirectory(directory: File) {
        if (directory.isDirectory) {
            val files = directory.listFiles()
            if (files != null) for (child in files) {
                child.delete()
            }
        }
    }
    override fun runTask(): Result {

        WorkerInjectorHolder.inject(this)

        renderId = input.taskId

        createDirectories(input.workerId)

        // Without this, stale frames from a prior run under the same workerId would be picked up
        // by the concat step. Only direct children are deleted.
        clearDirectory(framesDirectory)

        val rawFile = downloadRawAsset(input.assetUrl, input.workerId)
        val renderer = FrameRenderer(applicationContext)
        val decoder = AnimationDecoder.AnimationDecoderFactory(applicationContext, rawFile, input.stickerExtension).create()
        val source = ApngFrameSource(decoder, renderer)
        val delays = source.renderFrames(input, framesDirectory, "frame-%d.png", frameBatchSize)

        val out = File(workDirectory, "Asset-%s.mp4".format(input.workerId))

        // The pattern matches the one given to renderFrames, so the command finds the files that
        // call wrote, paired with the delays list it returned.
        ListDelayConcatCommand("frame-%d.png", delays, framesDirectory.absolutePath, out.path).execute()

        setOutputData(WorkInput.FileInput(out).toWorkData())

        return Result.success()

    }
}
