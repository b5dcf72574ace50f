/*
 * Tracks a set of EditTexts and enables a target view only when every watched field holds
 * non-blank text. of() attaches a TextWatcher to each field that records filled fields by index in
 * a SparseArray, whose size is hitNum. Every edit recomputes hitNum, then calls watchs to set the
 * target's enabled state and verfyCodeWatch to colour the code button for a PHONE-tagged field.
 * beginWatch must follow of(), because watchs does nothing until mWatchView is set.
 */
package com.teltavel.login.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teltavel.login.R;
import com.teltavel.login.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class Watch {
    public static final String TAG = "Watch";
    /**
     * Position in this list is the index used as the key in mHitArrays.
     */
    public List<EditText>   mWidgets = new ArrayList<>();
    public View             mWatchView;
    public TextView         mVerfyCodeTv;
    /**
     * Set to the field count at the end of of(); zero keeps the target disabled.
     */
    public int              max = 0;
    public int              hitNum = 0;
    /**
     * Holds an index-to-index entry for each field that currently has text, so its size counts the
     * filled fields.
     */
    public SparseArray<Integer> mHitArrays = new SparseArray<>();

    public static Watch of(RegistersCommonLayout... layouts){
        Watch mWatch = new Watch();
        for(RegistersCommonLayout layout : layouts){
            // Only VISIBLE layouts are watched, so a hidden row cannot block enabling, and indexes
            // count only the visible rows.
            if(layout.getVisibility() == View.VISIBLE){
                EditText editText = layout.mEditTv;
                mWatch.mWidgets.add(editText);
            }
        }
        for (int i = 0; i < mWatch.mWidgets.size() ; i++) {
            final EditText widget = mWatch.mWidgets.get(i);
            final int index = i;
            widget.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) { mWatch.hitNum = 0; }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) { }

                @Override
                public void afterTextChanged(Editable s) {
                    boolean isEmpty = false;
                    // Trimmed first, so text of only spaces counts as empty; Tools.isEmpty also
                    // treats "null" as empty.
                    String msg = widget.getText().toString().trim();
                    SparseArray<Integer> mHitArrays = mWatch.mHitArrays;
                    if(Tools.isEmpty(msg)){
                        isEmpty = true;
                        if(mHitArrays.get(index)!=null){
                            mHitArrays.remove(index);
                        }
                    }else{
                        // Putting the same key again does not add a second entry, so typing more
                        // characters does not inflate the count.
                        mHitArrays.put(index,index);
                    }
                    // For example, with three fields and two filled the count is 2, which is not
                    // 3, so the target stays disabled. Filling the third gives 3 and enables it.
                    mWatch.hitNum = mHitArrays.size() ;
                    // Both checks run on every edit of every watched field.
                    mWatch.watchs().verfyCodeWatch(isEmpty,widget);
                }
            });
        }

        mWatch.max = mWatch.mWidgets.size();
        return mWatch;
    }
    /**
     * Fields are added regardless of visibility. The same EditText passed twice gets two indexes
     * and two listeners, and both must count for the target to enable.
     */
    public static Watch of(EditText... layouts){
        Watch mWatch = new Watch();
        for(EditText layout : layouts){
            mWatch.mWidgets.add(layout);
        }
        for (int i = 0; i < mWatch.mWidgets.size() ; i++) {
            final EditText widget = mWatch.mWidgets.get(i);
            final int index = i;

            widget.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) { mWatch.hitNum = 0; }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) { }

                @Override
                public void afterTextChanged(Editable s) {
                    boolean isEmpty = false;
                    String msg = widget.getText().toString().trim();
                    SparseArray<Integer> mHitArrays = mWatch.mHitArrays;
                    if(Tools.isEmpty(msg)){
                        isEmpty = true;
                        if(mHitArrays.get(index) != null){
                            mHitArrays.remove(index);
                        }

                    }else{
                        mHitArrays.put(index,index);
                    }
                    mWatch.hitNum = mHitArrays.size();
                    mWatch.watchs().verfyCodeWatch(isEmpty,widget);
                }
            });
        }

        mWatch.max = mWatch.mWidgets.size();
        return mWatch;
    }

    public void verfyCodeWatch(boolean isEmpty,EditText widget){

        // Returns early unless a code button was registered and the field carries the Integer tag
        // PHONE.
        if(null == widget.getTag() || null == mVerfyCodeTv){return;}
        Object tag = widget.getTag();
        if(!(tag instanceof Integer)){return;}

        int tagV = (Integer) tag;
        if(tagV != RegistersCommonLayout.PHONE){return;}


        // Only emptiness is checked, not length, so a single digit already turns the button green.
        if(isEmpty){
            mVerfyCodeTv.
                setTextColor(
                    widget.getContext().
                        getResources().
                        getColor(R.color.color_9e9e9e));
        }else{
            mVerfyCodeTv.
                setTextColor(
                    widget.getContext().
                        getResources().
                        getColor(R.color.green));
        }

    }

    public Watch beginWatch(View view){
        mWatchView = view;
        // Fields that already hold text are counted now, before any edit.
        for (int i = 0; i < mWidgets.size(); i++) {
            if(!Tools.isEmpty(mWidgets.get(i).getText().toString().trim())){
                mHitArrays.put(i,i);
            }
        }
        // Lets a form that is already filled enable the target right away.
        hitNum = mHitArrays.size();
        watchs();
        return this;
    }

    /**
     * Always starts gray, even when the phone field already has text; the colour only updates on
     * the next edit.
     */
    public Watch verfyCodeTv(final TextView tv){
        mVerfyCodeTv = tv;
        mVerfyCodeTv.
            setTextColor(
                mVerfyCodeTv.
                    getContext().
                    getResources().
                    getColor(R.color.color_9e9e9e));
        return this;
    }

    public Watch watchs(){

        if(null == mWatchView){
            return this;
        }

        // An empty list, a zero max or no filled field all disable the target.
        if(mWidgets.isEmpty()   ||
            max == 0            ||
            hitNum == 0){

            mWatchView.setEnabled(false);
            return this;
        }

        // Enabled only when every watched field is filled.
        if(hitNum == max) {
            mWatchView.setEnabled(true);
        }else {
            mWatchView.setEnabled(false);
        }

        return this;
    }
}
