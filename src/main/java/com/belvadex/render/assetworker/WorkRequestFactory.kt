/*
 * Chooses which worker renders a render task's sticker and what input data that worker receives.
 */
package com.belvadex.render.assetworker

import androidx.work.OneTimeWorkRequest
import com.belvadex.render.model.PostData
import com.belvadex.render.task.RenderTask

class WorkRequestFactory(private val mapper: AssetInputFactory) {

    /**
     * A sticker extension other than gif or apng, in any letter case, goes to DefaultAssetWorker.
     * An animated one goes to AnimatedAssetWorker when hasText is true, and otherwise to
     * AnimatedAssetWorkerForImage. Only the last gets createAnimatedInput; the others get
     * createStaticInput. Missing sticker metadata or a missing extension throws at the !! checks.
     */
    fun createWorkRequest(renderTask: RenderTask): OneTimeWorkRequest {

        val data = renderTask.renderData
        val postData = data.metadata
        val stickerMetaData = postData.stickerMetaData!!

        val hasText = hasText(postData)
        val stickerExtension = stickerMetaData.extension!!

        val animated = isAnimatedExtension(stickerExtension)
        if (!animated) return OneTimeWorkRequest.Builder(DefaultAssetWorker::class.java).addTag("androidNative").setInputData(mapper.createStaticInput(renderTask)).build()
        else if (hasText) {
            return OneTimeWorkRequest.Builder(AnimatedAssetWorker::class.java).addTag("androidNative").setInputData(mapper.createStaticInput(renderTask)).build()
        } else {
            // animated is always true on this branch.
            return OneTimeWorkRequest.Builder(AnimatedAssetWorkerForImage::class.java).addTag("androidNative").setInputData(mapper.createAnimatedInput(renderTask, animated)).build()
        }

    }

    private fun isAnimatedExtension(extension: String): Boolean {
        return extension.equals("gif", ignoreCase = true) || extension.equals("apng", ignoreCase = true)
    }

    private fun hasText(postData: PostData): Boolean {
        return postData.videoPath != null && postData.videoPath!!.length > 0
    }
}
