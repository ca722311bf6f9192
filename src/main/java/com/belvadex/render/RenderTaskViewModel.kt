/*
 * Holds a PublishSubject of render states shared by workers and RenderModule. Subscribers only
 * receive states emitted after they subscribe.
 */
package com.belvadex.render

import io.reactivex.subjects.PublishSubject
import java.io.File

class RenderTaskViewModel {
    val states = PublishSubject.create<RenderTaskViewModel.RenderState>()
    
    sealed class RenderState {
        data class ProcessingFinished(val file: File) : RenderState()
        object ProcessingFailed : RenderState()
    }
}
