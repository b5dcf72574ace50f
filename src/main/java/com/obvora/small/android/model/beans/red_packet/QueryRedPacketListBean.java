/*
 * Holds a red-packet list response: the same envelope fields as the detail bean, with value as a
 * list of summary entries. Each ValueBean carries an id, a title, time strings, an image URL and
 * two received counts. Accessors read and write fields directly.
 */
package com.obvora.small.android.model.beans.red_packet;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable without a declared serialVersionUID, so changing any field alters the derived id
 * and breaks reading older serialized copies.
 */
public class QueryRedPacketListBean implements Serializable {

    private int success;
    private String currentDate;
    private long tag;
    private String errorMsg;
    private List<ValueBean> value;

    /**
     * Returns the raw int flag, not a boolean.
     */
    public int isSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public long getTag() {
        return tag;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Returns the stored list itself, not a copy; null until setValue runs.
     */
    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    /**
     * A separate class from the detail bean's RpInfoBean even where field names match, so a change
     * to one is not reflected in the other.
     */
    public static class ValueBean implements Serializable {

        private String id;
        private String qr_type;
        /**
         * Times are plain strings, never parsed here.
         */
        private String start_time;
        /**
         * Counts are ints defaulting to 0; nothing here checks they are non-negative or relates
         * them to each other.
         */
        private int notReceived;
        private String ad_img_url;
        private String create_time;
        private String rp_title;
        private String end_time;
        private int yesReceived;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getQr_type() {
            return qr_type;
        }

        public void setQr_type(String qr_type) {
            this.qr_type = qr_type;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public int getNotReceived() {
            return notReceived;
        }

        public void setNotReceived(int notReceived) {
            this.notReceived = notReceived;
        }

        public String getAd_img_url() {
            return ad_img_url;
        }

        public void setAd_img_url(String ad_img_url) {
            this.ad_img_url = ad_img_url;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getRp_title() {
            return rp_title;
        }

        public void setRp_title(String rp_title) {
            this.rp_title = rp_title;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getYesReceived() {
            return yesReceived;
        }

        public void setYesReceived(int yesReceived) {
            this.yesReceived = yesReceived;
        }
    }
}
