/*
 * Tests the brand-reward screen's two opt-in buttons and how it passes a share result back, under
 * Robolectric. Fields are written by reflection, and each click is let through up to the point
 * where the share screen would start. After the click, the opt-in flag on the post data shows
 * which button was handled. onActivityResult is then called directly with a shared post to check
 * what the activity returns.
 */
package com.talbedor.sdk.activity.brandreward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import app.api.client.ApiConfig;
import app.api.client.Jet8Client;
import app.parcel.ShareContent;
import app.parcel.ShareContentImpl;
import app.parcel.ShareTemplate;
import app.resources.CameraViewIds;

/**
 * The screen's start stops at its hidden extra keys (J8BrandRewardActivity.java:313, BlockCipher),
 * and the share screen's start at its own (J8ShareActivity.java:62); the test sets what onCreate
 * would have read, and answers for the share screen.
 */
@RunWith(RobolectricTestRunner.class)
public class J8BrandRewardActivityTest {

    /**
     * Uses reflection on J8BrandRewardActivity's own declared fields, so a renamed field fails the
     * test with NoSuchFieldException.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = J8BrandRewardActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    private static J8BrandRewardActivity createdActivity() {
        // Initialised only while getClient still returns null, so tests that share the client do
        // not init it twice.
        if (Jet8Client.getClient() == null) {
            Jet8Client.init(RuntimeEnvironment.getApplication(), "app-7", "0123456789abcdef", new ApiConfig());
        }
        ActivityController<J8BrandRewardActivity> controller = Robolectric.buildActivity(J8BrandRewardActivity.class, new Intent());
        try {
            controller.create();
        } catch (RuntimeException stopsAtHiddenString) {
            // onCreate stops at a hidden extra key while its decoder table is blank; the test does the rest.
        }
        // The activity instance exists even though create() ended early; the tests' findViewById
        // calls rely on its layout already being set by then.
        return controller.get();
    }

    private static void clickUpToTheShareScreen(J8BrandRewardActivity activity, View button) {
        try {
            activity.onClick(button);
        } catch (ArrayIndexOutOfBoundsException stopsAtHiddenString) {
            // starting the share screen needs its hidden extra key
        }
    }

    @Test
    public void earnButtonOptsInAndTheShareResultIsPassedBack() throws Exception {
        J8BrandRewardActivity activity = createdActivity();
        View earn = activity.findViewById(CameraViewIds.jet_8_earn_jets_botton);
        ShareContent postData = new ShareContentImpl();
        set(activity, "earnButton", earn);
        set(activity, "regularButton", activity.findViewById(CameraViewIds.jet_8_earn_jets_regular_botton));
        set(activity, "postData", postData);
        set(activity, "brandData", new ShareTemplate(new JSONObject("{\"order_id\":42,\"desc_min\":0,\"desc_max\":100,\"hashtags\":[]}")));

        // The opt-in flag must already be set on postData by the time the click reaches the share
        // screen.
        clickUpToTheShareScreen(activity, earn);
        assertTrue(postData.toJson().getBoolean("optin_brand_user_data"));

        Intent shared = new Intent().putExtra("extra-post-data", postData);
        // The request code and extra key passed here are the ones the activity must accept as a
        // share result.
        activity.onActivityResult(10001, Activity.RESULT_OK, shared);
        assertTrue(activity.isFinishing());
        // The activity finishes with RESULT_OK and returns the post data under the same extra key.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ShareContent result = shadowOf(activity).getResultIntent().getParcelableExtra("extra-post-data");
        assertTrue(result.toJson().getBoolean("optin_brand_user_data"));
    }

    @Test
    public void regularButtonOptsOut() throws Exception {
        J8BrandRewardActivity activity = createdActivity();
        View regular = activity.findViewById(CameraViewIds.jet_8_earn_jets_regular_botton);
        ShareContent postData = new ShareContentImpl();
        // Starting opted in means the assertFalse below shows that the regular button clears the
        // flag.
        postData.setOptIn(true);
        set(activity, "earnButton", activity.findViewById(CameraViewIds.jet_8_earn_jets_botton));
        set(activity, "regularButton", regular);
        set(activity, "postData", postData);

        // brandData is left unset here, so the regular-button path must reach the share screen
        // without it.
        clickUpToTheShareScreen(activity, regular);
        assertFalse(postData.toJson().getBoolean("optin_brand_user_data"));
    }

    @Test
    public void theToolbarKeepsItsProgressionButtonsHiddenAsTheLayoutAsks() {
        J8BrandRewardActivity activity = createdActivity();
        // Both progression buttons are expected to be GONE straight after create.
        assertEquals(View.GONE, activity.findViewById(CameraViewIds.j8_visual_progression_button).getVisibility());
        assertEquals(View.GONE, activity.findViewById(CameraViewIds.j8_textual_progression_button).getVisibility());
    }
}
