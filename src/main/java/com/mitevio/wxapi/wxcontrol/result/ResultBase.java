package com.mitevio.wxapi.wxcontrol.result;

import com.mitevio.wxapi.wxcontrol.listener.BaseInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the shared parse state. Once hasError is set it stays set, and the tasks read isError() in
 * onPostExecute to choose between scuess and the result's backError.
 */
public class ResultBase {
	public int errCode;
	public String errMsg;
	public BaseInterface listner;
	private boolean hasError = false;
	private Exception exception;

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
		exception = e;
	}
	public void erroDo(JSONObject obj) throws JSONException {
		statError();
		errCode = obj.getInt("errcode");
		errMsg = obj.getString("errmsg");
	}
	/**
	 * Every error path passes through here. It only marks the result; the task's onPostExecute
	 * calls backError() below once, on the UI thread.
	 */
	public void statError() {
		hasError = true;
	}
	/**
	 * Tells the listener of the error once: the exception, else the server's code and message,
	 * else the no-argument backError().
	 */
	public void backError() {
		if (exception != null) listner.exceptionError(exception.getMessage());
		else if (errMsg != null) listner.backError(errCode, errMsg);
		else listner.backError();
	}
	public boolean isError() {
		return hasError;
	}

}
