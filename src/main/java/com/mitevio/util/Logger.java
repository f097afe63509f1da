/*
 * The one-argument methods forward to the two-argument ones with a fixed tag per level; the
 * two-argument bodies are empty, so no call produces output.
 */
package com.mitevio.util;

public class Logger {
	public static void LogD(String string) {
		LogD("jdr-debug-D", string);
	}

	public static void LogI(String string) {
		LogI("jdr-debug-I", string);
	}

	public static void LogE(String string) {
		LogE("jdr-debug-E", string);
	}

	public static void LogW(String string) {
		LogW("jdr-debug-W", string);
	}

	// 日志输出已关闭
	public static void LogD(String tag, String string) {
	}

	public static void LogI(String tag, String string) {
	}

	public static void LogE(String tag, String string) {
	}

	public static void LogW(String tag, String string) {
	}

}
