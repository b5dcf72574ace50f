/*
 * Holds a facilities response whose value is a list of groups, each with its own record list.
 * Every record carries a picture URL, a name and an item flag; the flag is the one field here with
 * a setter.
 */
package com.obvora.small.android.model.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 配套设施返回 {success, errorMsg, value: [{recordList}]}
 */
public class AmenitiesBean {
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
        /**
         * Stays null when nothing sets it, so callers iterating it need a null check.
         */
        private List<RecordListBean> recordList;

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public static class RecordListBean implements Serializable {
            private String material_url;
            private String material_name;
            /**
             * The only field with a setter; it is false by default until setItem changes it.
             */
            private boolean item;

            public String getMaterial_url() {
                return material_url;
            }

            public String getMaterial_name() {
                return material_name;
            }

            public boolean isItem() {
                return item;
            }

            public void setItem(boolean item) {
                this.item = item;
            }
        }
    }
}
