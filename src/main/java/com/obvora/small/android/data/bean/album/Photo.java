package com.obvora.small.android.data.bean.album;

import com.lib.entity.BaseBean;

/**
 * One photo of an album. A blank Photo is the add tile.
 */
public class Photo extends BaseBean {

    private String id;
    private String pic;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }
}
