/*
 * Callback contract that delivers a network request, result code and response object.
 */
package com.mitevio.listener;

public interface NetCallListener {
	public void callNet(String request,int code,Object response);
}
