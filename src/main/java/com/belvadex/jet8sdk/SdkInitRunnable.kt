/*
 * Runs Jet8Client core initialization on the thread that starts it, logging and swallowing a
 * UserRefreshException.
 */
package com.belvadex.jet8sdk

import app.api.client.Jet8Client
import app.inject.data.UserRefreshException

internal object SdkInitRunnable : Runnable {
    override fun run() {
        try {
            Jet8Client.getCore().initialize()
        } catch (e: UserRefreshException) {
            e.printStackTrace()
        }
    }
}
