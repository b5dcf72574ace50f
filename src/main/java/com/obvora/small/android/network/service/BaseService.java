/*
 * Base class that gives subclasses a Context field and an access token string.
 */
package com.obvora.small.android.network.service;

import android.app.Activity;
import android.content.Context;

import com.obvora.small.android.controller.activity.BaseApplication;

public class BaseService {
	
	protected Context context;
	
	protected String accessToken = "YOUR_ACCESS_TOKEN";
	
	protected String savedAccessToken(){
		BaseApplication application = null;
		String tokenStr= null;
		
		// The context must be an Activity, or this cast throws.
		application = (BaseApplication) ((Activity) context).getApplication();
		
		return tokenStr;
	}
}
