/*
 * Runs as an AsyncTask: startGet fires on the UI thread, then doInBackground only builds a
 * PayAccessTokenResult.
 */
package com.mitevio.wxapi.wxcontrol.task;

import android.os.AsyncTask;

import com.mitevio.wxapi.wxcontrol.listener.PayAccessTokenListener;
import com.mitevio.wxapi.wxcontrol.result.PayAccessTokenResult;

public class PayAccessTokenTask extends
		AsyncTask<Void, Void, PayAccessTokenResult> {
	private PayAccessTokenListener listner;

	public PayAccessTokenTask(PayAccessTokenListener listner) {
		this.listner = listner;
	}

	@Override
	protected void onPreExecute() {
		listner.startGet();
	}

	@Override
	protected void onPostExecute(PayAccessTokenResult result) {
		if (result.isError()) {
			result.backError();
		} else {
			listner.scuess(result.access_token);
		}
	}

	@Override
	protected PayAccessTokenResult doInBackground(Void... params) {
		// parseFrom is never called, so isError() stays false and onPostExecute passes scuess a
		// null access_token.
		return new PayAccessTokenResult(listner);
	}

}
