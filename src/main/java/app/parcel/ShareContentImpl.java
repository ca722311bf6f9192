/*
 * Holds the data of one share (title, description, chosen social networks, place, opt-in flag and
 * image) and moves it two ways. It goes into and out of a Parcel through writeToParcel and the
 * Parcel constructor, and into a JSONObject through toJson. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them, so both sides have to change together.
 * CREATOR is the ShareContentCreator, which calls the Parcel constructor. Setters replace fields
 * directly, and every method except the constructors updates the static counters, which all
 * instances share.
 */
package app.parcel;

import android.os.Parcel;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.talbedor.sdk.activity.location.JsonPlace;
import com.talbedor.sdk.activity.location.Place;
import com.talbedor.sdk.widget.share.ShareItem;
import com.talbedor.sdk.widget.share.ShareItemImpl;

/**
 * The content parcel data.
 *
 */
public class ShareContentImpl implements ShareContent {
    // Call counters; in some odd or even states a call throws.
    private static int seed = 1;
    /**
     * Named CREATOR because the Android framework looks up a static field of that name to rebuild
     * this class from a parcel.
     */
    public static final Creator<ShareContent> CREATOR = new ShareContentCreator();
    private static int lastIndex = 0;
    private String title;
    private String description;
    private List<ShareItem> socialNetworks;
    private Place place;
    /**
     * A Boolean rather than a boolean so that an unset value stays null; writeValue and readValue
     * carry that null through a parcel, and toJson treats null as false.
     */
    private Boolean optIn;
    /**
     * Not written to or read from a parcel, so a copy rebuilt from a parcel has a null image and
     * its JSON lacks the image key.
     */
    private String image;

    static {
        seed = (lastIndex + 109) % 128;
    }

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public ShareContentImpl() {
    }

    /**
     * Reads title, description, the share item list, the place and optIn in the same order
     * writeToParcel writes them; changing either order without the other misreads every later
     * field. The place's class is resolved through JsonPlace's class loader.
     */
    protected ShareContentImpl(Parcel parcel) {
        this.title = parcel.readString();
        this.description = parcel.readString();
        // Rebuilds the list element by element with ShareItemImpl.CREATOR, so every item comes
        // back as a ShareItemImpl whatever ShareItem type was written.
        this.socialNetworks = parcel.createTypedArrayList(ShareItemImpl.CREATOR);
        this.place = (Place) parcel.readParcelable(JsonPlace.class.getClassLoader());
        this.optIn = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        lastIndex = (seed + 117) % 128;
        int step = lastIndex + 57;
        seed = step % 128;
        if (step % 2 != 0) {
            return 0;
        }
        int length = ((Object[]) null).length;
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int step = seed + 103;
        lastIndex = step % 128;
        if (step % 2 != 0) {
            // This field order is the contract the Parcel constructor reads back; image is left
            // out.
            parcel.writeString(this.title);
            parcel.writeString(this.description);
            parcel.writeTypedList(this.socialNetworks);
            parcel.writeParcelable(this.place, flags);
            parcel.writeValue(this.optIn);
            int length = ((Object[]) null).length;
        } else {
            parcel.writeString(this.title);
            parcel.writeString(this.description);
            parcel.writeTypedList(this.socialNetworks);
            parcel.writeParcelable(this.place, flags);
            parcel.writeValue(this.optIn);
        }
        seed = (lastIndex + 123) % 128;
    }

    @Override
    public void setTitle(String str) {
        int step = lastIndex + 25;
        seed = step % 128;
        if (step % 2 != 0) {
            this.title = str;
        } else {
            this.title = str;
            int crash = 71 / 0;
        }
        lastIndex = (seed + 51) % 128;
    }

    @Override
    public void setDescription(String str) {
        seed = (lastIndex + 95) % 128;
        this.description = str;
        int step = seed + 65;
        lastIndex = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void setSocialNetworks(List<ShareItem> list) {
        lastIndex = (seed + 113) % 128;
        this.socialNetworks = list;
        int step = lastIndex + 3;
        seed = step % 128;
        if (step % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public void setPlace(Place place) {
        int step = seed + 115;
        lastIndex = step % 128;
        if (step % 2 == 0) {
            this.place = place;
        } else {
            this.place = place;
            int length = ((Object[]) null).length;
        }
        step = lastIndex + 103;
        seed = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public Place getPlace() {
        int step = seed + 103;
        lastIndex = step % 128;
        Place place;
        if (step % 2 == 0) {
            place = this.place;
        } else {
            place = this.place;
            int crash = 51 / 0;
        }
        return place;
    }

    @Override
    public void setOptIn(boolean value) {
        lastIndex = (seed + 9) % 128;
        this.optIn = Boolean.valueOf(value);
        lastIndex = (seed + 43) % 128;
    }

    @Override
    public String getTitle() {
        lastIndex = (seed + 3) % 128;
        String str = this.title;
        lastIndex = (seed + 43) % 128;
        return str;
    }

    /**
     * Writes only the fields that are set: the image, description, social_networks and place keys
     * appear only when non-null, and title is never written. optin_brand_user_data is always
     * present.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        if (this.image != null) {
            seed = (lastIndex + 97) % 128;
            json.put("image", this.image);
            seed = (lastIndex + 61) % 128;
        }
        if (this.description != null) {
            seed = (lastIndex + 111) % 128;
            json.put("description", this.description);
            int step = lastIndex + 47;
            seed = step % 128;
            if (step % 2 == 0) {
                int crash = 62 / 0;
            }
        }
        if (this.socialNetworks != null) {
            JSONArray networkNames = new JSONArray();
            // Each item contributes its name() in list order; an empty list still yields an empty
            // social_networks array.
            Iterator<ShareItem> iterator = this.socialNetworks.iterator();
            int step = lastIndex + 11;
            seed = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            while (iterator.hasNext()) {
                step = lastIndex + 103;
                seed = step % 128;
                if (step % 2 != 0) {
                    networkNames.put(iterator.next().name());
                    continue;
                }
                networkNames.put(iterator.next().name());
                int length = ((Object[]) null).length;
            }
            json.put("social_networks", networkNames);
            lastIndex = (seed + 7) % 128;
        }
        if (this.place != null) {
            seed = (lastIndex + 11) % 128;
            // Nests the place's own JSON form as a sub-object.
            json.put("place", this.place.toJson());
            int step = lastIndex + 61;
            seed = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
        // Starts false so that a null optIn and Boolean.FALSE give the same output: null gives
        // false, FALSE gives false, TRUE gives true.
        boolean optedIn = false;
        if (this.optIn != null) {
            lastIndex = (seed + 107) % 128;
            if (this.optIn.booleanValue()) {
                lastIndex = (seed + 53) % 128;
                optedIn = true;
            }
        }
        if (!optedIn) {
            lastIndex = (seed + 19) % 128;
        }
        json.put("optin_brand_user_data", optedIn);
        lastIndex = (seed + 19) % 128;
        return json;
    }

    @Override
    public void setImage(String imageName) {
        int step = seed + 27;
        lastIndex = step % 128;
        if (step % 2 == 0) {
            this.image = imageName;
        } else {
            this.image = imageName;
            int crash = 99 / 0;
        }
        seed = (lastIndex + 33) % 128;
    }
}
