/*
 * Forwards render states from the view model stream to the JS callbacks held by RenderModule. Each
 * stored callback is invoked once and then cleared, so a later state with no new combineVideo call
 * reaches no callback.
 */
package com.belvadex.render

import android.util.Log
import io.reactivex.functions.Consumer

internal class RenderStatusListener(private val module: RenderModule) : Consumer<RenderTaskViewModel.RenderState> {

    override fun accept(state: RenderTaskViewModel.RenderState) {

        Log.e("RenderModule", "Status: $state")
        when (state) {
            is RenderTaskViewModel.RenderState.ProcessingFinished -> {
                Log.e("RenderModule", "Render data path: ${state.file.path}")

                module.successCallback?.invoke(state.file.path)
                module.successCallback = null
            }
            is RenderTaskViewModel.RenderState.ProcessingFailed -> {

                module.errorCallback?.invoke(true)

                module.errorCallback = null
            }
        }

    }
}
