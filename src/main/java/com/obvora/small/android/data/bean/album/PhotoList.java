/*
 * One page of photos: a total kept as a string, plus the photo list.
 */
package com.obvora.small.android.data.bean.album;

import com.lib.entity.BaseBean;

import java.util.List;

public class PhotoList extends BaseBean {
    private String total;
    /**
     * Null until setLists is called, so callers must check before iterating.
     */
    private List<Photo> lists;

    public void setTotal(String total) {
        this.total = total;
    }

    public void setLists(List<Photo> lists) {
        this.lists = lists;
    }
    public List<Photo> getLists() {
        return lists;
    }

    public String getTotal() {
        return total;
    }
}
