package com.mitevio.wxapi.wxcontrol.listener;

/**
 * 此接口一般不直接调用，仅为 其他 interface 提供基础
 */
public interface BaseInterface {
	/**
	 * 后台开始执行
	 */
	public void startGet();

	/**
	 * 后台执行完毕
	 */
	public void duringBackgroundScuess();

	/**
	 * 出错时调用
	 */
	public void backError();

	/**
	 * 后台错误
	 * 
	 * @param errcode
	 *            错误码
	 * @param errmsg
	 *            错误消息
	 */
	public void backError(int errcode, String errmsg);

	/**
	 * 异常导致错误
	 * 
	 * @param exception
	 *            异常消息
	 */
	public void exceptionError(String exception);
	
}
