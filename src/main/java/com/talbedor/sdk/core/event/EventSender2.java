/*
 * Checks whether the device has a usable network and posts a JSON payload to a URL with OkHttp,
 * with the headers produced by the ApiClient signer. The two methods share no state beyond the
 * injected signer and HTTP client. postJson blocks the calling thread on each attempt and makes up
 * to three of them.
 */
package com.talbedor.sdk.core.event;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import app.api.client.Logger;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

final class EventSender2
{
	private final ApiClient signer;
	private final OkHttpClient httpClient;
	
	public EventSender2(ApiClient signer, OkHttpClient httpClient)
	{
		this.signer = signer;
		this.httpClient = httpClient;
	}
	
	final boolean isNetworkAvailable(Context context, ApiConfig config)
	{
		boolean connected;
		
		try
		{
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		
			if (!config.isEnabled())
			{
				// only a Wi-Fi connection counts
				NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				connected = wifiInfo != null && wifiInfo.isConnected();
			} else
			{
				// On this branch any active network type counts, and a network that is still
				// connecting is accepted too.
				NetworkInfo currentNetworkInfo = cm.getActiveNetworkInfo();
				connected = currentNetworkInfo != null && currentNetworkInfo.isConnectedOrConnecting();
			}
		} catch (SecurityException ex)
		{
			// getSystemService queries can throw SecurityException when the network-state
			// permission is missing, so the check reports connected and sending goes ahead rather
			// than being blocked.
			Logger.log("Don't have permission to check connectivity, will assume we are connected", 2);
			connected = true;
		}
		return connected;
	}
	
	final boolean postJson(String address, JSONObject data)
	{
		boolean sent = false;
		Logger.log("Send data to Acme server", 4);
		int tryCount = 3;
		
		// up to three attempts; 200 and 202 both count as success
		do
		{
			try
			{
				RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
				// The signer is given the same serialized string that forms the body, so the
				// headers are derived from exactly the bytes posted.
				Request request = new Request.Builder().url(address).headers(Headers.of(this.signer.signRequest(data.toString()))).post(body).build();
				Response response = this.httpClient.newCall(request).execute();
				
				int code = response.code();
				// Only the status code is used, and closing the response releases its connection
				// before the next attempt.
				response.close();
				
				sent = code == 200 || code == 202;
			} catch (IOException ex)
			{
				// A network failure leaves sent false, so the loop makes another attempt.
				ex.printStackTrace();
			}
			if (sent)
			{
				Logger.log("Send data to Acme server Success", 4);
			} else
			{
				Logger.log("Send data to Acme server Failed, try again...", 4);
			}
		}
		while (--tryCount > 0 && !sent);
		
		return sent;
	}
}
