/*
 * A full-screen popup sheet with two option labels and a submit label, which report indices 0, 1
 * and 2 to an OnSelectListener along with the sheet itself. The constructor or makeSheet inflates
 * the layout and builds the PopupWindow. setListener registers the callback, show places the
 * window at the bottom and slides the items up, and dismiss slides them down and closes the window
 * only when that animation ends. A tap on the root view outside the labels dismisses the sheet.
 */
package com.teltavel.user.center.main.widget;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teltavel.user.center.R;

import java.lang.reflect.Field;

public class BottomSheetPop implements View.OnClickListener {


    public PopupWindow window;
    /**
     * Both fields are looked up from items_container, so they hold the same view; the animations
     * use itemContainer.
     */
    public LinearLayout itemContainer, mItemsContainer;
    public OnSelectListener listener;
    public Context context;
    public TextView mMaleFuncTv;
    public TextView mFemaleFuncTv;
    public TextView mSubmitFuncTv;

    /**
     * Replaces the first label's text after construction and returns the sheet so calls chain. The
     * view exists only once init has run.
     */
    public BottomSheetPop setItem1Txt(String itemTxt) {
        mMaleFuncTv.setText(itemTxt);
        return this;
    }

    public BottomSheetPop setItem2Txt(String itemTxt) {
        mFemaleFuncTv.setText(itemTxt);
        return this;
    }

    /**
     * init reads this.context, so the context must be assigned first.
     */
    public BottomSheetPop(Context context, String... strings) {
        this.context = context;
        init(strings);
    }


    public void init(String... strings) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View sheetPop = mInflater.inflate(R.layout.user_center_style2_pop_sheet, null);
        itemContainer = (LinearLayout) sheetPop.findViewById(R.id.items_container);
        // A root tap goes to onClick and then dismiss. The labels have their own listeners and
        // consume their taps, so a selection does not close the sheet unless the listener calls
        // pop.dismiss().
        sheetPop.setOnClickListener(this);

        mItemsContainer = (LinearLayout) sheetPop.findViewById(R.id.items_container);
        mMaleFuncTv = (TextView) sheetPop.findViewById(R.id.male_func_tv);
        mFemaleFuncTv = (TextView) sheetPop.findViewById(R.id.female_func_tv);
        mSubmitFuncTv = (TextView) sheetPop.findViewById(R.id.submit_func_tv);
        // Labels are replaced only when at least two strings are given. Zero or one string keeps
        // the layout's text, and strings beyond the second are ignored.
        if (strings != null && strings.length > 1) {
            mMaleFuncTv.setText(strings[0]);
            mFemaleFuncTv.setText(strings[1]);
        }
        mMaleFuncTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setListener are ignored.
                if (null != listener) {
                    listener.onSelectWhich(0, BottomSheetPop.this);
                }
            }
        });

        mFemaleFuncTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onSelectWhich(1, BottomSheetPop.this);
                }
            }
        });

        mSubmitFuncTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onSelectWhich(2, BottomSheetPop.this);
                }
            }
        });

        // The window matches the parent in both dimensions, so the transparent root covers the
        // screen and catches outside taps.
        window = new PopupWindow(sheetPop, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        // Being focusable, with a non-null background set next, lets the window take key input.
        // The back key then closes it directly, without the slide-out animation.
        window.setFocusable(true);
        ColorDrawable color = new ColorDrawable(Color.TRANSPARENT);
        window.setBackgroundDrawable(color);
        // This must follow window creation because it writes into the window. Disabling clipping
        // lets the sheet reach beyond screen bounds under the status bar.
        fitPopupWindowOverStatusBar(true);
        window.setClippingEnabled(false);
    }

    public static BottomSheetPop makeSheet(Context context, String... strings) {
        return new BottomSheetPop(context, strings);
    }

    /**
     * The window is shown first, then the container slides up from below.
     */
    public BottomSheetPop show(View parent) {
        window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        anim(itemContainer, true);
        return this;
    }

    public BottomSheetPop setListener(OnSelectListener listener) {
        this.listener = listener;

        return this;
    }

    public interface OnSelectListener {

        void onSelectWhich(int which, BottomSheetPop pop);
    }

    public void dismiss() {
        anim(itemContainer, false);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }


    /**
     * When direc is true, Y moves from 1 times the view's own height (fully below) to 0; when
     * false it moves from 0 to 1. Only the exit animation closes the window, about 200 ms after
     * dismiss.
     */
    public void anim(View view, boolean direc) {
        TranslateAnimation anim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, direc ? 1 : 0, TranslateAnimation.RELATIVE_TO_SELF, direc ? 0 : 1);
        anim.setDuration(200);
        view.startAnimation(anim);
        if (!direc) {
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    window.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }


    /**
     * 使 PopupWindow 覆盖状态栏
     */
    public void fitPopupWindowOverStatusBar(boolean overStatusBar) {
        // Below API 21 the method returns and the window keeps its default layout.
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }

        try {
            // Sets the private mLayoutInScreen flag by reflection; if the field is missing or
            // inaccessible, the stack trace is printed and the window is left as it was.
            Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
            mLayoutInScreen.setAccessible(true);
            mLayoutInScreen.set(window, overStatusBar);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
