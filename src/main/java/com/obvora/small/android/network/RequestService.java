/*
 * Turns app inputs into form-style string maps and posts them to the backend, with one public
 * method per endpoint. Each public method picks a URL, either from a ServiceUrlConstants getter or
 * a fixed literal. It then fills a new map and passes the URL, the map and the caller's
 * ResultCallback to the OkHttpEngine instance obtained from the stored Context. Every public
 * method returns void, so results reach the caller only through that callback. Most methods fill
 * the static params field shared by all instances. Private static helpers build the larger
 * settlement and merchant-profile payloads and return their own new map, and toCents converts
 * red-packet yuan strings to integer cents.
 */
package com.obvora.small.android.network;

import android.content.Context;
import android.text.TextUtils;

import com.obvora.small.android.model.beans.QueryBankBindInfoBean;
import com.obvora.small.android.model.beans.activities.AliPayBean;
import com.obvora.small.android.model.beans.activities.ProductBean;
import com.obvora.small.android.model.beans.activities.RewardBackBean;
import com.obvora.small.android.model.beans.activities.StaffBeanItem;
import com.obvora.small.android.model.beans.login.RegisterBean;
import com.obvora.small.android.model.beans.login.RegisterVerCodeBean;
import com.obvora.small.android.model.beans.red_packet.QueryRedPacketDetailsBean;
import com.obvora.small.android.network.service.BaseService;
import com.obvora.small.android.util.crammer.StringUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Desc： 网络请求接口
 */
public class RequestService extends BaseService {
    private static String url;
    /**
     * Static, so one map reference is shared by every RequestService instance. Most request
     * methods first point it at a new HashMap and then fill it through this field, so that
     * assignment must come before the puts. The filled map is handed to OkHttpEngine, and later
     * calls replace the reference rather than clearing that map.
     */
    private static Map<String, String> params;

    /**
     * Stores the Context in the field inherited from BaseService. Every request method passes it
     * to OkHttpEngine.getInstance, so it must be set before any call.
     */
    public RequestService(Context context) {
        this.context = context;
    }

