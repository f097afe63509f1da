package com.mitevio.wxapi.wxcontrol.listener;

/**
 * 此接口不直接反应问题，而是封装其他接口处理问题，务必注意。
 */
public interface PayListener {
	/**
	 * PrepayId 开始调用，如果之前 由用户主动直接调用，请在此方法实现界面更改，如开始旋转菊花等。 
	 */
	public void prepayIdStart();
	/**
	 * accessToken 开始调用，如果之前 由用户主动直接调用，请在此方法实现界面更改，如开始旋转菊花等。 
	 */
	public void accessTokenStart();
	/**
	 * 支付成功
	 */
	public void scuess();
	
	/**
	 * 支付错误
	 */
	public void payError();
	/**
	 * 异常导致错误
	 * @param message 异常消息
	 */
	public void exceptionError(String message);
	/**
	 * 支付异常
	 * @param errcode 错误码
	 * @param errmsg 错误消息
	 */
	public void error(int errcode, String errmsg);
}
