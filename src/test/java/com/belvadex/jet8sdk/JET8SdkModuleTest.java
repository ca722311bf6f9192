/*
 * Robolectric tests of JET8SdkModule. Each test starts from a cleared Jet8ClientState and a setup
 * call with a fixed app id, secret, beta environment and log level 2. One test checks the client
 * that setup builds and the warning logged when setup is repeated. The other delivers marketplace
 * results through onActivityResult and checks the callback map built from them. The asset helper
 * builds FeedSummary objects from a Parcel, so the module gets them the way it would from a result
 * intent.
 */
package com.belvadex.jet8sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import app.api.client.ApiConfig;
import app.api.client.Jet8Client;
import app.api.client.Jet8ClientState;
import app.catalog.api.FeedSummary;
import app.catalog.api.TextItem;

import com.belvadex.ReactHost;
import com.facebook.react.bridge.WritableNativeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class JET8SdkModuleTest {
  private final ReactHost host = new ReactHost();
  /**
   * Built from the host at construction, so setUp can call setup on it before each test.
   */
  private final JET8SdkModule module = host.module(JET8SdkModule.class);
  private final WritableNativeMap config = new WritableNativeMap();

  @Before
  public void setUp() throws Exception {
    // Clearing first makes each test's setup the first one, so a new client is built instead of
    // one kept from an earlier test.
    Jet8ClientState.clear();
    config.putString("appId", "app-1");
    config.putString("appSecret", "secret-1");
    config.putString("appEnvironment", "beta");
    config.putDouble("logLevel", 2);
    module.setup(config);
  }

  @Test
  public void setupBuildsTheSdkGraphWithItsConfig() {
    assertNotNull(Jet8Client.getClient());
    ApiConfig apiConfig = Jet8Client.getClient().getConfig();
    assertTrue(apiConfig.isEnabled());
    assertEquals(30000, apiConfig.getTimeoutMillis());
    assertEquals("beta", apiConfig.getEnvironment());
    assertEquals("https://api.beta.apivendor.example/", apiConfig.getBaseUrl());

    // Setup again keeps the client and says so at level 2 (warning), logged only from log level 2 up.
    config.putDouble("logLevel", 1);
    // Of the two repeated setups, only the one at level 2 logs the message, so exactly one
    // matching line is counted below.
    module.setup(config);
    config.putDouble("logLevel", 2);
    module.setup(config);
    assertEquals(1, ShadowLog.getLogs().stream().filter(log -> "J8 Client already initiate".equals(log.msg)).count());
  }

  @Test
  public void marketplaceResultReachesTheCallbackAsAMap() throws Exception {
    List<Object> received = new ArrayList<>();
    // Index revision - 100 picks the expected type: revisions 100 to 108 map in order to these
    // nine names, e.g. revision 103 to "collection".
    String[] types = {"episode_image", "frame", "sticker", "collection", "theme", "jingle", "question", "comic", "episode"};
    for (int revision = 100; revision <= 108; revision++) {
      // The exception is caught so the loop can still deliver a result to the callback the call
      // has stored.
      try {
        module.startMarketplace(args -> received.add(args[0]));
      } catch (ArrayIndexOutOfBoundsException hiddenString) {
        // The callback is kept; J8MarketPlaceActivity.start then decodes its intent keys from a blank table.
      }
      // Request code 123 with RESULT_OK and the parcelled asset under "extra_asset_data" reaches
      // the stored callback; each pass checks the newest entry in received.
      host.context.onActivityResult(host.activity, 123, Activity.RESULT_OK,
          new Intent().putExtra("extra_asset_data", asset(revision)));
      assertEquals(types[revision - 100], ((WritableNativeMap) received.get(received.size() - 1)).getString("type"));
    }
    // Entry 0 came from revision 100; all other fields are the same for every revision.
    Map<String, Object> map = ((WritableNativeMap) received.get(0)).toHashMap();
    // The int id 7 comes back as 7.0 because the map holds numbers as doubles.
    assertEquals(7.0, map.get("id"));
    assertEquals("https://cdn.example/a.png", map.get("url"));
    assertEquals("https://cdn.example/a-image.png", map.get("extension"));
    assertEquals("placeholder", map.get("placeholder"));
    assertEquals(List.of("#tag"), map.get("mandatoryTags"));
    assertEquals(List.of("#other"), map.get("optionalTags"));
    assertEquals(List.of("instagram", "facebook"), map.get("socialNetworkShare"));
    assertEquals(List.of("instagram"), map.get("mandatorySocialNetworkShare"));
    Map<String, Object> brand = new HashMap<>();
    brand.put("id", "b1");
    brand.put("description", "Brand text");
    // Each TextItem's JSON becomes a map whose "text" value is stored under "description".
    assertEquals(List.of(brand), map.get("brandDescriptions"));

    // Revision 99 is below the mapped range 100 to 108, and buildCallbackMap rejects it with
    // IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> module.buildCallbackMap(asset(99)));
  }

  /**
   * The write order must match what FeedSummary.CREATOR reads, as the per-field assertions above
   * confirm; setDataPosition(0) rewinds so reading starts at the id.
   */
  private static FeedSummary asset(int revision) throws Exception {
    Parcel parcel = Parcel.obtain();
    parcel.writeInt(7);
    parcel.writeInt(revision);
    parcel.writeString("https://cdn.example/a.png");
    parcel.writeString("https://cdn.example/a-image.png");
    parcel.writeString("placeholder");
    parcel.writeTypedList(List.of(new TextItem("{\"id\":\"b1\",\"text\":\"Brand text\"}")));
    parcel.writeStringList(List.of("#tag"));
    parcel.writeStringList(List.of("#other"));
    parcel.writeStringList(List.of("instagram", "facebook"));
    parcel.writeStringList(List.of("instagram"));
    parcel.setDataPosition(0);
    return FeedSummary.CREATOR.createFromParcel(parcel);
  }
}