    /*红包信息查询*/
    public void queryRedPacketInfo(String redPacketId, ResultCallback callback) {
        String url = ServiceUrlConstants.getQueryRedPacketInfo();
        // A new map is assigned before each request so that keys left by a previous call, such as
        // pageSize or id, cannot leak into this one.
        RequestService.params = new HashMap<>();
        params.put("redPacketId", redPacketId);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /*红包记录列表*/
    public void queryRedPacketInfolist(String redPacketId, String rpType, String page, String pageSize, ResultCallback callback) {
        // The rpType argument is sent under the key qrType. Page and pageSize go over as the
        // caller's strings with no range check. queryRedPacketInfoList posts the same four keys to
        // the same URL.
        String url = ServiceUrlConstants.getQueryRedPacketInfoList();
        RequestService.params = new HashMap<>();
        params.put("redPacketId", redPacketId);
        params.put("qrType", rpType);
        params.put("page", page);
        params.put("pageSize", pageSize);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    //红包信息更新（经纬度取自红包信息本身）
    public void UpdateRedPacketInfo(QueryRedPacketDetailsBean.ValueBean redPacket, String range, String latitude, String longitude, String ed_startTime, String ed_endTime, String tv_link, String ed_product_url, String ed_join_time, String ed_exit_time, String mapMark, ResultCallback callback) {
        // Posts to the same URL and keys as UpdateRedPacketInfoV20. The only difference is the
        // source of the coordinates, which V20 takes from its own arguments.
        String url = ServiceUrlConstants.getUpdateRedPacketInfo();
        RequestService.params = new HashMap<>();
        // redPacket.getRpInfo() must be non-null. The id and title are sent only when non-empty,
        // and every other key is always present.
        if (!TextUtils.isEmpty(redPacket.getRpInfo().getId())) {
            params.put("id", "" + redPacket.getRpInfo().getId());
        }
        if (!TextUtils.isEmpty(redPacket.getRpInfo().getRp_title())) {
            params.put("rpTitle", "" + redPacket.getRpInfo().getRp_title());
        }

        /*纬度*/
        params.put("latitude", "" + redPacket.getRpInfo().getLatitude());
        /*经度*/
        params.put("longitude", "" + redPacket.getRpInfo().getLongitude());
        params.put("distance", range);
        // The "" + prefix turns a null time into the text "null" instead of a null map value.
        // distance, adImgUrl and adContentUrl are put as they are and may carry null.
        params.put("startTime", "" + ed_startTime);
        params.put("endTime", "" + ed_endTime);
        params.put("adImgUrl", tv_link);
        params.put("adContentUrl", ed_product_url);
        /*加入时间*/
        params.put("joinTime", "" + ed_join_time);
        /*退出时间*/
        params.put("exitTime", "" + ed_exit_time);
        /*mapMark*/
        params.put("mapMark", "" + mapMark);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    public void UpdateRedPacketInfoV20(QueryRedPacketDetailsBean.ValueBean redPacket, String range, String latitude, String longitude, String ed_startTime, String ed_endTime, String tv_link, String ed_product_url, String ed_join_time, String ed_exit_time, String mapMark, ResultCallback callback) {
        // Same payload as UpdateRedPacketInfo except for the coordinates. latitude and longitude
        // come from the arguments and are put without "" +, so a null reaches the map as null
        // rather than "null". redPacket.getRpInfo() must still be non-null for the id and title
        // checks.
        String url = ServiceUrlConstants.getUpdateRedPacketInfo();
        RequestService.params = new HashMap<>();
        if (!TextUtils.isEmpty(redPacket.getRpInfo().getId())) {
            params.put("id", "" + redPacket.getRpInfo().getId());
        }
        if (!TextUtils.isEmpty(redPacket.getRpInfo().getRp_title())) {
            params.put("rpTitle", "" + redPacket.getRpInfo().getRp_title());
        }
        /*纬度*/
        params.put("latitude", latitude);
        /*经度*/
        params.put("longitude", longitude);
        params.put("distance", range);
        params.put("startTime", "" + ed_startTime);
        params.put("endTime", "" + ed_endTime);
        params.put("adImgUrl", tv_link);
        params.put("adContentUrl", ed_product_url);
        /*加入时间*/
        params.put("joinTime", "" + ed_join_time);
        /*退出时间*/
        params.put("exitTime", "" + ed_exit_time);
        /*mapMark*/
        params.put("mapMark", "" + mapMark);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /*终止红包*/
    public void endRedPacketIn(String redPacketId, ResultCallback callback) {
        // The red packet id goes under the key id here, not under redPacketId as in the query
        // calls.
        String url = ServiceUrlConstants.getEndRedPacketIn();
        RequestService.params = new HashMap<>();
        params.put("id", redPacketId);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 完善合作方信息（新增结算信息）
     *
     * @param registerBean         　注册/变更信息
     * @param settleMode           结算方式
     * @param idCard               身份证号码
     * @param provinceCityCode     结算城市Code
     * @param provinceCityCodename 结算城市Name
     * @param callback             返回数据
     */
    public void perfectSettlement(RegisterBean registerBean, String settleMode, String idCard, String provinceCityCode, String provinceCityCodename, ResultCallback callback) {
        // The payload comes from setBindBankParams, which reads registerBean's fields directly, so
        // registerBean must be non-null. The result is stored in the shared params field before
        // posting.
        String url = ServiceUrlConstants.addBankBindInfo();
        params = setBindBankParams(registerBean, settleMode, idCard, provinceCityCode, provinceCityCodename);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    //查看结算信息
    public void queryBankBindInfo(ResultCallback callback) {
        // Posts an empty map, so this query sends no filter of its own.
        String url = ServiceUrlConstants.queryBankBindInfo();
        params = new HashMap<>();
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    //修改结算信息
    public void updateBankBindInfo(RegisterBean registerBean, String settleMode, String idCard, QueryBankBindInfoBean queryBankBindInfoBean, String provinceCityCode, String provinceCityCodename, ResultCallback callback) {
        // Uses setBindBankParams1, which adds the existing record's id and recharge codes taken
        // from queryBankBindInfoBean. That bean and its getValue() must be non-null.
        String url = ServiceUrlConstants.updateBankBindInfo();
        params = setBindBankParams1(registerBean, settleMode, idCard, queryBankBindInfoBean, provinceCityCode, provinceCityCodename);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 结算账户数据
     */
    private static Map<String, String> setBindBankParams(RegisterBean registerBean, String settleMode, String idCard, String provinceCityCode, String provinceCityCodename) {
        // Builds the settlement account payload for adding a binding. accountType and accountProp
        // are fixed. Card number, account name, bank name, branch, bank code and area go in only when non-empty,
        // while settleMode and idCard are always sent, with a null becoming "null".
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("accountType", "00");
        paramsMap.put("accountProp", "0");

        if (!StringUtil.isEmpty(registerBean.accountNum)) {//银行卡号
            paramsMap.put("accountNum", registerBean.accountNum);
        }
        if (!StringUtil.isEmpty(registerBean.accountName)) {
            paramsMap.put("accountName", registerBean.accountName);//开户名
        }
        if (!StringUtil.isEmpty(registerBean.bankName)) {
            paramsMap.put("bankName", registerBean.bankName);//银行名称
        }
        if (!StringUtil.isEmpty(registerBean.bank_line_name)) {
            paramsMap.put("bankLineName", registerBean.bank_line_name);//分行名称
        }
        // provinceCityCodename is sent only together with a non-empty provinceCityCode. It is then
        // put as it is, even if it is itself empty or null.
        if (!StringUtil.isEmpty(provinceCityCode)) {
            paramsMap.put("provinceCityCode", provinceCityCode);//结算城市
            paramsMap.put("provinceCityCodename", provinceCityCodename);
        }
        if (!StringUtil.isEmpty(registerBean.bankCode)) {
            paramsMap.put("bankCode", registerBean.bankCode);//甲方银行行号（可空）
        }
        paramsMap.put("settleMode", "" + settleMode);//结算账户：0（默认,T+0）1（T+1）
        paramsMap.put("idCard", "" + idCard);//身份证


        return paramsMap;
    }

    //结算信息接口
    private static Map<String, String> setBindBankParams1(RegisterBean registerBean, String settleMode, String idCard, QueryBankBindInfoBean queryBankBindInfoBean, String provinceCityCode, String provinceCityCodename) {
        // Applies the same rules to the same fields as setBindBankParams, then adds the record id
        // and both recharge codes that an update needs. The shared keys are duplicated, so a
        // change to one helper must be made in the other too, or the add and update payloads will
        // differ.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("accountType", "00");
        paramsMap.put("accountProp", "0");

        if (!StringUtil.isEmpty(registerBean.accountNum)) {
            paramsMap.put("accountNum", registerBean.accountNum);//银行卡号
        }
        if (!StringUtil.isEmpty(registerBean.accountName)) {
            paramsMap.put("accountName", registerBean.accountName);//开户名
        }
        if (!StringUtil.isEmpty(registerBean.bankName)) {
            paramsMap.put("bankName", registerBean.bankName);//银行名称
        }
        if (!StringUtil.isEmpty(registerBean.bank_line_name)) {
            paramsMap.put("bankLineName", registerBean.bank_line_name);//分行名称
        }
        if (!StringUtil.isEmpty(provinceCityCode)) {
            paramsMap.put("provinceCityCode", provinceCityCode);//结算城市
            paramsMap.put("provinceCityCodename", provinceCityCodename);
        }
        if (!StringUtil.isEmpty(registerBean.bankCode)) {
            paramsMap.put("bankCode", registerBean.bankCode);//甲方银行行号（可空）
        }
        paramsMap.put("settleMode", "" + settleMode);//结算账户：0（默认,T+0）1（T+1）
        paramsMap.put("idCard", "" + idCard);//身份证

        // queryBankBindInfoBean.getValue() must be non-null. The id is stringified with "" +, so a
        // null id is sent as "null".
        paramsMap.put("id", "" + queryBankBindInfoBean.getValue().getId());

        // Unlike the id, each recharge code is always sent, and an empty or null value becomes ""
        // rather than "null". For example a null merchant_no_tone gives merchantNoTone "", while
        // "123" stays "123".
        if (TextUtils.isEmpty(queryBankBindInfoBean.getValue().getMerchant_no_tone())) {
            paramsMap.put("merchantNoTone", "");//充值码(T+1)
        } else {
            paramsMap.put("merchantNoTone", "" + queryBankBindInfoBean.getValue().getMerchant_no_tone());//充值码(T+1)
        }
        if (TextUtils.isEmpty(queryBankBindInfoBean.getValue().getMerchant_no_tzero())) {
            paramsMap.put("merchantNoTzero", "");//充值码(T+0)
        } else {
            paramsMap.put("merchantNoTzero", "" + queryBankBindInfoBean.getValue().getMerchant_no_tzero());//充值码(T+0)
        }

        return paramsMap;
    }


    /**
     * 设置红包活动的参与/退出时间
     *
     * @param redPacketId     红包id
     * @param exitTime        退出时间
     * @param joinTime        参与时间
     * @param callback        返回数据
     */
    public void SettingsPlatformTime(String redPacketId, String exitTime, String joinTime, ResultCallback callback) {
        // exitTime and joinTime are put unchecked, so a null reaches the map as a null value.
        // UpdateRedPacketInfo instead stringifies its times with "" +.
        String url = ServiceUrlConstants.getSettingsPlatformTime();
        params = new HashMap<>();
        params.put("id", redPacketId);
        params.put("exitTime", exitTime);
        params.put("joinTime", joinTime);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 注册方式一，根据手机号进行注册
     *
     * @param registerVerCodeBean 　注册信息
     * @param callback            返回数据
     */
    public void registerByPhoneNum(RegisterVerCodeBean registerVerCodeBean, ResultCallback callback) {
        String url = ServiceUrlConstants.getRegisteByVerifyCodeUrl();
        // Builds a local map instead of using the shared params field. Each of the three keys is
        // left out when its value is empty, so a bean with only a phone number posts just
        // appLoginName.
        Map<String, String> param = new HashMap<>();
        if (!StringUtil.isEmpty(registerVerCodeBean.appLoginName)) {
            param.put("appLoginName", registerVerCodeBean.appLoginName);//手机号
        }
        if (!StringUtil.isEmpty(registerVerCodeBean.appPasswd)) {
            param.put("appPasswd", registerVerCodeBean.appPasswd);//登录密码
        }
        if (!StringUtil.isEmpty(registerVerCodeBean.verCode)) {
            param.put("verCode", registerVerCodeBean.verCode);//验证码
        }
        OkHttpEngine.getInstance(context).postAsynHttp(url, param, callback);
    }

    /**
     * 变更合作方信息（修改）
     *
     * @param registerBean 　注册/变更信息
     * @param callback     返回数据
     */
    public void updateMerchantInfo(RegisterBean registerBean, ResultCallback callback) {
        // The payload comes from setUpdataParams. getMerchangtPerfectInfo instead posts the output
        // of setRegisterParams to a different URL.
        String url = ServiceUrlConstants.updateMerchantInfoUrl();
        params = setUpdataParams(registerBean);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 查询合作方认证信息
     *
     * @param businessLicenseName 营业执照名称
     * @param businessLicenseNum  营业执照编号
     * @param contractName        联系人
     * @param idcardFrontPic      正面身份证
     * @param picPath             营业执照
     * @param idCard              身份证号码
     * @param callback            返回数据
     */
    public void MerchantInfoProof(String businessLicenseName, String businessLicenseNum, String contractName, String idcardFrontPic, String picPath, String idCard, ResultCallback callback) {
        // Every value is put unchecked, so null arguments land in the map as nulls. The idCard
        // argument is sent under contractIdcard.
        String url = ServiceUrlConstants.MerchantInfoProof();
        params = new HashMap<>();
        params.put("businessLicenseName", businessLicenseName);
        params.put("businessLicenseNum", businessLicenseNum);//营业执照编号
        params.put("contractName", contractName);//联系人/认证人简称
        params.put("idcardFrontPic", idcardFrontPic);//正面身份证
        params.put("picPath", picPath);//营业执照
        params.put("contractIdcard", idCard);//身份号码
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 完善合作方信息（新增）
     */
    private static Map<String, String> setParams(RegisterBean registerBean) {
        // Copies each non-empty registerBean field into a new map under its own key. Empty or null
        // fields are left out entirely rather than sent blank, and unlike setRegisterParams there
        // is no branch on is_ele_busi. businessDistrict is checked and put twice with the same
        // value, so the second put changes nothing.
        Map<String, String> paramsMap = new HashMap<>();
        if (!StringUtil.isEmpty(registerBean.personInChargeName)) {
            //负责人姓名
            paramsMap.put("personInChargeName", registerBean.personInChargeName);
        }
        if (!StringUtil.isEmpty(registerBean.personInChargePhone)) {
            //负责人电话
            paramsMap.put("personInChargePhone", registerBean.personInChargePhone);
        }

        if (!StringUtil.isEmpty(registerBean.latitude)) {
            paramsMap.put("latitude", registerBean.latitude);//纬度
        }
        if (!StringUtil.isEmpty(registerBean.longitude)) {
            paramsMap.put("longitude", registerBean.longitude);//经度
        }
        if (!StringUtil.isEmpty(registerBean.industry)) {
            paramsMap.put("industry", registerBean.industry);//商家类型
        }
        if (!StringUtil.isEmpty(registerBean.lklNo)) {
            paramsMap.put("lklNo", registerBean.lklNo);//拉卡拉码
        }
        if (!StringUtil.isEmpty(registerBean.businessDistrict)) {
            paramsMap.put("businessDistrict", registerBean.businessDistrict);//地址
        }
        if (!StringUtil.isEmpty(registerBean.storeIntroduction)) {
            paramsMap.put("storeIntroduction", registerBean.storeIntroduction);//门店介绍
        }
        if (!StringUtil.isEmpty(registerBean.detailAddress)) {
            paramsMap.put("detailAddress", registerBean.detailAddress);//详细地址
        }
        if (!StringUtil.isEmpty(registerBean.picPath)) {
            paramsMap.put("picPath", registerBean.picPath);//营业执照
        }
        if (!StringUtil.isEmpty(registerBean.contractName)) {
            paramsMap.put("contractName", registerBean.contractName);//名称
        }
        if (!StringUtil.isEmpty(registerBean.businessCityName)) {
            paramsMap.put("businessCityName", registerBean.businessCityName);//商家城市名称
        }
        if (!StringUtil.isEmpty(registerBean.businessLicenseNum)) {
            paramsMap.put("businessLicenseNum", registerBean.businessLicenseNum);//营业执照编号
        }
        if (!StringUtil.isEmpty(registerBean.name)) {
            paramsMap.put("name", registerBean.name);//开户名
        }
        if (!StringUtil.isEmpty(registerBean.ratio)) {
            paramsMap.put("ratio", registerBean.ratio);//返点比例
        }

        if (!StringUtil.isEmpty(registerBean.businessLicenseAreaid)) {
            paramsMap.put("businessLicenseAreaid", registerBean.businessLicenseAreaid);//城市code
        }
        if (!StringUtil.isEmpty(registerBean.storeLogo)) {
            paramsMap.put("storeLogo", registerBean.storeLogo);//头像
        }
        if (!StringUtil.isEmpty(registerBean.storePhone)) {
            paramsMap.put("storePhone", registerBean.storePhone);//门店电话
        }
        if (!StringUtil.isEmpty(registerBean.businessHours)) {
            paramsMap.put("businessHours", registerBean.businessHours);//营业时间
        }
        if (!StringUtil.isEmpty(registerBean.businessDistrictCode)) {
            paramsMap.put("businessDistrictCode", registerBean.businessDistrictCode);//商圈id
        }
        if (!StringUtil.isEmpty(registerBean.businessDistrict)) {
            paramsMap.put("businessDistrict", registerBean.businessDistrict);
        }

        if (!StringUtil.isEmpty(registerBean.appLoginname)) {
            paramsMap.put("appLoginname", registerBean.appLoginname);//注册手机号码
        }
        if (!StringUtil.isEmpty(registerBean.idcardFrontPic)) {
            paramsMap.put("idcardFrontPic", registerBean.idcardFrontPic);//身份证
        }
        return paramsMap;
    }


    /**
     * 查询充值和提现的流水记录
     *
     * @param callback 返回数据
     */
    public void queryChargeAnnalList(ResultCallback callback) {
        String url = ServiceUrlConstants.getQueryChargeAnnalList();
        // No parameters are sent. The map is still replaced, so params never holds keys from the
        // previous request.
        params = new HashMap<>();
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 请求可以推送的商家产品
     */
    public void queryMerchantProductsList(ResultCallback callback) {
        String url = ServiceUrlConstants.getQueryMerchantProductsList();
        // The qualified form RequestService.params names the same static field that other methods
        // assign as plain params.
        RequestService.params = new HashMap<>();
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 保存推送新闻接口
     *
     * @param title       　标题
     * @param picPath     　图片地址
     * @param content     　新闻内容
     * @param baseContent 商家id
     * @param pushContent 问答内容
     * @param rpId        　红包id
     * @param newsType    　新闻类型
     * @param callback    　返回数据
     */
    public void addNews(String title, String picPath, String content, String baseContent, String pushContent, String rpId, String newsType, ResultCallback callback) {
        String url = ServiceUrlConstants.addNews();
        // All seven fields are optional and left out when empty. A news item with only a title
        // posts just the single key title.
        params = new HashMap<>();
        if (!StringUtil.isEmpty(title)) {
            params.put("title", title);
        }
        if (!StringUtil.isEmpty(picPath)) {
            params.put("picPath", picPath);
        }
        if (!StringUtil.isEmpty(content)) {
            params.put("content", content);
        }
        if (!StringUtil.isEmpty(baseContent)) {
            params.put("baseContent", baseContent);
        }
        if (!StringUtil.isEmpty(pushContent)) {
            params.put("pushContent", pushContent);
        }
        if (!StringUtil.isEmpty(rpId)) {
            params.put("rpId", rpId);
        }
        if (!StringUtil.isEmpty(newsType)) {
            params.put("newsType", newsType);
        }
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 分页查询所有推送新闻
     */
    public void getNewsCountAndNewsContent(String page, String pageSize, ResultCallback callback) {
        // The paging pair goes over exactly as given, for example "1" and "20", with no range
        // check on the client.
        String url = ServiceUrlConstants.getNewsCountAndNewsContent();
        params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("page", page);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 删除新闻
     */
    public void deleteNews(String id, ResultCallback callback) {
        // The id is sent unchanged. An unknown or null id is still posted, and the outcome is
        // reported only through the callback.
        String url = ServiceUrlConstants.deleteNews();
        params = new HashMap<>();
        params.put("id", id);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 请求粉丝列表接口
     */
    public void getFansListApi(String condition, ResultCallback callback) {
        String url = ServiceUrlConstants.getFansListUrl();
        params = new HashMap<>();
        // With an empty or null condition the map stays empty, so this sends the same request as
        // the getFansListApi overload without a condition.
        if (!TextUtils.isEmpty(condition)) {
            params.put("condition", condition);
        }
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 查询红包活动列表接口
     */

    public void getHomeRedPacketInfo(ResultCallback callback) {
        String url = ServiceUrlConstants.getHomeRedPacketInfo();
        params = new HashMap<>();
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 发送好友红包消息
     */
    public void sendRedPacketMessage(String personAppLoginName, String rpId, ResultCallback callback) {
        // Both values are put unchecked. personAppLoginName names the recipient's login and rpId
        // the red packet.
        String url = ServiceUrlConstants.sendRedPacketMessage();
        params = new HashMap<>();
        params.put("personAppLoginName", personAppLoginName);
        params.put("rpId", rpId);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 更新红包活动的推送状态
     */
    public void updateRedPacketInfo(String rpId, String rpiId, ResultCallback callback) {
        // rpId and rpiId are two separate identifiers sent side by side. getRedPacketQRUrl sends
        // the same pair.
        String url = ServiceUrlConstants.updateRedPacketInfo();
        params = new HashMap<>();
        params.put("rpId", rpId);
        params.put("rpiId", rpiId);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 获取分享的URL地址
     */
    public void getShareUrl(ResultCallback callback) {
        // The method returns void, so the share URL is available only in the callback.
        String url = ServiceUrlConstants.getShareUrl();
        params = new HashMap<>();
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 修改返点
     */
    public void modifyRewardRatioApi(String value, String rebate, String discounts, String discountMode, String integralRatio, ResultCallback callback) {
        // The value argument is sent under the key ratio. All five settings go together on every
        // call, so each must be supplied, and a null one is put as a null map value.
        String url = ServiceUrlConstants.updateRatioDataUrl();
        params = new HashMap<>();
        params.put("ratio", value);
        params.put("rebate", rebate);
        params.put("discounts", discounts);
        params.put("discountMode", discountMode);
        params.put("integralRatio", integralRatio);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 修改开关
     */
    public void merchantActivities(String discountMode, ResultCallback callback) {
        // Uses a literal URL rather than a ServiceUrlConstants getter, so changing this endpoint
        // means editing this line.
        String url = "https://api.example/mapp/MerchantControllerV202/merchantActivities";
        params = new HashMap<>();
        params.put("discountMode", discountMode);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 获取代客户领红包的URL地址
     */
    public void getRedPacketQRUrl(String rpId, String rpiId, ResultCallback callback) {
        // Same rpId and rpiId pair and key names as updateRedPacketInfo, but posted to a different
        // URL.
        String url = ServiceUrlConstants.getRedPacketQRUrl();
        params = new HashMap<>();
        params.put("rpId", rpId);
        params.put("rpiId", rpiId);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 获取当前商家的收款明码
     *
     * @param callback 返回值
     */
    public void getMerchantMoneyCollectQr(ResultCallback callback) {
        // Empty payload: the request does not name the merchant whose code is returned.
        String url = ServiceUrlConstants.getMerchantMoneyCollectQr();
        params = new HashMap<>();
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 查询用于当前产品展示的图标
     *
     * @param iconId   图标id
     * @param callback 返回值
     */
    public void queryProductIcon(String iconId, ResultCallback callback) {
        // Posts the same URL and single iconId key as getProductLogoListApi, so the two calls
        // produce identical requests.
        String url = ServiceUrlConstants.queryProductLogoUrl();
        params = new HashMap<>();
        params.put("iconId", iconId);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * @param totalAmount  　总金额
     * @param callback     　返回参数
     * @param redPacketType 红包类型
     */
    public void createRedPackage(String totalAmount, String redPacketNumber, String redPacketType, String redPacketTitle, String startTime, String endTime, String adImgUrl, String adContentUrl, String qrType, String averageAmount, String activityJoinTime, String activityExitTime, String longitude, String latitude, String range, String minAmount, String maxAmount, String mapMark, ResultCallback callback) {
        String url = ServiceUrlConstants.createRedPackage();
        // The text fields are left out when empty. adImgUrl, adContentUrl, joinTime, exitTime,
        // longitude, latitude, distance and mapMark are always present, with a null turned into
        // "null". redPacketType must be non-null, because equals is later called on it, even
        // though an empty type is only skipped here.
        params = new HashMap<>();
        if (!TextUtils.isEmpty(totalAmount)) {
            // Amounts are entered in yuan and sent as whole cents. The decimal value is shifted
            // two places and truncated toward zero, so "12.5" becomes 1250 and "1.239" becomes
            // 123. A string that is not a number throws NumberFormatException here, and no request
            // is sent.
            int tAmount = toCents(totalAmount);
            params.put("totalAmount", "" + tAmount);
        }
        // The packet count, type and title are sent under the shorter keys rpNumber, rpType and
        // rpTitle, each only when non-empty.
        if (!TextUtils.isEmpty(redPacketNumber)) {
            params.put("rpNumber", "" + redPacketNumber);
        }
        if (!TextUtils.isEmpty(redPacketType)) {
            params.put("rpType", "" + redPacketType);
        }
        if (!TextUtils.isEmpty(redPacketTitle)) {
            params.put("rpTitle", "" + redPacketTitle);
        }
        if (!TextUtils.isEmpty(startTime)) {
            params.put("startTime", "" + startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTime", "" + endTime);
        }
        /*广告图片url*/
        params.put("adImgUrl", "" + adImgUrl);
        /*用户领取现金成功后打开的界面*/
        params.put("adContentUrl", "" + adContentUrl);
        /*红包领取方式*/
        if (!TextUtils.isEmpty(qrType)) {
            params.put("qrType", "" + qrType);
        }
        // averageAmount is always sent. An empty value goes over unconverted as "" (or "null" for
        // null), and any other value is converted to cents, so "0.5" becomes 50.
        if (TextUtils.isEmpty(averageAmount)) {
            /*平均领取金额*/
            params.put("averageAmount", "" + averageAmount);
        } else {
            /*平均领取金额*/
            int aAmount = toCents(averageAmount);
            params.put("averageAmount", "" + aAmount);
        }
        // For type "1" the per-packet minimum and maximum are forced to the average. An average of
        // "2" therefore sends averageAmount, minAmount and maxAmount all as 200. This override
        // must run before the min and max branches below read these variables.
        if (redPacketType.equals("1")) {
            maxAmount = averageAmount;
            minAmount = averageAmount;
        }
        // minAmount is always present and is blank when empty, while maxAmount below is left out
        // entirely when empty.
        if (TextUtils.isEmpty(minAmount)) {
            /*单红包最小领取金额*/
            params.put("minAmount", "" + minAmount);
        } else {
            int min_Amount = toCents(minAmount);
            params.put("minAmount", "" + min_Amount);
        }
        if (!TextUtils.isEmpty(maxAmount)) {
            /*单红包最大领取金额*/
            int m_Amount = toCents(maxAmount);
            params.put("maxAmount", "" + m_Amount);
        }
        /*加入时间*/
        params.put("joinTime", "" + activityJoinTime);
        /*退出时间*/
        params.put("exitTime", "" + activityExitTime);
        /*经度*/
        params.put("longitude", "" + longitude);
        /*纬度*/
        params.put("latitude", "" + latitude);
        /*距离*/
        params.put("distance", "" + range);
        /*地图标记*/
        params.put("mapMark", "" + mapMark);

        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * BigDecimal.valueOf goes through the double's shortest decimal text, so "0.29" becomes
     * exactly 29, where multiplying the double by 100 and casting would give 28. intValue drops
     * any fraction. For values beyond the int range it keeps only the low 32 bits.
     */
    private static int toCents(String yuan) {
        return BigDecimal.valueOf(Double.parseDouble(yuan)).movePointRight(2).intValue();
    }

    /**
     * 红包列表和详情
     *
     * @param page     　页码
     * @param pageSize 　每页多少条
     * @param callback 返回值
     */
    public void queryRedPacketList(String rpStatus, String rpType, String page, String pageSize, ResultCallback callback) {
        // rpType is sent under the key qrType, as in the red packet record queries. rpStatus, page
        // and pageSize are put as given.
        String url = ServiceUrlConstants.getQueryRedPacketList();
        params = new HashMap<>();
        params.put("rpStatus", rpStatus);
        params.put("qrType", rpType);
        params.put("page", page);
        params.put("pageSize", pageSize);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 合作方查看信息
     *
     * @param callback 返回值
     */
    public void getMerchantInfoApi(ResultCallback callback) {
        String url = ServiceUrlConstants.queryMerchantInfoUrl();
        params = new HashMap<>();
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 合作方商家功能列表
     *
     * @param callback 返回值
     */
    public void getFunctionServiceList(ResultCallback callback) {
        // Empty payload, like the other argument-free queries. The list arrives only through the
        // callback.
        String url = ServiceUrlConstants.getFunctionServiceList();
        params = new HashMap<>();
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 合作方完善信息
     *
     * @param registerBean 　注册/变更信息
     * @param callback     　返回数据
     */
    public void getMerchangtPerfectInfo(RegisterBean registerBean, ResultCallback callback) {
        // The map is built before the URL is looked up, and neither step depends on the other.
        // setRegisterParams reads registerBean directly, so it must be non-null.
        params = setRegisterParams(registerBean);
        String url = ServiceUrlConstants.getRegisterDataUrl();
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 添加推荐商家
     */
    public void addRecommendedBusinesses(String recTitle, String recPicture, ResultCallback callback) {
        // recTitle and recPicture are put unchecked. UpdateRecommendedBusinesses sends the same
        // two keys plus the record id.
        String url = ServiceUrlConstants.getAddRecommendedBusinesses();
        params = new HashMap<>();
        params.put("recTitle", recTitle);
        params.put("recPicture", recPicture);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 修改推荐商家
     */
    public void UpdateRecommendedBusinesses(String recTitle, String recPicture, String id, ResultCallback callback) {
        String url = ServiceUrlConstants.getUpdateRecommendedBusinesses();
        params = new HashMap<>();
        params.put("recTitle", recTitle);
        params.put("recPicture", recPicture);
        params.put("id", id);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 删除推荐商家
     */
    public void DeleteRecommendedBusinesses(String rbId, ResultCallback callback) {
        // Deletion identifies the record with the key rbId, whereas the update call uses id.
        String url = ServiceUrlConstants.getDeleteRecommendedBusinesses();
        params = new HashMap<>();
        params.put("rbId", rbId);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 查询推荐商家
     */
    public void QueryRecommendedBusinesses(ResultCallback callback) {
        String url = ServiceUrlConstants.getQueryRecommendedBusinesses();
        params = new HashMap<>();
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 商家提现
     */
    public void getAddMerchantExtractCash(String extractAmount, String serviceCharge, ResultCallback callback) {
        // extractAmount and serviceCharge are passed as the caller's strings. Unlike
        // createRedPackage, nothing is converted to cents, so the unit is whatever the caller
        // supplies.
        String url = ServiceUrlConstants.getAddMerchantExtractCash();
        params = new HashMap<>();
        params.put("extractAmount", extractAmount);
        params.put("serviceCharge", serviceCharge);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 查询商家提现信息
     */
    public void getQueryMerchantExtractCash(ResultCallback callback) {
        String url = ServiceUrlConstants.getQueryMerchantExtractCash();
        params = new HashMap<>();
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 查询商家提现记录
     */
    public void getQueryMerchantExtractCashList(ResultCallback callback) {
        String url = ServiceUrlConstants.getQueryMerchantExtractCashList();
        params = new HashMap<>();
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 查询粉丝列表
     */
    public void getQueryAppFansList(ResultCallback callback) {
        String url = ServiceUrlConstants.getQueryAppFansList();
        params = new HashMap<>();
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 查询营收统计
     */
    public void getQueryRevenueStatisticsList(ResultCallback callback) {
        String url = ServiceUrlConstants.getQueryRevenueStatisticsList();
        params = new HashMap<>();
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 账号密码登录
     */
    public void getLoginDataApi(String userName, String userPassword, String roleType, JSONObject jsonObject, ResultCallback callback) {
        // The device info object is flattened with "" +, which calls JSONObject.toString so that
        // JSON text is sent. A null object gives "null". The role travels under role.
        String url = ServiceUrlConstants.getLoginDataUrl();
        params = new HashMap<>();
        params.put("appLoginName", userName);
        params.put("appPasswd", userPassword);
        params.put("role", roleType);
        params.put("loginDeviceInfo", "" + jsonObject);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 验证码登录
     */
    public void merchantVerCodeSignIn(String userName, String verCode, String roleType, JSONObject jsonObject, ResultCallback callback) {
        // Mirrors getLoginDataApi but sends verCode in place of appPasswd. role and
        // loginDeviceInfo are filled the same way.
        String url = ServiceUrlConstants.getMerchantVerCodeSignIn();
        params = new HashMap<>();
        params.put("appLoginName", userName);
        params.put("verCode", verCode);
        params.put("role", roleType);
        params.put("loginDeviceInfo", "" + jsonObject);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 查询省份
     */
    public void getProvinceDataApi(String value, ResultCallback callback) {
        // The lookup value goes under proKey. The city and county queries use cityKey and
        // countyKey instead.
        String url = ServiceUrlConstants.getProvinceUrl();
        params = new HashMap<>();
        params.put("proKey", value);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 查询城市
     */
    public void getCityDataApi(String provinceid, ResultCallback callback) {
        String url = ServiceUrlConstants.getCityUrl();
        params = new HashMap<>();
        // The provinceid argument is sent under the key cityKey.
        params.put("cityKey", provinceid);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 查询区县
     */
    public void getCountryDataApi(String value, ResultCallback callback) {
        String url = ServiceUrlConstants.getCountryUrl();
        params = new HashMap<>();
        params.put("countyKey", value);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 查询银行列表
     */
    public void getBankListApi(ResultCallback callback) {
        String url = ServiceUrlConstants.getBankInfoUrl();
        params = new HashMap<>();
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 查询银行支行列表
     */
    public void getBankLinkListApi(String bankName, String branchKeyword, ResultCallback callback) {
        String url = ServiceUrlConstants.getBankLinkInfoUrl();
        params = new HashMap<>();
        params.put("bankName", bankName);
        // The branchKeyword argument is sent under the key "bankLinkName".
        params.put("bankLinkName", branchKeyword);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 查询一级行业
     */
    public void getFirstIndustryDataApi(String value, ResultCallback callback) {
        String url = ServiceUrlConstants.getFirstIndustryUrl();
        params = new HashMap<>();
        // The first-level lookup uses the key oneKey. The second-level call below uses towKey, and
        // both are sent exactly as spelled.
        params.put("oneKey", value);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 查询二级行业
     */
    public void getSecondIndustryDataApi(String value, ResultCallback callback) {
        String url = ServiceUrlConstants.getSecondIndustryUrl();
        params = new HashMap<>();
        // The key is sent as towKey, so changing its spelling changes the request.
        params.put("towKey", value);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 查询商圈
     */
    public void getBusinessCircleDataApi(String circleId, ResultCallback callback) {
        String url = ServiceUrlConstants.getCircleUrl();
        params = new HashMap<>();
        // The circleId argument is sent under businessCircleKey.
        params.put("businessCircleKey", circleId);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 找回密码
     */
    public void retrivePassWordApi(String userName, String verifyCode, String newPassWord, ResultCallback callback) {
        String url = ServiceUrlConstants.getRetrievePasswordResultUrl();
        params = new HashMap<>();
        // The login name, SMS code and new password go in one request. The new password uses
        // newAppPasswd, the same key that resetNewPassword uses.
        params.put("appLoginName", userName);
        params.put("verCode", verifyCode);
        params.put("newAppPasswd", newPassWord);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 获取验证码
     */
    public void getVerCodeApi(String value, String mark, ResultCallback callback) {
        String url = ServiceUrlConstants.getVerCodeUrl();
        params = new HashMap<>();
        // The value argument is the phone number, sent as mobileNo, and mark is passed through.
        // getMessageCode posts the same two keys to a literal URL.
        params.put("mobileNo", value);
        params.put("mark", mark);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 扫码返现
     */
    public void getSweepBackResultApi(RewardBackBean rewardBackBean, ResultCallback callback) {
        String url = ServiceUrlConstants.sweepBackUrl();
        params = new HashMap<>();
        // rewardBackBean must be non-null. Only serialNumber is optional, and the other five
        // fields are put unchecked, so a null field reaches the map as null.
        params.put("personAppLoginName", rewardBackBean.personAppLoginName);
        if (!StringUtil.isEmpty(rewardBackBean.serialNumber)) {
            params.put("serialNumber", rewardBackBean.serialNumber);
        }
        params.put("currency", rewardBackBean.currency);
        params.put("realCharge", rewardBackBean.realCharge);
        params.put("ratio", rewardBackBean.ratio);
        params.put("goldPathway", rewardBackBean.goldPathway);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 查询门店信息
     */
    public void getQueryStoreFrontInfoApi(ResultCallback callback) {
        String url = ServiceUrlConstants.getQueryStoreFrontInfoUrl();
        params = new HashMap<>();
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 查询应用版本
     */
    public void getAppVersionApi(String client, ResultCallback callback) {
        String url = ServiceUrlConstants.getAppDataInfoUrl();
        params = new HashMap<>();
        // client is the only key sent, and it goes over as given.
        params.put("client", client);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 首页数据
     */
    public void getHomePageDataApi(ResultCallback callback) {
        String url = ServiceUrlConstants.getHomePageDataUrl();
        params = new HashMap<>();
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 支付宝下单
     */
    public void queryAliPayApi(AliPayBean aliPayBean, ResultCallback callback) {
        String url = ServiceUrlConstants.queryAliPayUrl();
        params = new HashMap<>();
        // body, subject and totalAmount are copied from aliPayBean as strings. Unlike
        // createRedPackage, totalAmount is not converted to cents here.
        params.put("body", aliPayBean.body);
        params.put("subject", aliPayBean.subject);
        params.put("totalAmount", aliPayBean.totalAmount);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 退出登录
     */
    public void logoutApi(ResultCallback callback) {
        String url = ServiceUrlConstants.getLogoutUrl();
        params = new HashMap<>();
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 查询账单
     */
    public void queryBillDataUrl(String pageIndex, String pageNumber, String data, String goldPathway, ResultCallback callback) {
        String url = ServiceUrlConstants.getQueryBillDataUrl();
        params = new HashMap<>();
        // pageIndex and pageNumber become page and pageSize, and the data argument is sent under
        // the key date. goldPathway is passed through alongside them.
        params.put("page", pageIndex);
        params.put("pageSize", pageNumber);
        params.put("date", data);
        params.put("goldPathway", goldPathway);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 根据手机号查询店员信息
     */
    public void getStaffInfoByMobileApi(String mobilePhone, String statusVal, ResultCallback callback) {
        String url = ServiceUrlConstants.getNewStaffInfoByMobileUrl();
        params = new HashMap<>();
        // mobilePhone is sent as addPhoneNumber and statusVal unchanged.
        params.put("addPhoneNumber", mobilePhone);
        params.put("statusVal", statusVal);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 添加店员
     */
    public void addStaffApi(StaffBeanItem staffBeanItem, ResultCallback callback) {
        String url = ServiceUrlConstants.addNewStaffUrl();
        // Each staff field is optional, and several are renamed on the way: app_passwd becomes
        // clerkPassword, idcard_state becomes state, phone_num becomes phonenum and id becomes
        // personId. A bean with only a name posts just that one key.
        params = new HashMap<>();
        if (!StringUtil.isEmpty(staffBeanItem.sex)) {
            params.put("sex", staffBeanItem.sex);
        }
        if (!StringUtil.isEmpty(staffBeanItem.idcard)) {
            params.put("idcard", staffBeanItem.idcard);
        }
        if (!StringUtil.isEmpty(staffBeanItem.name)) {
            params.put("name", staffBeanItem.name);
        }
        if (!StringUtil.isEmpty(staffBeanItem.app_passwd)) {
            params.put("clerkPassword", staffBeanItem.app_passwd);
        }
        if (!StringUtil.isEmpty(staffBeanItem.idcard_state)) {
            params.put("state", staffBeanItem.idcard_state);
        }
        if (!StringUtil.isEmpty(staffBeanItem.phone_num)) {
            params.put("phonenum", staffBeanItem.phone_num);
        }
        if (!StringUtil.isEmpty(staffBeanItem.id)) {
            params.put("personId", staffBeanItem.id);
        }
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 资产占用
     */
    public void assetOccupancy(ResultCallback callback) {
        String url = ServiceUrlConstants.getAssetOccupancy();
        params = new HashMap<>();
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 请求粉丝列表接口（无筛选条件）
     */
    public void getFansListApi(ResultCallback callback) {
        // Equivalent to getFansListApi(condition) with an empty condition: same URL and an empty
        // map.
        String url = ServiceUrlConstants.getFansListUrl();
        params = new HashMap<>();
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 查询产品图标
     */
    public void getProductLogoListApi(String iconId, ResultCallback callback) {
        String url = ServiceUrlConstants.queryProductLogoUrl();
        params = new HashMap<>();
        params.put("iconId", iconId);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 添加产品
     */
    public void addProductsUrlApi(ProductBean pushProductBean, ResultCallback callback) {
        String url = ServiceUrlConstants.addProductsUrl();
        // All seven product fields are put unchecked, so pushProductBean must be non-null and a
        // null field reaches the map as null. The update call below sends the same keys plus id.
        params = new HashMap<>();
        params.put("productsName", pushProductBean.products_name);
        params.put("productsType", pushProductBean.products_type);
        params.put("productsLogo", pushProductBean.products_logo);
        params.put("productsAddress", pushProductBean.products_address);
        params.put("isEleBusi", pushProductBean.isEleBusi);
        params.put("productDesct", pushProductBean.productDesct);
        params.put("integralScale", pushProductBean.integralScale);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 修改产品
     */
    public void updateProductUrlApi(ProductBean pushProductBean, ResultCallback callback) {
        String url = ServiceUrlConstants.updateProductUrl();
        // Same keys as addProductsUrlApi plus id, which names the product to change.
        params = new HashMap<>();
        params.put("productsName", pushProductBean.products_name);
        params.put("id", pushProductBean.id);
        params.put("productsLogo", pushProductBean.products_logo);
        params.put("productsAddress", pushProductBean.products_address);
        params.put("isEleBusi", pushProductBean.isEleBusi);
        params.put("productDesct", pushProductBean.productDesct);
        params.put("integralScale", pushProductBean.integralScale);
        params.put("productsType", pushProductBean.products_type);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 查询商家二维码
     */
    public void queryMerchantQrCodeApi(ResultCallback callback) {
        String url = ServiceUrlConstants.queryMerchantQrCodeUrl();
        params = new HashMap<>();
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 查询付费产品列表
     */
    public void getPayProductList(ResultCallback callback) {
        String url = ServiceUrlConstants.queryPayProductUrl();
        params = new HashMap<>();
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 删除产品
     */
    public void deleteProductsUrlApi(String id, ResultCallback callback) {
        String url = ServiceUrlConstants.deleteProductUrl();
        params = new HashMap<>();
        params.put("id", id);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 店员列表
     */
    public void getStaffListApi(String state, ResultCallback callback) {
        String url = ServiceUrlConstants.getStaffListUrl();
        params = new HashMap<>();
        // state is sent as given, and its accepted values are not checked here.
        params.put("state", state);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 修改店员工作状态
     */
    public void updateClerkStateApi(String id, String state, String phoneNum, String person_id, ResultCallback callback) {
        String url = ServiceUrlConstants.updateClerkWorkStateUrl();
        params = new HashMap<>();
        // person_id goes under personId and phoneNum under phonenum, the same spellings that
        // addStaffApi uses.
        params.put("state", state);
        params.put("id", id);
        params.put("phonenum", phoneNum);
        params.put("personId", person_id);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 获取七牛上传token
     */
    public void getQiNiuToken(String bucket, ResultCallback callback) {
        String url = ServiceUrlConstants.GET_UPLOAD_TOKEN();
        params = new HashMap<>();
        // The bucket name is the only key. The token comes back only through the callback.
        params.put("bucket", bucket);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 红包记录列表
     */
    public void queryRedPacketInfoList(String redPacketId, String qrtype, String page, String pageSize, ResultCallback callback) {
        String url = ServiceUrlConstants.getQueryRedPacketInfoList();
        // Same URL and keys as queryRedPacketInfolist, with the qrtype argument sent under qrType.
        params = new HashMap<>();
        params.put("redPacketId", redPacketId);
        params.put("qrType", qrtype);
        params.put("page", page);
        params.put("pageSize", pageSize);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 修改密码
     */
    public void resetNewPassword(String originalPassWord, String newPassWord, ResultCallback callback) {
        String url = ServiceUrlConstants.getResetNewPasswordUrl();
        params = new HashMap<>();
        // The current password goes under appPasswd, the key the login call also uses, and the new
        // one under newAppPasswd.
        params.put("appPasswd", originalPassWord);
        params.put("newAppPasswd", newPassWord);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 获取新手机号验证码
     */
    public void getNewNumVercode(String phoneNum, ResultCallback callback) {
        String url = ServiceUrlConstants.getNewNumVerCodeUrl();
        params = new HashMap<>();
        // Only the new number is sent, as newMobileNo. getNewNumResult then needs both the old and
        // the new code.
        params.put("newMobileNo", phoneNum);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 更换手机号
     */
    public void getNewNumResult(String oldNum, String oldVercode, String newNum, String newVercode, ResultCallback callback) {
        String url = ServiceUrlConstants.getNewPhoneNumResultUrl();
        params = new HashMap<>();
        // Both numbers and both codes go in one request: verCode pairs with the old number and
        // newVerCode with the new one.
        params.put("appLoginName", oldNum);
        params.put("verCode", oldVercode);
        params.put("newAppLoginName", newNum);
        params.put("newVerCode", newVercode);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 微信H5支付
     */
    public void html5Pyment(String totalFee, String body, String ip, ResultCallback callback) {
        // Literal URL. totalFee, body and ip go over as the caller's strings, with no unit
        // conversion.
        String url = "https://api.example/mapp/WeChatPayControllerV201/html5Pyment";
        params = new HashMap<>();
        params.put("totalFee", totalFee);
        params.put("body", body);
        params.put("ip", ip);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 支付下单
     */
    public void unsPAY(String payType, String amount, ResultCallback callback) {
        // Literal URL. payType and amount are passed through unconverted.
        String url = "https://api.example/mapp/PayControllerV203/unsPay";
        params = new HashMap<>();
        params.put("payType", payType);
        params.put("amount", amount);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 根据订单号查询充值结果
     */
    public void useOrderIdQueryCharge(String orderId, ResultCallback callback) {
        String url = "https://api.example/mapp/ChargeControllerV201/useOrderIdQueryCharge";
        params = new HashMap<>();
        // The order id is the only key, and the charge result comes back only through the
        // callback.
        params.put("orderId", orderId);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 查询目录默认数据
     */
    public void queryCatelogDefaultData(String catalogId, ResultCallback callback) {
        String url = "https://api.example/mapp/CatelogDefaultDataController/queryCatelogDefaultData";
        params = new HashMap<>();
        // The catalogId argument is sent under the key "id".
        params.put("id", catalogId);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 查询封面
     */
    public void queryCover(ResultCallback callback) {
        // Literal URL with an empty payload.
        String url = "https://api.example/mapp/PhotoManageControllerV203/queryCover";
        params = new HashMap<>();
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 查询相册
     */
    public void queryPhotoClip(ResultCallback callback) {
        // Literal URL with an empty payload, like queryCover.
        String url = "https://api.example/mapp/PhotoManageControllerV203/queryPhotoClip";
        params = new HashMap<>();
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 添加相册
     */
    public void addPhotoClip(String folderName, ResultCallback callback) {
        String url = "https://api.example/mapp/PhotoManageControllerV203/addPhotoClip";
        params = new HashMap<>();
        params.put("folderName", folderName);
        // seq is always sent as an empty string, so folderName is the only value the caller
        // supplies.
        params.put("seq", "");
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 添加封面
     */
    public void addCover(String store_background_picture, String carousel_figure, ResultCallback callback) {
        String url = "https://api.example/mapp/PhotoManageControllerV203/addCover";
        params = new HashMap<>();
        // These keys are snake_case, while setRegisterParams sends the same kind of data as
        // storeBackgroundPicture and carouselFigure.
        params.put("store_background_picture", store_background_picture);
        params.put("carousel_figure", carousel_figure);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 添加广告
     */
    public void addAdvertData(String photoUrl, String adUrl, ResultCallback callback) {
        String url = "https://api.example/mapp/AdvertisementControllerV204/addAdvertisement";
        params = new HashMap<>();
        // photoUrl and adUrl are put unchecked. updateAdvertData sends the same two keys plus the
        // ad's id.
        params.put("photoUrl", photoUrl);
        params.put("adUrl", adUrl);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 查询广告
     */
    public void queryAdvertData(ResultCallback callback) {
        String url = "https://api.example/mapp/AdvertisementControllerV204/queryAdvertisement";
        params = new HashMap<>();
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 修改广告
     */
    public void updateAdvertData(String advertId, String photoUrl, String adUrl, ResultCallback callback) {
        String url = "https://api.example/mapp/AdvertisementControllerV204/updateAdvertisement";
        params = new HashMap<>();
        // The advertId argument is sent under the key adId.
        params.put("adId", advertId);
        params.put("photoUrl", photoUrl);
        params.put("adUrl", adUrl);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 添加照片
     */
    public void addPhoto(String photoUrl, String catelogId, ResultCallback callback) {
        String url = "https://api.example/mapp/PhotoManageControllerV203/addPhoto";
        params = new HashMap<>();
        params.put("photoUrl", photoUrl);
        params.put("catelogId", catelogId);
        // seq is sent empty here too, as in addPhotoClip, and catelogId is sent as spelled.
        params.put("seq", "");
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 查询照片
     */
    public void queryPhoto(String catelogId, ResultCallback callback) {
        String url = "https://api.example/mapp/PhotoManageControllerV203/queryPhoto";
        params = new HashMap<>();
        params.put("catelogId", catelogId);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 删除照片
     */
    public void delPhoto(String photoId, String catelogId, ResultCallback callback) {
        String url = "https://api.example/mapp/PhotoManageControllerV203/delPhoto";
        params = new HashMap<>();
        // A photo is deleted by its photoId together with its catelogId.
        params.put("photoId", photoId);
        params.put("catelogId", catelogId);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 删除相册
     */
    public void delPhotoClip(String photoClipId, ResultCallback callback) {
        String url = "https://api.example/mapp/PhotoManageControllerV203/delPhotoClip";
        params = new HashMap<>();
        params.put("photoClipId", photoClipId);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 获取短信验证码
     */
    public void getMessageCode(String mobileNo, String mark, ResultCallback callback) {
        // Same keys as getVerCodeApi but with a literal URL, so the two calls can reach different
        // endpoints.
        String url = "https://api.example/mapp/UtilsControllerV201/getMessageCode";
        params = new HashMap<>();
        params.put("mobileNo", mobileNo);
        params.put("mark", mark);
        OkHttpEngine.getInstance(context).postAsynHttp(url, params, callback);
    }

    /**
     * 完善合作方信息
     */
    private static Map<String, String> setRegisterParams(RegisterBean registerBean) {
        // Builds the full merchant profile for getMerchangtPerfectInfo. Most fields are sent only
        // when non-empty, but the is_ele_busi flag decides how the location group is handled. For
        // "0" those location and licence fields are sent as empty strings, and otherwise each one
        // is copied only if non-empty. storePhone is always put.
        Map<String, String> paramsMap = new HashMap<>();
        if (!StringUtil.isEmpty(registerBean.personInChargeName)) {
            //负责人姓名
            paramsMap.put("personInChargeName", registerBean.personInChargeName);
        }
        if (!StringUtil.isEmpty(registerBean.personInChargePhone)) {
            //负责人电话
            paramsMap.put("personInChargePhone", registerBean.personInChargePhone);
        }
        if (!StringUtil.isEmpty(registerBean.is_ele_busi)) {
            //是否是电商
            paramsMap.put("isEleBusi", registerBean.is_ele_busi);
        }
        if (!StringUtil.isEmpty(registerBean.integral_ratio)) {
            //积分比例
            paramsMap.put("integral_ratio", registerBean.integral_ratio);
        }

        if (!StringUtil.isEmpty(registerBean.store_email)) {
            paramsMap.put("store_email", registerBean.store_email);//邮箱地址
        }
        if (!StringUtil.isEmpty(registerBean.counterId)) {
            paramsMap.put("counterId", registerBean.counterId);//营业部
        }



        //非电商
        if ("0".equals(registerBean.is_ele_busi)) {
            paramsMap.put("latitude", "");//纬度
            paramsMap.put("longitude", "");//经度
            paramsMap.put("businessDistrict", "");//地址
            paramsMap.put("detailAddress", "");//详细地址
            paramsMap.put("businessCityName", "");//商家城市名称
            paramsMap.put("businessLicenseNum", "");//营业执照编号
            paramsMap.put("businessHours", "");//营业时间
            paramsMap.put("businessDistrictCode", "");//商圈id
            paramsMap.put("businessDistrict", "");

        } else {
            if (!StringUtil.isEmpty(registerBean.latitude)) {
                paramsMap.put("latitude", registerBean.latitude);//纬度
            }
            if (!StringUtil.isEmpty(registerBean.businessLicenseAreaid)) {
                paramsMap.put("businessLicenseAreaid", registerBean.businessLicenseAreaid);//所属城市ID
            }
            if (!StringUtil.isEmpty(registerBean.longitude)) {
                paramsMap.put("longitude", registerBean.longitude);//经度
            }
            if (!StringUtil.isEmpty(registerBean.businessDistrict)) {
                paramsMap.put("businessDistrict", registerBean.businessDistrict);//地址
            }
            if (!StringUtil.isEmpty(registerBean.detailAddress)) {
                paramsMap.put("detailAddress", registerBean.detailAddress);//详细地址
            }
            if (!StringUtil.isEmpty(registerBean.businessCityName)) {
                paramsMap.put("businessCityName", registerBean.businessCityName);//商家城市名称
            }
            if (!StringUtil.isEmpty(registerBean.businessLicenseNum)) {
                paramsMap.put("businessLicenseNum", registerBean.businessLicenseNum);//营业执照编号
            }
            if (!StringUtil.isEmpty(registerBean.businessHours)) {
                paramsMap.put("businessHours", registerBean.businessHours);//营业时间
            }
            if (!StringUtil.isEmpty(registerBean.businessDistrictCode)) {
                paramsMap.put("businessDistrictCode", registerBean.businessDistrictCode);//商圈id
            }
            if (!StringUtil.isEmpty(registerBean.businessDistrict)) {
                paramsMap.put("businessDistrict", registerBean.businessDistrict);//商圈名
            }
        }
        if (!StringUtil.isEmpty(registerBean.businessIndName)) {
            paramsMap.put("businessIndName", registerBean.businessIndName);//商家类型
        }
        if (!StringUtil.isEmpty(registerBean.industry)) {
            paramsMap.put("industry", registerBean.industry);//商家类型
        }
        if (!StringUtil.isEmpty(registerBean.lklNo)) {
            paramsMap.put("lklNo", registerBean.lklNo);//拉卡拉码
        }
        if (!StringUtil.isEmpty(registerBean.storeIntroduction)) {
            paramsMap.put("storeIntroduction", registerBean.storeIntroduction);//门店介绍
        }
        if (!StringUtil.isEmpty(registerBean.picPath)) {
            paramsMap.put("picPath", registerBean.picPath);//营业执照
        }
        if (!StringUtil.isEmpty(registerBean.contractName)) {
            paramsMap.put("contractName", registerBean.contractName);//名称
        }
        if (!StringUtil.isEmpty(registerBean.name)) {
            paramsMap.put("name", registerBean.name);//开户名
        }
        if (!StringUtil.isEmpty(registerBean.ratio)) {
            paramsMap.put("ratio", registerBean.ratio);//返点比例
        }
        if (!StringUtil.isEmpty(registerBean.storeLogo)) {
            paramsMap.put("storeLogo", registerBean.storeLogo);//头像
        }
        // storePhone skips the emptiness check, so a null phone becomes a null map value and an
        // empty one is sent as "".
        paramsMap.put("storePhone", registerBean.storePhone);//门店电话
        if (!StringUtil.isEmpty(registerBean.storeBackgroundPicture)) {
            paramsMap.put("storeBackgroundPicture", registerBean.storeBackgroundPicture);//门店背景图片
        }

        if (!StringUtil.isEmpty(registerBean.appLoginname)) {
            paramsMap.put("appLoginname", registerBean.appLoginname);//注册手机号码
        }
        if (!StringUtil.isEmpty(registerBean.carouselFigure)) {
            paramsMap.put("carouselFigure", registerBean.carouselFigure);
        }
        // contract_idcard is sent under the camelCase key contractIdcard, while integral_ratio and
        // store_email above keep their underscore keys.
        if (!StringUtil.isEmpty(registerBean.contract_idcard)) {
            paramsMap.put("contractIdcard", registerBean.contract_idcard);//身份证号
        }


        return paramsMap;
    }

    /**
     * 完善合作方信息
     */
    private static Map<String, String> setUpdataParams(RegisterBean registerBean) {
        // Builds the profile-change payload for updateMerchantInfo from the same bean. Most fields
        // are added only when non-empty, so a blank field leaves its key out. It also sends
        // introduction, website and facilities fields that setRegisterParams does not send, and it
        // handles the location group last, branching on is_ele_busi.
        Map<String, String> paramsMap = new HashMap<>();

        if (!StringUtil.isEmpty(registerBean.personInChargeName)) {
            //负责人姓名
            paramsMap.put("personInChargeName", registerBean.personInChargeName);
        }
        if (!StringUtil.isEmpty(registerBean.personInChargePhone)) {
            //负责人电话
            paramsMap.put("personInChargePhone", registerBean.personInChargePhone);
        }

        if (!StringUtil.isEmpty(registerBean.industry)) {
            paramsMap.put("industry", registerBean.industry);//商家类型
        }
        if (!StringUtil.isEmpty(registerBean.lklNo)) {
            paramsMap.put("lklNo", registerBean.lklNo);//拉卡拉码
        }
        if (!StringUtil.isEmpty(registerBean.businessDistrict)) {
            paramsMap.put("businessDistrict", registerBean.businessDistrict);//地址
        }
        if (!StringUtil.isEmpty(registerBean.businessIndName)) {
            paramsMap.put("businessIndName", registerBean.businessIndName);//商家类型
        }
        if (!StringUtil.isEmpty(registerBean.storeIntroduction)) {
            paramsMap.put("storeIntroduction", registerBean.storeIntroduction);//门店介绍
        }

        if (!StringUtil.isEmpty(registerBean.picPath)) {
            paramsMap.put("picPath", registerBean.picPath);//营业执照
        }
        if (!StringUtil.isEmpty(registerBean.contractName)) {
            paramsMap.put("contractName", registerBean.contractName);//名称
        }
        if (!StringUtil.isEmpty(registerBean.name)) {
            paramsMap.put("name", registerBean.name);//开户名
        }
        if (!StringUtil.isEmpty(registerBean.ratio)) {
            paramsMap.put("ratio", registerBean.ratio);//返点比例
        }
        if (!StringUtil.isEmpty(registerBean.businessLicenseAreaid)) {
            paramsMap.put("businessLicenseAreaid", registerBean.businessLicenseAreaid);//城市code
        }
        if (!StringUtil.isEmpty(registerBean.storeLogo)) {
            paramsMap.put("storeLogo", registerBean.storeLogo);//头像
        }
        if (!StringUtil.isEmpty(registerBean.storePhone)) {
            paramsMap.put("storePhone", registerBean.storePhone);//门店电话
        }
        if (!StringUtil.isEmpty(registerBean.storeBackgroundPicture)) {
            paramsMap.put("storeBackgroundPicture", registerBean.storeBackgroundPicture);//门店背景
        }
        if (!StringUtil.isEmpty(registerBean.businessLicenseNum)) {
            paramsMap.put("businessLicenseNum", registerBean.businessLicenseNum);//营业执照编号
        }
        if (!StringUtil.isEmpty(registerBean.appLoginname)) {
            //注册手机号码
            paramsMap.put("appLoginname", registerBean.appLoginname);
        }
        if (!StringUtil.isEmpty(registerBean.carouselFigure)) {
            paramsMap.put("carouselFigure", registerBean.carouselFigure);
        }
        if (!StringUtil.isEmpty(registerBean.contract_idcard)) {
            //身份证
            paramsMap.put("contractIdcard", registerBean.contract_idcard);
        }
        //是否电商 '0' 0：不是 1：是
        if (!StringUtil.isEmpty(registerBean.is_ele_busi)) {
            paramsMap.put("isEleBusi", registerBean.is_ele_busi);
        }
        if (!StringUtil.isEmpty(registerBean.merchantIntroduction)) {
            paramsMap.put("merchantIntroduction", registerBean.merchantIntroduction);//商家简介
        }
        if (!StringUtil.isEmpty(registerBean.merchantIntroductionPictures)) {
            paramsMap.put("merchantIntroductionPictures", registerBean.merchantIntroductionPictures);//商家简介图片集
        }
        if (!StringUtil.isEmpty(registerBean.officialWebsite)) {
            paramsMap.put("officialWebsite", registerBean.officialWebsite);//官方网址
        }
        if (!StringUtil.isEmpty(registerBean.wechatOfficialAddress)) {
            paramsMap.put("wechatOfficialAddress", registerBean.wechatOfficialAddress);//微信官方地址
        }
        if (!StringUtil.isEmpty(registerBean.facilitiesContent)) {
            paramsMap.put("facilitiesContent", registerBean.facilitiesContent);//设施项目
        }
        if (!StringUtil.isEmpty(registerBean.counterId)) {
            paramsMap.put("counterId", registerBean.counterId);//营业部
        }


        // store_email is put without a check, so null goes in as a null value, whereas
        // setRegisterParams sends it only when non-empty.
        paramsMap.put("store_email", registerBean.store_email);//邮箱地址
        // This branch runs after every optional put above. For "0" its empty strings overwrite any
        // businessDistrict already set, which clears the stored location fields. Unlike
        // setRegisterParams, businessLicenseNum is not blanked here and keeps the bean's value.
        if ("0".equals(registerBean.is_ele_busi)) {
            paramsMap.put("latitude", "");//纬度
            paramsMap.put("longitude", "");//经度
            paramsMap.put("businessDistrict", "");//地址
            paramsMap.put("detailAddress", "");//详细地址
            paramsMap.put("businessCityName", "");//商家城市名称
            paramsMap.put("businessHours", "");//营业时间
            paramsMap.put("businessDistrictCode", "");//商圈id
        } else {
            // For any flag other than "0", including null, the location fields are copied from the
            // bean only when non-empty. businessDistrict repeats the earlier put with the same
            // value.
            if (!StringUtil.isEmpty(registerBean.latitude)) {
                paramsMap.put("latitude", registerBean.latitude);//纬度
            }
            if (!StringUtil.isEmpty(registerBean.longitude)) {
                paramsMap.put("longitude", registerBean.longitude);//经度
            }
            if (!StringUtil.isEmpty(registerBean.businessDistrict)) {
                paramsMap.put("businessDistrict", registerBean.businessDistrict);//地址
            }

            if (!StringUtil.isEmpty(registerBean.detailAddress)) {
                paramsMap.put("detailAddress", registerBean.detailAddress);//详细地址
            }
            if (!StringUtil.isEmpty(registerBean.businessCityName)) {
                paramsMap.put("businessCityName", registerBean.businessCityName);//商家城市名称
            }
            if (!StringUtil.isEmpty(registerBean.businessHours)) {
                paramsMap.put("businessHours", registerBean.businessHours);//营业时间
            }
            if (!StringUtil.isEmpty(registerBean.businessDistrictCode)) {
                paramsMap.put("businessDistrictCode", registerBean.businessDistrictCode);//商圈id
            }
        }

        return paramsMap;
    }
}
