/*
 * Base for WorkManager workers whose subclasses supply runTask. doWork runs the task and attaches
 * whatever was last passed to setOutputData to a success or failure result. Any thrown exception
 * becomes a plain failure with no data.
 */
package com.belvadex.render

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

abstract class AbstractWorker(context: Context, workerParameters: WorkerParameters)
    : Worker(context, workerParameters) {

    abstract fun runTask(): ListenableWorker.Result

    private var outputData: Data = Data.EMPTY

    /**
     * Keeps the data handed to the next worker; WorkManager takes it with the result (withOutput).
     */
    fun setOutputData(data: Data) {
        outputData = data
    }

    /**
     * Only Success and Failure are rebuilt with the stored data; any other result, such as a
     * retry, passes through unchanged.
     */
    protected fun withOutput(result: ListenableWorker.Result): ListenableWorker.Result = when (result) {
        is ListenableWorker.Result.Success -> ListenableWorker.Result.success(outputData)
        is ListenableWorker.Result.Failure -> ListenableWorker.Result.failure(outputData)
        else -> result
    }

    override fun doWork(): ListenableWorker.Result {
        return try {
            withOutput(runTask())
        } catch (e: Exception) {
            e.printStackTrace()
            ListenableWorker.Result.failure()
        }
    }

}
