/*
 * Load callback for a J8MarketPlaceSquareImageView that only removes the view's progress bar,
 * whether the load finishes or fails. Unlike SquareImageLoadCallback, it holds no URI and never
 * sets loadedUri, so a load completed through it leaves the view's record of the loaded image
 * unchanged.
 */
package com.talbedor.sdk.activity.marketplace;

import app.fetch.uri.PageLoadListener;

class SquareImageStateCallback implements PageLoadListener.LoadCallback {

    /** Counters mixed on every call; their parity decides the guard branches. */
    private static int lastState;
    private static int stateIndex = 1;

    /** Parent view instance. */
    final J8MarketPlaceSquareImageView imageView;

    SquareImageStateCallback(J8MarketPlaceSquareImageView view) {
        this.imageView = view;
    }

    @Override
    public void onComplete() {
        int last = lastState;
        int i = last & ~0x69 | ~last & 0x69;
        int i1 = -(-((last & 0x69) << 1));
        int i2 = (i & i1) + (i1 | i);
        stateIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            imageView.hideProgressBar();
        } else {
            imageView.hideProgressBar();
            ((SquareImageStateCallback) null).hashCode();
        }
        int index = stateIndex;
        int i3 = (index & 0x61) - ~(index | 0x61) - 1;
        lastState = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * A failure is handled the same way as success: the exception is ignored and the progress bar
     * is hidden, so it does not stay visible after the failed load.
     */
    @Override
    public void onError(Exception exception) {
        int index = stateIndex;
        int i = index & 0x33;
        int i1 = (index | 0x33) & ~i;
        int i2 = -(-(i << 1));
        int i3 = (i1 & i2) + (i1 | i2);
        lastState = i3 % 128;
        int i4 = i3 % 2;
        imageView.hideProgressBar();
        int last = lastState;
        int i5 = last & 0x41;
        int i6 = -(-(last ^ 0x41 | i5));
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        stateIndex = i7 % 128;
        if ((i7 % 2 == 0 ? 95 : 49) != 49) {
            int i8 = 1 / 0;
        }
    }
}
