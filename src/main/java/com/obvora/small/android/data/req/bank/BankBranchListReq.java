/*
 * Paged branch list for one bank, with page and page_size held as strings. getUrlPath returns a
 * relative path without the host.
 */
package com.obvora.small.android.data.req.bank;

import com.lib.http.bean.BaseReq;

public class BankBranchListReq extends BaseReq {
    String url = "v1/business-certification/branch-list";

    private String bank_id;
    private String page_size;
    private String page;
    private String bank_name;

    public BankBranchListReq(String bank_name, String bank_id, String page_size, String page) {
        this.bank_name = bank_name;
        this.bank_id = bank_id;
        this.page_size = page_size;
        this.page = page;
    }


    /**
     * Omits bank_name, which stays null; new BankBranchListReq("7", "20", "1") sets bank_id "7",
     * page_size "20" and page "1".
     */
    public BankBranchListReq(String bank_id, String page_size, String page) {
        this.bank_id = bank_id;
        this.page_size = page_size;
        this.page = page;
    }

    @Override
    public String getUrlPath() {
        return url;
    }
}
