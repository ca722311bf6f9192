package com.belvadex.injection2

import com.belvadex.render.contentworker.ImageWorker
import f.a.a_2

interface ImageWorkerComponent :
    a_2<ImageWorker> {
    /**
     * Builder bound to a single image worker instance.
     */
    abstract class ImageWorkerComponentBuilder :
        a_2.a_3<ImageWorker>()
}
