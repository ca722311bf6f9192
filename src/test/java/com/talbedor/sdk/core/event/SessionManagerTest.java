package com.talbedor.sdk.core.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.api.client.AssetGroup;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The session start and stop events format their times with DateUtil, whose patterns are hidden
 * strings with a blank table: building those events throws, so these tests check the decision
 * that runs before it. Ending a stale session sends its stop event first, so nothing of that path
 * runs before the hidden pattern (SessionManager.java:67).
 */
@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {
    private AssetGroup prefs;

    @Before
    public void setUp() {
        prefs = new AssetGroup(RuntimeEnvironment.getApplication().getSharedPreferences("session-test", Context.MODE_PRIVATE));
    }

    /**
     * The session started 10 minutes (600,000 ms) ago and stopped stoppedMillisAgo ago.
     */
    private void storeSession(long stoppedMillisAgo) {
        Date now = new Date();
        prefs.setSessionId("s-old");
        prefs.setSessionStartTime(new Date(now.getTime() - 600000));
        prefs.setSessionStopTime(new Date(now.getTime() - stoppedMillisAgo));
    }

    @Test
    public void startsANewSessionWhenNoneIsStored() {
        SessionManager sessions = new SessionManager(prefs);
        assertNull(sessions.getSessionId());

        try {
            // startSession throws a LinkageError while building its start event; the new session
            // id is already set by then.
            sessions.startSession();
        } catch (LinkageError stopsAtHiddenString) {
            // the session_start event formats its time with DateUtil's hidden pattern
        }

        assertNotNull(sessions.getSessionId());
    }

    @Test
    public void resumesASessionStoppedWithinTheGap() {
        // Stopped 0 ms ago, well within the gap, so the old id is resumed and no start event is
        // built.
        storeSession(0);
        SessionManager sessions = new SessionManager(prefs);

        sessions.startSession();

        assertEquals("s-old", sessions.getSessionId());
    }

    @Test
    public void dropsARepeatedViewOfTheSameAssetInOneSession() {
        SessionManager sessions = new SessionManager(prefs);
        J8Event view = new J8Event("view_asset");
        view.addAttribute("asset_id", "9");
        J8Event other = new J8Event("view_asset");
        other.addAttribute("asset_id", "10");

        // A repeat is recognised by type and asset_id: the same asset is sent once, a different
        // asset again, and events without asset_id ("share") every time.
        assertTrue(sessions.shouldSend(view));
        assertFalse(sessions.shouldSend(view));
        assertTrue(sessions.shouldSend(other));
        assertTrue(sessions.shouldSend(new J8Event("share")));
        assertTrue(sessions.shouldSend(new J8Event("share")));
    }

    @Test
    public void anEventOfUnknownTypeStaysInvalidAfterAValidAttribute() {
        J8Event event = new J8Event("unknown_type");
        event.addAttribute("asset_id", "9");
        // An unknown type stays invalid whatever its attributes.
        assertFalse(event.isValid());
    }
}
