/*
 * Keeps an activity, a Uri, two int arrays, a boolean and a count captured at construction. launch
 * hands them, in a fixed argument order, to J8MarketPlaceActivity.start, and it reads and rewrites
 * the static counters opState and opFlag before and after that call.
 */
package app.catalog.api;

import android.app.Activity;
import android.net.Uri;

import com.talbedor.sdk.activity.marketplace.J8MarketPlaceActivity;

public final class MarketplaceLauncher {
    // Scrambling counters updated on every call
    private static int opState;
    private static int opFlag = 1;
    private final Activity activity;
    private final int[] flags;
    private final boolean enabled;
    private final int count;
    private final int[] ids;
    private final Uri uri;

    /**
     * The arrays are stored by reference and not copied, so changes the caller makes to ids or
     * flags before launch are passed on to start.
     */
    public MarketplaceLauncher(Activity activity, Uri uri, int[] ids,int[] flags,boolean enabled,int count) {
        this.activity = activity;
        this.uri = uri;
        this.ids = ids;
        this.flags = flags;
        this.enabled = enabled;
        this.count = count;
    }

    /**
     * The start call runs on every invocation, placed between the two counter updates.
     */
    public final void launch() {
        int state = opState;
        int common = state & 0x79;
        int sum = ((state ^ 0x79 | common) << 1) - ((state | 0x79) & ~common);
        opFlag = sum % 128;
        int parity = sum % 2;
        J8MarketPlaceActivity.start(this.activity, this.ids, this.flags, this.uri, this.enabled, this.count);
        int flag = opFlag;
        int next = (flag & ~0x7b | ~flag & 0x7b) - ~-(-((flag & 0x7b) << 1)) - 1;
        opState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        ((MarketplaceLauncher) null).superHashCode();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
