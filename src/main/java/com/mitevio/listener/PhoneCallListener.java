/*
 * Callback contract that receives a deposit id for placing a call.
 */
package com.mitevio.listener;

public interface PhoneCallListener {
	public void callPhone(String depositId);
}
