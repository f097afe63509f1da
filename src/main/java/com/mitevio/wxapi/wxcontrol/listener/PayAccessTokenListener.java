package com.mitevio.wxapi.wxcontrol.listener;

/**
 * Used by PayAccessTokenTask; scuess gets only the access_token, with no refresh token or openid.
 */
public interface PayAccessTokenListener extends BaseInterface {
	
	/**
	 * 获取成功
	 * @param getaccess_token 可用的 access_token
	 */
	public void scuess(String getaccess_token);
}
