/* Stand-in for Anko (commons), which no registry serves: dip, the density-independent pixels of a value, in pixels of
 * this context's display. */
package org.jetbrains.anko

import android.content.Context

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
