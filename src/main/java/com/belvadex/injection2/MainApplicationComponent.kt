package com.belvadex.injection2

import com.belvadex.MainApplication
import f.a.a_2

interface MainApplicationComponent :
    a_2<MainApplication> {
    interface MainApplicationComponentBuilder {
        /**
         * The application instance must be supplied before build is called.
         */
        fun mainApplication(application: MainApplication):
                MainApplicationComponentBuilder

        fun build(): MainApplicationComponent
    }
}
