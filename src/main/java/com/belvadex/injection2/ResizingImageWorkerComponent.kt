package com.belvadex.injection2

import com.belvadex.render.contentworker.ResizingImageWorker
import f.a.a_2

interface ResizingImageWorkerComponent :
    a_2<ResizingImageWorker> {
    /**
     * Builder bound to a single resizing image worker instance.
     */
    abstract class ResizingImageWorkerComponentBuilder :
        a_2.a_3<ResizingImageWorker>()
}
