/*
 * Builds WorkManager Data for the static and animated sticker jobs from a render task's metadata.
 * Named values are packed into a map that AssetWorkerInput or AnimatedAssetInput wraps before
 * toWorkData converts it. Both builders force the frame URL and sticker metadata with !!, so
 * missing metadata throws. When the post has no uuid, a new random UUID becomes the workerId.
 */
package com.belvadex.render.assetworker

import android.media.MediaMetadataRetriever
import androidx.work.Data
import com.belvadex.render.task.RenderTask
import timber.log.Timber
import java.util.UUID

class AssetInputFactory {
    fun createStaticInput(renderTask: RenderTask): Data {
        val post = renderTask.renderData.metadata
        val frameUrl = post.frameUrl!!
        // Duration is the video length in milliseconds read from the file, or 0 when the post has
        // no video path.
        val duration = if (post.videoPath == null) 0 else getVideoDuration(post.videoPath!!)
        val stickerInfo = post.stickerMetaData!!
        val workerId = post.uuid ?: UUID.randomUUID().toString()
        // Map keys must match the property names of the wrapping input class; a missing sticker
        // extension is stored as an empty string.
        return mapOf<String, Any>(
            "taskId" to renderTask.id,
            "workerId" to workerId,
            "assetUrl" to frameUrl,
            "duration" to duration,
            "stickerWidth" to stickerInfo.width,
            "stickerHeight" to stickerInfo.height,
            "stickerExtension" to (stickerInfo.extension ?: ""),
            "stickerX" to stickerInfo.left,
            "stickerY" to stickerInfo.top,
            "stickerRotation" to stickerInfo.rotate,
            "stickerScale" to stickerInfo.scale,
            "stickerCenterX" to stickerInfo.centerX,
            "stickerCenterY" to stickerInfo.centerY
        ).let(::AssetWorkerInput).toWorkData()
    }

    /**
     * Unlike createStaticInput, this also requires photoCropInfo and imagePath, passes the
     * isAnimatedSticker flag through and adds no duration.
     */
    fun createAnimatedInput(renderTask: RenderTask, isAnimatedSticker: Boolean): Data {
        val post = renderTask.renderData.metadata
        val frameUrl = post.frameUrl!!
        val stickerInfo = post.stickerMetaData!!
        val photoCropInfo = post.photoCropInfo!!
        val photoPath = post.imagePath!!
        val workerId = post.uuid ?: UUID.randomUUID().toString()
        // stickerX and stickerY repeat the left and top values sent as stickerLeft and stickerTop;
        // entries AnimatedAssetInput has no property for, such as stickerWidth, still stay in the
        // map.
        return mapOf<String, Any>(
            "taskId" to renderTask.id,
            "workerId" to workerId,
            "assetUrl" to frameUrl,
            "imagePath" to photoPath,
            "isAnimated" to isAnimatedSticker,

            "cropInfoScale" to photoCropInfo.scale,
            "cropInfoViewBitmapWidth" to photoCropInfo.viewBitmapWidth,
            "cropInfoViewImageTop" to photoCropInfo.viewImageTop,
            "cropInfoVewImageLeft" to photoCropInfo.viewImageLeft,
            "cropTop" to photoCropInfo.cropTop,
            "cropLeft" to photoCropInfo.cropLeft,
            "cropWidth" to photoCropInfo.cropWidth,
            "cropHeight" to photoCropInfo.cropHeight,

            "stickerLeft" to stickerInfo.left,
            "stickerTop" to stickerInfo.top,
            "stickerRight" to stickerInfo.right,
            "stickerBottom" to stickerInfo.bottom,

            "stickerWidth" to stickerInfo.width,
            "stickerHeight" to stickerInfo.height,
            "stickerExtension" to (stickerInfo.extension ?: ""),
            "stickerX" to stickerInfo.left,
            "stickerY" to stickerInfo.top,
            "stickerRotation" to stickerInfo.rotate,
            "stickerScale" to stickerInfo.scale,
            "stickerCenterX" to stickerInfo.centerX,
            "stickerCenterY" to stickerInfo.centerY
        ).let(::AnimatedAssetInput).toWorkData()
    }


    /**
     * Reads the duration metadata, a millisecond count as a decimal string, and parses it to Int;
     * a missing value fails the !! and a non-numeric one throws from toInt.
     */
    private fun getVideoDuration(videoPath: String): Int {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        mediaMetadataRetriever.setDataSource(videoPath)
        val time: String = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
        val timeInMillisec = time.toInt()
        mediaMetadataRetriever.release()
        Timber.i("Duration: %s.", timeInMillisec)
        return timeInMillisec
    }
}
