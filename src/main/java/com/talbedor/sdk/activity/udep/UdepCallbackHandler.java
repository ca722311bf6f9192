package com.talbedor.sdk.activity.udep;

import app.fetch.uri.PageLoadListener;

/**
 * Image load callback whose success and failure are both deliberately ignored.
 */
public final class UdepCallbackHandler implements PageLoadListener.LoadCallback {

    UdepCallbackHandler() {
    }

    @Override
    public final void onComplete() {
        // Nothing to do on completion.
    }

    @Override
    public final void onError(Exception e) {
        // Errors are ignored.
    }
}
