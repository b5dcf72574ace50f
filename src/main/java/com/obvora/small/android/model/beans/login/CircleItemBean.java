/*
 * Holds one entry tied to an area through areaid, with an id and name.
 */
package com.obvora.small.android.model.beans.login;

public class CircleItemBean {
    public long areaid;
    public int id;
    public String name;
}
