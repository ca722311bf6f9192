/*
 * Holds a user profile with a name, an avatar string, two integer rewards and a flag for user
 * data, parsed from JSON or restored from a Parcel. The JSON constructor turns any JSONException
 * into SourceParseException, so callers deal with a single checked type. writeToParcel writes
 * name, avatar, the flag as 1 or 0, then the user-data reward and the thanks reward. The protected
 * Parcel constructor reads the same five values in that order, and the getters return the fields
 * unchanged.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo implements Parcelable {
    // Counter state stepped on every call; its parity picks the branch taken
    private static int phase = 1;
    /**
     * Android locates this field by name to rebuild UserInfo objects from a Parcel.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new UserInfoCreator();
    private static int seed = 0;

    static {
        int i = phase;
        int i2 = (i & 77) + (i | 77);
        seed = i2 % 128;
        if ((i2 % 2 != 0 ? '&' : '[') != '[') {
            int i3 = 54 / 0;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        int i = ((phase ^ 22) + ((phase & 22) << 1)) - 1;
        seed = i % 128;
        if (i % 2 == 0) {
        }
        int i2 = phase;
        int i3 = (i2 ^ 73) + ((i2 & 73) << 1);
        seed = i3 % 128;
        if (!(i3 % 2 != 0)) {
            return 0;
        }
        int i4 = 62 / 0;
        return 0;
    }

    /**
     * Copied from the JSON "name" key or the first string in the Parcel.
     */
    private final String name;

    /**
     * Stored as the raw string from "avatar"; nothing here checks its format.
     */
    private final String avatar;
    /**
     * Integer from "user_data_reward"; no range check, so zero or negative values are kept as
     * given.
     */
    private final int userDataReward;
    /**
     * Integer from "thanks_reward", with no range check, like the user-data reward.
     */
    private final int thanksReward;
    /**
     * Travels through a Parcel as an int, 1 for true and 0 for false, because the flag is written
     * with writeInt.
     */
    private final boolean userDataEnabled;

    /**
     * All five keys are required and are read in order. The first missing or mistyped one stops
     * construction, so no partly filled instance is returned. For example, an object with name,
     * avatar, user_data_reward 5 and thanks_reward 2 but no user_data_enabled fails at the last
     * read.
     */
    public UserInfo(JSONObject jsonObject) throws SourceParseException {
        try {
            this.name = jsonObject.getString("name");
            this.avatar = jsonObject.getString("avatar");
            this.userDataReward = jsonObject.getInt("user_data_reward");
            this.thanksReward = jsonObject.getInt("thanks_reward");
            this.userDataEnabled = jsonObject.getBoolean("user_data_enabled");
        } catch (JSONException jSONException) {
            // The message is fixed; the JSONException is kept as the cause so the specific key
            // problem remains available.
            throw new SourceParseException("The source that was passed is incomplete and/or invalid.", jSONException);
        }
    }

    public String getName() {
        String str;
        int i = (seed & 83) + ((seed ^ 83) | (seed & 83));
        phase = i % 128;
        if (!(i % 2 == 0)) {
            str = this.name;
        } else {
            str = this.name;
            ((Object) null).hashCode();
        }
        int i2 = seed + 76 - 1;
        phase = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
        }
        return str;
    }

    public String getAvatar() {
        String str;
        int i = (phase ^ 69) + ((phase & 69) << 1);
        seed = i % 128;
        if ((i % 2 != 0 ? (char) 2 : '3') != '3') {
            str = this.avatar;
            ((Object) null).hashCode();
        } else {
            str = this.avatar;
        }
        int i2 = phase;
        int i3 = ((i2 | 103) << 1) - (i2 ^ 103);
        seed = i3 % 128;
        return str;
    }

    public int getUserDataReward() {
        int i = phase + 67;
        seed = i % 128;
        int i3;
        if (!(i % 2 != 0)) {
            i3 = this.userDataReward;
        } else {
            i3 = this.userDataReward;
            ((Object) null).hashCode();
        }
        int i4 = seed;
        int i5 = (i4 & 69) + (i4 | 69);
        phase = i5 % 128;
        if (i5 % 2 != 0) {
            return i3;
        }
        int i6 = 52 / 0;
        return i3;
    }

    public int getThanksReward() {
        int i = seed;
        int i2 = (i ^ 3) + ((i & 3) << 1);
        phase = i2 % 128;
        int i3 = this.thanksReward;
        int i4 = ((phase & 83) - (~(phase | 83))) - 1;
        seed = i4 % 128;
        if (i4 % 2 == 0) {
            return i3;
        }
        ((Object) null).hashCode();
        return i3;
    }

    public boolean isUserDataEnabled() {
        int i = ((phase | 33) << 1) - (phase ^ 33);
        seed = i % 128;
        boolean z = this.userDataEnabled;
        int i2 = phase;
        int i3 = ((i2 | 69) << 1) - (i2 ^ 69);
        seed = i3 % 128;
        return z;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int i) {
        int i2 = seed;
        int i3 = (i2 ^ 3) + ((i2 & 3) << 1);
        phase = i3 % 128;
        boolean enabled;
        if ((i3 % 2 == 0 ? '&' : 'J') != 'J') {
            dest.writeString(this.name);
            dest.writeString(this.avatar);
            enabled = this.userDataEnabled;
            ((Object) null).hashCode();
        } else {
            dest.writeString(this.name);
            dest.writeString(this.avatar);
            enabled = this.userDataEnabled;
        }
        int flag;
        // Converts the flag to an int for the Parcel: false gives flag 0 and true gives flag 1.
        if (!enabled) {
            int i4 = (seed & 23) + (seed | 23);
            phase = i4 % 128;
            if (i4 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            flag = 0;
        } else {
            int i5 = (seed ^ 19) + ((seed & 19) << 1);
            phase = i5 % 128;
            int i6 = (seed ^ 103) + ((seed & 103) << 1);
            phase = i6 % 128;
            if (i6 % 2 == 0) {
                int length2 = ((Object[]) null).length;
            }
            flag = 1;
        }
        // The flag is written before both rewards even though the fields are declared in a
        // different order; the Parcel constructor follows this write order, not the declaration
        // order.
        dest.writeInt(flag);
        dest.writeInt(this.userDataReward);
        dest.writeInt(this.thanksReward);
        int i7 = ((phase | 32) << 1) - (phase ^ 32) - 1;
        seed = i7 % 128;
        if (i7 % 2 != 0) {
            int i8 = 98 / 0;
        }
    }

    /**
     * Reads in the exact write order: name, avatar, flag, user-data reward, thanks reward. Any
     * change to writeToParcel must be mirrored here.
     */
    protected UserInfo(Parcel parcel) {
        this.name = parcel.readString();
        this.avatar = parcel.readString();
        // Only the value 1 reads back as true, so any other int, such as 2, would come back as
        // false.
        this.userDataEnabled = parcel.readInt() == 1;
        this.userDataReward = parcel.readInt();
        this.thanksReward = parcel.readInt();
    }
}
