package app.catalog.api;

import java.text.ParseException;

import org.json.JSONException;

public final class AssetList extends PaginatedResponse {

    public AssetList(final String json) throws ParseException, JSONException {
        super(json);
    }

    @Override
    protected final Object parseItem(final String jsonObject) throws ParseException, JSONException {
        AssetItem item = this.parseItem2(jsonObject);
        return item;
    }

    protected final AssetItem parseItem2(String jsonObject) throws ParseException, JSONException {
        AssetItem ans = new AssetItem(jsonObject);
        return ans;
    }
}
