package com.belvadex.injection

import androidx.work.Worker
import f.a.a_2

interface WorkerInjectorProvider {
    /**
     * Returns null when no injector is available, which the holder turns into an error.
     */
    fun getWorkerInjector(): a_2<Worker>?
}
