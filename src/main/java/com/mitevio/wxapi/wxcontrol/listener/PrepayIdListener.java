/*
 * Adds to BaseInterface a scuess callback carrying five prepay order strings.
 */
package com.mitevio.wxapi.wxcontrol.listener;

public interface PrepayIdListener extends BaseInterface {
	public void scuess(String getprepay_id,
			String getnoncestr, String gettimestamp,
			String getsign, String getpackageValue);
}
