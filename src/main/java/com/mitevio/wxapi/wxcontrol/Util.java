package com.mitevio.wxapi.wxcontrol;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class Util {

	/**
	 * The bitmap as PNG bytes; recycles it afterwards when needRecycle is set.
	 */
	public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			bmp.recycle();
		}
		return output.toByteArray();
	}

	/**
	 * The body of the answer, or null when the request fails.
	 */
	public static byte[] httpGet(final String url) {
		return http(url, null);
	}

	/**
	 * POSTs entity as UTF-8; the body of the answer, or null when the request fails.
	 */
	public static byte[] httpPost(String url, String entity) {
		return http(url, entity);
	}

	private static byte[] http(String url, String entity) {
		HttpURLConnection con = null;
		try {
			con = (HttpURLConnection) new URL(url).openConnection();
			if (entity != null) {
				con.setDoOutput(true);
				con.setRequestMethod("POST");
				try (OutputStream out = con.getOutputStream()) {
					out.write(entity.getBytes(StandardCharsets.UTF_8));
				}
			}
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			try (InputStream in = con.getInputStream()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				while ((n = in.read(buf)) > 0) {
					out.write(buf, 0, n);
				}
				return out.toByteArray();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (con != null) {
				con.disconnect();
			}
		}
	}
}
