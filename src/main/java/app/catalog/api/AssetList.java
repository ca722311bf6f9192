/*
 * Pages of catalog assets: the JSON goes to PaginatedResponse, and the overridden parseItem hook
 * turns each item's JSON text into a Product2 through parseItem2.
 */
package app.catalog.api;

import java.text.ParseException;

import org.json.JSONException;

public final class AssetList extends PaginatedResponse<Product2> {

    public AssetList(final String json) throws ParseException, JSONException {
        super(json);
    }

    @Override
    protected final Product2 parseItem(final String jsonObject) throws ParseException, JSONException {
        return this.parseItem2(jsonObject);
    }

    protected final Product2 parseItem2(String jsonObject) throws ParseException, JSONException {
        return new Product2(jsonObject);
    }
}
