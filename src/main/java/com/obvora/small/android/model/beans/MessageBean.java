/*
 * Holds a bulk-message response: success code, error message and one value with two counts and the
 * list of sent messages. Each message carries id, title, full and base content, picture path,
 * creation time, read count and summary. All of these are Strings, so counts and times must be
 * parsed by the caller before use.
 */
package com.obvora.small.android.model.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 群发消息返回 {success, errorMsg, value: {newsCount, lastCount, newsContent}}
 */
public class MessageBean {
    private int success;
    private String errorMsg;
    private ValueBean value;

    public int isSuccess() {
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
         * Both counts are Strings, not ints, so an absent key gives null rather than 0.
         */
        private String newsCount;
        private String lastCount;
        private List<NewsContentBean> newsContent;

        public String getNewsCount() {
            return newsCount;
        }

        public String getLastCount() {
            return lastCount;
        }

        public List<NewsContentBean> getNewsContent() {
            return newsContent;
        }

        public static class NewsContentBean implements Serializable {
            private String id;
            private String title;
            private String content;
            /**
             * Separate from content; nothing here derives one from the other.
             */
            private String base_content;
            private String pic_path;
            private String create_time;
            /**
             * A String like the counts above, so parse it before comparing, since "9" sorts after
             * "10" as text.
             */
            private String read_num;
            private String summary;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getBase_content() {
                return base_content;
            }

            public String getPic_path() {
                return pic_path;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getRead_num() {
                return read_num;
            }

            public String getSummary() {
                return summary;
            }
        }
    }
}
