/*
 * Holds revenue statistics: paid and received amounts, customer and fan counts, feedback, a
 * service charge and per-period RevenueItem entries. Six of the seven setters also write a label
 * and the value's text into maps. As a result, the contents of maps depend on which setters ran
 * and in what order.
 */
package com.obvora.small.android.data.bean.revenuestatistics;

import com.lib.entity.BaseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Revenue extends BaseBean {

    private double pay_money;
    private int member;
    private int fans;
    private double receive_money;
    private double feedback;
    private double service_charge;
    private List<RevenueItem> list;

    /**
     * Keys are label strings. A repeated setter call overwrites the earlier entry for its label,
     * since a HashMap keeps one value per key.
     */
    private Map<String, String> maps = new HashMap<>();

    public void setPay_money(double pay_money) {
        this.pay_money = pay_money;
        maps.put("收款金额(元)", String.valueOf(pay_money));
    }

    public void setMember(int member) {
        this.member = member;
        maps.put("消费顾客(个)", String.valueOf(member));
    }

    public void setFans(int fans) {
        this.fans = fans;
        maps.put("粉丝数(个)", String.valueOf(fans));
    }

    public void setList(List<RevenueItem> list) {
        this.list = list;
        // Stores service_charge as it stands at call time. If setList runs before
        // setService_charge, the entry holds "0.0"; if it runs after setService_charge(1.5), the
        // entry holds "1.5".
        maps.put("手续费(元)", String.valueOf(service_charge));
    }

    public void setReceive_money(double receive_money) {
        this.receive_money = receive_money;
        maps.put("实际金额(元)", String.valueOf(receive_money));
    }

    public void setService_charge(double service_charge) {
        this.service_charge = service_charge;
        maps.put("", String.valueOf(pay_money));
    }

    public void getArray() {
    }

    public int getMember() {
        return member;
    }

    public double getPay_money() {
        return pay_money;
    }

    public int getFans() {
        return fans;
    }

    public double getReceive_money() {
        return receive_money;
    }

    public double getService_charge() {
        return service_charge;
    }

    public List<RevenueItem> getList() {
        return list;
    }

    public double getFeedback() {
        return feedback;
    }

    public void setFeedback(double feedback) {
        this.feedback = feedback;
    }
}
