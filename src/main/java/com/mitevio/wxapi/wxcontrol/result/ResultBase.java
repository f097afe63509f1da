package com.mitevio.wxapi.wxcontrol.result;

import com.mitevio.wxapi.wxcontrol.listener.BaseInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the shared parse state. Once hasError is set it stays set, and the tasks read isError() in
 * onPostExecute to choose between scuess and backError.
 */
public class ResultBase {
	public int errCode;
	public String errMsg;
	public BaseInterface listner;
	private boolean hasError = false;

	public ResultBase(BaseInterface listner) {
		this.listner = listner;
	}
	public void parseFrom(String result) {
		if (result == null || result.length() <= 0) {
			statError();
		}
	}
	public void exceptionDo(Exception e) {
		statError();
		listner.exceptionError(e.getMessage());
	}
	public void erroDo(JSONObject obj) throws JSONException {
		statError();
		errCode = obj.getInt("errcode");
		errMsg = obj.getString("errmsg");
		listner.backError(errCode, errMsg);
	}
	/**
	 * Every error path passes through here. It only marks the result; the task's onPostExecute
	 * calls the no-argument backError() once, on the UI thread.
	 */
	public void statError() {
		hasError = true;
	}
	public boolean isError() {
		return hasError;
	}

}
