/*
 * Builds the full request addresses the merchant app sends to its server by joining one host
 * prefix to fixed endpoint paths. Each path is a string constant. Each public static getter
 * returns getAPIHost() followed by one of those paths, so callers get a ready address without
 * doing the join themselves. The host is looked up again on every getter call, from the system
 * property mapp.host with HOST as the fallback. No state is kept between calls and no call order
 * is needed. The public path constants have no getter here and hold only the relative path.
 */
package com.obvora.small.android.network;

/**
 * Has only static members and no instance state, so nothing here needs an instance. Java still
 * gives it an implicit public constructor.
 */
public class ServiceUrlConstants {

    /**
     * Every path below starts with a slash and holds no host. The getters supply the host, so a
     * path must keep its leading slash, or the joined address runs the host and the controller
     * name together.
     */
    private static final String UPLOAD_TOKEN = "/QiniuControllerV201/getQiniuToken";
    /**
     * Holds the same path as the public GETMESSAGECODE further down. They are separate constants,
     * so editing one leaves the other unchanged.
     */
    private static final String GET_VERIFY_CODE_URL = "/UtilsControllerV201/getMessageCode";// 获取验证码
    private static final String GET_NEW_PHONE_NUM_VERCODE = "/UtilsControllerV201/verifyNewPhoneNumMessageCode";// 先验证新手机号的验证码
    private static final String GET_SET_NEW_PHONE_NUM_RESULT = "/MerchantControllerV201/updateMerchantPhone";// 再设置新的手机号
    private static final String GET_APP_DATA_URL = "/VersionInfoControllerV201/queryVersionInfo";// 获取最新内部版本信息接口
    private static final String GET_RESET_PASSWORD_RESULT_URL = "/MerchantControllerV201/retrievePassword";// 忘记密码校验验证码是否正确
    private static final String GET_CHANGE_PASS_WORD_URL = "/MerchantControllerV201/resetPassword";// 忘记密码修改密码接口
    private static final String GET_BUSINESS_CIRCLE_URL = "/UtilsControllerV201/getBusinessCircle";// 校验商圈信息
    private static final String GET_FIRST_INDUSTRY_DATA_URL = "/UtilsControllerV201/getOneIndustry";// 查询第一个行业
    private static final String GET_SECOND_INDUSTRY_DATA_URL = "/UtilsControllerV201/getTowIndustry";// 根据第一个行业查询另一个行业
    private static final String GET_PROVINCE_DATA_URL = "/UtilsControllerV201/getProvince";// 获取省信息
    private static final String GET_CITY_DATA_URL = "/UtilsControllerV201/getCity";// 获取市信息
    private static final String GET_COUNTRY_DATA_URL = "/UtilsControllerV201/getCounty";// 获取县信息
    /**
     * The controller version inside a path, such as V201 or V204, is part of the address the
     * server receives. Changing it here changes only what the matching getter returns; the getter
     * itself needs no edit.
     */
    private static final String GET_LOGIN_DATA_URL = "/MerchantControllerV204/merchantSignIn";// 商家登陆
    private static final String REGISTER_BY_VERIFY_CODE = "/MerchantControllerV204/merchantRegister";// 验证码注册
    private static final String GET_REGISTER_DATA_URL = "/MerchantControllerV204/merchantPerfectInfo";// 注册信息完善
    private static final String GET_BANK_INFO_URL = "/BankInfoControllerV201/getBankInfo";// 获取所有银行信息
    private static final String GET_BANK_LINK_INFO_URL = "/BankLineNumberControllerV201/bankLineNumberList";// 获取银行联行号信息
    private static final String LOGOUT_APP_URL = "/MerchantControllerV201/exitLogin";// 退出接口
    private static final String GET_HOME_PAGE_DATA_URL = "/MerchantControllerV203/getMerchantHomeV203";// 获取首页信息
    private static final String GET_QUERY_STORE_FRONT_INFO = "/MerchantControllerV201/queryStorefrontInfo";// 点击铺面查看和查看二维码查询商户信息
    private static final String UPDATE_RATIO_URL = "/MerchantControllerV203/updateRatioV203";// 商家修改比例
    private static final String GETBILL = "/TradeControllerV201/getBill";// 查询账单
    private static final String QUERY_ONE_DAY_BILL_DATA_URL = "/TradeControllerV201/useTimeQuery";// 查询一天的统计账单金额
    private static final String GET_MERCHANTMONEYCOLLECTQR = "/MerchantControllerV201/getMerchantMoneyCollectQr"; // 获取商家收款二维码
    private static final String GET_FANS_LIST_URL = "/MerchantFollowedControllerV201/queryFansListAndNum";// 粉丝列表
    private static final String QUERY_MERCHANT_INFO_URL = "/MerchantControllerV201/queryMerchantInfo";// 查询商家信息
    private static final String ADD_PRODUCTS_URL = "/MerchantProductsControllerV201/addMerchantProducts";// 添加商品
    private static final String QUERY_PAY_PRODUCTS_LIST_URL = "/MerchantProductsConfigControllerV201/queryMerchantProductsConfigList";// 查询通用打赏列表
    private static final String DELETE_PRODUCT_URL = "/MerchantProductsControllerV201/deleteMerchantProducts";// 删除单个商品
    private static final String UPDATE_PRODUCT_URL = "/MerchantProductsControllerV201/updateMerchantProducts";// 更修改单个商品信息
    private static final String UPDATE_BIND_BANK_INFO_URL = "/MerchantControllerV201/perfectSettlement";// 用户完善银行信息接口
    private static final String ADDBANKBINDINFO = "/BankBindInfoControllerV203/addBankBindInfo";// 用户完善银行信息接口v203
    /**
     * Holds the same path as ADDNEWS. addAnouncementUrl() reads ADDNEWS, so that getter's result
     * comes from ADDNEWS, not from this field.
     */
    private static final String ADD_ANNOUNCEMENT_URL = "/NewsControllerV201/addNews";// 添加公告
    private static final String ADD_MERCHENT_PICTURE_AND_VIDEO = "/MerchantControllerV201/uploadBackgImgAndVide";// 添加商家图片和视频
    private static final String QUERY_PRODUCTS_LOGO_URL = "/MerchantProductsControllerV201/queryProductIcon";// 根据商品类别ID查询对应的图标列表
    private static final String RECHARGE_ACCOUNT_URL = "/WeChatPayControllerV201/payment";// 拉起微信支付充值
    private static final String SWEEP_BACK_URL = "/TradeControllerV204/giftPensions";// 拉起商家扫粉丝
    private static final String QUERY_MERCHANT_QRCODE_URL = "/MerchantControllerV201/queryMerchantQRCode";// 查询商家二维码
    private static final String QUERY_ALI_PAY_URL = "/AliPayControllerV201/aliPayOrder";// 阿里扫二维码支付
    private static final String GET_STAFF_INFO_BY_PHONENUM_URL = "/PersonControllerV201/queryPersonInfo";// 根据手机号id查询用户信息
    private static final String GET_STAFF_LIST_URL = "/ClerkControllerV201/queryClerkList";// 查询员工列表
    private static final String ADD_STAFF_URL = "/ClerkControllerV201/addClerk";// 商家新建员工
    private static final String UPDATE_CLERK_WORK_STATE_URL = "/ClerkControllerV201/updateClerk";// 修改员工工作状态(离职,在职)
    private static final String CREATE_RED_PACKAGE = "/RedPacketControllerV201/createRedPackage";// 新建红包
    private static final String QUERY_RED_PACKETLIST = "/RedPacketControllerV201/queryRedPacketList";//查询红包列表
    private static final String QUERY_RED_PACKET_INFOLIST = "/RedPacketInfoControllerV201/queryRedPacketInfoList";//通过红包id查询老板的红包领取列表信息
    private static final String ASSET_OCCUPANCY = "/RedPacketControllerV201/assetOccupancy";//新建红包查询初始化信息
    private static final String QUERYREDPACKETINFO = "/RedPacketControllerV201/queryRedPacketInfo";//查询详情信息
    private static final String SETTINGSPLATFORMTIME = "/RedPacketControllerV201/settingsPlatformTime";//设置平台时间
    private static final String ENDREDPACKETIN = "/RedPacketControllerV201/endRedPacketIn";//结束红包
    /**
     * Points at the RedPacketInfo controller, while UPDATEREDPACKETINFO below points at the
     * RedPacket controller. updateRedPacketInfo() returns this one and getUpdateRedPacketInfo()
     * returns the other, so the two similar names reach different endpoints.
     */
    private static final String UPDATE_REDPACKETINFO = "/RedPacketInfoControllerV201/updateRedPacketInfo";//平台补操作;
    private static final String QUERYCHARGEANNALLIST = "/ChargeControllerV201/queryChargeAnnalList";//查询充值，提现流水接口
    private static final String QUERYMERCHANTPRODUCTSLIST = "/MerchantProductsControllerV201/queryMerchantProductsList";//商家商品列表查询接口
    private static final String ADDNEWS = "/NewsControllerV201/addNews";//商家公告添加
    private static final String GETNEWSCOUNTANDNEWSCONTENT = "/NewsControllerV201/getNewsCountAndNewsContent";//查询商家公告信息接口
    private static final String DELETENEWS = "/NewsControllerV201/deleteNews";//商家公告删除接口
    private static final String GETHOMEREDPACKETINFO = "/RedPacketControllerV201/getHomeRedPacketInfo";//首页红包信息加载
    private static final String SENDREDPACKETMESSAGE = "/RedPacketControllerV204/sendRedPacketMessage";//红包填写姓名
    private static final String UPDATEREDPACKETINFO = "/RedPacketControllerV201/updateRedPacketInfo";//更新红包信息接口
    private static final String QUERYBANKBINDINFO = "/BankBindInfoControllerV201/queryBankBindInfo";//查询用户的绑定银行卡
    private static final String UPDATEBANKBINDINFO = "/BankBindInfoControllerV203/updateBankBindInfo";//修改银行信息接口(经营范围非必填)
    private static final String GETSHAREURL = "/RedPacketControllerV201/getShareUrl";//红包分享URL
    private static final String GETREDPACKETQRURL = "/RedPacketControllerV201/getRedPacketQRUrl";//生成红包二维码url接口
    private static final String MERCHANTVERCODESIGNIN = "/MerchantControllerV204/merchantVerCodeSignIn";//验证码登录接口
    private static final String FUNCTION_SERVICE_LIST = "/FunctionServiceControllerV201/functionServiceList";//功能服务中心列表接口
    /**
     * Holds the same path as DELETERECOMMENDEDBUSINESSES. getDeleteRecommendedBusinesses() reads
     * that field, not this one.
     */
    private static final String CESHI = "/RecommendedBusinessesControllerV201/deleteRecommendedBusinesses";//测试接口


