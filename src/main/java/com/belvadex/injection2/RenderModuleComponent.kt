package com.belvadex.injection2

import com.belvadex.render.RenderModule
import f.a.a_2

interface RenderModuleComponent :
    a_2<RenderModule> {
    /**
     * Builder bound to a single render module instance.
     */
    abstract class RenderModuleComponentBuilder :
        a_2.a_3<RenderModule>()
}
