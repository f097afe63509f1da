/*
 * A single static Toast is reused, so rapid calls replace the text on screen instead of queueing
 * new toasts; back-press cancels it.
 */
package com.mitevio.util;

import android.content.Context;
import android.widget.Toast;

import com.mitevio.base.ActivityStack;
import com.mitevio.base.BaseApplication;

public class ToastUtils {
	private static Toast mToast;

	// 普通toast
	public static void showToast(final Context content, final String text) {
		if (mToast == null) {
			// The first context is kept for the process lifetime; later calls reuse this Toast and
			// ignore the context passed in.
			mToast = Toast.makeText(content, text, Toast.LENGTH_SHORT);
		} else {
			mToast.setText(text);
			mToast.setDuration(Toast.LENGTH_SHORT);
			}
		mToast.show();

	}
	
	public static void showToast(String text) {
		Context context=null;
		if(ActivityStack.getInstance().getStackTop()!=null)
			  context =ActivityStack.getInstance().getStackTop().getApplicationContext();
		else context=BaseApplication.getAppContext();
		if(context!=null)showToast(context,text);
	}

	public static void showLongToast(Context context, String string) {
		// Long toasts are not stored, so onBackPressed cannot cancel them.
		Toast.makeText(context, string, Toast.LENGTH_LONG).show();
	}

	// 按返回键消失
	private static void cancelToast() {
		if (mToast != null)
			mToast.cancel();
	}

	public static void onBackPressed() {
		cancelToast();
	}

}
