/*
 * Exposes two calls to JS. The first reports whether the device should use the Camera2 API. The
 * second is setup, which turns a JS options map into a CameraConfig for
 * CameraConfigManager.applyConfig. The support check combines the OS version with the hardware
 * level of the first front-facing camera and reports the result through a callback. setup runs the
 * injector first, because cameraConfigManager is lateinit and nothing in this class assigns it.
 */
package com.belvadex.camera

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.os.Build

import com.belvadex.ReactNativeModuleWithExposedContext
import com.belvadex.injection.NativeModuleInjectorHolder
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

class CameraModule(context: ReactApplicationContext) : ReactNativeModuleWithExposedContext(context) {

    /**
     * Reading this before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var cameraConfigManager: CameraConfigManager

    /**
     * Scans cameraIdList in order and returns the first id whose LENS_FACING is front. It returns
     * null when no camera faces front, when the list is empty, or when a CameraAccessException
     * stops the scan.
     */
    private fun getFrontFacingCameraId(cManager: CameraManager): String? {
        try {
            for (cameraId in cManager.cameraIdList) {
                val characteristics = cManager.getCameraCharacteristics(cameraId)
                val cOrientation = characteristics.get(CameraCharacteristics.LENS_FACING)
                if (cOrientation == CameraCharacteristics.LENS_FACING_FRONT) return cameraId
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Marshmallow is API 23, and on earlier versions isCamera2APISupported reports false.
     */
    private fun isMarshmallowOrMore() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /**
     * True only when a front camera exists and its hardware level isn't LEGACY. For example,
     * LIMITED or FULL gives true, LEGACY gives false, and having no front camera gives false.
     */
    private fun isNotLegacy(): Boolean {
        val cManager = reactApplicationContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val cFrontId = getFrontFacingCameraId(cManager)
        if (cFrontId != null) {
            var characteristics: CameraCharacteristics? = null
            try {
                characteristics = cManager.getCameraCharacteristics(cFrontId)
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }

            // If reading the characteristics failed above, characteristics is null and so is
            // level, and the next line then counts the camera as not legacy.
            val level = characteristics?.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)

            return level == null || level != CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
        }
        return false
    }

    @ReactMethod
    fun isCamera2APISupported(callback: Callback) {
        // The && short-circuits, so the camera service is queried only on API 23 or later. The
        // callback is invoked exactly once with a Boolean either way.
        if (isMarshmallowOrMore() && isNotLegacy()) {
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }

    @ReactMethod
    fun setup(cameraConfigMap: ReadableMap) {

        NativeModuleInjectorHolder.inject(this)

        val videoMinDuration = cameraConfigMap.getInt(KEY_VIDEO_MIN_DURAITON)
        val videoMaxDuration = cameraConfigMap.getInt(KEY_VIDEO_MAX_DURATION)
        val acceptsPicture = cameraConfigMap.getBoolean(KEY_ACCEPTS_PICTURE)
        val acceptsVideo = cameraConfigMap.getBoolean(KEY_ACCEPTS_VIDEO)
        val acceptsFrontCamera = cameraConfigMap.getBoolean(KEY_ACCEPTS_FRONT_CAMERA)
        val acceptsBackCamera = cameraConfigMap.getBoolean(KEY_ACCEPTS_BACK_CAMERA)
        val isAssetOptional = cameraConfigMap.getBoolean(KEY_IS_ASSET_OPTIONAL)

        val readableAssetTypes = cameraConfigMap.getArray(KEY_ASSET_TYPES)
        val readableFilterTypes = cameraConfigMap.getArray(KEY_FILTER_TYPES)

        // If either array is absent, nothing is applied and the manager keeps whatever it held
        // before, which is its defaults if no earlier setup succeeded.
        if (readableAssetTypes != null && readableFilterTypes != null) {


            // Each ReadableArray is copied element by element into an IntArray of the same size,
            // so for example [100, 102] becomes intArrayOf(100, 102).
            val assetTypes = IntArray(readableAssetTypes.size())
            val filterTypes = IntArray(readableFilterTypes.size())

            for (i in 0 until readableAssetTypes.size()) {
                val item = readableAssetTypes.getInt(i)
                assetTypes[i] = item
            }

            for (i in 0 until readableFilterTypes.size()) {
                val item = readableFilterTypes.getInt(i)
                filterTypes[i] = item
            }

            val cameraConfig = CameraConfig(
                    videoMinDuration,
                    videoMaxDuration,
                    acceptsPicture,
                    acceptsVideo,
                    acceptsFrontCamera,
                    acceptsBackCamera,
                    isAssetOptional,
                    assetTypes,
                    filterTypes
            )

            cameraConfigManager.applyConfig(cameraConfig)
        }
    }

    /**
     * The JS options map must use these key names, which are passed to ReadableMap as they stand.
     */
    companion object {
        private const val KEY_ACCEPTS_FRONT_CAMERA = "acceptsFrontCamera"
        private const val KEY_ACCEPTS_BACK_CAMERA = "acceptsBackCamera"
        private const val KEY_ACCEPTS_PICTURE = "acceptsPicture"
        private const val KEY_ACCEPTS_VIDEO = "acceptsVideo"
        private const val KEY_VIDEO_MIN_DURAITON = "videoMinDuration"
        private const val KEY_VIDEO_MAX_DURATION = "videoMaxDuration"
        private const val KEY_IS_ASSET_OPTIONAL = "isAssetOptional"
        private const val KEY_ASSET_TYPES = "assetTypes"
        private const val KEY_FILTER_TYPES = "filterTypes"
    }

    /**
     * React Native exposes this module to JS under this name.
     */
    override fun getName(): String {
        return "Camera"
    }
}
