/*
 * Base fragment that checks server result codes, shows their error messages as toasts, and colors
 * a substring of a TextView. The instance field is set in onCreate and onViewCreated and cleared
 * in onDestroyView and onDestroy, so resultCheck answers false while the fragment has no view or
 * is gone. getContext falls back to the application context until onAttach has stored the host
 * Activity.
 */
package com.mitevio.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mitevio.bean.ResultBaseBean;
import com.mitevio.util.StringCheck;
import com.mitevio.util.ToastUtils;

public class BaseFragment extends Fragment {

	private Fragment instance = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
	}

	/**
	 * A view built again after onDestroyView (back stack, detach) takes answers again.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		instance = this;
	}

	@Override
	public void onDestroyView() {
		instance = null;
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		instance = null;
		super.onDestroy();
	}

	/**
	 * Empty hook for subclasses to override.
	 */
	public void goFirst() {

	}

	public void flush() {

	}

	/**
	 * Returns true only for code "100". Any other code shows msg, or else message, as a toast and
	 * returns false; a null result returns false silently.
	 */
	public boolean resultCheck(ResultBaseBean base) {
		if (instance == null) {
			return false;
		}
		if (base != null) {

			boolean result = "100".equals(base.getCode());
			if (result) {
				return true;

			} else {

				if (!StringCheck.isEmptyString(base.getMsg())) {
					ToastUtils.showToast(base.getMsg());
				} else if (!StringCheck.isEmptyString(base.getMessage())) {
					ToastUtils.showToast(base.getMessage());
				}

				return false;
			}
		}

		return false;

	}

	public void setTextViewStyle(TextView view, String text, String middletext,
			int middlecolorRes) {
		// Only the first occurrence is colored, and middletext must occur in text. For example,
		// text "Total 12" with middletext "12" gives index 6 and a span over 6 to 8.
		// EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take the color.
		int index = text.indexOf(middletext);
		Spannable span = new SpannableString(text);
		span.setSpan(new ForegroundColorSpan(getResources().getColor(

		middlecolorRes)), index, index + middletext.length(),
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		view.setText(span);

	}


	private Activity activity;

	@Override
	public Context getContext() {
		return activity==null? BaseApplication.getAppContext():activity;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast requires the host context to be an Activity.
		activity= (Activity) context;
	}
}
