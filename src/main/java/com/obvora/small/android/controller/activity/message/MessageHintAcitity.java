/*
 * Shows a static hint screen from layout a_message_hint that can only be closed. The top close
 * icon, the close button and the hardware back key all call pageBack, which finishes the activity
 * and plays a closing animation.
 */
package com.obvora.small.android.controller.activity.message;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.obvora.small.android.R;

public class MessageHintAcitity extends Activity {
    ImageView main_header_iv_back;
    Button btn_close;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_message_hint);
        initView();
    }
  /**
   * Must run after setContentView, because findViewById only finds views in the inflated layout.
   * Both listeners share pageBack so every way out uses the same animation.
   */
  protected void initView() {
      main_header_iv_back = findViewById(R.id.iv_blue_close);
      main_header_iv_back.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View v) {
              pageBack();
          }
      });
      // Sets the icon as the view's background rather than its image source.
      main_header_iv_back.setBackgroundResource(R.drawable.icon_close_fff);

      btn_close = findViewById(R.id.btn_close);
      btn_close.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View v) {
              pageBack();
          }
      });
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key closes through pageBack. Because the switch does not return, the event
            // is still passed to the default handling afterwards.
            case KeyEvent.KEYCODE_BACK:
                pageBack();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 页面返回
     */
    public void pageBack() {
        super.finish();
        // This call must follow finish to take effect. 0 means no animation for the screen
        // underneath, and activity_close plays for this one as it leaves.
        overridePendingTransition(0, R.anim.activity_close);
    }

}
