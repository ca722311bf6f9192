/* Stand-in for Anko (commons), which no registry serves: windowManager, the context's window manager service. */
package org.jetbrains.anko

import android.content.Context
import android.view.WindowManager

val Context.windowManager: WindowManager
    get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager
