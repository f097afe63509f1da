/*
 * Throwable whose message starts with a manual-report marker and is written to the debug log when
 * a message is supplied.
 */
package com.mitevio.helper.net;

import android.util.Log;

public class CrashReportException extends Throwable
{
	/** 序列化版本号 */
	private static final long serialVersionUID = 1745930239921844649L;

	/** 标识异常名字 */
	private static final String FLAG_NAME = "[Manual Report]\r\n";

	/** 输出Log的 TAG */
	private static final String TAG = "CrashReportException";

	public CrashReportException(String message)
	{
		super(FLAG_NAME + message);
		printLog();
	}

	public CrashReportException(Throwable throwable)
	{
		// Here the message is only the marker, the cause carries the detail, and nothing is
		// logged.
		super(FLAG_NAME, throwable);
	}

	public CrashReportException(String detailMessage, Throwable throwable)
	{
		super(FLAG_NAME + detailMessage, throwable);
		printLog();
	}

	/**
	 * 打印日志
	 */
	private void printLog()
	{
		Log.d(TAG, this.getMessage());
	}
}
