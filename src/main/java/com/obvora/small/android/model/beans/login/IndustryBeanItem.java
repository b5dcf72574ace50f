/*
 * Holds one industry; id is a long but parentid a string, so comparing needs conversion.
 */
package com.obvora.small.android.model.beans.login;

public class IndustryBeanItem {
    public long id; // 行业id
    public String name; // 行业名称
    public String parentid; // 父级id
}
