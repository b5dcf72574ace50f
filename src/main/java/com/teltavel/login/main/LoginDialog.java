/*
 * Exposes one static show method that takes the calling Activity.
 */
package com.teltavel.login.main;

import android.app.Activity;

public class LoginDialog {

    public static void show(final Activity mActivity){
    }
}
