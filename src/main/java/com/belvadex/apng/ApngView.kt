/*
 * React Native view manager that shows an animated sticker in a StickerView. Setting the filePath
 * prop starts a background task that builds a decoder from the file's extension and decodes its
 * frames. The task then computes a display size and hands an AnimatedSticker to the view, while
 * the size prop only stores a dip value for loads that read it later.
 */
package com.belvadex.apng

import android.graphics.Point
import com.belvadex.apng.animation.AnimatedSticker
import com.belvadex.apng.view.StickerView
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import java.io.File
import org.apache.commons.io.FilenameUtils
import org.jetbrains.anko.dip
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.windowManager

// TODO: 需要支持传入背景图片大小
class ApngView(private val context: ReactApplicationContext) : SimpleViewManager<StickerView>() {
    private val REACT_CLASS = "ApngView"
    /**
     * A single builder shared by every load of this manager. Each load sets all three fields
     * before it calls build.
     */
    private val animationFileDecoderBuilder = AnimationDecoderBuilder()
    /**
     * Sticker size in dip, null until the size prop arrives. For example, a size of 100 on a
     * screen with density 2.0 gives 200 pixels.
     */
    private var imageSize: Int? = null

    private fun loadApng(filePath: String, view: StickerView) {
        doAsync {
            val file = File(filePath)
            val extension = FilenameUtils.getExtension(filePath)
            animationFileDecoderBuilder
                .setContext(context)
                .setFile(file)
                .setExtension(extension)
            val frames = animationFileDecoderBuilder.build().frames
            val point = Point()
            context.windowManager.defaultDisplay.getSize(point)
            // Without an explicit size the sticker takes half of the screen width
            val size = if (imageSize == null)
                point.x / 2F
            else
                context.dip(imageSize!!).toFloat()
            val sticker = AnimatedSticker(frames, size)
            view.setSticker(sticker)
        }
    }

    override fun getName(): String = REACT_CLASS

    @ReactProp(name = "filePath")
    fun setFilePath(view: StickerView, filePath: String) {
        loadApng(filePath, view)
    }

    @ReactProp(name = "size")
    fun setSize(view: StickerView, size: Int) {
        // This is only read when a background load runs, so a size set after filePath may miss a
        // load that has already started.
        imageSize = size
    }

    override fun createViewInstance(reactContext: ThemedReactContext): StickerView = StickerView(context)
}
