/*
 * Checks the share screen's publish rules and its social network selection list. setUp creates the
 * activity, lets onCreate throw partway through, then fills by hand what onCreate would have set.
 * That means a template with a 5-character minimum and two networks, facebook mandatory and
 * twitter optional, plus the message field, post data, gallery switch and network grid. Private
 * fields are written through set by reflection.
 */
package com.talbedor.sdk.activity.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.SwitchCompat;

import com.talbedor.sdk.activity.location.JsonPlace;
import com.talbedor.sdk.widget.share.J8SocialMediaSelectionListView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import app.api.client.ApiConfig;
import app.api.client.Jet8Client;
import app.binding.Target;
import app.parcel.ShareContent;
import app.parcel.ShareContentImpl;
import app.parcel.ShareTemplate;
import app.resources.CameraViewIds;

/**
 * The share screen's start stops at its hidden extra key (J8ShareActivity.java:135, after the
 * layout is set); these tests set what onCreate would have read and drive the screen from there.
 */
@RunWith(RobolectricTestRunner.class)
public class J8ShareActivityTest {
    private J8ShareActivity activity;
    private ShareContent postData;

    /**
     * The field is looked up on J8ShareActivity itself, so only fields declared there can be set,
     * not inherited ones.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = J8ShareActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Before
    public void setUp() throws Exception {
        // The client is initialised only when none exists yet, so it is set up once and kept for
        // later tests.
        if (Jet8Client.getClient() == null) {
            Jet8Client.init(RuntimeEnvironment.getApplication(), "app-7", "0123456789abcdef", new ApiConfig());
        }
        ActivityController<J8ShareActivity> controller = Robolectric.buildActivity(J8ShareActivity.class, new Intent());
        try {
            controller.create();
        } catch (RuntimeException stopsAtHiddenString) {
            // onCreate stops at a hidden extra key while its decoder table is blank; the test does the rest.
        }
        activity = controller.get();
        // desc_min 5 is what produces the "Minimum description is 5" toast in the publish test.
        activity.shareData = new ShareTemplate(new JSONObject("{\"order_id\":42,\"desc_min\":5,\"desc_max\":100,"
                + "\"hashtags\":[],\"social_networks\":[{\"network\":\"facebook\",\"mandatory\":true},"
                + "{\"network\":\"twitter\",\"mandatory\":false}]}"));
        activity.messageEditText = activity.findViewById(CameraViewIds.publish_message_edittext_lib);
        postData = new ShareContentImpl();
        // The title carries the image path of the post.
        postData.setTitle("/photo.png");
        set(activity, "postData", postData);
        set(activity, "saveGallerySwitch", activity.findViewById(CameraViewIds.jet_8_save_gallery_switch));
        J8SocialMediaSelectionListView grid = activity.findViewById(CameraViewIds.social_media_selection_grid_view);
        // Fills the grid with the template's two networks, which both start selected.
        grid.setMediaItems(activity.shareData.getSocialNetworks());
        set(activity, "socialMediaGrid", grid);
    }

    @Test
    public void publishNeedsTheMinimumCaptionThenAPlace() throws Exception {
        // "abc" has 3 characters, fewer than 5, so publish only shows a toast and the screen stays
        // open.
        activity.messageEditText.setText("abc");
        activity.startPublish();
        assertEquals("Minimum description is 5", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.messageEditText.setText("a long caption");
        activity.startPublish();
        // With a long enough caption but no place, publish adds a fragment instead of finishing.
        // Idling commits that transaction.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof Target);
        assertFalse(activity.isFinishing());

        postData.setPlace(new JsonPlace(new JSONObject("{\"name\":\"Cafe\",\"vicinity\":\"Main St\",\"lat\":1,"
                + "\"lng\":2,\"google_id\":\"g\",\"google_place_id\":\"p\",\"google_scope\":\"s\","
                + "\"google_reference\":\"r\",\"types\":[],\"distance\":10}")));
        // Once a place is set, publish finishes with RESULT_OK and puts the post data under
        // "extra-post-data".
        activity.startPublish();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ShareContent result = shadowOf(activity).getResultIntent().getParcelableExtra("extra-post-data");
        JSONObject json = result.toJson();
        assertEquals("a long caption", json.getString("description"));
        assertEquals("Cafe", json.getJSONObject("place").getString("name"));
    }

    /**
     * A fixed 480 by 800 layout creates the rows as children so performItemClick has views to use.
     */
    private static void layOut(ListView grid) {
        shadowOf(Looper.getMainLooper()).idle();
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
    }

    @Test
    public void aMandatoryNetworkStaysSelectedWhileOthersToggle() {
        J8SocialMediaSelectionListView grid = activity.findViewById(CameraViewIds.social_media_selection_grid_view);
        layOut(grid);
        assertEquals(2, grid.getSelectedItems().size());

        // Clicking the optional network at position 1 deselects it, leaving one selected.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(1, grid.getSelectedItems().size());
        layOut(grid);
        // After a new layout the deselected row's view reports disabled, yet clicking it selects
        // it again.
        assertFalse(grid.getChildAt(1).isEnabled());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(2, grid.getSelectedItems().size());

        layOut(grid);
        // Position 0 is the mandatory network: clicking it shows a toast and the count stays at 2.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("Sharing to Facebook is mandatory", ShadowToast.getTextOfLatestToast());
        assertEquals(2, grid.getSelectedItems().size());
    }

    @Test
    public void aNetworkListThatWasNeverFilledSurvivesAStateRestore() {
        // A template without social networks leaves the list unfilled (J8ShareActivity.onCreate).
        J8SocialMediaSelectionListView grid = new J8SocialMediaSelectionListView(activity);
        // Layout params are given because the list has no parent. The save and restore round trip
        // runs on a list that never got items.
        grid.setLayoutParams(new ListView.LayoutParams(480, 800));
        grid.onRestoreInstanceState(grid.onSaveInstanceState());
        layOut(grid);
        assertEquals(0, grid.getCount());
    }
}
