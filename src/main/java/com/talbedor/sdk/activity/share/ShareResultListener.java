/*
 * Receives page-load completion and error notifications and ignores both, so neither one changes
 * the share activity.
 */
package com.talbedor.sdk.activity.share;

import app.fetch.uri.PageLoadListener;

class ShareResultListener implements PageLoadListener.LoadCallback {

    final J8ShareActivity activity;

    ShareResultListener(J8ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    @SuppressWarnings("all")
    public void onError(Exception e) {
    }
}
