package com.belvadex.render.contentworker

import com.belvadex.render.WorkInput

// Property names double as the keys looked up in the map
class VideoWorkerInput(map: Map<String, Any>) : WorkInput(map) {
    /**
     * Keys are written by VideoInputMapper; renaming a property here breaks the lookup.
     */
    val taskId: String by map
    val workerId: String by map
    val isFromCamera: Boolean by map
    val videoPath: String by map
    val usingFrontCamera: Boolean by map
}
