/*
 * Turns a RenderTask into a WorkManager chain whose shape depends on its PostData. A video path
 * with a sticker runs the asset worker and then the video worker, and a video path alone runs only
 * the video worker. An image path with a sticker runs the asset worker and then the image worker,
 * and an image path alone runs the resizing image worker. Nothing is queued for a task already
 * marked processed.
 */
package com.belvadex.render

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.belvadex.render.contentworker.ImageWorker
import com.belvadex.render.contentworker.ResizingImageWorker
import com.belvadex.render.contentworker.WorkRequestFactory
import com.belvadex.render.model.PostData
import com.belvadex.render.task.RenderTask
import java.util.UUID

class RenderTaskEnqueuer(
  private val assetWorkerFactory: com.belvadex.render.assetworker.WorkRequestFactory,
  private val videoWorkerFactory: WorkRequestFactory,
  private val imageWorkerFactory: ImageWorker.ImageWorkerRequestBuilder,
  private val resizingImageWorkerFactory: ResizingImageWorker.ImageWorkRequestFactory
) {
  private fun enqueueAssetThenImage(renderTask: RenderTask) {

    val postData = renderTask.metadata
    val assetRequest = assetWorkerFactory.createWorkRequest(renderTask)
    val imageRequest = imageWorkerFactory.buildRequest(postData, renderTask.id)
    val wm = WorkManager.getInstance()
    if (!renderTask.isProcessed) {
      // The unique-work name is the first request's own id, so REPLACE only clashes with a chain
      // started from that same request. then() makes the image worker start only after the asset
      // worker succeeds.
      wm.beginUniqueWork(assetRequest.id.toString(), ExistingWorkPolicy.REPLACE, assetRequest).then(imageRequest).enqueue()
    }
  }

  private fun enqueueResizedImage(renderTask: RenderTask) {
    val postData = renderTask.metadata
    val resizingImageWorkRequest = resizingImageWorkerFactory.createRequest(postData, renderTask.id)


    val wm = WorkManager.getInstance()
    if (!renderTask.isProcessed) {
      wm.beginUniqueWork(resizingImageWorkRequest.id.toString(), ExistingWorkPolicy.REPLACE, resizingImageWorkRequest).enqueue()
    }
  }

  private fun enqueueAssetThenVideo(renderTask: RenderTask) {
    val assetRequest = assetWorkerFactory.createWorkRequest(renderTask)
    val videoRequest = videoWorkerFactory.createWorkRequest(renderTask)
    val wm = WorkManager.getInstance()


    if (!renderTask.isProcessed) {
      wm.beginUniqueWork(assetRequest.id.toString(), ExistingWorkPolicy.REPLACE, assetRequest).then(videoRequest).enqueue()
    }

  }

  private fun enqueueVideo(renderTask: RenderTask) {
    val videoRequest = videoWorkerFactory.createWorkRequest(renderTask)
    val wm = WorkManager.getInstance()
    if (!renderTask.isProcessed) {
      wm.beginUniqueWork(videoRequest.id.toString(), ExistingWorkPolicy.REPLACE, videoRequest).enqueue()
    }
  }

  fun enqueue(renderTask: RenderTask) {
    val postData = renderTask.metadata
    // A uuid already on PostData is kept; otherwise a random one is stored on it before any
    // request is built.
    val uuid = postData.uuid ?: UUID.randomUUID().toString()

    if (postData.uuid == null) {
      postData.uuid = uuid
    }
    // Video is checked before image, so PostData with both paths set takes a video branch. With
    // neither path non-empty, no branch matches and nothing is queued.
    if (hasContentName(postData) && hasAsset(postData)) {
      enqueueAssetThenVideo(renderTask)
    } else if (hasContentName(postData) && lacksAsset(postData)) {
      enqueueVideo(renderTask)
    } else if (hasContentPath(postData) && hasAsset(postData)) {
      enqueueAssetThenImage(renderTask)
    } else if (hasContentPath(postData) && lacksAsset(postData)) {
      enqueueResizedImage(renderTask)
    }
  }

  private fun hasContentPath(postData: PostData): Boolean = postData.imagePath?.isNotEmpty() == true

  private fun hasContentName(postData: PostData): Boolean = postData.videoPath?.isNotEmpty() == true

  private fun hasAsset(postData: PostData): Boolean = postData.stickerMetaData != null

  private fun lacksAsset(postData: PostData): Boolean = postData.stickerMetaData == null
}
