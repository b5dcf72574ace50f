package com.obvora.small.android.data.bean.album;

import com.lib.entity.BaseBean;

/**
 * One album of the shop: id, name, photo count and cover picture. A blank Album is the add tile.
 */
public class Album extends BaseBean {

    private String id;
    private String name;
    private String count;
    private String cover;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public String getCover() {
        return cover;
    }
}