    /**
     * These public fields are bare paths with no getter in this class, so a caller using one must
     * add a host itself. getAPIHost() is private, so a caller that prepends HOST directly does not
     * see a mapp.host override.
     */
    public static final String ADDPHOTO = "/PhotoManageControllerV203/addPhoto";//添加非封面照片信息
    public static final String DELPHOTO = "/PhotoManageControllerV203/delPhoto";
    public static final String ADDPHOTOCLIP = "/PhotoManageControllerV203/addPhotoClip";//添加相册
    public static final String ADDCOVER = "/PhotoManageControllerV203/addCover";//添加封面
    public static final String DELPHOTOCLIP = "/PhotoManageControllerV203/delPhotoClip";
    public static final String QUERYCOVER = "/PhotoManageControllerV203/queryCover";
    public static final String QUERYPHOTO = "/PhotoManageControllerV203/queryPhoto";
    public static final String QUERYPHOTOCLIP = "/PhotoManageControllerV203/queryPhotoClip";

    //推荐商家
    private static final String QUERYRECOMMENDEDBUSINESSESLIST = "/RecommendedBusinessesControllerV201/queryRecommendedBusinessesList";
    private static final String DELETERECOMMENDEDBUSINESSES = "/RecommendedBusinessesControllerV201/deleteRecommendedBusinesses";
    private static final String UPDATERECOMMENDEDBUSINESSES = "/RecommendedBusinessesControllerV201/updateRecommendedBusinesses";
    private static final String ADDRECOMMENDEDBUSINESSES = "/RecommendedBusinessesControllerV201/addRecommendedBusinesses";


