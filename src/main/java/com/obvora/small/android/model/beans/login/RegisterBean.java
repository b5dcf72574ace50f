package com.obvora.small.android.model.beans.login;

import java.io.Serializable;

/**
 * Every field is a String, including coordinates, ids and ratios.
 */
public class RegisterBean implements Serializable, Cloneable {

    public String bankCode;          //银行编号
    public String bankName;          //银行名称
    public String accountNum;        //银行卡号
    public String accountType = "00"; //银行账号类型00：借记卡  10：存折卡
    public String personInChargeName;//法人或负责人姓名
    public String personInChargePhone;//法人或负责人手机号码
    public String storePhone;         //法人或负责人固定电话
    public String industry;           //行业类型代码
    public String storeLogo;          //前台显示logo
    public String carouselFigure;     //轮播图
    public String latitude;         //纬度
    public String longitude;        //经度
    public String storeIntroduction;   //店铺简介
    public String contractName;       //合同负责人
    public String picPath;             //门店图片
    public String storeBackgroundPicture; //个人图片
    public String contract_idcard; //法人证件号码
    public String idcardFrontPic; //法人证件正面
    public String name;           //商户号
    public String accountName; //开户银行
    public String detailAddress;       //详细地址
    public String appLoginname;      //注册接口返回app_loginname
    public String lklNo;              //注册接口返回lklNo
    public String businessDistrictCode;//商圈代码
    public String businessDistrict; //商圈名称
    public String ratio; //利润填写
    public String wechatOfficialAddress; //微信公众号
    public String facilitiesContent; //商户设施
    public String officialWebsite; //商户官网
    public String cmOrAr;
    public String counterId; //代理商ID
    public String is_ele_busi; //是否是电器商户
    public String integral_ratio; //积分比例
    /**
     * Starts at "0"; accountType is the only other field with a non-null default.
     */
    public String accountProp = "0"; //账户属性
    public String bank_line_name; // 银行行别名称
    public String businessLicenseNum;//营业执照号码
    public String businessHours;//营业时间
    public String businessIndName;//营业执照业务范围
    public String businessLicenseAreaid;//营业执照id
    public String businessCityName;//体现银行卡对应的视图
    public String merchantIntroduction;//商户介绍
    public String merchantIntroductionPictures;//商户介绍图
    public String store_email; // 商户邮箱

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
}
