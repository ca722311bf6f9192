/*
 * Injector for AnimatedAssetWorkerForImage, with a builder base class built on
 * AndroidInjector.Builder.
 */
package com.belvadex.injection2

import com.belvadex.render.assetworker.AnimatedAssetWorkerForImage
import dagger.android.AndroidInjector

interface AnimatedAssetWorkerForImageComponent :
    AndroidInjector<AnimatedAssetWorkerForImage> {
    abstract class AnimatedAssetWorkerForImageComponentBuilder :
        AndroidInjector.Builder<AnimatedAssetWorkerForImage>()
}
