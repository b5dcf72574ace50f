/*
 * The base status fields that the Info subclasses extend with their own value field.
 */
package com.obvora.small.android.model.beans;

public class StateInfo {

    public int success;
    public String currentDate;
    public long tag;
    public String errorMsg;


}
