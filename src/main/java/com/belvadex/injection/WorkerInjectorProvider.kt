/*
 * The application implements this to give WorkerInjectorHolder the injector it uses for workers.
 */
package com.belvadex.injection

import androidx.work.Worker
import dagger.android.AndroidInjector

interface WorkerInjectorProvider {
    fun getWorkerInjector(): AndroidInjector<Worker>?
}
