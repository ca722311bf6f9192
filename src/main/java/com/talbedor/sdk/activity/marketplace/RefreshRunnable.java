package com.talbedor.sdk.activity.marketplace;

class RefreshRunnable
implements Runnable {
    // Counters feeding the opaque branch conditions below.
    private static int pathCounter;
    private static int branchCounter = 1;
    final MarketplaceMoreFragment owner;

    RefreshRunnable(MarketplaceMoreFragment marketplaceFragment2) {
        this.owner = marketplaceFragment2;
    }

    /**
     * Runs accessShowLoading on the owning fragment. The counter steps around it don't alter that call.
     */
    @Override
    public void run() {
        int current = branchCounter;
        int left = current & ~0x11 | ~current & 0x11;
        int right = (current & 0x11) << 1;
        int step = (left ^ right) + ((right & left) << 1);
        pathCounter = step % 128;
        int parity = step % 2;
        MarketplaceMoreFragment.accessShowLoading(this.owner);
        int next = pathCounter;
        int low = next & 0x4f;
        int high = -(-(next ^ 0x4f | low));
        int nextStep = ((low | high) << 1) - (high ^ low);
        branchCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }
}
