/*
 * Composes a mass message with a title, a body, an optional link, an optional picture and an
 * optional red packet, and sends it to the server after the user confirms. When started with
 * intent flags equal to 1, it prefills the fields from a NewsContentBean extra and reuses that
 * picture if no new one is picked. Picking a red packet and picking a picture run as child
 * activities whose results set rpId and picPath; rpId then decides the message type at send time.
 * A successful send closes the screen, and a login error redirects to the login screen.
 */
package com.obvora.small.android.controller.activity.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.login.LoginActivity;
import com.obvora.small.android.controller.activity.redpacket.SelectRedPacketActivity;
import com.obvora.small.android.controller.activity.redpacket.phoneActivity;
import com.obvora.small.android.library.util.Misc;
import com.obvora.small.android.model.beans.MessageBean;
import com.obvora.small.android.model.beans.ResultBeanInfo;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.DialogUtil;
import com.obvora.small.android.util.ImageLoadUtil;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.view.ui.EmojiEditText;

import okhttp3.Call;

public class CreateMessageActivity extends BaseActivity {
    EditText ed_title,ed_content,ed_baseContent;
    Button btn_complete;
    /**
     * These are filled from the inputs on each send tap and read later by AddNes, once the dialog
     * is confirmed.
     */
    String title,pushContent,mct,baseContent,id;
    TextView tv_select_activity_data;
    /**
     * Stays empty until a red packet is picked; whether it is empty chooses newsType, and it is
     * sent with the message.
     */
    String rpId="";
    ImageView add_announce_img,announce_img;
    /**
     * Set only by the picture picker result; while it is null or empty, AddNes falls back to the
     * edited message's picture.
     */
    String picPath;  //图片地址
    String newsType = "1";  //1代表正常文章,4代表生成红包
    boolean isContent = false;

    /**
     * Set only when the screen is started with flags equal to 1; AddNes reads it only under the
     * same condition.
     */
    MessageBean.ValueBean.NewsContentBean newsContentBean;
    @Override
    protected int getContentView() {
        return  R.layout.a_create_message;
    }

