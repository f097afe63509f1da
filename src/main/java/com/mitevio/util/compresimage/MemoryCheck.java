package com.mitevio.util.compresimage;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.content.Context;

/**
 * 该类定义一些对内存检测的规则。以方便调用者。
 *
 */
public class MemoryCheck {
	/**
	 * Filled once in the constructor, so lowMemory reflects that moment only.
	 */
	private MemoryInfo info;
	private static final int BAD_PHONE_MEMORY = 30 * 1024 * 1024;// 中低端手机阀值比较，我们默认内存小于30M的手机都算是极其有节制的了

	public MemoryCheck(final Activity activity) {
		ActivityManager activityManager = (ActivityManager) activity
				.getSystemService(Context.ACTIVITY_SERVICE);
		info = new MemoryInfo();
		activityManager.getMemoryInfo(info);

	}

	/**
	 * 整个应用都很卡，各种OOM的原因之一。
	 *
	 * @return 是否为低端手机。
	 */
	public boolean isBadPhone() {
		// maxMemory is the heap limit that the device gives each app.
		return Runtime.getRuntime().maxMemory() < BAD_PHONE_MEMORY
				|| info.lowMemory;

	}

	/**
	 * 是否内存不足。
	 *
	 * @param fileLong
	 *            原始图片的长度
	 * @return 是否不足
	 */
	public boolean isLowMemory(long fileLong) {
		return Runtime.getRuntime().freeMemory() < fileLong * 4 || info.lowMemory;// 乘数4，即是认为图片至少要存为bitmap,那么int基本都要4个字节的。
		// 那我认为内存能存下的图片，应该是fileLong四倍的空间。即*4;
	}

	/**
	 * 改图片不适合放入内存，与isLowMemory相比，是范围放小，这里定义为，如果剩余内存 < 图片大小的二分之一的话。
	 *
	 * @param fileLong
	 *            原始图片的长度
	 * @return 是否不足
	 */
	public boolean isLittleMemory(long fileLong) {
		// Counts free heap only. For a 600 KB file this is true below 300 KB free.
		return Runtime.getRuntime().freeMemory() < fileLong / 2;
	}

	/**
	 * 我们极有可能遭遇OOM，这里定义为，如果剩余内存 < 图片大小的六分之一的话。
	 *
	 * @param fileLong
	 *            原始图片的长度
	 * @return 是否不足
	 */
	public boolean isNoMemory(long fileLong) {
		// For a 600 KB file this is true below 100 KB free. That also satisfies isLittleMemory.
		return Runtime.getRuntime().freeMemory() < fileLong / 6;
	}

}
