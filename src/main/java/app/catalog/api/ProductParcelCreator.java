/*
 * Rebuilds FeedSummary objects from a Parcel and allocates FeedSummary arrays, the two jobs of
 * Android's Parcelable.Creator. createFromParcel and newArray pass the work to createFeedSummary
 * and createFeedSummaryArray. Each of the four public methods also updates this class's own pair
 * of static counters, separate from those in Product2.
 */
package app.catalog.api;

import android.os.Parcel;
import android.os.Parcelable;

final class ProductParcelCreator implements Parcelable.Creator {

    private static int sState;
    private static int sCursor = 1;

    /**
     * The return type is Object because the raw Creator interface is used. The value is the
     * FeedSummary built by createFeedSummary.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int s = sState;
        int both = s & 0x67;
        // both - ~(s | 0x67) - 1 equals both + (s | 0x67), that is sState + 0x67.
        int next = both - ~(s ^ 0x67 | both) - 1;
        sCursor = next % 128;
        FeedSummary summary;
        if (next % 2 != 0) {
            summary = this.createFeedSummary(parcel);
        } else {
            summary = this.createFeedSummary(parcel);
            int length = ((Object[]) null).length;
        }
        return summary;
    }

    @Override
    public final Object[] newArray(int size) {
        int c = sCursor;
        int both = c & 0x29;
        int either = c ^ 0x29 | both;
        int next = (both ^ either) + ((either & both) << 1);
        sState = next % 128;
        int n2 = next % 2;
        FeedSummary[] summaries = this.createFeedSummaryArray(size);
        int s = sState;
        int bothAgain = s & 0x33;
        int nextSum = bothAgain - ~-(-(s ^ 0x33 | bothAgain)) - 1;
        sCursor = nextSum % 128;
        int n3 = nextSum % 2;
        return summaries;
    }

    public final FeedSummary createFeedSummary(Parcel parcel) {
        // The parcel is read in the FeedSummary constructor before any counter update.
        FeedSummary summary = new FeedSummary(parcel);
        int s = sCursor;
        int both = s & 0x29;
        int only = (s | 0x29) & ~both;
        int twice = -(-(both << 1));
        int next = ((only | twice) << 1) - (only ^ twice);
        sState = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            ((ProductParcelCreator) null).superHashCode();
        }
        return summary;
    }

    public final FeedSummary[] createFeedSummaryArray(int n) {
        int c = sCursor;
        int a = (c ^ 0x29 | c & 0x29) << 1;
        int b = -(~c & 0x29 | c & ~0x29);
        // a is 2*(c | 0x29) and b is -(c ^ 0x29), and the expression returns a + b, that is
        // sCursor + 0x29.
        int next = ((a | b) << 1) - (b ^ a);
        sState = next % 128;
        int n2 = next % 2;
        // Java sets every slot to null. n comes straight from the caller, and a negative value
        // makes this allocation throw NegativeArraySizeException.
        FeedSummary[] summaries = new FeedSummary[n];
        int s = sCursor;
        int doubled = (s | 0x5d) << 1;
        int negated = -(s ^ 0x5d);
        int next2 = (doubled & negated) + (negated | doubled);
        sState = next2 % 128;
        if (next2 % 2 == 0) {
            return summaries;
        }
        int trap = 33 / 0;
        return summaries;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
