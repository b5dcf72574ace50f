/*
 * Drives a RecyclerView grid of photo albums for PostImagesActivity. Each cell is sized to about a
 * third of the screen width and shows the album's name and cover. An entry at position 0 whose
 * catelog_url is the marker "xqx" acts as an add-album cell. Tapping it opens a name dialog that
 * passes a valid name to addPhotoClip. Tapping any other album starts UpLoadImagesActivity for a
 * result, and long-pressing one asks for confirmation before delPhotoClip. setDatas swaps the list
 * and redraws.
 */
package com.obvora.small.android.controller.activity.photo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.library.util.ScreenUtil;
import com.obvora.small.android.model.beans.AddPhotoClipBean;
import com.obvora.small.android.util.DialogUtil;
import com.obvora.small.android.util.ImageLoadUtil;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.Utility;
import com.obvora.small.android.view.ui.view.EdittextCodeDialog;

import java.util.List;

/**
 * 相册适配器
 *
 */
public class PicasaToolImgAdapter extends RecyclerView.Adapter<PicasaToolImgAdapter.MyViewHolder> {

    /**
     * Same object as mContext, kept with its concrete type so cells can call addPhotoClip,
     * delPhotoClip and startActivityForResult.
     */
    private PostImagesActivity activity;
    private boolean ishint = false;
    private List<AddPhotoClipBean.ValueBean> mDatas;
    private final Context mContext;
    private final LayoutInflater mLayoutInflater;

    public PicasaToolImgAdapter(PostImagesActivity mContext, List<AddPhotoClipBean.ValueBean> datas) {
        mDatas = datas;
        this.mContext = mContext;
        activity = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        // Width is a third of the screen minus a 10 dp margin, using integer division. For
        // example, a 1080 px screen gives 360 px minus 10 dp in pixels. The height adds 20 dp for
        // the name line.
        img_width = ScreenUtil.getScreenWidth(mContext) / 3 - Utility.dip2px(mContext, 10);
        // One LayoutParams object is built once and shared by every cell.
        img_lp = new RelativeLayout.LayoutParams(img_width, img_width + Utility.dip2px(mContext, 20));
    }


    private int img_width;
    private RelativeLayout.LayoutParams img_lp;

    /**
     * Replaces the list reference rather than copying it, then redraws every cell.
     */
    public void setDatas(List<AddPhotoClipBean.ValueBean> datas, boolean ishint) {
        this.mDatas = datas;
        this.ishint = ishint;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mLayoutInflater.inflate(R.layout.item_picase_tool_img, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.rl_picase.setLayoutParams(img_lp);

        holder.tv_picase_name.setText(mDatas.get(position).getName());
        // A real cover URL is loaded directly. Otherwise the marker at position 0 shows the add
        // icon with a blank name, and any other entry, including the marker at a later position,
        // gets the default album icon.
        if (!TextUtils.isEmpty(mDatas.get(position).getCatelog_url()) && !mDatas.get(position).getCatelog_url().equals("xqx")) {

            ImageLoadUtil.loadUrlImage(mContext, mDatas.get(position).getCatelog_url(), holder.imageView);
        } else {
            if (position == 0 && "xqx".equals(mDatas.get(position).getCatelog_url())) {
                holder.imageView.setBackgroundResource(R.drawable.icon_new_phone);
                holder.tv_picase_name.setText("");
            } else {
                holder.imageView.setBackgroundResource(R.drawable.icon_photo_albums);
            }
        }

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The add cell shows no delete dialog and does not consume the long press.
                if (position == 0 && "xqx".equals(mDatas.get(position).getCatelog_url())) {
                    return false;
                }
                // The first listener belongs to the cancel button and only dismisses. The second
                // belongs to the confirm button, and only it deletes, by the album's id.
                DialogUtil.showTwoButtonDialog(activity, "提示", "是否删除"+mDatas.get(position).getName()+"相册", "取消", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        activity.delPhotoClip(mDatas.get(position).getId());
                    }
                });
                return true;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same marker test as in the cover logic, so only the add cell at position 0 opens
                // the name dialog.
                if (position == 0 && !TextUtils.isEmpty(mDatas.get(position).getCatelog_url()) && mDatas.get(position).getCatelog_url().equals("xqx")) {
                    DialogUtil
                            .getEdittextCodeDialog(mContext,
                                    new EdittextCodeDialog.OnButtonClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, String phoneCode) {
                                            dialog.cancel();
                                        }
                                    }, new EdittextCodeDialog.OnButtonClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, String phoneCode) {
                                            // A name is accepted only if trimming leaves text and
                                            // filterCharToNormal keeps at least one character. For
                                            // example, " ## " trims to "##", filters to empty and
                                            // shows the toast. addPhotoClip receives the original
                                            // input, neither trimmed nor filtered.
                                            if (!TextUtils.isEmpty(phoneCode.trim())) {
                                                if (!TextUtils.isEmpty(filterCharToNormal(phoneCode.trim()))) {
                                                    dialog.cancel();
                                                    activity.addPhotoClip(phoneCode);
                                                } else {
                                                    ToastUtils.makeText("请输入相册名称");
                                                }
                                            } else {
                                                ToastUtils.makeText("请输入相册名称");
                                            }
                                        }
                                    });
                } else {
                    // Passes the album's id and name as extras to the upload screen.
                    Intent intent = new Intent();
                    intent.setClass(activity, UpLoadImagesActivity.class);
                    intent.putExtra("id", mDatas.get(position).getId());
                    intent.putExtra("name", mDatas.get(position).getName());
                    // The result returns to the activity under request code REQUEST_IMAGE.
                    activity.startActivityForResult(intent, PostImagesActivity.REQUEST_IMAGE);
                }
            }
        });
    }

    /**
     * Keeps only CJK unified ideographs U+4E00 to U+9FA5, ASCII digits and ASCII letters, dropping
     * everything else. For example, "My 相册!1" becomes "My相册1", and an all-symbol string becomes
     * empty.
     */
    public static String filterCharToNormal(String oldString) {
        StringBuilder newString = new StringBuilder();
        for (int i = 0, l = oldString.length(); i < l; i++) {
            char temp = oldString.charAt(i);
            if ((temp >= 0x4e00 && temp <= 0x9fa5) || (temp >= '0' && temp <= '9')
                    || (temp >= 'A' && temp <= 'Z') || (temp >= 'a' && temp <= 'z')) {
                newString.append(temp);
            }
        }
        return newString.toString();
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty grid instead of throwing.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Caches the cover image, the sized container and the name label so binding does not repeat
     * findViewById.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        RelativeLayout rl_picase;
        TextView tv_picase_name;

        public MyViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.sdv);
            rl_picase = (RelativeLayout) itemView.findViewById(R.id.rl_picase);
            tv_picase_name = (TextView) itemView.findViewById(R.id.tv_picase_name);
        }
    }

}