    @Override
    protected void initView() {
        setCenterText("新建群发消息");
        isShowBack(true);

        ed_title = (EditText) findViewById(R.id.ed_title);
        EmojiEditText.addEmojiFilter(ed_title);
        ed_content = (EditText) findViewById(R.id.ed_content_s);
        EmojiEditText.addEmojiFilter(ed_content);
        ed_baseContent = (EditText) findViewById(R.id.ed_base_content);
        EmojiEditText.addEmojiFilter(ed_baseContent);
        btn_complete = (Button) findViewById(R.id.btn_red_packet_complete);
        btn_complete.setOnClickListener(this);
        tv_select_activity_data = (TextView) findViewById(R.id.tv_select_activity_data);
        tv_select_activity_data.setOnClickListener(this);

        add_announce_img = (ImageView) findViewById(R.id.add_announce_img);
        add_announce_img.setOnClickListener(this);
        announce_img = (ImageView) findViewById(R.id.announce_img);
        announce_img.setOnClickListener(this);


        // Flags equal to 1 marks edit mode; in that mode the valueBean extra must be present,
        // because its fields are read directly.
        if (getIntent().getFlags()==1){
            newsContentBean = (MessageBean.ValueBean.NewsContentBean) getIntent().getSerializableExtra("valueBean");
            ed_title.setText(""+newsContentBean.getTitle());
            ed_content.setText(newsContentBean.getContent().toString());
            if (!TextUtils.isEmpty(newsContentBean.getBase_content())){
                ed_baseContent.setText(newsContentBean.getBase_content());
            }
            // The old picture is shown, but picPath stays unset; AddNes fills it from the bean at
            // send time.
            ImageLoadUtil.loadUrlImage(this,newsContentBean.getPic_path(),announce_img);


        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_red_packet_complete:
                // The values are stored in fields because the send happens later, inside the
                // dialog callback.
                title = ed_title.getText().toString().trim();
                baseContent =  ed_baseContent.getText().toString().trim();
                mct = ed_content.getText().toString().trim();
                // Checks run in the order title, body, link; the first failure shows a toast and
                // returns before any dialog appears.
                if (TextUtils.isEmpty(title)){
                    ToastUtils.makeText("标题不能为空");
                    return;
                }else if(CommonUtil.containsEmoji(title)){
                    ToastUtils.makeText("不能输入表情符号");
                    return;
                }
                if (TextUtils.isEmpty(mct)){
                    ToastUtils.makeText("正文不能为空");
                    return;
                }else if(CommonUtil.containsEmoji(mct)){
                    ToastUtils.makeText("不能输入表情符号");
                    return;
                }
                // The link is optional: an empty field skips validation, otherwise
                // CommonUtil.getCompleteUrl must accept it.
                if(!TextUtils.isEmpty(ed_baseContent.getText().toString())){   //判断填写的链接是否为有效的
                    boolean cor = CommonUtil.getCompleteUrl(ed_baseContent.getText().toString().trim());
                    if(!cor){
                        ToastUtils.makeText("请输入正确的链接地址");
                        return;
                    }
                }

                if("".equals(rpId)){    //判断生成类型（生成普通消息，生成存有红包id的消息）
                    newsType="1";
                }else{
                    newsType="4";
                }
                // Only the confirm button calls AddNes; cancel just dismisses the dialog and
                // leaves the form as filled.
                DialogUtil.showTwoButtonDialog(CreateMessageActivity.this, "提示", "消息一经群发，将无法撤回，确认群发吗？", "取消", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        AddNes();
                    }
                });
                break;
            case R.id.tv_select_activity_data:
                Intent intent = new Intent();
                intent.setClass(this, SelectRedPacketActivity.class);
                // Request code 100 is matched in onActivityResult to read the chosen packet's id
                // and name.
                intent.putExtra("status", "1");
                startActivityForResult(intent, 100);
                break;
            case R.id.announce_img:
                Intent intent_a = new Intent();
                intent_a.setClass(mContent, phoneActivity.class);
                // The picker is launched with flags 3, and request code 6 routes its result to the
                // picture branch.
                intent_a.setFlags(3);
                startActivityForResult(intent_a, 6);
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, as when a child closes without setting a result, changes nothing;
        // resultCode is not checked.
        if (data!=null){
            switch (requestCode){
                case 100:
                    rpId=data.getStringExtra("rpid");
                    String name ="" + data.getStringExtra("name");
                    tv_select_activity_data.setText(name);
                    break;
                case 6:
                    // Hides the add placeholder and shows the picked picture; its URL becomes
                    // picPath for AddNes.
                    add_announce_img.setVisibility(View.GONE);
                    ImageLoadUtil.loadUrlImage(mContent,data.getStringExtra("url"),announce_img);
                    picPath =  data.getStringExtra("url");
                    break;

            }
        }


    }

    /**
     * 新建发送消息
     */
    public void AddNes(){
        // When editing and no new picture was picked, the existing picture path is sent again.
        if (getIntent().getFlags()==1 && !TextUtils.isEmpty(newsContentBean.getPic_path()) && TextUtils.isEmpty(picPath))
            picPath = newsContentBean.getPic_path();
        new RequestService(mContent).addNews(title, picPath, mct,baseContent, pushContent, rpId,newsType, new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText("保存数据失败");
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson=new Gson();
                ResultBeanInfo resultBeanInfo=gson.fromJson(response, ResultBeanInfo.class);
                if (resultBeanInfo.success==1) {
                    ToastUtils.makeText(resultBeanInfo.value);
                    // Both message types close the screen after the server's value text is
                    // toasted.
                    if (newsType.equals("4")) {
                        finish();
                    } else {
                        finish();
                    }
                }else{
                    // A login-required error opens the login screen and closes this one; any other
                    // error only shows a toast.
                    if(resultBeanInfo.errorMsg.contains("请先登录系统")){
                        startActivity(LoginActivity.newIntent(CreateMessageActivity.this));
                        finish();
                    }else
                    ToastUtils.makeText(resultBeanInfo.errorMsg);
                }
            }
        });
    }

    /**
     * Sends rpId with an empty second argument to updateRedPacketInfo and closes the screen on
     * success; a failure shows an alert or the server's errorMsg.
     */
    public void setupdateRedPacketInfo() {
        new RequestService(this).updateRedPacketInfo(rpId,"",new ResultCallback() {
            @Override
            public void requestFailure(Call call, String response) {
                Misc.alert("付款失败");
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson=new Gson();
                ResultBeanInfo resultBeanInfo=gson.fromJson(response, ResultBeanInfo.class);
                if (resultBeanInfo.success==1) {
                    finish();
                }else{
                    ToastUtils.makeText(resultBeanInfo.errorMsg);
                }
            }
        });
    }


}
