/*
 * Singleton for plain HTTP calls over HttpURLConnection. getBinary sends a GET, and
 * postRequestGetBytes sends a form-encoded POST. Both read the whole answer body into memory
 * through read.
 */
package com.zalralor.helpers;

import android.util.Log;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

public final class HttpClient {
	public static final String TAG = HttpClient.class.getName();

	private static final HttpClient INSTANCE = new HttpClient();

	public static HttpClient get() {
		return INSTANCE;
	}

	/** The body of a GET; throws when the request fails or the answer is not 2xx. */
	public byte[] getBinary(String url) throws IOException {
		return read((HttpURLConnection) new URL(url).openConnection());
	}

	/** POSTs params form-encoded and returns the answer's body, or null when the request fails. */
	public byte[] postRequestGetBytes(String url, List<NameValuePair> params) {
		try {
			StringBuilder body = new StringBuilder();
			// Joins name=value pairs with '&', each side URL-encoded as UTF-8; for example, name
			// "a b" with value "x&y" becomes a+b=x%26y.
			for (NameValuePair param : params) {
				if (body.length() > 0) {
					body.append('&');
				}
				body.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// With output enabled, HttpURLConnection sends the request as a POST carrying the body
			// written below.
			conn.setDoOutput(true);
			// The body must be written and the stream closed before read, because getInputStream
			// sends the request and waits for the answer.
			try (OutputStream out = conn.getOutputStream()) {
				out.write(body.toString().getBytes("UTF-8"));
			}
			return read(conn);
		} catch (IOException e) {
			// Logs with the url as the message; every I/O failure, including an error status, ends
			// here.
			Log.e(TAG, url, e);
			return null;
		}
	}

	/**
	 * Copies the stream in 8192-byte chunks until read returns -1; only the stream is closed, and
	 * the connection is not disconnected.
	 */
	private static byte[] read(HttpURLConnection conn) throws IOException {
		try (InputStream in = conn.getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		}
	}
}
