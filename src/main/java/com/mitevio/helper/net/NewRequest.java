package com.mitevio.helper.net;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.StandardCharsets;

/**
 * String request whose answer is always read as UTF-8. The 5-argument form sends body as a
 * form-encoded body.
 */
public class NewRequest<T> extends Request<String> {

	private final Response.Listener<String> listener;
	private final String body;

	public NewRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		this(method, url, listener, errorListener, null);
	}

	public NewRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
					  String body) {
		super(method, url, errorListener);
		this.listener = listener;
		this.body = body;
	}

	@Override
	public String getBodyContentType() {
		return "application/x-www-form-urlencoded; charset=UTF-8";
	}

	@Override
	public byte[] getBody() {
		return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		return Response.success(new String(response.data, StandardCharsets.UTF_8),
				HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	protected void deliverResponse(String response) {
		listener.onResponse(response);
	}
}
