/*
 * Holds a mini-program fans response: the success code and message, plus one value object with the
 * fan count and a list of fans, each with portrait, nickname and login name.
 */
package com.obvora.small.android.model.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 小程序粉丝返回 {success, errorMsg, value: {fansNum, fansList}}
 */
public class AppFansBean {
    private int success;
    private String errorMsg;
    private ValueBean value;

    public int getSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean implements Serializable {
        /**
         * An int, so it reads 0 when unset; it is a separate number and is not computed from
         * fansList's size.
         */
        private int fansNum;
        private List<FansListBean> fansList;

        public int getFansNum() {
            return fansNum;
        }

        public List<FansListBean> getFansList() {
            return fansList;
        }

        /**
         * Only getters, so instances are read-only from outside this class.
         */
        public static class FansListBean implements Serializable {
            private String portrait;
            private String nick_name;
            private String app_loginname;

            public String getPortrait() {
                return portrait;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getApp_loginname() {
                return app_loginname;
            }
        }
    }
}
