/*
 * Checks that SectionList parses a featured view of typed sections, each carrying a page of its
 * own item kind. It should keep the sections it knows, in input order, and skip the rest. The
 * helpers page and section build the JSON, and the test then checks each kept section's type code,
 * id and one parsed item.
 */
package app.catalog.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SectionListTest {

    /**
     * Wraps a single item in a one-page paging object, so every section payload has the same
     * shape.
     */
    private static JSONObject page(Object item) throws Exception {
        return new JSONObject().put("current_page", 1).put("last_page", 1).put("total", 1)
                .put("data", new JSONArray().put(item));
    }

    /**
     * Puts the payload under key; a null payload leaves the key out altogether.
     */
    private static JSONObject section(int id, String type, String key, Object payload) throws Exception {
        JSONObject s = new JSONObject().put("id", id).put("type", type).put("name", "S" + id).put("items_count", 1);
        return payload == null ? s : s.put(key, payload);
    }

    @Test
    public void featuredViewKeepsKnownSectionsAndDropsUnknownOnes() throws Exception {
        JSONObject asset = new JSONObject(AssetListTest.asset(1, "frame"));
        JSONObject collection = new JSONObject("{\"id\":2,\"name\":\"C\",\"items_count\":4,\"cover_picture\":\"c.png\"}");
        JSONObject category = new JSONObject(
                "{\"id\":3,\"name\":\"Cat\",\"background_color\":\"#fff\",\"tint_color\":\"#000\",\"icon\":\"i.png\"}");
        JSONObject tag = new JSONObject("{\"id\":4,\"text\":\"#t\",\"background_color\":\"#fff\",\"tint_color\":\"#000\"}");
        JSONObject brand = new JSONObject("{\"id\":5,\"name\":\"Brand\",\"avatar\":\"b.png\"}");
        // Six sections go in. "video" is the one dropped, while "Collection" with a capital C is
        // still kept, so the expected ids skip only 11.
        JSONArray sections = new JSONArray()
                .put(section(10, "asset", "assets", page(asset)))
                .put(section(11, "video", "videos", page(asset)))
                .put(section(12, "Collection", "collections", page(collection)))
                .put(section(13, "category", "categories", page(category)))
                .put(section(14, "tag", "tags", page(tag)))
                .put(section(15, "brand", "brands", page(brand)));

        SectionList view = new SectionList(new JSONObject().put("sections", sections).toString());

        assertEquals(5, view.size());
        // Kept sections get type codes 201 to 205 in order: asset, collection, category, tag,
        // brand.
        int[] types = {201, 202, 203, 204, 205};
        int[] ids = {10, 12, 13, 14, 15};
        for (int i = 0; i < 5; i++) {
            assertEquals(types[i], view.getItem(i).getSectionType());
            assertEquals(ids[i], view.getItem(i).getId());
        }
        assertEquals(1, view.getItem(0).getAssets().getItems().get(0).getId());
        assertEquals("C", view.getItem(1).getCollections().getItems().get(0).getName());
        assertEquals("Cat", view.getItem(2).getCategories().getItems().get(0).getName());
        assertEquals("Brand", view.getItem(4).getBrands().getItems().get(0).getName());
        // Payload getters for other kinds return null; here it is brands on an asset section.
        assertNull(view.getItem(0).getBrands());
    }
}
