/*
 * Hides the marketplace activity's preview when a countdown ends: onFinished reads the activity's
 * source view through its static accessor and passes it back to hidePreview.
 */
package com.talbedor.sdk.activity.marketplace;

class CountdownFinishListener implements J8AssetBlockadeCountdownView.OnFinishedListener {
    // Stirred on every call; their parity picks the branch taken.
    private static int sequenceCounter;
    private static int stateCounter = 1;
    /**
     * Set once in the constructor and used on every finish event.
     */
    final J8MarketPlaceActivity activity;

    CountdownFinishListener(J8MarketPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        int i = stateCounter + 121 - 1 + 0 - 1;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        J8MarketPlaceActivity activity = this.activity;
        activity.hidePreview(J8MarketPlaceActivity.accessSourceView(activity));
        int i3 = sequenceCounter;
        int i4 = ((i3 | 121) << 1) - (i3 ^ 121);
        stateCounter = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 24 / 0;
        }
    }
}
