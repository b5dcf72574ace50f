/*
 * Bare activity: onCreate only calls the superclass and sets no layout.
 */
package com.obvora.small.android.controller.activity.login;

import android.app.Activity;
import android.os.Bundle;

public class CertificationResultActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
