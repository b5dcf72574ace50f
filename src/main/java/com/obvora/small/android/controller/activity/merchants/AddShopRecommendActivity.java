/*
 * Lets a merchant create or edit one featured-display entry, made of a text description and one
 * picture, and save or delete it on the server. initView picks edit mode when the launching
 * intent's flags are 0, prefilling the fields from a serialized "re" extra and keeping the entry
 * id in rbId. Tapping the picture opens a viewer for an existing image or a picker for a new one,
 * and onActivityResult writes the returned address into url. Save is refused while the description
 * or url is empty. Every request callback parses a ResultBeanInfo, toasts its message, and closes
 * the screen only when success equals 1.
 */
package com.obvora.small.android.controller.activity.merchants;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.base.ReadingPicturesActivity;
import com.obvora.small.android.controller.activity.redpacket.phoneActivity;
import com.obvora.small.android.model.beans.RecommendBean;
import com.obvora.small.android.model.beans.ResultBeanInfo;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.ConfigUtils;
import com.obvora.small.android.util.ImageLoadUtil;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.view.ui.EmojiEditText;

import okhttp3.Call;

public class AddShopRecommendActivity extends BaseActivity {
    Button button;
    EditText ed_name;
    ImageView iv_tj;
    /**
     * Filled from the text box only when save is tapped, then passed to the add or update request.
     */
    String title = "";
    /**
     * Picture address; empty means no picture, which blocks saving and makes a picture tap open
     * the picker instead of the viewer.
     */
    String url = "";
    /**
     * Id of the entry being edited; it stays empty in add mode and is what the update and delete
     * requests send.
     */
    String rbId = "";
    RecommendBean.ValueBean recommendBean;
    @Override
    protected void initView() {
        isShowBack(true);
        setCenterText("添加特色展示");
        setRightTxt("保存");
        button=findViewById(R.id.btn_de_recommend);
        button.setOnClickListener(this);
        ed_name=findViewById(R.id.ed_name);
        EmojiEditText.addEmojiFilter(ed_name);
        iv_tj=findViewById(R.id.iv_tj);
        iv_tj.setOnClickListener(this);
        // Flags of 0 select edit mode: only then is the delete button shown, and the save handler
        // calls update instead of add.
        if(getIntent().getFlags()==0){
            button.setVisibility(View.VISIBLE);
            Bundle bundle = getIntent().getExtras();
            // Without extras the title stays on the add text, but flags are still 0, so saving
            // still goes through update, with rbId left empty.
            if(bundle!=null) {
                recommendBean=(RecommendBean.ValueBean)bundle.getSerializable("re");
                rbId=recommendBean.getId();
                ed_name.setText(recommendBean.getRec_title());
                url=recommendBean.getRec_picture();
                setCenterText("修改特色展示");
                // The existing picture is shown and url is already set, so the entry can be saved
                // without picking a new image.
                ImageLoadUtil.loadUrlImage(this, url, iv_tj);
            }else
                setCenterText("添加特色展示");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard attached to the description field whenever the screen loses the
        // foreground.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(ed_name.getWindowToken(),0);
        }
    }

    @Override
    public void onRightTxtClick(View v) {
        super.onRightTxtClick(v);
        // Trimmed, so a description made only of spaces counts as empty and is rejected.
        title = ed_name.getText().toString().trim();
        // Checks run in order (description, then picture, then flags choose update or add), and
        // each failure shows a single toast.
        if(TextUtils.isEmpty(title)) {
            ToastUtils.makeText("请添加特色描述");
            return;
        } else if (TextUtils.isEmpty(url)){
            ToastUtils.makeText("请上传特色照片");
            return;
        }else if (getIntent().getFlags()==0){
             //修改
             UpdateRecommendedBusinesses();
        }else {
            //添加
            addRecommendedBusinesses();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_de_recommend:
                DeRecommendedBusinesses();
                break;
            case R.id.iv_tj:
                // With a picture set, the tap opens ReadingPicturesActivity under request code
                // ConfigUtils.PHONEDETELE; otherwise it opens phoneActivity with flags 3 and type
                // "add" under request code 1502.
                if(!TextUtils.isEmpty(url)){
                    Intent intent = new Intent();
                    intent.setClass(this, ReadingPicturesActivity.class);
                    intent.putExtra("url",url);
                    intent.putExtra("isvertical",false);
                    startActivityForResult(intent, ConfigUtils.PHONEDETELE);
                }else {
                    Intent intent = new Intent();
                    intent.setClass(this, phoneActivity.class);
                    intent.putExtra("type", "add");
                    intent.setFlags(3);
                    intent.putExtra("isRecomment",true);
                    startActivityForResult(intent, 1502);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1502 stores the "url" extra and loads it, while request 4003 clears url and sets
        // the add icon as background; a null data intent leaves the picture as it was.
        switch (requestCode) {
            case 1502:
                if(data!=null) {
                    url = data.getStringExtra("url");
                    ImageLoadUtil.loadUrlImage(this,url,iv_tj);
                }
                break;
            case 4003:
                if (data!=null){
                    url = "";
                    iv_tj.setBackgroundResource(R.drawable.icon_rectangles_add);
                }
                break;
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.a_add_shop_recommend;
    }

    /**
     * Sends title and url, which onRightTxtClick has just validated; errorMsg is toasted on both
     * outcomes, and only success == 1 closes the screen.
     */
    public void addRecommendedBusinesses() {
        new RequestService(this).addRecommendedBusinesses(title,url, new ResultCallback(this) {
            @Override
            public void requestFailure(Call request, String errorMsg) {
                ToastUtils.makeText(errorMsg);
            }

            @Override
            public void requestSuccess(Call request, String result) {
                Gson gson = new Gson();
                ResultBeanInfo requestBean = gson.fromJson(result, ResultBeanInfo.class);
                if (requestBean.success == 1) {
                    ToastUtils.makeText(requestBean.errorMsg);
                    finish();
                } else {
                    ToastUtils.makeText(requestBean.errorMsg);
                }
            }
        });
    }

    /**
     * Same handling as the add request, but it also sends rbId so the server changes the entry
     * taken from the "re" extra.
     */
    public void UpdateRecommendedBusinesses() {
        new RequestService(this).UpdateRecommendedBusinesses(title,url,rbId, new ResultCallback(this) {
            @Override
            public void requestFailure(Call request, String errorMsg) {
                ToastUtils.makeText(errorMsg);
            }

            @Override
            public void requestSuccess(Call request, String result) {
                Gson gson = new Gson();
                ResultBeanInfo requestBean = gson.fromJson(result, ResultBeanInfo.class);
                if (requestBean.success == 1) {
                    ToastUtils.makeText(requestBean.errorMsg);
                    finish();
                } else {
                    ToastUtils.makeText(requestBean.errorMsg);
                }
            }
        });
    }

    /**
     * Sends only rbId. The button that triggers it is visible only in edit mode.
     */
    public void DeRecommendedBusinesses() {
        new RequestService(this).DeleteRecommendedBusinesses(rbId, new ResultCallback(this) {
            @Override
            public void requestFailure(Call request, String errorMsg) {
                ToastUtils.makeText(errorMsg);
            }

            @Override
            public void requestSuccess(Call request, String result) {
                Gson gson = new Gson();
                ResultBeanInfo requestBean = gson.fromJson(result, ResultBeanInfo.class);
                if (requestBean.success == 1) {
                    ToastUtils.makeText(requestBean.errorMsg);
                    finish();
                } else {
                    ToastUtils.makeText(requestBean.errorMsg);
                }
            }
        });
    }
}
