/*
 * Produces a static sticker image. runTask creates RenderManager/<workerId> under the app's
 * external files directory and downloads the asset into it. StaticImageSource then renders a
 * single frame to Asset-<workerId>.png, and that File becomes the output data. createDirectories
 * must run before downloadRawAsset, which writes into workDirectory.
 */
package com.belvadex.render.assetworker

import android.content.Context
import androidx.work.WorkerParameters
import com.belvadex.apng.ApngImageLoader
import com.belvadex.injection.WorkerInjectorHolder
import com.belvadex.render.AbstractRenderWorker
import com.belvadex.render.WorkInput
import com.belvadex.render.media.ensureDirectory
import com.belvadex.render.media.getFileExtension
import java.io.File

class DefaultAssetWorker(context: Context, params: WorkerParameters) : AbstractRenderWorker(context, params) {

    private lateinit var workDirectory: File
    private lateinit var rootDirectory: File
    lateinit var input: AssetWorkerInput

    lateinit var imageManager: ApngImageLoader

    /**
     * Throws when fetchFile returns null; otherwise copies the file to Raw-<workerId>.<extension>,
     * replacing a leftover copy from a run with the same workerId.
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

        rootDirectory = File(root, "RenderManager").ensureDirectory()
            ?: throw Exception("Error creating root directory for RenderManager")

        workDirectory = File(rootDirectory, workerId).ensureDirectory()
            ?: throw Exception("Error creating work directory for $workerId")

    }

    override fun runTask(): Result {

        WorkerInjectorHolder.inject(this)

        createDirectories(input.workerId)

        val rawFile = downloadRawAsset(input.assetUrl, input.workerId)
        // The same name goes to renderSingleFrame and into out, so the output data points at the
        // file the renderer writes.
        val fileName = "Asset-%s.png".format(input.workerId)
        val out = File(workDirectory, fileName)
        val renderer = FrameRenderer(applicationContext)
        val source = StaticImageSource(rawFile, renderer)

        source.renderSingleFrame(input, workDirectory, fileName, 1024)

        setOutputData(WorkInput.FileInput(out).toWorkData())

        return Result.success()
    }
}
