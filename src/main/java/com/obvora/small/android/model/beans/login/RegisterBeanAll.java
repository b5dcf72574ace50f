/*
 * Models a response made of top-level status fields (msg, success, needLogin, error text and
 * others) plus one ValueBean holding a merchant record. Every field is private and reached through
 * a getter and setter pair that only reads or assigns, so no value is checked, trimmed or
 * defaulted on the way in or out. Both classes implement Serializable, so a filled instance can be
 * passed whole between components, and any field added to either class has to be serializable too.
 * No serialVersionUID is declared, so the computed one changes whenever fields change, and data
 * serialized with an older field set will not read back.
 */
package com.obvora.small.android.model.beans.login;

import java.io.Serializable;

/**
 * The sample keys in the block below show StringErrors as an object and list as an array, yet both
 * are held as String here, so any structure inside them is not broken into fields by this class.
 */
public class RegisterBeanAll implements Serializable {
    /**
     * msg : 请求成功
     * success : true
     * StringErrors : {...}
     * needLogin : false
     * currentDate : ...
     * tag : ...
     * list : [...]
     * value : {...}
     */

    private String msg;
    /**
     * Primitive boolean, so when it is never set it stays false, and a missing flag reads exactly
     * the same as a failed request.
     */
    private boolean success;
    /**
     * The field keeps a capital S; binding by field name looks for the key StringErrors, while
     * bean introspection derives the property stringErrors from the accessors, so the two styles
     * see different names.
     */
    private String StringErrors;
    /**
     * Also false until set, so an absent flag means no login is asked for.
     */
    private boolean needLogin;
    /**
     * Kept as text; nothing here parses or checks its date format.
     */
    private String currentDate;
    /**
     * Primitive long, so an absent value reads as 0 rather than null.
     */
    private long tag;
    /**
     * Stored as one String, so a caller wanting separate items must split or parse it itself.
     */
    private String list;
    /**
     * Null until set; nothing here creates a default ValueBean, so callers must check getValue for
     * null before reading merchant fields.
     */
    private ValueBean value;
    /**
     * Independent of msg; neither setter fills the other, so code looking for error text may need
     * to read both.
     */
    private String errorMsg; // 错误码

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Boolean getters use the is prefix, so bean introspection names these properties success and
     * needLogin.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getStringErrors() {
        return StringErrors;
    }

