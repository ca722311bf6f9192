/*
 * Flattens a render task's metadata into work data whose keys match the property names that
 * VideoWorkerInput reads back.
 */
package com.belvadex.render.contentworker

import androidx.work.Data
import com.belvadex.render.task.RenderTask

class VideoInputMapper {

    fun createInputData(renderTask: RenderTask): Data {

        val metadata = renderTask.renderData.metadata

        return VideoWorkerInput(
            mapOf(
                "taskId" to renderTask.id,
                "workerId" to metadata.uuid!!,
                "isFromCamera" to (metadata.isFromCamera ?: true),
                "videoPath" to metadata.videoPath!!,
                "usingFrontCamera" to metadata.frontCamera
            )
        ).toWorkData()
    }
}
