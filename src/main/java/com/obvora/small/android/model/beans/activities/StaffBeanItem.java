/*
 * Holds one staff member's id, idcard fields, portrait, name, app_passwd, sex and phone number as
 * strings.
 */
package com.obvora.small.android.model.beans.activities;

public class StaffBeanItem {

    public String id;
    public String idcard;
    public String portrait;
    public String name;
    public String idcard_state;
    public String app_passwd;
    public String sex;
    public String phone_num;

}
