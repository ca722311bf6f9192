/*
 * Runnable registered as the start hook of the fragment's asset load, switching the fragment to
 * its progress state.
 */
package com.talbedor.sdk.activity.marketplace;

class ShowProgressTask implements Runnable {

    /** Counters mixed on every call; their parity decides the guard branches. */
    private static int lastState;
    private static int stateIndex = 1;

    /** Fragment instance. */
    final MarketplaceFragment3 host;

    ShowProgressTask(MarketplaceFragment3 host) {
        this.host = host;
    }

    /**
     * Delegates to showProgress, which touches the fragment's view fields, so it must run on the
     * thread that owns the views and only after onViewCreated.
     */
    @Override
    public void run() {
        int last = lastState;
        int i = (last ^ 0x14) + ((last & 0x14) << 1);
        int i1 = ((i | 0xffffffff) << 1) - ~i;
        stateIndex = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : 1) != 1) {
            host.showProgress();
            int length = ((Object[]) null).length;
        } else {
            host.showProgress();
        }
        int i2 = lastState + 29;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
    }
}
