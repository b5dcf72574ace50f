/*
 * A LinearLayout base class for composite views. Each constructor stores the subclass's simple
 * name in TAG and then calls init. init forces horizontal orientation, asks the subclass for a
 * layout resource, inflates that layout into this view and lets fitDatas bind the children. When
 * no positive resource is returned, the doTsk hook runs instead. resid and fitDatas run inside the
 * super constructor, so they run before the subclass's own constructor body and field
 * initializers.
 */
package com.teltavel.login.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLinearViewGroup extends LinearLayout implements View.OnClickListener{
    public Context mContext;
    public String TAG ;
    /**
     * Namespace that subclasses pass to AttributeSet lookups when they read custom attributes.
     */
    public String nameSpace = "http://schemas.android.com/apk/res-auto";
    /**
     * Kept so fitDatas can read custom attributes; it is null when the view is built in code.
     */
    public AttributeSet attrs;

    public List<View> navs = new ArrayList<>();


    /**
     * Layout resource to inflate into this group. Zero or a negative value skips inflation and
     * fitDatas.
     */
    public abstract int resid();
    public abstract void fitDatas();
    public BaseLinearViewGroup(Context context) {
        super(context);
        TAG = getClass().getSimpleName();
        init(context,null);
    }

    public BaseLinearViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        TAG = getClass().getSimpleName();
        init(context,attrs);
    }

    public BaseLinearViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TAG = getClass().getSimpleName();
        init(context,attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseLinearViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TAG = getClass().getSimpleName();
        init(context,attrs);
    }


    public void vertical(){setOrientation(VERTICAL);}

    public void horizontal(){setOrientation(HORIZONTAL);}

    public void init(Context context, AttributeSet attrs){
        boolean IS_ACTIVITY = context instanceof FragmentActivity;
        mContext = context;
        this.attrs = attrs;
        // Set before resid is called, so a subclass can change the orientation inside resid and
        // its choice holds.
        setOrientation(HORIZONTAL);
        int id = resid();
        if (id>0){
            // With this view as the root, the layout's children are attached directly to this
            // group, so fitDatas can look them up with findViewById.
            View.inflate(context, id, this);
            fitDatas();
        }else{
            // Runs only when no layout was inflated.
            doTsk();
        }
    }

    public BaseLinearViewGroup img(String url , ImageView iv){

        return this;
    }


    public void doTsk(){}


    @Override
    public void onClick(View view){ }
}
