/*
 * Builds and posts catalog marketplace queries. Each public method fills a map with its own filter
 * or nested marketplace key, plus the page, the shared type and attribute arrays and an
 * availability flag. It sends the map through postRequest and wraps one named object of the reply
 * in a model class. The type and attribute arrays are built once in the constructor from id arrays
 * and reused by every request. postRequest signs the body text with the ApiClient, sends it
 * synchronously on the shared OkHttpClient and returns the raw reply text for the caller to parse.
 */
package app.catalog.api;

import android.os.Build;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;

public final class CatalogApi {
    /**
     * Shared by all requests; postRequest executes every call on it synchronously.
     */
    private final OkHttpClient client;
    /**
     * Ids from ExcludedIds that the constructor keeps out of the base attribute list; each one
     * becomes its own variant list instead.
     */
    private final ArrayList<Integer> separateAttributeIds = new ExcludedIds();
    /**
     * One ItemTypes.typeKey per constructor type id, in the same order; sent as "type" in every
     * request.
     */
    private final JSONArray types;
    /**
     * An array of attribute-name arrays: the base list at index 0, then one variant per separate
     * id; sent as "attributes" in every request.
     */
    private final JSONArray attributes;

    // Copies the array, falling back to an element-by-element copy if the constructor throws.
    private JSONArray copyOf(final JSONArray source) {
        // A copy is needed because the constructor appends an extra name to each result; a shared
        // reference would grow the base list and every later variant.
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                return new JSONArray(source);
            }
            return new JSONArray(source.toString());
        } catch (JSONException ex) {
            final JSONArray copy = new JSONArray();
            for (int i = 0; i < source.length(); ++i) {
                copy.put(source.opt(i));
            }
            return copy;
        }
    }

    /**
     * Page n of brands: posts page, type, attributes and availability to /brands and wraps the
     * reply's "brands" object; a reply without that object throws JSONException.
     */
    public BrandList fetchBrands(final int n) throws ParseException, JSONException, IOException {
        final HashMap hashMap;
        (hashMap = new HashMap()).put("page", n);
        hashMap.put("type", this.types);
        hashMap.put("attributes", this.attributes);
        // Sent as the string "true", not a JSON boolean, as in every other request body here.
        hashMap.put("availability", "true");
        return new BrandList(new JSONObject(this.postRequest("/brands", new JSONObject(hashMap))).getJSONObject("brands").toString());
    }

    /**
     * i is the collection id and is used twice, nested as marketplace.collection in the body and
     * as the last path segment; n is the page.
     */
    public CollectionItem collection(final int i, final int n) throws ParseException, JSONException, IOException {
        final HashMap hashMap;
        final HashMap hashMap2;
        (hashMap = new HashMap()).put("collection", i);
        (hashMap2 = new HashMap()).put("marketplace", hashMap);
        hashMap2.put("page", n);
        hashMap2.put("type", this.types);
        hashMap2.put("attributes", this.attributes);
        hashMap2.put("availability", "true");
        final HashMap hashMap3 = hashMap2;
        final JSONObject json = new JSONObject((Map) hashMap3);
        final String postRequest = this.postRequest("/collection/" + String.valueOf(i), json);
        return new CollectionItem(new JSONObject(postRequest).getJSONObject("collection").toString());
    }

    /**
     * Here the first argument is the category and the second the page, as in fetchAssetList.
     */
    public AssetList fetchAssets(final int n, final int i) throws ParseException, JSONException, IOException {
        // Filters /assets by "category"; the reply's "assets" object becomes an AssetList.
        final HashMap hashMap;
        (hashMap = new HashMap()).put("category", n);
        hashMap.put("page", i);
        hashMap.put("type", this.types);
        hashMap.put("attributes", this.attributes);
        hashMap.put("availability", "true");
        final String postRequest = this.postRequest("/assets", new JSONObject(hashMap));
        return new AssetList(new JSONObject(postRequest).getJSONObject("assets").toString());
    }

    /**
     * Posts to the same /assets endpoint as fetchAssets, getAssets and fetchAssetPage; only the
     * filter key differs, here "tags" holding the single id i, with n as the page.
     */
    public AssetList fetchAssetList(final int i, final int n) throws ParseException, JSONException, IOException {
        final HashMap hashMap;
        (hashMap = new HashMap()).put("tags", i);
        hashMap.put("page", n);
        hashMap.put("type", this.types);
        hashMap.put("attributes", this.attributes);
        hashMap.put("availability", "true");
        final String postRequest = this.postRequest("/assets", new JSONObject(hashMap));
        return new AssetList(new JSONObject(postRequest).getJSONObject("assets").toString());
    }

    /**
     * Section i, page n. Built like collection, but with a "section" key and path, and the reply's
     * "section" object is parsed into a SectionItem.
     */
    public SectionItem section(final int i, final int n) throws ParseException, JSONException, IOException {
        final HashMap hashMap;
        final HashMap hashMap2;
        (hashMap = new HashMap()).put("section", i);
        (hashMap2 = new HashMap()).put("marketplace", hashMap);
        hashMap2.put("page", n);
        hashMap2.put("type", this.types);
        hashMap2.put("attributes", this.attributes);
        hashMap2.put("availability", "true");
        final JSONObject json = new JSONObject((Map) hashMap2);
        final String postRequest = this.postRequest("/section/" + String.valueOf(i), json);
        return new SectionItem(new JSONObject(postRequest).getJSONObject("section").toString());
    }

    /**
     * Returns the "brand" object of the response as one item, unlike fetchBrands, which returns a page
     * of them.
     */
    public ContentItem brand(final int i, final int n) throws ParseException, JSONException, IOException {
        // The body nests marketplace.brand = i, the path ends in /brand/i, and n is the page.
        final HashMap hashMap;
        final HashMap hashMap2;
        (hashMap = new HashMap()).put("brand", i);
        (hashMap2 = new HashMap()).put("marketplace", hashMap);
        hashMap2.put("page", n);
        hashMap2.put("type", this.types);
        hashMap2.put("attributes", this.attributes);
        hashMap2.put("availability", "true");
        final HashMap hashMap3 = hashMap2;
        final JSONObject json = new JSONObject((Map) hashMap3);
        final String postRequest = this.postRequest("/brand/" + String.valueOf(i), json);
        return new ContentItem(new JSONObject(postRequest).getJSONObject("brand").toString());
    }

    /**
     * Unfiltered asset page i: the /assets body carries no category, tags or search key.
     */
    public AssetList getAssets(final int i) throws ParseException, JSONException, IOException {
        final HashMap hashMap;
        (hashMap = new HashMap()).put("page", i);
        hashMap.put("type", this.types);
        hashMap.put("attributes", this.attributes);
        hashMap.put("availability", "true");
        final String postRequest = this.postRequest("/assets", new JSONObject(hashMap));
        return new AssetList(new JSONObject(postRequest).getJSONObject("assets").toString());
    }

    /**
     * Free-text search: str goes under "search" and i is the page.
     */
    public AssetList fetchAssetPage(final String str, final int i) throws ParseException, JSONException, IOException {
        final HashMap hashMap;
        (hashMap = new HashMap()).put("search", str);
        hashMap.put("page", i);
        hashMap.put("type", this.types);
        hashMap.put("attributes", this.attributes);
        hashMap.put("availability", "true");
        final String postRequest = this.postRequest("/assets", new JSONObject(hashMap));
        return new AssetList(new JSONObject(postRequest).getJSONObject("assets").toString());
    }

    /**
     * n picks the view through ViewKeys.viewName: 301 posts to /view/featured, 302 to
     * /view/search, and any other id gives an empty segment, so the path ends in /view/. i is the
     * page, and the reply's "view" object becomes a SectionList.
     */
    public SectionList requestFeatured(final int n, final int i) throws ParseException, JSONException, IOException {
        final HashMap hashMap;
        (hashMap = new HashMap()).put("page", i);
        hashMap.put("type", this.types);
        hashMap.put("attributes", this.attributes);
        hashMap.put("availability", "true");
        final JSONObject json = new JSONObject((Map) hashMap);
        final String postRequest = this.postRequest("/view/" + ViewKeys.viewName(n), json);
        return new SectionList(new JSONObject(postRequest).getJSONObject("view").toString());
    }

    // Posts the JSON body, signed by the requester, to the marketplace endpoint and returns the response text.
    private String postRequest(final String path, final JSONObject jsonObject) throws IOException {
        // signRequest receives the same JSON text as the body, and the map it returns becomes the
        // request headers.
        final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        final String text = jsonObject.toString();
        final RequestBody body = RequestBody.create(mediaType, text);
        final Map<String, String> headers = this.requester.signRequest(jsonObject.toString());
        final Request request = new Request.Builder().url(this.baseUrl + "/marketplace" + path).headers(Headers.of(headers)).post(body).build();
        // execute() blocks until the reply arrives, so on Android callers must run off the main
        // thread.
        final Response response = this.client.newCall(request).execute();
        // The whole body is read as a string and returned whatever the HTTP status; callers then
        // fail with JSONException if the object they expect is missing.
        final String responseBody = response.body().string();
        response.close();
        return responseBody;
    }

    /**
     * Signs each request body and supplies the app id appended to the base URL.
     */
    private final ApiClient requester;
    /**
     * The config URL followed directly by the app id; postRequest appends "/marketplace" and the
     * endpoint path.
     */
    private final String baseUrl;
    
    /**
     * Builds the shared request arrays once. Example: attributeIds {5, 309, 7}, with 309 excluded,
     * gives attributes [[n5, n7], [n5, n7, n309]], where nk is TypeNames.typeName(k). With no
     * excluded ids it holds only the base list, and an empty attributeIds gives [[]].
     */
    CatalogApi(final OkHttpClient client, final ApiConfig config, final ApiClient requester, final int[] typeIds, final int[] attributeIds) {
        this.client = client;
        this.requester = requester;
        this.baseUrl = config.getUrl() + requester.getAppId();
        final JSONArray baseAttributes = new JSONArray();
        final ArrayList<Integer> separateIds = new ArrayList<>();
        for (int i = 0; i < attributeIds.length; ++i) {
            final int n = attributeIds[i];
            if (this.separateAttributeIds.contains(n)) {
                separateIds.add(n);
            }
            else {
                baseAttributes.put(TypeNames.typeName(n));
            }
        }
        // The base attribute list first, then one copy of it per separately requested attribute
        (this.attributes = new JSONArray()).put(baseAttributes);
        // Each variant is a fresh copy of the base list with one excluded name appended, in the
        // order those ids appeared in attributeIds.
        for (final Integer id : separateIds) {
            final JSONArray variant = this.copyOf(baseAttributes);
            variant.put(TypeNames.typeName(id.intValue()));
            this.attributes.put(variant);
        }
        this.types = new JSONArray();
        for (int i = 0; i < typeIds.length; ++i) {
            this.types.put(ItemTypes.typeKey(typeIds[i]));
        }
    }
}
