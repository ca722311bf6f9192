/*
 * Chooses the worker class for a render task. Posts with sticker metadata go to CombineVideoWorker
 * and all others to ResizeVideoWorker. Both get the same mapped input data and the "androidNative"
 * tag.
 */
package com.belvadex.render.contentworker

import androidx.work.OneTimeWorkRequest
import com.belvadex.render.model.PostData
import com.belvadex.render.task.RenderTask

class WorkRequestFactory(private val mapper: VideoInputMapper) {

    fun createWorkRequest(renderTask: RenderTask): OneTimeWorkRequest {

        val postData = renderTask.metadata
        val inputData = mapper.createInputData(renderTask)

        // Any non-null stickerMetaData selects the combine worker, whatever its contents.
        return if (postData.isCombineTask) {
            OneTimeWorkRequest.Builder(CombineVideoWorker::class.java)
                .addTag("androidNative")
                .setInputData(inputData)
                .build()
        } else {
            OneTimeWorkRequest.Builder(ResizeVideoWorker::class.java)
                .setInputData(inputData)
                .addTag("androidNative")
                .build()
        }
    }

    // Posts carrying sticker metadata are handled by CombineVideoWorker
    private val PostData.isCombineTask get() = stickerMetaData != null
}
