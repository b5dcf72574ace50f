package ent.oneweone.cn.update.bean;

import com.lib.entity.BaseBean;

/** Reply of v1/feedback/version-update: the latest version, its notes, the package url and whether the update is forced (force 1). */
public class UpdateResp extends BaseBean {
    public String version_code;
    public String version;
    private String desc;
    private String filename;
    private int force;

    public String getDesc() {
        return desc;
    }

    public String getFilename() {
        return filename;
    }

    public boolean isForceUpdate() {
        return force == 1;
    }
}
