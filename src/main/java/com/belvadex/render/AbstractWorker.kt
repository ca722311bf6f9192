package com.belvadex.render

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Base for workers: subclasses put their work in runTask, and any Exception becomes a FAILURE
 * result instead of escaping the worker.
 */
abstract class AbstractWorker(context: Context, workerParameters: WorkerParameters)
    : Worker(context, workerParameters) {

    abstract fun runTask(): ListenableWorker.Result

    override fun doWork(): ListenableWorker.Result {
        return try {
            runTask()
        } catch (e: Exception) {
            e.printStackTrace()
            ListenableWorker.Result.FAILURE
        }
    }

}
