/*
 * Keeps one session alive across restarts by saving its id, start and stop times and seen event
 * keys in AssetGroup storage. It reports session_start and session_stop events through Jet8Client.
 * The constructor reloads the saved state, and startSession then creates a new session, resumes
 * the saved one, or closes it and opens another. saveSession writes the current state back to
 * storage. shouldSend uses the per-session key list to drop repeated events.
 */
package com.talbedor.sdk.core.event;

import app.api.client.DateUtil;
import app.api.client.Jet8Client;
import app.api.client.Logger;
import app.api.client.AssetGroup;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

final class SessionManager
{	
	/**
	 * Milliseconds, compared against differences of Date.getTime(), so 3000 means three seconds.
	 */
	private int sessionTimeout;
	private Date startTime;
	private Date stopTime;
	private String sessionId;
	
	private final AssetGroup storage;

	/**
	 * Event keys already sent in this session; archiveSession stores and then empties it, and
	 * restoreSession refills it from storage.
	 */
	private final ArrayList<String> eventIds = new ArrayList<String>();
	
	SessionManager(AssetGroup storage)
	{
		this.storage = storage;
		this.sessionTimeout = 3000;
		this.restoreSession();
	}
	
	private void archiveSession()
	{
		try
		{
			this.stopTime = new Date();
			this.storage.setSessionStartTime(this.startTime);
			this.storage.setSessionStopTime(this.stopTime);
			this.storage.setSessionId(this.sessionId);
			this.storage.setUniqueKeyList(this.eventIds);
			this.eventIds.clear();
			Logger.log("Session data was archived with success", 4);
		} catch (Exception ex)
		{
			Logger.log("Session data was archived with success - Error: " + ex.getMessage(), 1);
		}
	}
	
	private void sendSessionStart()
	{
		J8Event event = new J8Event("session_start");
		event.addAttribute("session_id", this.sessionId);
		event.addAttribute("session_start_time", DateUtil.formatUtc(this.startTime));
		Jet8Client.trackEvent(event);
	}
	
	private void sendSessionStop()
	{
		J8Event event = new J8Event("session_stop");
		event.addAttribute("session_id", this.sessionId);
		event.addAttribute("session_stop_time", DateUtil.formatUtc(this.stopTime));
		// Unlike the start event, this one carries stopTime as its timestamp, so a stop loaded
		// from storage is reported at the time it happened.
		event.setTimestamp(this.stopTime);
		Jet8Client.trackEvent(event);
	}
	
	private void restoreSession()
	{
		try
		{
			this.sessionId = this.storage.getSessionId();
			this.startTime = this.storage.getSessionStartTime();
			this.stopTime = this.storage.getSessionStopTime();
			this.eventIds.clear();
			this.eventIds.addAll(this.storage.getUniqueKeyList());
			Logger.log("Session data was unarchived with success", 4);
		} catch (Exception ex)
		{
			Logger.log("Session data was unarchived with success - Error: " + ex.getMessage(), 1);
		}
	}
	
	final String getSessionId()
	{
		return this.sessionId;
	}
	
	final void saveSession()
	{
		this.archiveSession();
	}
	
	final void startSession()
	{
		this.restoreSession();
		// A null start time means nothing was loaded from storage, so a brand-new session begins.
		if (this.startTime == null)
		{
			this.sessionId = UUID.randomUUID().toString();
			this.startTime = new Date();
			this.sendSessionStart();
		} else
		{
			// resume the previous session if it stopped within the timeout
			if (this.stopTime != null && new Date().getTime() - this.stopTime.getTime() <= this.sessionTimeout)
			{
				this.startTime = new Date();
				this.stopTime = null;
			} else
			{
				this.endSession();
			}
		}
	}
	
	final void endSession()
	{
		// An existing stop time is kept so the stop event reflects when the session really ended.
		if (this.stopTime == null)
		{
			this.stopTime = new Date();
		}
		
		this.sendSessionStop();
		this.sessionId = UUID.randomUUID().toString();
		this.startTime = new Date();
		this.eventIds.clear();
		this.stopTime = null;
		this.sendSessionStart();
	}
	
	final boolean shouldSend(J8Event event)
	{
		String eventKey = event.buildEventKey();
		if (eventKey == null)
		{
			// Events without a key are never deduplicated.
			return true;
		}
		if (this.eventIds.contains(eventKey))
		{
			return false;
		} else
		{
			// The first sighting records the key, so later events with the same key return false
			// until the session ends.
			this.eventIds.add(eventKey);
			return true;
		}
	}
}
