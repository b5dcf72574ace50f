/*
 * Holds a red-packet detail response: an envelope with a numeric success flag, date, tag and error
 * message, wrapping one ValueBean. ValueBean adds counts and amounts beside an RpInfoBean that
 * describes the packet itself, including its amounts, time window, coordinates and advert links.
 * All three classes are Serializable, so the whole tree can be written as one object graph. Each
 * accessor just reads or writes its field.
 */
package com.obvora.small.android.model.beans.red_packet;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field makes earlier serialized copies fail to read with an InvalidClassException.
 */
public class QueryRedPacketDetailsBean implements Serializable {

    private int success;
    private String currentDate;
    private long tag;
    private ValueBean value;
    private String errorMsg;

    /**
     * Returns the raw int rather than a boolean; 0 until set.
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
     * Null until setValue runs, so callers reading getValue().getRpInfo() need a null check at
     * each step.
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
     * Must stay Serializable: writing the outer object with a non-null value whose class is not
     * Serializable throws NotSerializableException. Being static, it also serializes without an
     * outer instance.
     */
    public static class ValueBean implements Serializable {
        /**
         * Amounts are binary doubles, so for example 0.1 + 0.2 gives 0.30000000000000004; sums
         * built from them may need rounding before display.
         */
        private double notRpAmount;
        private double yesRpAmount;
        private RpInfoBean rpInfo;
        /**
         * These three counts are stored independently; nothing here keeps them consistent with
         * each other or with rpInfo's rp_number.
         */
        private int yesRpNum;
        private int personNum;
        private int notRpNum;

        public double getNotRpAmount() {
            return notRpAmount;
        }

        public void setNotRpAmount(double notRpAmount) {
            this.notRpAmount = notRpAmount;
        }

        public double getYesRpAmount() {
            return yesRpAmount;
        }

        public void setYesRpAmount(double yesRpAmount) {
            this.yesRpAmount = yesRpAmount;
        }

        public RpInfoBean getRpInfo() {
            return rpInfo;
        }

        public void setRpInfo(RpInfoBean rpInfo) {
            this.rpInfo = rpInfo;
        }

        public int getYesRpNum() {
            return yesRpNum;
        }

        public void setYesRpNum(int yesRpNum) {
            this.yesRpNum = yesRpNum;
        }

        public int getPersonNum() {
            return personNum;
        }

        public void setPersonNum(int personNum) {
            this.personNum = personNum;
        }

        public int getNotRpNum() {
            return notRpNum;
        }

        public void setNotRpNum(int notRpNum) {
            this.notRpNum = notRpNum;
        }

        /**
         * Nested two levels deep but still static, so it can be created and serialized on its own;
         * it must also stay Serializable for the outer graph to serialize.
         */
        public static class RpInfoBean implements Serializable {

            private String ad_content_url;
            private String ad_img_url;
            private double average_amount;
            private String create_time;
            /**
             * Held as text here, while RedPacketSuccesBean stores distance as an int, so values
             * move between the two only by parsing or formatting.
             */
            private String distance;
            private String rp_title;
            private double min_amount;
            /**
             * Coordinates are strings; any arithmetic on them first needs parsing, which throws
             * NumberFormatException on text that is not a number.
             */
            private String latitude;
            /**
             * Times are plain strings; nothing here parses them or checks that start_time comes
             * before end_time.
             */
            private String end_time;
            /**
             * The only int field here; it reads 0 when never set, which cannot be told apart from
             * an explicit zero.
             */
            private int rp_number;
            private String start_time;
            /**
             * Min, max, average and total are separate fields; nothing here derives one from the
             * others or checks min <= max.
             */
            private double total_amount;
            private double max_amount;
            private String id;
            private String longitude;
            /**
             * join_time, exit_time and map_mark have no counterpart in RedPacketSuccesBean's
             * ValueBean.
             */
            private String join_time;
            private String exit_time;
            private String map_mark;
            private String qr_type;

            public String getJoin_time() {
                return join_time;
            }

            public void setJoin_time(String join_time) {
                this.join_time = join_time;
            }

            public String getExit_time() {
                return exit_time;
            }

            public void setExit_time(String exit_time) {
                this.exit_time = exit_time;
            }

            public String getMap_mark() {
                return map_mark;
            }

            public void setMap_mark(String map_mark) {
                this.map_mark = map_mark;
            }

            public String getQr_type() {
                return qr_type;
            }

            public void setQr_type(String qr_type) {
                this.qr_type = qr_type;
            }

            public double getAverage_amount() {
                return average_amount;
            }

            public void setAverage_amount(double average_amount) {
                this.average_amount = average_amount;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getRp_title() {
                return rp_title;
            }

            public void setRp_title(String rp_title) {
                this.rp_title = rp_title;
            }

            public double getMin_amount() {
                return min_amount;
            }

            public void setMin_amount(double min_amount) {
                this.min_amount = min_amount;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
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

            public double getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(double total_amount) {
                this.total_amount = total_amount;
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
}
