package com.mitevio.wxapi.wxcontrol.listener;

/**
 * Reports a whole login flow. Unlike the other listeners it does not extend BaseInterface, so no
 * task here accepts it directly.
 */
public interface LoginListener {

	/**
	 * 开始请求 AccessToken
	 */
	public void startGetToken();

	/**
	 * 开始获取用户信息, 当只有 openid 的情况下调用
	 */
	public void startUserInfo();

	/**
	 * 开始进行 AccessToken 续期 仅在有 LToken 时调用
	 */
	public void startReToken();

	/**
	 * 返回 openid
	 * 
	 * @param getopenid
	 */
	public void scuessOpenId(String getopenid);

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
			String getopenid, String username, String unionid);

	/**
	 * 流程异常
	 * 
	 * @param errcode
	 *            错误码
	 * @param errmsg
	 *            错误消息
	 */
	public void error(int errcode, String errmsg);

	/**
	 * 异常导致错误
	 * 
	 * @param exception
	 *            异常消息
	 */
	public void exceptionError(String exception);

	/**
	 * 用户取消
	 */
	public void userCancel();
}
