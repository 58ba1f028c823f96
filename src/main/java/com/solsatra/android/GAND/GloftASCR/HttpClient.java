/*
 * Opens an HTTP connection to a URL and times and logs the open, connect and stream-fetch steps.
 * It keeps the connection so it can be disconnected later.
 */
package com.solsatra.android.GAND.GloftASCR;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

public class HttpClient {
	public static final int CONNECTION_TIME_OUT = 25000;
	HttpURLConnection conn;
	public InputStream getInputStream(String src) throws IOException, SocketTimeoutException {
		URL aURL = new URL(src);
		Utils.initTimer("Open Connection");
		Log.e("getInputStream", "conn = (HttpURLConnection) aURL.openConnection();");
		conn = (HttpURLConnection) aURL.openConnection();
		Log.e("getInputStream", "DONE !!! conn = (HttpURLConnection) aURL.openConnection();");
		Utils.endTimer("Open Connection");
		
		// The timeout is set before connect(), where it applies, and 25000 ms allows 25 seconds to
		// establish the link.
		conn.setConnectTimeout(CONNECTION_TIME_OUT);
		Utils.initTimer("connected time");
		Log.e("getInputStream", "conn.connect();");
		conn.connect();
		Log.e("getInputStream", "DONE !!! conn.connect();");
		Utils.endTimer("connected time");
		Utils.initTimer("Load time");
		Log.e("getInputStream", "InputStream is = conn.getInputStream();");
		InputStream is = conn.getInputStream();
		Log.e("getInputStream", "DONE !!! InputStream is = conn.getInputStream();");
		Utils.endTimer("Load time");
		return is;
	}
	
	/**
	 * Disconnects and drops the stored connection, so a later disconnect does nothing until
	 * getInputStream runs again.
	 */
	public void close(){
		disconnect();
		conn = null;
	}
	
	public void disconnect(){
		if(conn != null)conn.disconnect();
	}
}
