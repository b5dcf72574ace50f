package com.obvora.small.android.data.bean;

import com.lib.entity.BaseBean;

import java.util.List;

/**
 * Reply of v1/app/index: the home tools, the latest messages, the banners, the figures of today,
 * yesterday and in total, and the commission balance.
 */
public class HomeResp extends BaseBean {

    private List<ToolsBean> tools;
    private List<MessageBean> message;
    private List<BannerBean> banner;
    private DataBean data_today;
    private DataBean data_yesterday;
    private DataBean data_history;
    private String merchant_coin_money;

    public List<ToolsBean> getTools() {
        return tools;
    }

    public List<MessageBean> getMessage() {
        return message;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public DataBean getData_today() {
        return data_today;
    }

    public DataBean getData_yesterday() {
        return data_yesterday;
    }

    public DataBean getData_history() {
        return data_history;
    }

    public String getMerchant_coin_money() {
        return merchant_coin_money;
    }

    /**
     * One tile of the home tool grid; the grid's click handler goes by position, not by these values.
     */
    public static class ToolsBean extends BaseBean {
        private String name;
        private String icon;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }

    public static class MessageBean extends BaseBean {
        private String title;
        private String date;

        public String getTitle() {
            return title;
        }

        public String getDate() {
            return date;
        }
    }

    public static class BannerBean extends BaseBean {
        private String pic;
        private String url;

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Figures of one period; all strings, as the views show them.
     */
    public static class DataBean extends BaseBean {
        private String income;
        private String fans;
        private String member;
        private String order_num;

        public String getIncome() {
            return income;
        }

        public String getFans() {
            return fans;
        }

        public String getMember() {
            return member;
        }

        public String getOrder_num() {
            return order_num;
        }
    }
}
