/*
 * Wraps one text string taken from the JSON "text" key or from a Parcel. writeToParcel writes only
 * that string, and the protected Parcel constructor reads it back. Both must keep to that
 * single-field layout for TextCreator to rebuild items. getText hands back the stored string as
 * is.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class TextItem implements Parcelable {
    // Counter state stepped on every call; its parity picks the branch taken
    private static int phase = 1;
    /**
     * Android finds this field by name when unparceling a TextItem; it delegates to TextCreator.
     */
    public static final Parcelable.Creator<TextItem> CREATOR = new TextCreator();
    private static int seed;
    private final String text;

    static {
        int i = phase;
        int i2 = (i & 95) - (~((i ^ 95) | (i & 95))) - 1;
        seed = i2 % 128;
        int i3 = i2 % 2;
    }

    public TextItem(JSONObject jSONObject) throws JSONException {
        // A missing "text" key makes getString throw JSONException and no item is built.
        this.text = jSONObject.getString("text");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        int i = phase;
        int i2 = ((i & 106) + (i | 106)) - 1;
        seed = i2 % 128;
        int i3 = i2 % 2;
        int i4 = (phase & 97) + (phase | 97);
        seed = i4 % 128;
        if (!(i4 % 2 != 0)) {
            return 0;
        }
        int i5 = 26 / 0;
        return 0;
    }

    public String getText() {
        int i2 = seed + 48 - 1;
        phase = i2 % 128;
        int i3 = i2 % 2;
        String str = this.text;
        int i4 = seed + 54 - 1;
        phase = i4 % 128;
        if (!(i4 % 2 == 0)) {
            return str;
        }
        ((Object) null).hashCode();
        return str;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int i) {
        int i2 = phase;
        int i3 = i2 + 33;
        seed = i3 % 128;
        if (i3 % 2 != 0) {
            dest.writeString(this.text);
            ((Object) null).hashCode();
            return;
        }
        // The only data written; the Parcel constructor's single readString depends on nothing
        // else being added here.
        dest.writeString(this.text);
    }

    protected TextItem(Parcel in) {
        // Reads exactly one string, matching writeToParcel; adding a field requires changing both
        // sides in the same order.
        this.text = in.readString();
    }
}