    private static final String ADDMERCHANTEXTRACTCASH = "/MerchantExtractCashControllerV204/addMerchantExtractCash";//商家提现
    private static final String QUERYMERCHANTEXTRACTCASH = "/MerchantExtractCashControllerV201/queryMerchantExtractCash";//查询提现
    private static final String QUERYMERCHANTEXTRACTCASHLIST = "/MerchantExtractCashControllerV201/queryMerchantExtractCashList";//显示提现申请记录


    /**
     * Same path as GET_VERIFY_CODE_URL, which getVerCodeUrl() joins to the host. This public copy
     * is the one other classes can read directly, as a bare path.
     */
    public static final String GETMESSAGECODE = "/UtilsControllerV201/getMessageCode";//验证码获取接口
    public static final String QUERYCATELOGDEFAULTDATA = "/CatelogDefaultDataController/queryCatelogDefaultData";
    public static final String UNSPAY = "/PayControllerV203/unsPay";//展示银联跳转页
    public static final String HTML5PYMENT = "/WeChatPayControllerV201/html5Pyment";//拉起微信支付接口(h5)
    public static final String USEORDERIDQUERYCHARGE = "/ChargeControllerV201/useOrderIdQueryCharge";//根据orderid查询充值订单

    public static final String ADD_ADVERT_DATA = "/AdvertisementControllerV204/addAdvertisement";// 增加落地页数据
    public static final String UPDATE_ADVERT_DATA = "/AdvertisementControllerV204/updateAdvertisement";// 修改落地页数据
    public static final String QUERY_ADVERT_DATA = "/AdvertisementControllerV204/queryAdvertisement";// 查找落地页数据

