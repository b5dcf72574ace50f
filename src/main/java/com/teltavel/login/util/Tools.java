package com.teltavel.login.util;

import android.text.TextUtils;

import com.lib.utils.toast.ToastUtils;

/**
 * Helper utility class to handle various UI-related tasks.
 *
 */
public class Tools {

	public static final String NULL = "null";

	public static ToastImpl    MTOASTIMPL;

	/**
	 * Method that shows a Toast notification.
	 * @param message text to show
	 */
	public static void showToast(final String message) {
		// The hook, when set, runs in addition to ToastUtils, never instead of it.
		if(MTOASTIMPL != null) {
			MTOASTIMPL.showToast(message);
		}

		ToastUtils.show(message);
	}
	
	public static boolean isEmpty(String value){
		// Text "null" in any case counts as empty, as do null and "".
		if(NULL.equalsIgnoreCase(value)){
			return true;
		}
		
		return TextUtils.isEmpty(value);
	}

	/**
	 * Optional hook that is also notified whenever a toast is shown; assign it to {@link #MTOASTIMPL}.
	 */
	public interface ToastImpl{
		void showToast(String message);
	}
}
