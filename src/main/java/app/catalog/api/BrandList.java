/*
 * Pages of brand entries: the JSON goes to PaginatedResponse, and the overridden parseItem hook
 * hands each item's JSON text to parseBrand, which builds a ContentItem.
 */
package app.catalog.api;

import java.text.ParseException;

import org.json.JSONException;

public final class BrandList extends PaginatedResponse<ContentItem> {

    public BrandList(final String json) throws ParseException, JSONException {
        super(json);
    }

    @Override
    protected final ContentItem parseItem(final String json) throws ParseException, JSONException {
        return parseBrand(json);
    }

    protected final ContentItem parseBrand(final String jsonObject) throws ParseException, JSONException {
        return new ContentItem(jsonObject);
    }
}