    public void setStringErrors(String StringErrors) {
        this.StringErrors = StringErrors;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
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

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    /**
     * Returns the stored ValueBean reference itself, so changes made through it are seen by every
     * holder of this response.
     */
    public ValueBean getValue() {
        return value;
    }

    /**
     * Keeps the caller's reference, so later edits to that ValueBean by the caller show up here
     * too.
     */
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
     * Static nested class, so it can be built without an enclosing RegisterBeanAll; it stays
     * Serializable because the outer class carries it through value.
     */
    public static class ValueBean implements Serializable {

        /**
         * Fields keep the record's underscore key names; binding by field name depends on that
         * exact spelling, so renaming one drops that key from the mapping.
         */
        private String bank_code;
        /**
         * Timestamps here and in create_time stay strings; nothing parses them.
         */
        private String update_time; // 更新时间
        private String store_phone; // 负责人电话
        /**
         * Held as a string, so a stage is compared as text, for example "3" with equals rather
         * than the number 3.
         */
        private String audit; // 审核状态： 0:入驻申请 1:邮箱已验证 2:电子合同验证 3:上传证件验证 4:实地考察验证 5:入驻成功验证
        private String contract_idcard;
        private String idcard_front_pic; // 身份正面照
        private String account_name; //户户名
        private String bank_name; //银行名称
        private String business_district;
        private String have_business_license;
        private String id; // id
        private String business_license_name;
        private String contract_name; //签名姓名
        private String idcard_back_pic; // 身份反面照
        private String business_hours; // 营业时间
        private String business_license_num;
        private String industry;
        private String carousel_figure; // 轮播图
        private String contract_phone; //签名手机号
        /**
         * Primitive int, so an absent value reads as 0, the same as a real zero; the two cannot be
         * told apart here.
         */
        private int total_currency;
        private String lkl_no; // 拉卡拉商编号
        private String person_in_charge_name; //负责人
        /**
         * Coordinates here and in latitude are strings, so any distance or map use must parse them
         * and handle null or bad text first.
         */
        private String longitude; //经度
        /**
         * Same as total_currency: 0 both when unset and when truly zero.
         */
        private int total_real_charge;
        private String merchant_no; // 商户号
        /**
         * One of only two camelCase fields with counterId; name-based binding needs the source key
         * spelled exactly serialNumber.
         */
        private String serialNumber; // confirmation_code编码
        private String create_time; //  创建时间
        private String store_logo; // 商户logo图
        private String detail_address; // 详细地址
        private String business_city_name;
        private String name; // 门店账户
        /**
         * No default here, unlike RegisterBean, which starts accountProp at "0"; this field is
         * null until set, so copying it across may carry null.
         */
        private String account_prop; // 账户属性
        private String pay_qrcode_address; // 二维码地址
        private String service_area; // 服务范围
        private String audit_conclusion;
        private String app_loginname; //登录名称
        private String app_passwd; // app密码登录
        private String bank_line_name; // 开户银行
        private String state;
        private String person_in_charge_phone; // 负责人电话
        private String business_ind_name;
        private String latitude; //纬度
        private String pic_path;
        private String description;
        private String counterId; //  代理商ID
        private String pid;
        private String open_id; // 门店open_id
        /**
         * An int here while RegisterBean keeps businessLicenseAreaid as a String, so copying
         * between the two needs a conversion, and an unset value becomes 0.
         */
        private int business_license_areaid;
        /**
         * Primitive int; 0 when absent, and the setter accepts any value.
         */
        private int avail_money;
        private String account_num;
        private String store_introduction; //  商户介绍
        private String product;
        private String business_district_code;
        private String wx_id; // 微信公众号ID
        /**
         * Null until set, whereas RegisterBean starts accountType at "00", so code moving values
         * between them should handle the missing case.
         */
        private String account_type; // 银行卡账户类型
        private String login_device_info;
        private String inner_merchant;
        private String ratio;
        private String union_id;
        private String agent_type;
        private String agent_relation;
        private String agent_id;
        private String store_background_picture;
        private String oid;
        private String agent_qrcode;
        private String agent_status;
        private String contract_email; // 签名邮箱

        /**
         * The accessors below follow no field order; each one only reads or writes its own field
         * and touches nothing else.
         */
        public String getAccount_type() {
            return account_type;
        }

        public void setAccount_type(String account_type) {
            this.account_type = account_type;
        }

        public String getAgent_id() {
            return agent_id;
        }

        public void setAgent_id(String agent_id) {
            this.agent_id = agent_id;
        }

        public String getOpen_id() {
            return open_id;
        }

        public void setOpen_id(String open_id) {
            this.open_id = open_id;
        }

        /**
         * Returns 0 when never set, which cannot be told apart from an area id of 0.
         */
        public int getBusiness_license_areaid() {
            return business_license_areaid;
        }

        public void setBusiness_license_areaid(int business_license_areaid) {
            this.business_license_areaid = business_license_areaid;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getContract_phone() {
            return contract_phone;
        }

        public void setContract_phone(String contract_phone) {
            this.contract_phone = contract_phone;
        }

        public int getTotal_currency() {
            return total_currency;
        }

        /**
         * Stores any int as given, negatives included; nothing here checks a range.
         */
        public void setTotal_currency(int total_currency) {
            this.total_currency = total_currency;
        }

        public String getLkl_no() {
            return lkl_no;
        }

        public void setLkl_no(String lkl_no) {
            this.lkl_no = lkl_no;
        }

        public String getAgent_status() {
            return agent_status;
        }

        public void setAgent_status(String agent_status) {
            this.agent_status = agent_status;
        }

        public String getCarousel_figure() {
            return carousel_figure;
        }

        public void setCarousel_figure(String carousel_figure) {
            this.carousel_figure = carousel_figure;
        }

        public String getAudit_conclusion() {
            return audit_conclusion;
        }

        public void setAudit_conclusion(String audit_conclusion) {
            this.audit_conclusion = audit_conclusion;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBank_line_name() {
            return bank_line_name;
        }

        public void setBank_line_name(String bank_line_name) {
            this.bank_line_name = bank_line_name;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getPerson_in_charge_phone() {
            return person_in_charge_phone;
        }

        public void setPerson_in_charge_phone(String person_in_charge_phone) {
            this.person_in_charge_phone = person_in_charge_phone;
        }

        public String getBusiness_ind_name() {
            return business_ind_name;
        }

        public void setBusiness_ind_name(String business_ind_name) {
            this.business_ind_name = business_ind_name;
        }

        public String getApp_passwd() {
            return app_passwd;
        }

        public void setApp_passwd(String app_passwd) {
            this.app_passwd = app_passwd;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public int getTotal_real_charge() {
            return total_real_charge;
        }

        public void setTotal_real_charge(int total_real_charge) {
            this.total_real_charge = total_real_charge;
        }

        public String getMerchant_no() {
            return merchant_no;
        }

        public void setMerchant_no(String merchant_no) {
            this.merchant_no = merchant_no;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getStore_logo() {
            return store_logo;
        }

        public void setStore_logo(String store_logo) {
            this.store_logo = store_logo;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public void setDetail_address(String detail_address) {
            this.detail_address = detail_address;
        }

        public String getIdcard_front_pic() {
            return idcard_front_pic;
        }

        public void setIdcard_front_pic(String idcard_front_pic) {
            this.idcard_front_pic = idcard_front_pic;
        }

        public String getCounterId() {
            return counterId;
        }

        public void setCounterId(String counterId) {
            this.counterId = counterId;
        }


        public String getBusiness_district_code() {
            return business_district_code;
        }

        public void setBusiness_district_code(String business_district_code) {
            this.business_district_code = business_district_code;
        }

        public String getAgent_type() {
            return agent_type;
        }

        public void setAgent_type(String agent_type) {
            this.agent_type = agent_type;
        }

        public String getStore_background_picture() {
            return store_background_picture;
        }

        public void setStore_background_picture(String store_background_picture) {
            this.store_background_picture = store_background_picture;
        }

        public String getBusiness_license_name() {
            return business_license_name;
        }

        public void setBusiness_license_name(String business_license_name) {
            this.business_license_name = business_license_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


        public String getAccount_prop() {
            return account_prop;
        }

        public void setAccount_prop(String account_prop) {
            this.account_prop = account_prop;
        }

        public String getPay_qrcode_address() {
            return pay_qrcode_address;
        }

        public void setPay_qrcode_address(String pay_qrcode_address) {
            this.pay_qrcode_address = pay_qrcode_address;
        }

        public String getService_area() {
            return service_area;
        }

        public void setService_area(String service_area) {
            this.service_area = service_area;
        }

        public String getContract_idcard() {
            return contract_idcard;
        }

        public void setContract_idcard(String contract_idcard) {
            this.contract_idcard = contract_idcard;
        }


        public String getIdcard_back_pic() {
            return idcard_back_pic;
        }

        public void setIdcard_back_pic(String idcard_back_pic) {
            this.idcard_back_pic = idcard_back_pic;
        }


        public String getBusiness_hours() {
            return business_hours;
        }

        public void setBusiness_hours(String business_hours) {
            this.business_hours = business_hours;
        }

        public String getLogin_device_info() {
            return login_device_info;
        }

        public void setLogin_device_info(String login_device_info) {
            this.login_device_info = login_device_info;
        }

        public String getPerson_in_charge_name() {
            return person_in_charge_name;
        }

        public void setPerson_in_charge_name(String person_in_charge_name) {
            this.person_in_charge_name = person_in_charge_name;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getIndustry() {
            return industry;
        }


        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getAgent_relation() {
            return agent_relation;
        }

        public void setAgent_relation(String agent_relation) {
            this.agent_relation = agent_relation;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }


        public int getAvail_money() {
            return avail_money;
        }

        public void setAvail_money(int avail_money) {
            this.avail_money = avail_money;
        }

        public String getAccount_num() {
            return account_num;
        }


        public void setAccount_num(String account_num) {
            this.account_num = account_num;
        }

        public String getUpdate_time() {
            return update_time;
        }


        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getStore_phone() {
            return store_phone;
        }

        public void setStore_phone(String store_phone) {
            this.store_phone = store_phone;
        }

        /**
         * Returns the raw stage code text or null, so comparisons should call equals on a known
         * constant rather than on this value.
         */
        public String getAudit() {
            return audit;
        }

        public void setAudit(String audit) {
            this.audit = audit;
        }


        public String getAccount_name() {
            return account_name;
        }

        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getUnion_id() {
            return union_id;
        }

        public void setUnion_id(String union_id) {
            this.union_id = union_id;
        }

        public String getBusiness_district() {
            return business_district;
        }

        public void setBusiness_district(String business_district) {
            this.business_district = business_district;
        }


        public String getContract_email() {
            return contract_email;
        }

        public void setContract_email(String contract_email) {
            this.contract_email = contract_email;
        }

        public String getInner_merchant() {
            return inner_merchant;
        }

        public void setInner_merchant(String inner_merchant) {
            this.inner_merchant = inner_merchant;
        }

        public String getBank_code() {
            return bank_code;
        }

        public void setBank_code(String bank_code) {
            this.bank_code = bank_code;
        }


        public String getStore_introduction() {
            return store_introduction;
        }

        public void setStore_introduction(String store_introduction) {
            this.store_introduction = store_introduction;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public String getHave_business_license() {
            return have_business_license;
        }

        public void setHave_business_license(String have_business_license) {
            this.have_business_license = have_business_license;
        }

        public String getApp_loginname() {
            return app_loginname;
        }

        public void setApp_loginname(String app_loginname) {
            this.app_loginname = app_loginname;
        }

        public String getContract_name() {
            return contract_name;
        }

        public void setContract_name(String contract_name) {
            this.contract_name = contract_name;
        }



        public String getPic_path() {
            return pic_path;
        }

        public void setPic_path(String pic_path) {
            this.pic_path = pic_path;
        }

        public String getBusiness_city_name() {
            return business_city_name;
        }

        public void setBusiness_city_name(String business_city_name) {
            this.business_city_name = business_city_name;
        }

        public String getBusiness_license_num() {
            return business_license_num;
        }

        public void setBusiness_license_num(String business_license_num) {
            this.business_license_num = business_license_num;
        }

        public String getWx_id() {
            return wx_id;
        }

        public void setWx_id(String wx_id) {
            this.wx_id = wx_id;
        }

        public String getAgent_qrcode() {
            return agent_qrcode;
        }

        public void setAgent_qrcode(String agent_qrcode) {
            this.agent_qrcode = agent_qrcode;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }
    }
}
