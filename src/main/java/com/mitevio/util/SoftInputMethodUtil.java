/*
 * Touch-area checks decide whether a touch fell outside a view, in which case the soft keyboard
 * should be hidden. The hide and show methods call the system InputMethodManager.
 * isShouldHideInput only applies to EditText views and uses isTouchView's raw screen coordinates,
 * while isHideInput uses the event's local coordinates.
 */
package com.mitevio.util;

import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftInputMethodUtil {

	/**
	 * 判断了是否需要隐藏输入法
	 * @param v
	 * @param ev
	 */
	public static boolean isHideInput(View v, MotionEvent ev) {
        if(v != null)
        {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside; with
            // left 10 and width 100, x of 10 or 110 returns true (hide).
            if (ev.getX() > left && ev.getX() < right
                && ev.getY() > top && ev.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            }else {
                return true;
            }
        }
        // A null view never asks for hiding.
        return false;
    }
	
	
	
	/**
	 * 是否touch在某个控件内
	 */
	public static final boolean isTouchView(View view, MotionEvent event ) {
		if(view == null || event ==null)
		{
			return false;
		}
		int[] location = {0,0};
		view.getLocationInWindow(location);
		int left = location[0];
		int top = location[1];
		int bottom = top + view.getHeight();
		int right = left + view.getWidth();
		// Raw screen coordinates are compared with window coordinates; the two match only when the
		// window starts at the screen origin.
		if(event.getRawX() > left && event.getRawX() < right &&
				event.getRawY() > top && event.getRawY() < bottom) {
			 return true;
		}
		return false;
	}
	
	/**
	 * 该控件是输入法要收回时候，判断是否是隐藏
	 * @param v
	 * @param event
	 */
	public static final boolean isShouldHideInput(View v ,MotionEvent event) {
		// A null view or a view that is not an EditText never asks for hiding.
		if( v != null && v instanceof EditText) {
			if(isTouchView(v , event)) {
				return false;
			} else {
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 *  隐藏软键盘
	 * @param context
	 * @param token
	 */
	public static void hideSoftInput(Context context,IBinder token) {
		// A null token does nothing; flag 0 requests a hide with no extra conditions.
		if(token != null)
			((InputMethodManager) context.getSystemService(  
	                Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(  
	                token,  0);// 隐藏输入法
	}
	
	/**
	 * 显示软键盘
	 * @param context
	 * @param view
	 */
	public static void showSoftInput(final Context context ,final View view) {
		// 显示软键盘
					((InputMethodManager) context.getSystemService(  
			                Context.INPUT_METHOD_SERVICE)).showSoftInput(  
			        		view,  
			                InputMethodManager.SHOW_FORCED); 
	}
	
}
