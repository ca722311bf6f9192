/*
 * Re-encodes one recorded video for a render task. After injection supplies the input, the worker
 * creates a per-worker directory under the app's external files. It then reads the source's
 * rotation metadata and probe info and runs a crop-and-scale command into Content-<workerId>.mp4.
 * The output file is passed on as the worker's output data and as a ProcessingFinished state on
 * the shared view model.
 */
package com.belvadex.render.contentworker

import android.content.Context
import android.media.MediaMetadataRetriever
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.belvadex.camera.CameraConfigManager
import com.belvadex.injection.WorkerInjectorHolder
import com.belvadex.render.AbstractRenderWorker
import com.belvadex.render.WorkInput
import com.belvadex.render.media.ensureDirectory
import com.belvadex.render.media.requireExists
import com.belvadex.render.RenderTaskViewModel.RenderState
import com.belvadex.render.video.CropScaleCommand
import d.g.a.VideoProbe
import timber.log.Timber
import java.io.File
import javax.inject.Inject

class ResizeVideoWorker(context: Context, params: WorkerParameters) : AbstractRenderWorker(context, params) {

    // Provided by the injector rather than read from the input data here
    @Inject
    lateinit var input: VideoWorkerInput
    /**
     * Assigned only inside createDirectories, so runTask must call that before building endFile,
     * or reading this lateinit property throws.
     */
    private lateinit var workDirectory: File
    @Inject
    lateinit var cameraConfigManager: CameraConfigManager

    override fun runTask(): ListenableWorker.Result {
        Timber.d("Running ResizeVideoWorker")

        // Injection must happen first, because input and cameraConfigManager are lateinit and are
        // read on the following lines.
        WorkerInjectorHolder.inject(this)

        renderId = input.taskId

        createDirectories(input.workerId)

        val videoFile = File(input.videoPath)
        videoFile.requireExists()

        val rotation = parseRotation(videoFile)
        val endFile = File(workDirectory, String.format("Content-%s.mp4", input.workerId))

        val videoInfo = VideoProbe.read(videoFile)

        // The output data and the finished state below are published only after execute returns
        // without throwing.
        CropScaleCommand(
            applicationContext,
            videoInfo,
            rotation,
            videoFile,
            endFile,
            1024,
            input.usingFrontCamera,
            cameraConfigManager.videoMaxDuration.toFloat()
        ).execute()

        setOutputData(WorkInput.FileInput(endFile).toWorkData())
        renderTaskViewModel.states.onNext(RenderState.ProcessingFinished(endFile))

        return ListenableWorker.Result.success()
    }

    /**
     * Converts the rotation tag to an Int, e.g. "90" becomes 90. The retriever is released before
     * the value is parsed.
     */
    private fun parseRotation(videoFile: File): Int {
        val retriever = MediaMetadataRetriever().also {
            it.setDataSource(videoFile.path)
        }
        val rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)

        retriever.release()

        Timber.i("Rotation: %s.", rotation)

        return rotation!!.toInt()
    }

    private lateinit var rootDirectory: File
    /**
     * Both directories are created or reused. A null from ensureDirectory becomes an exception
     * that ends runTask before any video work starts.
     */
    private fun createDirectories(workerId: String) {
        rootDirectory = File(applicationContext.getExternalFilesDir(null), "RenderManager")
            .ensureDirectory()
            ?: throw Exception("Error creating root directory for publish manager")

        workDirectory = File(rootDirectory, input.workerId)
            .ensureDirectory()
            ?: throw Exception("Error creating work directory for $workerId")
    }
}
