/*
 * Checks the consent screen, started through createIntent with key "key-1", brand 7 and two
 * document URLs. The user moves to the consent page, both switches must be on before proceed is
 * enabled, and the outcome of the submit POST decides between closing the screen and a "Failed"
 * toast. Each test gets its own server, and AsyncTask work runs inline.
 */
package com.talbedor.sdk.activity.udep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import com.talbedor.sdk.core.udep.UdepDetails;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.api.client.Jet8ClientState;
import app.resources.CameraViewIds;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class J8UdepActivityTest {
    private final MockWebServer server = new MockWebServer();
    private J8UdepActivity activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("jet8.api.url", server.url("/").toString());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Jet8ClientState.initWithUser();
        // The details carry only the two URLs the screen links to.
        UdepDetails details = new UdepDetails(new JSONObject(
                "{\"primary_url\":\"https://a.example/terms\",\"secondary_url\":\"https://a.example/privacy\"}"));
        // "key-1" and 7 reappear in the submit path as "/key-1/me/udep?brand_id=7".
        activity = Robolectric.buildActivity(J8UdepActivity.class,
                J8UdepActivity.createIntent(RuntimeEnvironment.getApplication(), "key-1", 7, details)).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        Jet8ClientState.clear();
        System.clearProperty("jet8.api.url");
        server.shutdown();
    }

    /**
     * The next button flips to page 1. Proceed enables only after both switches are on, and the
     * helper returns proceed for the caller to click.
     */
    private View proceedWithBothConsents() {
        activity.findViewById(CameraViewIds.j8_udep_next_button).performClick();
        assertEquals(1, J8UdepActivity.getFlipper(activity).getDisplayedChild());
        View proceed = activity.findViewById(CameraViewIds.j8_udep_proceed_button);
        assertFalse(proceed.isEnabled());
        ((CompoundButton) activity.findViewById(CameraViewIds.j8_udep_aec_switch)).setChecked(true);
        assertFalse(proceed.isEnabled());
        ((CompoundButton) activity.findViewById(CameraViewIds.j8_udep_ags_switch)).setChecked(true);
        assertTrue(proceed.isEnabled());
        return proceed;
    }

    @Test
    public void submitClosesTheScreenWhenTheCheckPasses() throws Exception {
        // A 204 with no body counts as a passed check.
        server.enqueue(new MockResponse().setResponseCode(204));
        proceedWithBothConsents().performClick();
        // Draining the main looper runs whatever the submit posted back before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        RecordedRequest request = server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/key-1/me/udep?brand_id=7", request.getPath());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void submitSaysFailedWhenTheCheckIsRefused() throws Exception {
        // A 403 takes the refusal path: the screen stays open and shows a toast.
        server.enqueue(new MockResponse().setResponseCode(403));
        proceedWithBothConsents().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("/key-1/me/udep?brand_id=7", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS).getPath());
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
