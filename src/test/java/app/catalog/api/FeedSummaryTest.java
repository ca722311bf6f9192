/*
 * Checks that a FeedSummary built from a parsed asset keeps its fields through writing to and
 * reading from an Android Parcel. The expected values follow from AssetListTest.asset plus a
 * placeholder: revision takes the type code, url the image, title the extension, and author the
 * placeholder.
 */
package app.catalog.api;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedSummaryTest {

    @Test
    public void summaryOfParsedAssetSurvivesParcelRoundTrip() throws Exception {
        String json = new JSONObject(AssetListTest.asset(7, "episode_image")).put("placeholder", "p.png").toString();
        Product2 asset = new AssetList(AssetListTest.page(json)).getItems().get(0);

        Parcel parcel = Parcel.obtain();
        new FeedSummary(asset).writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the start of what writeToParcel wrote.
        parcel.setDataPosition(0);
        FeedSummary s = FeedSummary.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(7, s.getId());
        assertEquals(100, s.getRevision());
        assertEquals("http://cdn/a.png", s.getUrl());
        assertEquals("apng", s.getTitle());
        assertEquals("p.png", s.getAuthor());
        assertEquals(Collections.singletonList("#must"), s.getMandatoryTags());
        assertEquals(Collections.singletonList("#opt"), s.getOptionalTags());
        // Both share names are kept in input order, while only Facebook, the one marked mandatory,
        // appears among the mandatory shares.
        assertEquals(Arrays.asList("Facebook", "Twitter"), s.getSocialNetworkShare());
        assertEquals(Collections.singletonList("Facebook"), s.getMandatorySocialNetworkShare());
        assertEquals("1", s.getBrandDescriptions().get(0).getId());
        assertEquals("Brand text", s.getBrandDescriptions().get(0).getText());
    }
}
