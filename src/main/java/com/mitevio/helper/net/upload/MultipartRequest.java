package com.mitevio.helper.net.upload;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.StandardCharsets;

/**
 * POST of a multipart/form-data body; the answer is read as UTF-8.
 */
public class MultipartRequest extends Request<String> {

	private final Response.Listener<String> listener;
	private final MultipartEntity entity = new MultipartEntity();

	public MultipartRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(Method.POST, url, errorListener);
		this.listener = listener;
	}

	public MultipartEntity getMultiPartEntity() {
		return entity;
	}

	@Override
	public String getBodyContentType() {
		return entity.getContentType();
	}

	@Override
	public byte[] getBody() {
		return entity.toByteArray();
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
