package com.belvadex.injection2

import com.belvadex.render.AbstractRenderWorker
import f.a.a_2

interface AbstractRenderWorkerComponent :
    a_2<AbstractRenderWorker> {
    /**
     * Builder bound to a single abstract render worker instance.
     */
    abstract class AbstractRenderWorkerComponentBuilder :
        a_2.a_3<AbstractRenderWorker>()
}
