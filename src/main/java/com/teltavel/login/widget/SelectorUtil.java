/*
 * Builds ColorStateList and StateListDrawable objects from resource ids, keyed on selected,
 * pressed, checked and enabled states. Overloads fill in the missing colours or drawables and
 * delegate to a full version. In every list the first matching entry wins, so the order of entries
 * sets priority.
 */
package com.teltavel.login.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.teltavel.login.R;

public class SelectorUtil {

    /**
     * The selector colour is used for both selected and pressed, defaultcolor is the normal
     * colour, and gray_normal is the disabled colour.
     */
    public static ColorStateList setColorStatus(Context mContext, int
        selector, int defaultcolor) {

        return createColorStateList(mContext, selector, selector, defaultcolor);
    }

    /**
     * Green when selected, black when pressed and normally, gray when disabled.
     */
    public static ColorStateList setDefColor(Context mContext) {
        return createColorStateList(mContext,
            R.color.color_21ca1c,
            R.color.black,
            R.color.black,
            R.color.gray_normal);
    }

    /**
     * Delegates to the full version with gray_normal as the disabled colour.
     */
    public static ColorStateList createColorStateList(Context context, int selected,
        int pressed, int normal){

        return createColorStateList(context,selected,pressed,normal, R.color.gray_normal);
    }

    public static ColorStateList createColorStateList(Context context, int selected,
        int pressed, int normal, int disabled) {

        // Each id is resolved to an ARGB value, and an invalid id makes getColor throw
        // Resources.NotFoundException.
        Resources resource = context.getResources();

        int mainColor = resource.getColor(normal);
        int pressedColor = resource.getColor(pressed);
        int selectedColor = resource.getColor(selected);

        int disabledColor = resource.getColor(disabled);

        // Matched by index to states: selected, pressed, disabled, fallback.
        int[] colors = new int[] { selectedColor, pressedColor, disabledColor, mainColor };

        // The first matching entry wins, so order sets priority: selected, then pressed, then
        // disabled, then the empty catch-all.
        int[][] states = new int[4][];

        states[0] = new int[] { android.R.attr.state_selected };
        states[1] = new int[] { android.R.attr.state_pressed };
        // A negated attribute matches when the state is absent, here meaning "not enabled".
        states[2] = new int[] { -android.R.attr.state_enabled };
        // An empty set matches any state. For example, an enabled view that is neither selected
        // nor pressed gets mainColor, while a view that is both selected and disabled gets
        // selectedColor because row 0 matches first.
        states[3] = new int[0];

        ColorStateList colorStateList = new ColorStateList(states, colors);
        return colorStateList;
    }

    /**
     * The selected drawable is used while selected, and the unselected drawable is used otherwise.
     */
    public static StateListDrawable setSelectedStatus(Context mContext, int
        selector, int selected) {

        StateListDrawable drawable = new StateListDrawable();
        Drawable unselectedD = mContext.getResources().getDrawable(selector);
        Drawable selectedD   = mContext.getResources().getDrawable(selected);
        //two status
        drawable.addState(new int[] {android.R.attr.state_selected}, selectedD);
        drawable.addState(new int[] {-android.R.attr.state_selected}, unselectedD);
        drawable.addState(new int[] {}, unselectedD);

        return drawable;
    }

    /**
     * Has no fallback entry, so the drawable shows nothing while the view is not selected.
     */
    public static StateListDrawable setSelectedStatus(Context mContext, int
        selector) {

        StateListDrawable drawable = new StateListDrawable();
        Drawable selectedD = mContext.getResources().getDrawable(selector);
        drawable.addState(new int[] {android.R.attr.state_selected}, selectedD);

        return drawable;
    }

    /**
     * Uses the normal drawable for the disabled state.
     */
    public static StateListDrawable setbg(Context context, int drawable,
        int selectedDrawable) {

        return setbg(context, drawable, selectedDrawable, drawable);
    }

    public static StateListDrawable setbg(Context context, int drawable,
        int selectedDrawable, int disabledDrawable) {

        StateListDrawable selectedlistdraw = new StateListDrawable();
        Drawable unselectedD = context.getResources().getDrawable(drawable);
        Drawable selectedD   = context.getResources().getDrawable(selectedDrawable);
        Drawable disabledD   = context.getResources().getDrawable(disabledDrawable);

        // Pressed, selected and checked all map to the highlight and come before the disabled row.
        // So a view that is selected and disabled still shows selectedD.
        selectedlistdraw.addState(new int[] {android.R.attr.state_pressed},
            selectedD);
        selectedlistdraw.addState(new int[] {android.R.attr.state_selected},
            selectedD);
        selectedlistdraw.addState(new int[] {android.R.attr.state_checked},
            selectedD);
        selectedlistdraw.addState(new int[] {-android.R.attr.state_enabled},
            disabledD);

        selectedlistdraw.addState(new int[] {-android.R.attr.state_selected},
            unselectedD);

        // Catch-all for any state that none of the rows above matched.
        selectedlistdraw.addState(new int[] {}, unselectedD);

        return selectedlistdraw;
    }

    public static StateListDrawable defBg(Context context){
        return null;
    }
}
