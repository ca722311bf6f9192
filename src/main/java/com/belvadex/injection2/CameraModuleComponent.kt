package com.belvadex.injection2

import com.belvadex.camera.CameraModule
import f.a.a_2

interface CameraModuleComponent :
    a_2<CameraModule> {
    /**
     * Builder bound to a single camera module instance.
     */
    abstract class CameraModuleComponentBuilder :
        a_2.a_3<CameraModule>()
}