    public static final String MERCHANT_ACTIVITIES = "/MerchantControllerV202/merchantActivities";// 查找落地页数据v202

    /**
     * MerchantInfoProof() returns this path, while updateMerchantInfoUrl() returns the one on the
     * next line. Both sit on the V204 merchant controller but end in different actions.
     */
    private static final String MERCHANTINFOPROOF = "/MerchantControllerV204/merchantInfoProof";// 商户基本信息修改v204
    private static final String UPDATE_MERCHANT_INFO_URL = "/MerchantControllerV204/updateMerchantInfo";// 商户基本信息修改v204

    public static final String QUERY_APPFANS_DATA = "/MerchantControllerV205/xcxfansList";// 查询小程序营销粉丝

    public static final String QUERY_APP_REVENUE_STATISCTICS_DATA = "/MerchantControllerV205/viewRevenueStatistics";// 查看营收统计


    /**
     * Default host prefix. It has no trailing slash, so joining it to a path gives exactly one
     * slash between them. As a compile-time constant, its value is copied into any other class
     * that reads HOST directly when that class is compiled.
     */
    public static final String HOST = "https://merchant.app.example/mapp";



    /**
     * A compile-time boolean constant. Classes that read it get the value false copied in when
     * they are compiled, so changing it here only takes effect in them after they are rebuilt too.
     */
    public static final boolean IsDebug = false;// 调试开关

    /**
     * Reads mapp.host on every call and returns HOST when the property is unset. Nothing is
     * cached, so setting the property at runtime changes every address built afterwards, but not
     * strings callers already hold. A host given with a trailing slash yields a double slash, as
     * in the host, then "/", then "/UtilsControllerV201/getProvince".
     */
    private static String getAPIHost() {
        return System.getProperty("mapp.host", HOST);
    }


    /**
     * Named like a constant but is a method, so the host is resolved at each call, the same as
     * every other getter here.
     */
    public static String GET_UPLOAD_TOKEN() {
        return getAPIHost() + UPLOAD_TOKEN;
    }

    /**
     * With mapp.host unset, this returns HOST followed by /UtilsControllerV201/getMessageCode.
     * With the property set, the same path follows that host instead.
     */
    public static String getVerCodeUrl() {
        return getAPIHost() + GET_VERIFY_CODE_URL;
    }

