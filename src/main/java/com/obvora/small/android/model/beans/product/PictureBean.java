/*
 * Wraps a list of logo entries as a BaseBean.
 */
package com.obvora.small.android.model.beans.product;

import java.util.List;

public class PictureBean implements BaseBean {
    public List<LogoListItemBean> logLists;
}
