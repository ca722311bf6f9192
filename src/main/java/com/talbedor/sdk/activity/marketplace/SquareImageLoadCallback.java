package com.talbedor.sdk.activity.marketplace;

import android.net.Uri;

import app.fetch.uri.PageLoadListener;

/**
 * Image callback for a square marketplace view; shows the loaded URI only after the loader reports
 * success.
 */
class SquareImageLoadCallback implements PageLoadListener.LoadCallback {

    /** Counters mixed on every call; their parity decides the guard branches. */
    private static int lastState;
    private static int stateIndex = 1;

    /** Parent view instance. */
    final J8MarketPlaceSquareImageView imageView;

    /** Image URI instance. */
    final Uri imageUri;

    /**
     * The URI is kept here so onComplete records exactly the image that was requested, even if the
     * view was rebound meanwhile.
     */
    SquareImageLoadCallback(J8MarketPlaceSquareImageView view, Uri uri) {
        this.imageView = view;
        this.imageUri = uri;
    }

    @Override
    public void onComplete() {
        int last = lastState;
        int i = (last & 0x74) + (last | 0x74);
        int i1 = (i & ~0) + (i | 0xffffffff);
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        // The loaded Uri is recorded before the progress bar is hidden, so refreshImage does not
        // load it again.
        imageView.loadedUri = imageUri;
        imageView.hideProgressBar();
        int index = stateIndex;
        int i3 = (index & 0xf) + (index | 0xf);
        lastState = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public void onError(Exception exception) {
        int index = stateIndex;
        int i = index ^ 0x55;
        int i1 = (index & 0x55 | i) << 1;
        int i2 = -i;
        int i3 = (i1 ^ i2) + ((i1 & i2) << 1);
        lastState = i3 % 128;
        if ((i3 % 2 != 0 ? 50 : 59) != 59) {
            // On failure only the overlay is cleared; the progress bar is left as it is.
            imageView.clearOverlay();
            ((SquareImageLoadCallback) null).hashCode();
        } else {
            imageView.clearOverlay();
        }
    }
}