    /**
     * Builds the address for checking the new number's code. getNewPhoneNumResultUrl() builds the
     * one for saving it. This class only builds the two addresses and enforces no order between
     * the requests.
     */
    public static String getNewNumVerCodeUrl() {
        return getAPIHost() + GET_NEW_PHONE_NUM_VERCODE;
    }

    public static String getNewPhoneNumResultUrl() {
        return getAPIHost() + GET_SET_NEW_PHONE_NUM_RESULT;
    }

    public static String getAppDataInfoUrl() {
        return getAPIHost() + GET_APP_DATA_URL;
    }

    /**
     * Builds the code-check address of the forgotten-password flow. getResetNewPasswordUrl() below
     * builds the address for the new password on the same merchant controller.
     */
    public static String getRetrievePasswordResultUrl() {
        return getAPIHost() + GET_RESET_PASSWORD_RESULT_URL;
    }

    public static String getResetNewPasswordUrl() {
        return getAPIHost() + GET_CHANGE_PASS_WORD_URL;
    }

    public static String getCircleUrl() {
        return getAPIHost() + GET_BUSINESS_CIRCLE_URL;
    }

    /**
     * The first-industry result feeds the second-industry request, but getSecondIndustryUrl()
     * takes no argument. Any industry id has to travel in the request the caller builds, not in
     * this address.
     */
    public static String getFirstIndustryUrl() {
        return getAPIHost() + GET_FIRST_INDUSTRY_DATA_URL;
    }

    public static String getSecondIndustryUrl() {
        return getAPIHost() + GET_SECOND_INDUSTRY_DATA_URL;
    }

    /**
     * The province, city and county getters all sit on the V201 utils controller and each returns
     * a fixed address. Any parent region has to be passed in the request itself.
     */
    public static String getProvinceUrl() {
        return getAPIHost() + GET_PROVINCE_DATA_URL;
    }

    public static String getCityUrl() {
        return getAPIHost() + GET_CITY_DATA_URL;
    }

    /**
     * Joins the path ending in getCounty to the host.
     */
    public static String getCountryUrl() {
        return getAPIHost() + GET_COUNTRY_DATA_URL;
    }

    /**
     * Password sign-in, code registration, profile completion and code sign-in
     * (getMerchantVerCodeSignIn) all use the V204 merchant controller, unlike most merchant paths
     * here, which use V201.
     */
    public static String getLoginDataUrl() {
        return getAPIHost() + GET_LOGIN_DATA_URL;
    }

    public static String getRegisteByVerifyCodeUrl() {
        return getAPIHost() + REGISTER_BY_VERIFY_CODE;
    }

    public static String getRegisterDataUrl() {
        return getAPIHost() + GET_REGISTER_DATA_URL;
    }

    public static String getBankInfoUrl() {
        return getAPIHost() + GET_BANK_INFO_URL;
    }

    public static String getBankLinkInfoUrl() {
        return getAPIHost() + GET_BANK_LINK_INFO_URL;
    }

    public static String getLogoutUrl() {
        return getAPIHost() + LOGOUT_APP_URL;
    }

    /**
     * The home-page path is on the V203 merchant controller, so it moves independently of the V201
     * paths around it.
     */
    public static String getHomePageDataUrl() {
        return getAPIHost() + GET_HOME_PAGE_DATA_URL;
    }

    public static String getQueryStoreFrontInfoUrl() {
        return getAPIHost() + GET_QUERY_STORE_FRONT_INFO;

    }

    /**
     * Builds the address on the V203 controller, the same version as the home-page data above.
     */
    public static String updateRatioDataUrl() {
        return getAPIHost() + UPDATE_RATIO_URL;
    }

    public static String getQueryBillDataUrl() {
        return getAPIHost() + GETBILL;
    }

    public static String getQueryOneDayBillDataUrl() {
        return getAPIHost() + QUERY_ONE_DAY_BILL_DATA_URL;
    }

    /**
     * Returns the updateMerchantInfo path. MerchantInfoProof() below returns a different V204
     * path, so picking between the two getters picks the server action.
     */
    public static String updateMerchantInfoUrl() {
        return getAPIHost() + UPDATE_MERCHANT_INFO_URL;
    }
    public static String MerchantInfoProof() {
        return getAPIHost() +MERCHANTINFOPROOF;
    }

