/*
 * A Serializable holder for one staff record: identity, contact, portrait, ids, total charge and
 * currency, and counts, all as strings.
 */
package com.obvora.small.android.model.beans.activities;

import java.io.Serializable;

public class StaffRecordListItem implements Serializable {

    public String idcard;
    public String sex;
    public String head_portrait;
    public String phonenum;
    public String person_id;
    public String total_real_charge;
    public String total_currency;
    public String name;
    public String id;
    //    员工状态(0:激活；1:禁用)
    public String state;
    public String personNum;
    public String clerkNum;

}
