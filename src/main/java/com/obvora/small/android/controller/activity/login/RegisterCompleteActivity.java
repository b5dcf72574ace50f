/*
 * Final registration screen: it shows a completion layout under a header with a back button, and
 * its single button leads to LoginActivity.
 */
package com.obvora.small.android.controller.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;

/**
 * 注册成功
 *
 */
public class RegisterCompleteActivity extends BaseActivity {

	private Button nextStep;

	@Override
	protected void initView() {
		setHeaderShow(true);
		isShowBack(true);
		setCenterText("注册");
		nextStep = (Button) findViewById(R.id.re_complete);
		nextStep.setOnClickListener(this);
	}
	
	@Override
	protected int getContentView() {
		return R.layout.a_register_completer;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.re_complete:
				// This screen finishes after launching login, so back does not return to it;
				// super.onClick then runs for every click.
				startActivity(new Intent(this, LoginActivity.class));
				finish();
				break;
		}
		super.onClick(v);
	}
}
