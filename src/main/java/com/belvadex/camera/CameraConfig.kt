/*
 * Value holder for the camera options that CameraModule.setup builds from a JS map and passes to
 * CameraConfigManager.applyConfig.
 */
package com.belvadex.camera

data class CameraConfig(
    val videoMinDuration: Int,
    val videoMaxDuration: Int,
    val acceptsPicture: Boolean,
    val acceptsVideo: Boolean,
    val acceptsFrontCamera: Boolean,
    val acceptsBackCamera: Boolean,
    val isAssetOptional: Boolean,
    val assetTypes: IntArray,
    val filterTypes: IntArray
)
