/*
 * Holds an action's name and an int icon value as public, mutable fields.
 */
package com.obvora.small.android.model.beans;

public class ActionBean {

    public String actionName;
    public int actionIcon;

}
