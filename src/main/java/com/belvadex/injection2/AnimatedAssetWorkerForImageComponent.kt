package com.belvadex.injection2

import com.belvadex.render.assetworker.AnimatedAssetWorkerForImage
import f.a.a_2

interface AnimatedAssetWorkerForImageComponent :
    a_2<AnimatedAssetWorkerForImage> {
    /**
     * Builder bound to a single animated asset worker for image instance.
     */
    abstract class AnimatedAssetWorkerForImageComponentBuilder :
        a_2.a_3<AnimatedAssetWorkerForImage>()
}
