/*
 * Wraps a page of Fans entries with summary strings for the total count, today's and historical
 * fan figures, a tips text and a total contribution. Every field is a plain holder with no
 * validation or derived values, and the list stays null until setList is called.
 */
package com.obvora.small.android.data.bean.fans;

import com.lib.entity.BaseBean;

import java.util.List;

/***
 *desc :粉丝列表
 */
public class FansList extends BaseBean {

    /**
     * The list reference is stored and returned exactly as given, so the caller and this object
     * share the same list.
     */
    private List<Fans> list;
    private String total_count;
    private String history_fans;
    private String tips;
    private String today_fans;
    private String total_contribution;

    public void setList(List<Fans> list) {
        this.list = list;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public void setHistory_fans(String history_fans) {
        this.history_fans = history_fans;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setToday_fans(String today_fans) {
        this.today_fans = today_fans;
    }

    public void setTotal_contribution(String total_contribution) {
        this.total_contribution = total_contribution;
    }

    public List<Fans> getList() {
        return list;
    }

    public String getHistory_fans() {
        return history_fans;
    }

    public String getTips() {
        return tips;
    }

    public String getToday_fans() {
        return today_fans;
    }

    public String getTotal_contribution() {
        return total_contribution;
    }

    public String getTotal_count() {
        return total_count;
    }
}
