/*
 * Supplies an RxLocation built from the given Context. Each call creates a new instance and
 * updates two static counters that all module instances share.
 */
package app.location2;

import android.content.Context;

import com.patloew.rxlocation.RxLocation;

public final class LocationModule {
    // Scrambling counters updated on every call
    private static int opState;
    private static int opFlag = 1;

    public final RxLocation provideRxLocation(Context context) {
        RxLocation rxLocation = new RxLocation(context);
        int state = opState;
        int common = state & 0xb;
        int sum = common + (state ^ 0xb | common);
        opFlag = sum % 128;
        int parity = sum % 2;
        return rxLocation;
    }
}
