package com.talbedor.sdk.activity.marketplace;

class RefreshRunnable2 implements Runnable {
    RefreshRunnable2(MarketPlaceFragment owner) {
        this.owner = owner;
    }

    final MarketPlaceFragment owner;

    @Override
    public void run() {
        // Pre-execute step: shows the spinner before the featured load starts.
        MarketPlaceFragment.callShowLoading(owner);
    }
}
