/*
 * Base for render workers: it injects dependencies, runs the subclass task, attaches output data,
 * and publishes ProcessingFailed on the shared render state stream. It does so both when the task
 * returns failure and when it throws; in the second case it returns a failure carrying no data.
 */
package com.belvadex.render

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.belvadex.injection.WorkerInjectorHolder

abstract class AbstractRenderWorker(context: Context, workerParameters: WorkerParameters) :
  AbstractWorker(context, workerParameters) {

  lateinit var renderTaskViewModel: RenderTaskViewModel

  protected var renderId: String? = null

  open override fun doWork(): ListenableWorker.Result {
    // Must run first, because renderTaskViewModel is lateinit and is read in both branches below.
    WorkerInjectorHolder.inject(this)
    return try {
      val result = runTask()
      // A FAILURE result (a failed download) is not thrown, and must reach the JS side too.
      if (result is ListenableWorker.Result.Failure) {
        renderTaskViewModel.states.onNext(RenderTaskViewModel.RenderState.ProcessingFailed)
      }
      withOutput(result)
    } catch (e: Exception) {
      e.printStackTrace()
      renderTaskViewModel.states.onNext(RenderTaskViewModel.RenderState.ProcessingFailed)
      ListenableWorker.Result.failure()
    }
  }

}
