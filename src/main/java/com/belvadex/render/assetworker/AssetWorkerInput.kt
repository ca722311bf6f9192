/*
 * Gives typed access to the input map. Each property reads the key of its own name and throws if
 * that key is absent or holds another type.
 */
package com.belvadex.render.assetworker

import com.belvadex.render.WorkInput

class AssetWorkerInput(map: Map<String, Any>) : WorkInput(map) {

    val taskId: String by map

    val workerId: String by map

    val assetUrl: String by map

    val duration: Int by map

    val stickerWidth: Float by map

    val stickerHeight: Float by map

    val stickerExtension: String by map

    val stickerX: Float by map

    val stickerY: Float by map

    val stickerRotation: Float by map

    val stickerScale: Float by map
}