    public static String getFansListUrl() {
        return getAPIHost() + GET_FANS_LIST_URL;
    }

    public static String queryMerchantInfoUrl() {
        return getAPIHost() + QUERY_MERCHANT_INFO_URL;
    }

    public static String addProductsUrl() {
        return getAPIHost() + ADD_PRODUCTS_URL;
    }

    public static String queryPayProductUrl() {
        return getAPIHost() + QUERY_PAY_PRODUCTS_LIST_URL;
    }

    public static String deleteProductUrl() {
        return getAPIHost() + DELETE_PRODUCT_URL;
    }

    public static String updateProductUrl() {
        return getAPIHost() + UPDATE_PRODUCT_URL;
    }

    /**
     * Returns the perfectSettlement path on the V201 merchant controller. addBankBindInfo() and
     * updateBankBindInfo() instead go to the bank-bind controller at V203.
     */
    public static String getUpdateBindBankInfoUrl() {
        return getAPIHost() + UPDATE_BIND_BANK_INFO_URL;
    }

    public static String addBankBindInfo() {
        return getAPIHost() + ADDBANKBINDINFO;
    }

    /**
     * Reads ADDNEWS, so it returns exactly the same string as addNews() further down.
     */
    public static String addAnouncementUrl() {
        return getAPIHost() + ADDNEWS;
    }

    public static String addMerchantPicAndVideo() {
        return getAPIHost() + ADD_MERCHENT_PICTURE_AND_VIDEO;
    }

    public static String queryProductLogoUrl() {
        return getAPIHost() + QUERY_PRODUCTS_LOGO_URL;
    }

    public static String rechargeAccountUrl() {
        return getAPIHost() + RECHARGE_ACCOUNT_URL;
    }
    /**
     * Returns the giftPensions path on the V204 trade controller. The bill getters above use the
     * V201 trade controller.
     */
    public static String sweepBackUrl() {
        return getAPIHost() + SWEEP_BACK_URL;
    }

    public static String queryMerchantQrCodeUrl() {
        return getAPIHost() + QUERY_MERCHANT_QRCODE_URL;
    }

    public static String queryAliPayUrl() {
        return getAPIHost() + QUERY_ALI_PAY_URL;
    }

    /**
     * Returns the person-info path, which is on a different controller from the staff list, add
     * and update getters that follow.
     */
    public static String getNewStaffInfoByMobileUrl() {
        return getAPIHost() + GET_STAFF_INFO_BY_PHONENUM_URL;
    }

    public static String getStaffListUrl() {
        return getAPIHost() + GET_STAFF_LIST_URL;
    }

    public static String addNewStaffUrl() {
        return getAPIHost() + ADD_STAFF_URL;
    }

    public static String updateClerkWorkStateUrl() {
        return getAPIHost() + UPDATE_CLERK_WORK_STATE_URL;
    }

    /**
     * Creating, listing, detailing, ending and updating red packets use the RedPacket controller.
     * The claim list (getQueryRedPacketInfoList) and updateRedPacketInfo() use the RedPacketInfo
     * controller.
     */
    public static String createRedPackage() {
        return getAPIHost() + CREATE_RED_PACKAGE;
    }

    public static String getMerchantMoneyCollectQr() {
        return getAPIHost() + GET_MERCHANTMONEYCOLLECTQR;
    }

    public static String getQueryRedPacketList() {
        return getAPIHost() + QUERY_RED_PACKETLIST;
    }

    public static String getQueryRedPacketInfoList() {
        return getAPIHost() + QUERY_RED_PACKET_INFOLIST;
    }

    public static String getAssetOccupancy() {
        return getAPIHost() + ASSET_OCCUPANCY;
    }

    public static String getQueryRedPacketInfo() {
        return getAPIHost() + QUERYREDPACKETINFO;
    }

    public static String getSettingsPlatformTime() {
        return getAPIHost() + SETTINGSPLATFORMTIME;
    }

    public static String getEndRedPacketIn() {
        return getAPIHost() + ENDREDPACKETIN;
    }

