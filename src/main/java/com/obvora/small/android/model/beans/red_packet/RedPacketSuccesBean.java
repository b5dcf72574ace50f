/*
 * Holds a red-packet response envelope wrapping one ValueBean that describes a single packet:
 * amounts, count, time window, coordinates, distance, QR URL and type, packet type and advert
 * links. The envelope mirrors the detail and list beans but is its own class, so shared field
 * names are not linked across them. Every accessor reads or writes its field directly.
 */
package com.obvora.small.android.model.beans.red_packet;

import java.io.Serializable;

/**
 * Outer and nested classes are both Serializable with no declared serialVersionUID, so any field
 * change breaks reading previously serialized copies.
 */
public class RedPacketSuccesBean implements Serializable {

    private int success;
    private String currentDate;
    private long tag;
    private ValueBean value;
    private String errorMsg;

    /**
     * Returns the raw int flag rather than a boolean; 0 until set.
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

    /**
     * Null until setValue runs; callers must check it before reading packet fields.
     */
    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Static and Serializable, so it can be serialized alone or as part of the outer object;
     * removing Serializable would make writing a non-null value throw NotSerializableException.
     */
    public static class ValueBean implements Serializable {

        private String ad_content_url;
        private String ad_img_url;
        private double average_amount;
        /**
         * qr_url and rp_type exist only in this packet shape, not in the detail bean's RpInfoBean.
         */
        private String qr_url;
        /**
         * An int here but a String in RpInfoBean, so the same distance cannot be copied between
         * the two without conversion; it reads 0 when never set.
         */
        private int distance;
        /**
         * Amounts are doubles, so decimal values such as 0.1 are stored only approximately;
         * nothing here checks min <= average <= max or ties total to rp_number.
         */
        private double min_amount;
        /**
         * Latitude and longitude are strings; numeric use needs parsing, which throws
         * NumberFormatException on text that is not a number.
         */
        private String latitude;
        private String end_time;
        private int rp_number;
        private String start_time;
        private double total_amount;
        private double max_amount;
        private String id;
        private String longitude;
        private String qr_type;
        private String rp_type;

        public String getQr_type() {
            return qr_type;
        }

        public void setQr_type(String qr_type) {
            this.qr_type = qr_type;
        }

        public String getRp_type() {
            return rp_type;
        }

        public void setRp_type(String rp_type) {
            this.rp_type = rp_type;
        }

        public double getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(double total_amount) {
            this.total_amount = total_amount;
        }

        public double getAverage_amount() {
            return average_amount;
        }

        public void setAverage_amount(double average_amount) {
            this.average_amount = average_amount;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public double getMin_amount() {
            return min_amount;
        }

        public void setMin_amount(double min_amount) {
            this.min_amount = min_amount;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getRp_number() {
            return rp_number;
        }

        public void setRp_number(int rp_number) {
            this.rp_number = rp_number;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getAd_img_url() {
            return ad_img_url;
        }

        public void setAd_img_url(String ad_img_url) {
            this.ad_img_url = ad_img_url;
        }

        public String getQr_url() {
            return qr_url;
        }

        public void setQr_url(String qr_url) {
            this.qr_url = qr_url;
        }

        public double getMax_amount() {
            return max_amount;
        }

        public void setMax_amount(double max_amount) {
            this.max_amount = max_amount;
        }

        public String getAd_content_url() {
            return ad_content_url;
        }

        public void setAd_content_url(String ad_content_url) {
            this.ad_content_url = ad_content_url;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
