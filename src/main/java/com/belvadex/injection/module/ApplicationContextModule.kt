/*
 * Supplies the application-level Context from MainApplication to objects that need one.
 */
package com.belvadex.injection.module

import android.content.Context
import com.belvadex.MainApplication

class ApplicationContextModule {
    fun provideContext(application: MainApplication): Context =
        application.applicationContext
}
