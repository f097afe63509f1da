/*
 * User-facing error texts that the response and error listeners pass to BackerHandler.errorBack.
 */
package com.mitevio.helper.net;

public class ErrorStringConfig
{
	public static final String NoConnectionError = "网络异常,请检查您的网络";

	public static final String ServerError = "服务异常";

	public static final String AuthFailureError = "网络异常";

	public static final String TimeoutError = "请求超时";

	public static final String NOPOINT = "返回数据异常";
}
