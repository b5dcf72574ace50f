/*
 * Global static state: an int set to 4 and one shared list of activities.
 */
package com.obvora.small.android.library.util.picture;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PublicWay {
	public static int num = 4;
	public static List<Activity> activityList = new ArrayList<Activity>();
}
