/*
 * Holds a PayPamarsHelper and a PrepayIdListener for a prepay-id request run as an AsyncTask. As
 * shown, onPreExecute and onPostExecute do nothing and doInBackground returns null.
 */
package com.mitevio.wxapi.wxcontrol.task;

import android.os.AsyncTask;

import com.mitevio.wxapi.wxcontrol.helper.PayPamarsHelper;
import com.mitevio.wxapi.wxcontrol.listener.PrepayIdListener;
import com.mitevio.wxapi.wxcontrol.result.GetPrepayIdResult;

public class GetPrepayIdTask extends AsyncTask<Void, Void, GetPrepayIdResult> {
	private PrepayIdListener listener;
	private PayPamarsHelper pamarsHelper;

	public GetPrepayIdTask(PayPamarsHelper pamarsHelper,
			PrepayIdListener listener) {
		this.pamarsHelper = pamarsHelper;
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onPostExecute(GetPrepayIdResult result) {
		
	}

	@Override
	protected GetPrepayIdResult doInBackground(Void... params) {
		// onPostExecute receives this null and, having an empty body, does not read it.
		return null;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}
}
