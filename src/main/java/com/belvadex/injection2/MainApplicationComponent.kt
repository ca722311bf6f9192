/*
 * Root injector for MainApplication. Its builder must receive the application through
 * mainApplication() before build() returns the component.
 */
package com.belvadex.injection2

import com.belvadex.MainApplication
import dagger.android.AndroidInjector

interface MainApplicationComponent :
    AndroidInjector<MainApplication> {
    interface MainApplicationComponentBuilder {
        fun mainApplication(application: MainApplication):
                MainApplicationComponentBuilder

        fun build(): MainApplicationComponent
    }
}
