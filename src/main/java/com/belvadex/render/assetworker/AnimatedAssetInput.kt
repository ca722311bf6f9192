/*
 * Exposes the animated-sticker work parameters as typed read-only properties, each read from the
 * constructor map by its exact property name, so AssetInputFactory.createAnimatedInput must supply
 * every key listed here.
 */
package com.belvadex.render.assetworker

import com.belvadex.render.WorkInput

internal class AnimatedAssetInput(map: Map<String, Any>) : WorkInput(map) {
    val taskId: String by map
    val workerId: String by map
    val assetUrl: String by map
    val imagePath: String by map
    val isAnimated: Boolean by map
    val cropInfoScale: Float by map
    val cropInfoViewBitmapWidth: Float by map
    val cropInfoViewImageTop: Float by map
    /**
     * The key must be spelled cropInfoVewImageLeft to match the factory; a missing key throws
     * NoSuchElementException on first read, not at construction.
     */
    val cropInfoVewImageLeft: Float by map
    val cropTop: Float by map
    val cropLeft: Float by map
    val cropWidth: Float by map
    val cropHeight: Float by map
    val stickerLeft: Float by map
    val stickerTop: Float by map
    val stickerRight: Float by map
    val stickerBottom: Float by map
    val stickerExtension: String by map
    val stickerRotation: Float by map
    val stickerScale: Float by map
    val stickerCenterX: Float by map
    val stickerCenterY: Float by map
}
