/*
 * Holds a text entry made of an id and a text, built either from JSON or from a Parcel. It writes
 * itself back to a Parcel for Android's Parcelable transport, and ModelCreator rebuilds it through
 * CREATOR. writeToParcel and the Parcel constructor must keep the same field order. Its methods
 * update class-wide counters shared by all instances, and each step adds a constant modulo 128.
 */
package app.catalog.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public final class TextItem extends JSONObject implements Parcelable {
    public static final Creator<TextItem> CREATOR = new ModelCreator();
    // Control-flow counters mixed on every call; their parity picks the branch taken.
    private static int stateA;
    private static int stateB = 1;
    private final String id;
    private final String text;

    static {
        int seed = stateB;
        int toggled = seed & ~0x73 | ~seed & 0x73;
        int carry = (seed & 0x73) << 1;
        // Reduces to 1 + 0x73, so stateA starts at 116 once the class is loaded.
        int next = ((toggled | carry) << 1) - (carry ^ toggled);
        stateA = next % 128;
        int parity = next % 2;
    }

    public TextItem(String json) throws JSONException {
        super(json);
        // Both keys are required; getString throws JSONException if either is missing.
        this.id = this.getString("id");
        this.text = this.getString("text");
    }

    /**
     * Implicitly calls the no-argument JSONObject constructor, so an item restored from a Parcel
     * has no JSON keys and only the id and text fields carry its data. readString yields null
     * where null was written.
     */
    protected TextItem(Parcel parcel) {
        this.id = parcel.readString();
        this.text = parcel.readString();
    }

    @Override
    public final int describeContents() {
        int seed = stateA;
        int overlap = seed & 0x23;
        int merged = -(-(seed ^ 0x23 | overlap));
        int next = ((overlap | merged) << 1) - (merged ^ overlap);
        stateB = next % 128;
        if (next % 2 == 0) {}
        int after = stateA;
        int toggled = after ^ 0xf;
        // ~-toggled equals toggled - 1, so result reduces to stateA + 0x0f.
        int result = ((after & 0xf | toggled) << 1) - ~-toggled - 1;
        stateB = result % 128;
        if ((result % 2 == 0 ? 49 : 28) != 49) {
            return 0;
        }
        int length = ((Object[]) null).length;
        return 0;
    }

    public final String getId() {
        int seed = stateA;
        // Reduces to stateA + 0x37; the mix below adds 0x49.
        int next = ((seed | 0x37) << 1) - (seed ^ 0x37);
        stateB = next % 128;
        String value;
        if ((next % 2 == 0 ? 9 : 54) != 54) {
            value = this.id;
            ((TextItem) null).superHashCode();
        } else {
            value = this.id;
        }
        int after = stateA;
        int result = ((after | 0x49) << 1) - ~-(after ^ 0x49) - 1;
        stateB = result % 128;
        int parity = result % 2;
        return value;
    }

    public final String getText() {
        // Sets stateB to (stateA + 69) % 128, and an odd sum takes the first branch. For example,
        // from the initial stateA of 116 the sum is 185, which is odd.
        int next = stateA + 69;
        stateB = next % 128;
        String value;
        if ((next % 2 == 0 ? 78 : 60) != 78) {
            value = this.text;
        } else {
            value = this.text;
            int trap = 47 / 0;
        }
        return value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int seed = stateB;
        int doubled = (seed | 0x7d) << 1;
        int negated = -(seed ^ 0x7d);
        // Reduces to stateB + 0x7d, which is stored in stateA.
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        stateA = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            // id must be written before text, because the Parcel constructor reads them back in
            // that order.
            parcel.writeString(this.id);
            parcel.writeString(this.text);
        } else {
            parcel.writeString(this.id);
            parcel.writeString(this.text);
            ((TextItem) null).superHashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
