/*
 * Checks how AssetList turns a paged JSON body into Product2 items, and how ItemTypes maps type
 * slugs to numeric codes and back. The static builders asset and page produce JSON that the other
 * catalog tests also reuse, so changing their fields changes what those tests parse. Each test
 * builds a page, parses it, and reads the items back through their getters.
 */
package app.catalog.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssetListTest {

    /**
     * Builds one asset JSON string with the fields the tests expect every asset to have. Callers
     * add the optional description, tip, placeholder, thumbnail and availability keys on top.
     * There are two share entries and only the first is marked mandatory, so share filtering can
     * be checked.
     */
    static String asset(int id, String slug) throws JSONException {
        return new JSONObject()
                .put("id", id).put("type_slug", slug).put("text", "Sunset").put("order", 2)
                .put("is_branded", true)
                .put("details", new JSONObject("{\"image\":\"http://cdn/a.png\",\"extension\":\"apng\"}"))
                .put("descriptions", new org.json.JSONArray("[{\"id\":\"1\",\"text\":\"Brand text\"}]"))
                .put("mandatory_tags", new org.json.JSONArray(
                        "[{\"id\":1,\"text\":\"#must\",\"background_color\":\"#fff\",\"tint_color\":\"#000\"}]"))
                .put("tags", new org.json.JSONArray(
                        "[{\"id\":2,\"text\":\"#opt\",\"background_color\":\"#fff\",\"tint_color\":\"#000\"}]"))
                .put("shares_on", new org.json.JSONArray(
                        "[{\"name\":\"Facebook\",\"network\":\"facebook\",\"mandatory\":1},"
                                + "{\"name\":\"Twitter\",\"network\":\"twitter\"}]"))
                .toString();
    }

    /**
     * current_page, last_page and total are fixed at 1, 3 and 5 whatever the number of assets, so
     * no test can expect total to match the data size.
     */
    static String page(String... assets) {
        return "{\"current_page\":1,\"last_page\":3,\"total\":5,\"data\":[" + String.join(",", assets) + "]}";
    }

    @Test
    public void parsesRequiredAndOptionalFields() throws Exception {
        JSONObject full = new JSONObject(asset(7, "episode_image"))
                .put("description", "About").put("tip", "Smile").put("placeholder", "p.png")
                .put("thumbnail", "th.png");
        AssetList list = new AssetList(page(full.toString(), asset(8, "sticker")));

        assertEquals(1, list.getCurrentPage());
        assertEquals(3, list.getLastPage());
        assertEquals(2, list.getItems().size());

        Product2 a = list.getItems().get(0);
        assertEquals(7, a.getId());
        // The slug "episode_image" is expected to give type code 100, and the second asset's
        // "sticker" gives 102.
        assertEquals(100, a.getTypeId());
        assertEquals("Sunset", a.getName());
        // These two assertions fix the mapping: details.image is read into getUrl and
        // details.extension into getImageUrl.
        assertEquals("http://cdn/a.png", a.getUrl());
        assertEquals("apng", a.getImageUrl());
        assertEquals("About", a.getDescription());
        assertEquals("Smile", a.getTip());
        assertEquals("p.png", a.getPlaceholder());
        assertEquals("th.png", a.getThumbnail());
        assertTrue(a.isBranded());
        assertEquals("Brand text", a.getDescriptions().get(0).getText());
        assertEquals("#must", a.getMandatoryTags().get(0).getName());
        // Of the two share entries only Facebook carries "mandatory":1, and it is the only one
        // expected among the enabled shares.
        assertEquals(1, a.getEnabledShares().size());
        assertEquals("Facebook", a.getEnabledShares().get(0).getName());

        Product2 b = list.getItems().get(1);
        assertEquals(102, b.getTypeId());
        // The second asset lacks every optional key, so each of these getters is expected to
        // return null rather than throw.
        assertNull(b.getDescription());
        assertNull(b.getTip());
        assertNull(b.getPlaceholder());
        assertNull(b.getThumbnail());
        // With no "available" key at all, the asset is expected to count as available.
        assertFalse(b.isUnavailable());
    }

    @Test
    public void typeSlugMapsToTypeCode() {
        assertEquals(101, ItemTypes.typeCode("frame"));
        assertEquals(107, ItemTypes.typeCode("comic"));
        assertEquals(100, ItemTypes.typeCode("episode_image"));
        // Slug lookup is case-sensitive, so "Frame" is unknown and yields -1.
        assertEquals(-1, ItemTypes.typeCode("Frame"));
        assertEquals("episode_image", ItemTypes.typeKey(100));
    }

    @Test
    public void unavailableAssetIsLockedUntilItsDate() throws Exception {
        String locked = new JSONObject(asset(9, "frame")).put("available", false)
                .put("available_at", "2030-01-02T03:04:05+0000").put("available_text", "Soon").toString();
        String open = new JSONObject(asset(10, "frame")).put("available", true).toString();
        AssetList list = new AssetList(page(locked, open));

        Product2 a = list.getItems().get(0);
        assertTrue(a.isUnavailable());
        // 2030-01-02T03:04:05+0000 is 21916 days plus 11045 seconds after the epoch, that is
        // 1893553445 seconds. The parsed date must therefore equal 1893553445000 ms.
        assertEquals(new Date(1893553445000L), a.getAvailableAt());
        assertEquals("Soon", a.getAvailableText());
        assertFalse(list.getItems().get(1).isUnavailable());
        // An available asset with no available_at is expected to leave the date null.
        assertNull(list.getItems().get(1).getAvailableAt());
    }

    @Test
    public void missingRequiredFieldFailsThePage() throws Exception {
        JSONObject noText = new JSONObject(asset(11, "frame"));
        noText.remove("text");
        assertThrows(JSONException.class, () -> new AssetList(page(noText.toString())));
        // A page with no "data" array also fails with JSONException, rather than parsing as an
        // empty list.
        assertThrows(JSONException.class, () -> new AssetList("{\"current_page\":1,\"last_page\":1,\"total\":0}"));

        String badDate = new JSONObject(asset(12, "frame")).put("available", false)
                .put("available_at", "tomorrow").put("available_text", "Soon").toString();
        // An unparseable available_at surfaces from the constructor as ParseException, so the
        // whole page fails and not just the one asset.
        assertThrows(ParseException.class, () -> new AssetList(page(badDate)));
    }
}
