package com.mitevio.wxapi.wxcontrol.listener;

/**
 * Callbacks for the code exchange and refresh tasks; scuess is called from onPostExecute on the UI
 * thread.
 */
public interface AuthAccessTokenListener extends BaseInterface {
	/**
	 * 获取成功
	 * 
	 * @param getaccess_token
	 *            可用的 access_token
	 * @param getrefresh_token
	 *            可用的 refresh_token
	 * @param getopenid
	 *            可用的 openid
	 */
	public void scuess(String getaccess_token, String getrefresh_token,
			String getopenid);


}
