/*
 * Adds a scuess callback with five profile strings, sex included as text.
 */
package com.mitevio.wxapi.wxcontrol.listener;

public interface UserInfoListener extends BaseInterface {
	public void scuess(String getopenid,String getusername,String getheadimgurl,String getunionid,String getsex);
}