    /**
     * Returns the RedPacket controller path. Compare updateRedPacketInfo(), which returns the
     * RedPacketInfo controller path.
     */
    public static String getUpdateRedPacketInfo() {
        return getAPIHost() + UPDATEREDPACKETINFO;
    }

    public static String getQueryChargeAnnalList() {
        return getAPIHost() + QUERYCHARGEANNALLIST;
    }

    public static String getQueryMerchantProductsList() {
        return getAPIHost() + QUERYMERCHANTPRODUCTSLIST;
    }

    /**
     * Returns the same string as addAnouncementUrl(), since both read ADDNEWS.
     */
    public static String addNews() {
        return getAPIHost() + ADDNEWS;
    }

    public static String getNewsCountAndNewsContent() {
        return getAPIHost() + GETNEWSCOUNTANDNEWSCONTENT;
    }

    public static String deleteNews() {
        return getAPIHost() + DELETENEWS;
    }

    public static String getHomeRedPacketInfo() {
        return getAPIHost() + GETHOMEREDPACKETINFO;
    }

    /**
     * Unlike the other red-packet getters, this one returns a path on the V204 RedPacket
     * controller.
     */
    public static String sendRedPacketMessage() {
        return getAPIHost() + SENDREDPACKETMESSAGE;
    }

    /**
     * Returns UPDATE_REDPACKETINFO on the RedPacketInfo controller, not the same address as
     * getUpdateRedPacketInfo().
     */
    public static String updateRedPacketInfo() {
        return getAPIHost() + UPDATE_REDPACKETINFO;
    }

    public static String queryBankBindInfo() {
        return getAPIHost() + QUERYBANKBINDINFO;
    }

    public static String updateBankBindInfo() {
        return getAPIHost() + UPDATEBANKBINDINFO;
    }

    public static String getShareUrl() {
        return getAPIHost() + GETSHAREURL;
    }

    public static String getRedPacketQRUrl() {
        return getAPIHost() + GETREDPACKETQRURL;
    }

    public static String getMerchantVerCodeSignIn() {
        return getAPIHost() + MERCHANTVERCODESIGNIN;
    }

    public static String getFunctionServiceList() {
        return getAPIHost() + FUNCTION_SERVICE_LIST;
    }

    /**
     * The four recommended-business getters each join one RecommendedBusinesses V201 path. Each
     * returns a fixed address; the record to act on has to be carried in the request.
     */
    public static String getDeleteRecommendedBusinesses() {
        return getAPIHost() + DELETERECOMMENDEDBUSINESSES;
    }

    public static String getUpdateRecommendedBusinesses() {
        return getAPIHost() + UPDATERECOMMENDEDBUSINESSES;
    }

    public static String getQueryRecommendedBusinesses() {
        return getAPIHost() + QUERYRECOMMENDEDBUSINESSESLIST;
    }

    public static String getAddRecommendedBusinesses() {
        return getAPIHost() + ADDRECOMMENDEDBUSINESSES;
    }

    /**
     * Creating a withdrawal goes to the V204 controller, while the two withdrawal queries below go
     * to V201. Changing one version does not move the others.
     */
    public static String getAddMerchantExtractCash() {
        return getAPIHost() + ADDMERCHANTEXTRACTCASH;
    }

    public static String getQueryMerchantExtractCash() {
        return getAPIHost() + QUERYMERCHANTEXTRACTCASH;
    }

    public static String getQueryMerchantExtractCashList() {
        return getAPIHost() + QUERYMERCHANTEXTRACTCASHLIST;
    }
    /**
     * Returns the mini-program fans path on the V205 merchant controller. It is distinct from
     * getFansListUrl(), which uses the followed-merchant controller.
     */
    public static String getQueryAppFansList() {

        return getAPIHost() + QUERY_APPFANS_DATA;
    }
    /**
     * Returns the revenue-statistics path on the V205 merchant controller. The bill getters above
     * return trade-controller addresses instead.
     */
    public static String getQueryRevenueStatisticsList() {

        return getAPIHost() + QUERY_APP_REVENUE_STATISCTICS_DATA;
    }

}
