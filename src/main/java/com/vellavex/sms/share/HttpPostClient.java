/*
 * Sends one form-encoded POST with a fixed body to the stored URL and returns the response body as
 * a string. Each call builds and shuts down its own client, so calls share no connection state.
 */
package com.vellavex.sms.share;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpPostClient {
	private String url;

	public HttpPostClient(String url) {
		this.url = url;
	}

	public String sendRequest() {
		String responseString = new String();
		// Both timeouts are 50000 ms, and stale checking tests a pooled connection before it is
		// reused.
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setSoTimeout(httpParameters, 50000);
		HttpConnectionParams.setConnectionTimeout(httpParameters, 50000);
		HttpConnectionParams.setStaleCheckingEnabled(httpParameters, true); 
		DefaultHttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(this.url);
		httpclient.setParams(httpParameters);
		try {
			String message = "a=a";
			byte[] bytesToSend = message.getBytes();
			ByteArrayEntity bae = new ByteArrayEntity(bytesToSend);
			httppost.setHeader("Content-Type",
					"application/x-www-form-urlencoded");
			httppost.setEntity(bae);
			HttpResponse response = httpclient.execute(httppost);
			// Only status 200 reads the body. Any other status returns the empty string set at the
			// start, while any exception returns null, so callers can tell the two apart.
			if (response.getStatusLine().getStatusCode() == 200) { 
				responseString = EntityUtils.toString(response.getEntity());
			}
		} catch (ClientProtocolException e) {
			responseString = null;
		} catch (IOException e) {
			responseString = null;
		} catch (Exception e) {
			responseString = null;
		} finally {
			// Runs on success and on failure, releasing the connections of this call's client.
			httpclient.getConnectionManager().shutdown();
		}
		return responseString;
	}
}
