/*
 * A banner read from JSON that also acts as a Product. The constructor reads its id, text and two
 * color strings, and throws JSONException if any of them is missing or of the wrong type.
 */
package app.catalog.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Banner extends JSONObject implements Product {
    
    private final int id;
    private final String text;
    private final String backgroundColor;
    private final String tintColor;

    public Banner(final String jsonObject) throws JSONException {
        super(jsonObject);
        this.id = this.getInt("id");
        this.text = this.getString("text");
        this.backgroundColor = this.getString("background_color");
        this.tintColor = this.getString("tint_color");
    }

    @Override
    public final String getDescription() {
        return text;
    }

    /**
     * Banners carry no image or link, so both getImageUrl and getUrl return null.
     */
    @Override
    public final String getImageUrl() {
        return null;
    }

    @Override
    public final int getId() {
        return id;
    }

    /**
     * Name and description both return the banner text.
     */
    @Override
    public final String getName() {
        return text;
    }

    @Override
    public final String getUrl() {
        return null;
    }
}
