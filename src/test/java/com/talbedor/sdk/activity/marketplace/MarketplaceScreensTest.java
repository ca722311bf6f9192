/*
 * Exercises the marketplace views, loaders and fragments directly against a MockWebServer, with
 * the catalog API built in setUp through NetworkUProvider on a signed client. The helpers asset
 * and page build catalog JSON. A page wraps items with its current and last page numbers, and
 * those numbers decide whether a load-more row follows the items. The tests cover featured
 * sections bound by type, each tab's loader, a tile rebound between item kinds, paging, the
 * drill-down request chosen for each page type, and the blockade countdown. Every test shares the
 * api field, and tearDown clears the client state.
 */
package com.talbedor.sdk.activity.marketplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import app.api.client.AssetGroup;
import app.api.client.Jet8Client;
import app.api.client.Jet8ClientState;
import app.catalog.api.AssetList;
import app.catalog.api.CatalogApi;
import app.catalog.api.CollectionItem;
import app.catalog.api.NetworkUProvider;
import app.catalog.api.Product2;
import app.catalog.api.SectionItem;
import app.catalog.api.StoreFactory;
import app.resources.AppTheme;
import app.resources.CameraViewIds;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The marketplace screens past the hidden strings (J8MarketPlaceActivity.start and the drill-down
 * arguments hide their key names): featured rows, load more, drill-down catalog calls, blockade.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketplaceScreensTest {
    private final MockWebServer server = new MockWebServer();
    private Context context;
    private CatalogApi api;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("jet8.api.url", server.url("/").toString());
        // The theme wrapper lets views created with this context resolve the marketplace theme's
        // attributes.
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), AppTheme.J8Theme_Marketplace);
        // A dedicated preferences file keeps this test's stored values apart from other tests.
        AssetGroup prefs = new AssetGroup(context.getSharedPreferences("marketplace-test", Context.MODE_PRIVATE));
        ApiConfig config = new ApiConfig();
        ApiClient apiClient = Jet8ClientState.signedClient(context, prefs, config);
        // The same 102 and 301 are passed to the page tracker in the drill-down test.
        api = NetworkUProvider.provideNetworkU(new StoreFactory(new int[]{102}, new int[]{301}), new OkHttpClient(), config, apiClient);
    }

    @After
    public void tearDown() throws Exception {
        Jet8ClientState.clear();
        System.clearProperty("jet8.api.url");
        server.shutdown();
    }

    /**
     * Builds a minimal sticker asset: its text is "Asset <id>", its image URL is derived from the
     * id, and every list field is an empty array.
     */
    static JSONObject asset(int id) throws Exception {
        return new JSONObject().put("id", id).put("type_slug", "sticker").put("text", "Asset " + id).put("order", 1)
                .put("is_branded", false).put("details", new JSONObject().put("image", "http://cdn/" + id + ".png"))
                .put("descriptions", new JSONArray()).put("mandatory_tags", new JSONArray())
                .put("tags", new JSONArray()).put("shares_on", new JSONArray());
    }

    /**
     * total is always 9, whatever the items. page(1, 2, a, b) describes the first of two pages, so
     * a list built from it shows a load-more row.
     */
    static JSONObject page(int current, int last, JSONObject... items) throws Exception {
        JSONArray data = new JSONArray();
        for (JSONObject item : items) {
            data.put(item);
        }
        return new JSONObject().put("current_page", current).put("last_page", last).put("total", 9).put("data", data);
    }

    @Test
    public void featuredSectionBindsItsRowsBySectionType() throws Exception {
        FeaturedSectionView view = new FeaturedSectionView(context);
        RecyclerView list = view.findViewById(CameraViewIds.jet_8_recycle_view);
        TextView title = view.findViewById(CameraViewIds.j8_asset_title_text_view);

        // The title is the name upper-cased followed by items_count: "Deals" with 2 becomes "DEALS
        // (2)".
        view.bindSection(new SectionItem(new JSONObject().put("id", 4).put("type", "asset").put("name", "Deals")
                .put("items_count", 2).put("assets", page(1, 1, asset(1), asset(2))).toString()), null);
        assertEquals("DEALS (2)", title.getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        // Creates a holder of the first item's view type to check which row view the adapter picks
        // for an asset section.
        assertTrue(list.getAdapter().onCreateViewHolder(list, list.getAdapter().getItemViewType(0)).itemView
                instanceof MarketplaceItemView);

        JSONObject category = new JSONObject().put("id", 9).put("name", "Fun").put("background_color", "#ffffff")
                .put("tint_color", "#000000").put("icon", "http://cdn/fun.png");
        // Rebinding the same view with a category section swaps the rows over to category views.
        view.bindSection(new SectionItem(new JSONObject().put("id", 5).put("type", "category").put("name", "Kinds")
                .put("items_count", 1).put("categories", page(1, 1, category)).toString()), null);
        assertEquals("KINDS (1)", title.getText().toString());
        assertTrue(list.getAdapter().onCreateViewHolder(list, list.getAdapter().getItemViewType(0)).itemView
                instanceof CategoryItemView);
    }

    @Test
    public void eachTabLoadsFromTheCatalogWhenItHasNoCache() throws Exception {
        // The tabs' cache is injected from ConfigStore, whose file name is a hidden string, so a tab
        // may have none: each loader then skips the cache both ways.
        MarketPlaceFragment featured = new MarketPlaceFragment();
        // Injects the API straight into the fragment's field, so the loader calls the mock server.
        featured.assetSource = api;
        JSONObject section = new JSONObject().put("id", 4).put("type", "asset").put("name", "Deals")
                .put("items_count", 1).put("assets", page(1, 1, asset(1)));
        // The featured response nests the sections under view.sections, and the loader returns
        // section id 4 as the first item.
        server.enqueue(new MockResponse().setBody(new JSONObject().put("view",
                new JSONObject().put("sections", new JSONArray().put(section))).toString()));
        // Each loader here is called directly on the test thread, so the response is read before
        // the assertion runs.
        assertEquals(4, new FeaturedLoader(featured).loadFeatured().getItem(0).getId());

        MarketplaceFragment4 brands = new MarketplaceFragment4();
        brands.cartStore = api;
        JSONObject brand = new JSONObject().put("id", 5).put("name", "Brand").put("avatar", "http://cdn/b.png");
        // Brands come back under a "brands" key, each item a page of brand objects.
        server.enqueue(new MockResponse().setBody(new JSONObject().put("brands", page(1, 1, brand)).toString()));
        assertEquals("Brand", new BrandsLoader(brands).load().getItems().get(0).getName());

        MarketplaceFragment3 assets = new MarketplaceFragment3();
        assets.assetClient = api;
        // Assets come back under an "assets" key.
        server.enqueue(new MockResponse().setBody(new JSONObject().put("assets", page(1, 1, asset(3))).toString()));
        assertEquals(3, new AssetLoadTask2(assets).loadAssets().getItems().get(0).getId());
    }

    @Test
    public void aTileReboundFromACollectionToAnAssetShowsItsSquareFrameAgain() throws Exception {
        AssetItemView tile = new AssetItemView(context);
        // Binding a collection first puts the tile into its other layout, so the next asset bind
        // must restore the square frame.
        tile.bindAsset(new CollectionItem(new JSONObject().put("id", 2).put("name", "C").put("items_count", 4)
                .put("cover_picture", "http://cdn/c.png").toString()), null);
        tile.bindAsset(new AssetList(page(1, 1, asset(1)).toString()).getItems().get(0), Uri.parse("file:///photo.png"));
        assertEquals(View.VISIBLE, tile.findViewById(CameraViewIds.jet_8_square_asset_frame_layout).getVisibility());
    }

    @Test
    public void loadMoreFetchesTheNextPageAndAppendsIt() throws Exception {
        MarketplaceFragment3 screen = new MarketplaceFragment3();
        screen.assetClient = api;
        // page 1 of 2, so the loader still expects more and the adapter adds a load-more row.
        AssetList first = new AssetList(page(1, 2, asset(1), asset(2)).toString());
        PagedLoader<Product2> loader = new PagedLoader<>(first, new PageLoader2(screen));
        ItemListAdapter<AssetItemView, Product2> adapter = new ItemListAdapter<>(loader, new ListItemBinder(screen));
        // The response is enqueued before the load-more row is bound, because binding that row
        // starts the fetch.
        server.enqueue(new MockResponse().setBody(new JSONObject().put("assets", page(2, 2, asset(3))).toString()));
        assertEquals(3, adapter.getItemCount()); // two assets and the load-more row

        FrameLayout parent = new FrameLayout(context);
        // Position 2 is the load-more row, and its view type creates the matching holder.
        RecyclerView.ViewHolder loadMoreRow = adapter.onCreateViewHolder(parent, adapter.getItemViewType(2));
        adapter.onBindViewHolder(loadMoreRow, 2);
        Thread worker = loader.worker; // null once the fetch has finished and posted its result
        if (worker != null) {
            worker.join();
        }
        // The fetched page is posted to the main looper, so the looper is drained after the worker
        // has ended.
        shadowOf(Looper.getMainLooper()).idle();

        RecordedRequest request = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("/app-7/marketplace/assets", request.getPath());
        // The next-page request sends the page number in a JSON body, here 2.
        assertEquals(2, new JSONObject(request.getBody().readUtf8()).getInt("page"));
        // The count is 3 both before and after the fetch (two assets and a load-more row, then
        // three assets), so the id check at position 2 is what shows the append.
        assertEquals(3, adapter.getItemCount()); // last page: three assets, no load-more row
        assertEquals(3, adapter.getItem(2).getId());
    }

    @Test
    public void drillDownListChoosesItsCatalogCallByPageType() throws Exception {
        // This test needs client state set up, unlike the others in this class.
        Jet8ClientState.initWithUser();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set on the unstarted activity so it applies before setup inflates anything.
        controller.get().setTheme(AppTheme.J8Theme_Marketplace);
        FragmentActivity host = controller.setup().get();
        try {
            Jet8Client.createPageTracker(host, 102).setIds(301).trackPage(123);
        } catch (RuntimeException hiddenKeys) {
            // J8MarketPlaceActivity.start stops at its hidden extra keys; the marketplace visitor
            // is in place by then.
        }
        // Each row holds a page type, the expected path and a label. 304 and 305 hit the same path
        // and differ only in the body field that carries id 5.
        String[][] cases = {{"303", "/app-7/marketplace/collection/5", "collection"},
                {"304", "/app-7/marketplace/assets", "assets"}, {"305", "/app-7/marketplace/assets", "assets"},
                {"301", "/app-7/marketplace/section/5", "section"}, {"307", "/app-7/marketplace/brand/5", "brand"}};
        for (String[] c : cases) {
            // One empty response is enqueued per case, before the fragment is added, because
            // commitNow starts the load at once.
            server.enqueue(new MockResponse().setBody("{}"));
            MarketplaceMoreFragment list = new MarketplaceMoreFragment();
            list.assetId = 5;
            // pageType is private, so reflection sets it. assetId 5 ends up either in the path or
            // in the body.
            Field pageType = MarketplaceMoreFragment.class.getDeclaredField("pageType");
            pageType.setAccessible(true);
            pageType.setInt(list, Integer.parseInt(c[0]));
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();

            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            // The page type is the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], request.getPath());
            JSONObject body = new JSONObject(request.getBody().readUtf8());
            // Every first load asks for page 1.
            assertEquals(c[0], 1, body.getInt("page"));
            if (c[0].equals("304")) {
                assertEquals(5, body.getInt("category"));
            } else if (c[0].equals("305")) {
                assertEquals(5, body.getInt("tags"));
            }
        }
    }

    @Test
    public void blockadeCountdownShowsTheTimeLeftForALockedAsset() throws Exception {
        // available_at lies far in the future and available is false, so the asset counts as
        // locked.
        JSONObject locked = asset(8).put("available", false).put("available_at", "2030-01-01T00:00:00+0000")
                .put("available_text", "Unlocks soon");
        Product2 asset = new AssetList(page(1, 1, locked).toString()).getItems().get(0);
        assertTrue(asset.isUnavailable());

        J8AssetBlockadeCountdownView countdown = new J8AssetBlockadeCountdownView(context);
        countdown.setBlockadeMessage(asset.getAvailableText());
        // One day, one hour, one minute and one second (plus just under a second of slack) from now.
        countdown.setBlockadeLiftDate(new Date(System.currentTimeMillis() + 90_061_999L));
        shadowOf(Looper.getMainLooper()).idle();

        TextView message = countdown.findViewById(CameraViewIds.jet_8_blockedMessage_textView);
        TextView time = countdown.findViewById(CameraViewIds.jet_8_countDown_textView);
        assertEquals("Unlocks soon", message.getText().toString());
        // Hours are not wrapped at a day: 86,400 + 3,600 + 60 + 1 = 90,061 seconds shows as
        // 25:01:01. The extra 999 ms keeps the whole-second count at 90,061 if some time passes
        // before the text is set.
        assertEquals("25:01:01", time.getText().toString());
        // Stops the countdown so it posts no more ticks after the test.
        countdown.cancelTimer();
    }
}
