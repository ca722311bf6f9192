/*
 * Overlays a processed overlay file onto a camera or imported video and writes the result as an
 * MP4 in a per-worker directory under the app's external files. runTask injects dependencies,
 * links the worker to its render task through renderId, creates the directories and checks that
 * both input files exist. It then reads the video's rotation and size, configures an
 * OverlayCommand through configureEncoder and executes it. The output file goes out as work output
 * data and as a ProcessingFinished state on the render task view model.
 */
package com.belvadex.render.contentworker

import android.content.Context
import android.media.MediaMetadataRetriever
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.belvadex.camera.CameraConfigManager
import com.belvadex.injection.WorkerInjectorHolder
import com.belvadex.render.AbstractRenderWorker
import com.belvadex.render.RenderTaskViewModel.RenderState.ProcessingFinished
import com.belvadex.render.WorkInput.FileInput
import com.belvadex.render.media.ensureDirectory
import com.belvadex.render.media.requireExists
import com.belvadex.render.video.OverlayCommand
import d.g.a.VideoProbe
import d.g.a.VideoSize
import timber.log.Timber
import java.io.File
import javax.inject.Inject
import kotlin.math.max

class CombineVideoWorker(context: Context, params: WorkerParameters) : AbstractRenderWorker(context, params) {
  @Inject lateinit var cameraConfigManager: CameraConfigManager
  /**
   * runTask reads the task id, worker id, video path and camera flags from here; as a lateinit
   * property it has to be assigned before runTask, or the first access throws.
   */
  lateinit var input: VideoWorkerInput

  /**
   * Its file path is used as the overlay file, not as the video.
   */
  @Inject lateinit var assetworkerOutput: FileInput
  private lateinit var rootDirectory: File
  private lateinit var workDirectory: File

  /**
   * Returns the rotation metadata as a string such as "270", or null when the video has none; the
   * retriever is released before returning.
   */
  private fun readRotation(file: File): String? {
    val mediaMetadataRetriever = MediaMetadataRetriever()
    mediaMetadataRetriever.setDataSource(file.path)

    val rotation =
      mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)

    mediaMetadataRetriever.release()

    Timber.i("Rotation: %s.", rotation)
    return rotation
  }

  /**
   * Both directories are derived from input.workerId; the workerId argument is only used in the
   * error message.
   */
  private fun createWorkDirectories(workerId: String) {
    rootDirectory = File(applicationContext.getExternalFilesDir(null), "RenderManager").ensureDirectory()
      ?: throw Exception("Error creating root directory for publish manager")

    workDirectory = File(rootDirectory, input.workerId).ensureDirectory()
      ?: throw Exception("Error creating work directory for $workerId")
  }

  override fun runTask(): ListenableWorker.Result {
    // DI
    WorkerInjectorHolder.inject(this)

    // Link this worker to its render task
    renderId = input.taskId

    // create dirs
    createWorkDirectories(input.workerId)

    // Checking processed data
    val processedVideoPath = assetworkerOutput.file
    // Both inputs are checked before any encoding work starts.
    val processedVideoFile = File(input.videoPath)
    processedVideoFile.requireExists()

    val processedOverlayPath = processedVideoPath
    val processedOverlayFile = File(processedOverlayPath)
    processedOverlayFile.requireExists()

    val rotation = readRotation(processedVideoFile)

    // Creating output file
    val finalFileName = String.format("Content-%s.mp4", input.workerId)
    // The name is fixed per workerId, so a rerun with the same id targets the same file.
    val finalFile = File(workDirectory, finalFileName)


    // configure encoder
    val videoInfo = VideoProbe.read(processedVideoFile)
    Timber.d("Video Size: %s, %s.", videoInfo.width, videoInfo.height)
    val overlayCommand = OverlayCommand(applicationContext, processedVideoFile, finalFile, cameraConfigManager.videoMaxDuration.toFloat())
    configureEncoder(overlayCommand, input, videoInfo, rotation, processedOverlayFile)

    // Output data and the finished state are set only after execute returns.
    overlayCommand.execute()

    // push output file into next worker
    val data = FileInput(finalFile).toWorkData()
    // The next worker reads the combined video from this FileInput.
    setOutputData(data)
    renderTaskViewModel.states.onNext(ProcessingFinished(finalFile))
    return ListenableWorker.Result.success()
  }

  private fun configureEncoder(
    overlayCommand: OverlayCommand,
    input: VideoWorkerInput, videoInfo: VideoSize, rotation: String?, processedOverlayFile: File
  ): OverlayCommand {
    // Fixed scale of 1024, with a horizontal flip only for front-camera footage.
    overlayCommand.setScale(1024)
    overlayCommand.setHflip(input.usingFrontCamera)

    if (input.isFromCamera) {
      // Example: a 1920x1080 video with rotation "270" gets setCropOffset(1920, 0).
      val maxSize = max(videoInfo.width, videoInfo.height)

      when (rotation) {
        "270" -> {
          overlayCommand.setCropOffset(maxSize, 0)
        }
        "180" -> {
          overlayCommand.setCropOffset(videoInfo.width, videoInfo.height)
        }
        else -> {
          // Covers null, "0" and "90" rotations.
          overlayCommand.setCropOffset(0, 0)
        }
      }

      // Output is square in both branches; only camera videos get a crop offset.
      overlayCommand.setSquare(true)
    } else {
      overlayCommand.setSquare(true)
    }

    overlayCommand.setOverlayFile(processedOverlayFile)
    overlayCommand.setOutputFrames(false)

    return overlayCommand
  }
}
