/*
 * Holds the current camera options as mutable state, and applyConfig overwrites all of it in one
 * call. Only videoMaxDuration, assetTypes and filterTypes can be read from outside, and the other
 * fields stay private.
 */
package com.belvadex.camera

class CameraConfigManager {

    private var videoMinDuration: Int = 0
    var videoMaxDuration: Int = 0
        private set
    private var acceptsPicture: Boolean = true
    private var acceptsVideo: Boolean = true
    private var acceptsFrontCamera: Boolean = true
    private var acceptsBackCamera: Boolean = true
    private var isAssetOptional: Boolean = false
    /**
     * Empty until applyConfig runs, so anything that reads it earlier gets no elements.
     */
    var assetTypes: IntArray = intArrayOf()
        private set
    var filterTypes: IntArray = intArrayOf()
        private set

    /**
     * Copies every field from the config. The arrays are stored by reference, so later changes to
     * the config's arrays show up here.
     */
    fun applyConfig(cameraConfig: CameraConfig) {
        videoMinDuration = cameraConfig.videoMinDuration
        videoMaxDuration = cameraConfig.videoMaxDuration
        acceptsPicture = cameraConfig.acceptsPicture
        acceptsVideo = cameraConfig.acceptsVideo
        acceptsFrontCamera = cameraConfig.acceptsFrontCamera
        acceptsBackCamera = cameraConfig.acceptsBackCamera
        isAssetOptional = cameraConfig.isAssetOptional
        assetTypes = cameraConfig.assetTypes
        filterTypes = cameraConfig.filterTypes
    }

}
