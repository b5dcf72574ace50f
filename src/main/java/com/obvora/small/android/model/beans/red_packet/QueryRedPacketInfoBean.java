/*
 * Holds red-packet details: success code, error message and a list of packets, each with an id, an
 * amount, a start and end time and a QR address, all Strings.
 */
package com.obvora.small.android.model.beans.red_packet;

import java.io.Serializable;
import java.util.List;

/**
 * 红包明细返回 {success, errorMsg, value: [红包]}
 */
public class QueryRedPacketInfoBean {
    private int success;
    private String errorMsg;
    private List<ValueBean> value;

    public int isSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public static class ValueBean implements Serializable {
        private String id;
        /**
         * The amount is a String, so parse it before summing.
         */
        private String rp_money;
        /**
         * Both times are Strings; this class does not check that start precedes end.
         */
        private String start_time;
        private String end_time;
        private String qr_url;

        public String getId() {
            return id;
        }

        public String getRp_money() {
            return rp_money;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getQr_url() {
            return qr_url;
        }
    }
}
