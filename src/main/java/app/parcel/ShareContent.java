package app.parcel;

import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.talbedor.sdk.activity.location.Place;
import com.talbedor.sdk.widget.share.ShareItem;

/**
 * The content parcel data.
 *
 */
public interface ShareContent extends Parcelable {

    /**
     * 
     * @param title
     *            content title
     */
    void setTitle(String title);

    /**
     * 
     * @return content title
     */
    String getTitle();

    /**
     * 
     * @param description
     *            a description
     */
    void setDescription(String description);

    /**
     * 
     * @param socialNetworks
     *            a list of {@link ShareItem}s
     */
    void setSocialNetworks(List<ShareItem> socialNetworks);

    /**
     * 
     * @param place
     *            a {@link Place}
     */
    void setPlace(Place place);

    /**
     * Gets the place
     *
     * @return a {@link Place}
     */
    Place getPlace();

    /**
     * Stores the flag as given; toJson writes it under "optin_brand_user_data", and false when it
     * was never set.
     */
    void setOptIn(boolean optIn);

    /**
     * 
     * @return a {@link JSONObject}
     * @throws JSONException
     *             on json error
     */
    JSONObject toJson() throws JSONException;

    /**
     * The image name is only used by toJson and is not written to the parcel.
     */
    void setImage(String imageName);
}
