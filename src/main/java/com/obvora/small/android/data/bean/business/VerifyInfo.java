/*
 * Holds a merchant qualification form and serves as its save request, with getUrlPath returning
 * the path kept in url. The form covers verification type, identity and contact details,
 * settlement and bank account fields and a set of picture fields. It also keeps display names, a
 * rejection remark and a review status. Only setVerify_type raises the isModified flag; every
 * other setter just stores its value.
 */
package com.obvora.small.android.data.bean.business;

import com.lib.http.bean.BaseReq;

import java.util.ArrayList;

/**
 * ClassName : 商家资质
 */
public class VerifyInfo extends BaseReq {

    /**
     * Instance field with no setter, returned unchanged by getUrlPath.
     */
    String url = "v1/shop-verify/save";

    /**
     * Type and settlement codes are strings, and both groups reuse "1" and "2", so a code has
     * meaning only together with the field that holds it.
     */
    public static final String VERIFY_TYPE_BUSINESS = "1";
    public static final String VERIFY_TYPE_ENTERPRISE = "2";
    public static final String VERIFY_TYPE_PERSON = "3";
    public static final String VERIFY_SETTLEMENT_PUBLIC = "1";
    public static final String VERIFY_SETTLEMENT_PRIVATE = "2";

    /**
     * Built as an anonymous ArrayList subclass whose initializer adds the three type codes in the
     * order business, enterprise, person, so index 0 is VERIFY_TYPE_BUSINESS.
     */
    public static final ArrayList<String> VERIFY_TYPES = new ArrayList<String>() {{
        add(VERIFY_TYPE_BUSINESS);
        add(VERIFY_TYPE_ENTERPRISE);
        add(VERIFY_TYPE_PERSON);
    }};


    private String verify_type;
    private String name;
    private String code;
    private String business_license;
    private String realname;
    private String idcard;
    private String contact_name;
    private String contact_phone;
    private String contact_mail;
    /**
     * The VERIFY_SETTLEMENT constants hold "1" and "2", but no code here checks settlement_type
     * against them; any string is stored.
     */
    private String settlement_type;
    private String card_name;
    private String card_no;
    private String bank_id;
    private String branch_bank_id;
    /**
     * Picture fields hold strings only; nothing in this class loads, uploads or validates images.
     */
    private String pic_idcard_f;
    private String pic_idcard_b;
    private String pic_indoor;
    private String pic_doorway;
    private String pic_checkstand;
    private String pic_business;
    private String pic_bank;

    private String industry_name;//行业
    private String bank_name;//银行名称
    private String barnch_bank_name;//支行名称
    private String remark;//驳回原因

    /**
     * Starts false and is raised only by setVerify_type. The many-argument constructor does not
     * touch it, so a freshly built object reads as unmodified until setModified or setVerify_type
     * is called.
     */
    private boolean isModified = false;

    /**
     * Held as a plain string; unlike Shop, this class has no helper that groups status codes.
     */
    private String verify_status;//审核状态

    /**
     * Leaves every field null and isModified false.
     */
    public VerifyInfo() {
    }

    public VerifyInfo(String verify_type, String name, String code, String business_license, String realname, String idcard, String contact_name, String contact_phone,
                      String contact_mail, String settlement_type, String card_name, String card_no, String bank_id, String branch_bank_id,
                      String pic_idcard_f, String pic_idcard_b, String pic_indoor, String pic_doorway, String pic_checkstand, String pic_business, String pic_bank) {
        // Sets the 21 form fields in parameter order; all are Strings, so argument order must
        // match exactly. industry_name, bank_name, barnch_bank_name, remark and verify_status are
        // not parameters and stay null.
        this.verify_type = verify_type;
        this.name = name;
        this.code = code;
        this.business_license = business_license;
        this.realname = realname;
        this.idcard = idcard;
        this.contact_name = contact_name;
        this.contact_phone = contact_phone;
        this.contact_mail = contact_mail;
        this.settlement_type = settlement_type;
        this.card_name = card_name;
        this.card_no = card_no;
        this.bank_id = bank_id;
        this.branch_bank_id = branch_bank_id;
        this.pic_idcard_f = pic_idcard_f;
        this.pic_idcard_b = pic_idcard_b;
        this.pic_indoor = pic_indoor;
        this.pic_doorway = pic_doorway;
        this.pic_checkstand = pic_checkstand;
        this.pic_business = pic_business;
        this.pic_bank = pic_bank;
    }

    @Override
    public String getUrlPath() {
        return url;
    }

    public String getVerify_type() {
        return verify_type;
    }

    public void setVerify_type(String verify_type) {
        // Stores any string, including null, without checking it against VERIFY_TYPES.
        this.verify_type = verify_type;

        // Marks the form as changed on every call, even when the new type equals the old one or is
        // null.
        setModified(true);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBusiness_license() {
        return business_license;
    }

    public void setBusiness_license(String business_license) {
        this.business_license = business_license;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getContact_mail() {
        return contact_mail;
    }

    public void setContact_mail(String contact_mail) {
        this.contact_mail = contact_mail;
    }

    public String getSettlement_type() {
        return settlement_type;
    }

    public void setSettlement_type(String settlement_type) {
        this.settlement_type = settlement_type;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getBranch_bank_id() {
        return branch_bank_id;
    }

    public void setBranch_bank_id(String branch_bank_id) {
        this.branch_bank_id = branch_bank_id;
    }

    public String getPic_idcard_f() {
        return pic_idcard_f;
    }

    public void setPic_idcard_f(String pic_idcard_f) {
        this.pic_idcard_f = pic_idcard_f;
    }

    public String getPic_idcard_b() {
        return pic_idcard_b;
    }

    public void setPic_idcard_b(String pic_idcard_b) {
        this.pic_idcard_b = pic_idcard_b;
    }

    public String getPic_indoor() {
        return pic_indoor;
    }

    public void setPic_indoor(String pic_indoor) {
        this.pic_indoor = pic_indoor;
    }

    public String getPic_doorway() {
        return pic_doorway;
    }

    public void setPic_doorway(String pic_doorway) {
        this.pic_doorway = pic_doorway;
    }

    public String getPic_checkstand() {
        return pic_checkstand;
    }

    public void setPic_checkstand(String pic_checkstand) {
        this.pic_checkstand = pic_checkstand;
    }

    public String getPic_business() {
        return pic_business;
    }

    public void setPic_business(String pic_business) {
        this.pic_business = pic_business;
    }

    public String getPic_bank() {
        return pic_bank;
    }

    public void setPic_bank(String pic_bank) {
        this.pic_bank = pic_bank;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public String getBank_name() {
        return bank_name;
    }

    /**
     * bank_name is kept apart from bank_id; setting either leaves the other as it was, so both
     * must be set to stay in step.
     */
    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBarnch_bank_name() {
        return barnch_bank_name;
    }

    public void setBarnch_bank_name(String barnch_bank_name) {
        this.barnch_bank_name = barnch_bank_name;
    }

    /**
     * Filled only through this setter; the constructor never sets remark, so it stays null on
     * objects built from form values.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isModified() {
        return isModified;
    }

    /**
     * This is the only way to clear the flag, since setVerify_type can only raise it.
     */
    public void setModified(boolean modified) {
        isModified = modified;
    }

    public String getVerify_status() {
        return verify_status;
    }

    public void setVerify_status(String verify_status) {
        this.verify_status = verify_status;
    }
}
