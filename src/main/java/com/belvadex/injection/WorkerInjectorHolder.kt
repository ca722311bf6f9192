/*
 * Injects a WorkManager Worker through its application context, which must implement
 * WorkerInjectorProvider. A missing interface throws RuntimeException, and a null injector throws
 * IllegalStateException.
 */
package com.belvadex.injection

import androidx.work.Worker

object WorkerInjectorHolder {
    fun inject(
        worker: Worker
    ) {
        val application = worker.applicationContext
        if (application !is WorkerInjectorProvider) {
            throw RuntimeException(
                "${application.javaClass.canonicalName} does not implement " +
                        WorkerInjectorProvider::class.java.canonicalName
            )
        }
        val injector = application.getWorkerInjector()
            ?: error("${application.javaClass}.workerInjector() return null")
        injector.inject(worker)
    }
}
