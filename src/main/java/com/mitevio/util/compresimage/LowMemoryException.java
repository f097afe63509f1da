/*
 * Checked exception with no message that reBuildBitmap throws when it can't build a rotated
 * bitmap.
 */
package com.mitevio.util.compresimage;

/**
 * 由内存不足导致的异常。这里统一包装。
 */
public class LowMemoryException extends Exception {

	private static final long serialVersionUID = 2372359181543668494L;

}
