/*
 * Injector for CameraModule, with a builder base class built on AndroidInjector.Builder.
 */
package com.belvadex.injection2

import com.belvadex.camera.CameraModule
import dagger.android.AndroidInjector

interface CameraModuleComponent :
    AndroidInjector<CameraModule> {
    abstract class CameraModuleComponentBuilder :
        AndroidInjector.Builder<CameraModule>()
}
