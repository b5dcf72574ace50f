package backend;

import static backend.BackendStandIn.find;
import static backend.BackendStandIn.merge;
import static backend.BackendStandIn.newestFirst;
import static backend.BackendStandIn.now;
import static backend.BackendStandIn.num;
import static backend.BackendStandIn.obj;
import static backend.BackendStandIn.str;
import static backend.BackendStandIn.where;
import static backend.MappStandIn.REFUSED;

import backend.BackendStandIn.Account;
import backend.BackendStandIn.Call;
import backend.BackendStandIn.No;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The /mapp/... paths of MappStandIn, by area. */
final class MappRoutes {

    private MappRoutes() {
    }

    static void install(MappStandIn m) {
        accounts(m);
        merchant(m);
        pickers(m);
        shopParts(m);
    }

    static No no(String msg) {
        return new No(REFUSED, msg);
    }

    /** What the app sent, under its own names and in snake_case (as the beans read it), without the token. */
    static JsonObject record(Call c, String... skip) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : c.p.entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
            o.addProperty(e.getKey().replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(), e.getValue());
        }
        o.remove("token");
        for (String k : skip) {
            o.remove(k);
        }
        return o;
    }

    static boolean today(JsonObject o, String k) {
        return str(o, k).startsWith(BackendStandIn.today(0));
    }

    static double sum(List<JsonObject> l, String k) {
        return BackendStandIn.sum(l, k);
    }

    static int people(List<JsonObject> l) {
        Set<String> s = new HashSet<>();
        for (JsonObject o : l) {
            s.add(str(o, "app_loginname"));
        }
        return s.size();
    }

    // ---- accounts: codes, register, sign in, passwords, phone

    static void accounts(MappStandIn m) {
        m.open.put("VersionInfoControllerV201/queryVersionInfo", c -> m.version.has("version") ? m.version : null);
        m.open.put("UtilsControllerV201/getMessageCode", c -> {
            String phone = c.s("mobileNo");
            boolean known = m.byPhone(phone, 1) != null || m.byPhone(phone, 2) != null;
            boolean fresh = "1".equals(c.s("mark")) || "4".equals(c.s("mark")) || "8".equals(c.s("mark"));
            if (phone.isEmpty()) {
                throw no("请输入手机号");
            }
            if (fresh && known) {
                throw no("该手机号已注册");
            }
            if (!fresh && !known) {
                throw no("该手机号未注册");
            }
            m.issueCode(phone, Integer.parseInt("0" + c.s("mark")) > 3);
            return obj("mobileNo", phone);
        });
        m.open.put("MerchantControllerV204/merchantRegister", c -> {
            if (m.byPhone(c.s("appLoginName"), 1) != null) {
                throw no("该手机号已注册");
            }
            if (c.s("appPasswd").isEmpty()) {
                throw no("请输入密码");
            }
            m.checkCode(c.s("appLoginName"), c.s("verCode"));
            Account a = m.account(c.s("appLoginName"), c.s("appPasswd"), 1, null);
            merge(a.shop, obj("id", a.id, "app_loginname", a.phone, "appLoginname", a.phone, "audit", "0", "avail_money", "0", "create_time", a.created));
            return null;
        });
        m.open.put("MerchantControllerV204/merchantPerfectInfo", c -> {
            Account a = m.byToken(c.s("token"));
            if (a == null) {
                a = m.byPhone(c.s("appLoginname"), 1);
                if (a == null || !"0".equals(str(a.shop, "audit"))) {
                    throw new No(MappStandIn.LOGGED_OUT, "请先登录系统");
                }
            }
            merge(a.merchant().shop, record(c, "appLoginname"));
            a.merchant().shop.addProperty("audit", "1");
            return null;
        });
        m.open.put("MerchantControllerV204/merchantSignIn", c -> {
            Account a = m.byPhone(c.s("appLoginName"), "2".equals(c.s("role")) ? 2 : 1);
            if (a == null || !a.pwd.equals(c.s("appPasswd"))) {
                throw no("账号或密码错误");
            }
            return signIn(a, c);
        });
        m.open.put("MerchantControllerV204/merchantVerCodeSignIn", c -> {
            Account a = m.byPhone(c.s("appLoginName"), "2".equals(c.s("role")) ? 2 : 1);
            if (a == null) {
                throw no("该手机号未注册");
            }
            m.checkCode(a.phone, c.s("verCode"));
            return signIn(a, c);
        });
        m.open.put("MerchantControllerV201/retrievePassword", c -> {
            Account a = m.byPhone(c.s("appLoginName"), 1);
            if (a == null) {
                throw no("该手机号未注册");
            }
            if (c.s("newAppPasswd").isEmpty()) {
                throw no("请输入新密码");
            }
            m.checkCode(a.phone, c.s("verCode"));
            a.pwd = c.s("newAppPasswd");
            a.token = null;
            return null;
        });
        m.auth.put("MerchantControllerV201/resetPassword", c -> {
            if (!c.a.pwd.equals(c.s("appPasswd"))) {
                throw no("原密码错误");
            }
            c.a.pwd = c.s("newAppPasswd");
            c.a.token = null;
            return null;
        });
        m.auth.put("UtilsControllerV201/verifyNewPhoneNumMessageCode", c -> {
            String phone = c.s("newMobileNo");
            if (m.byPhone(phone, 1) != null || m.byPhone(phone, 2) != null) {
                throw no("该手机号已注册");
            }
            m.issueCode(phone, false);
            return obj("newMobileNo", phone);
        });
        m.auth.put("MerchantControllerV201/updateMerchantPhone", c -> {
            if (!c.a.phone.equals(c.s("appLoginName"))) {
                throw no("原手机号不正确");
            }
            if (m.byPhone(c.s("newAppLoginName"), c.a.type) != null) {
                throw no("该手机号已注册");
            }
            m.checkCode(c.a.phone, c.s("verCode"));
            m.checkCode(c.s("newAppLoginName"), c.s("newVerCode"));
            c.a.phone = c.s("newAppLoginName");
            if (c.a.type == 1) {
                merge(c.a.shop, obj("app_loginname", c.a.phone, "appLoginname", c.a.phone));
            }
            c.a.token = null;
            return obj("newMobileNo", c.a.phone);
        });
        m.auth.put("MerchantControllerV201/exitLogin", c -> {
            c.a.token = null;
            return null;
        });
        m.auth.put("PersonControllerV201/queryPersonInfo", c -> {
            String phone = c.s("addPhoneNumber");
            if ("2".equals(c.s("statusVal"))) {
                for (JsonObject k : c.a.merchant().list("clerk")) {
                    if (str(k, "phonenum").equals(phone)) {
                        return obj("id", str(k, "person_id"), "idcard", str(k, "idcard"), "name", str(k, "name"), "sex", str(k, "sex"),
                                "idcard_state", str(k, "state"), "phone_num", phone, "portrait", str(k, "head_portrait"));
                    }
                }
                throw no("店员不存在");
            }
            for (JsonObject p : m.catalog("person")) {
                if (str(p, "phone_num").equals(phone)) {
                    return p;
                }
            }
            throw no("该手机号未注册小确幸用户版");
        });
        m.auth.put("QiniuControllerV201/getQiniuToken", c -> m.qiniuToken(c.s("bucket")));
    }

    static JsonObject signIn(Account a, Call c) {
        if (a.type == 2 && "0".equals(str(clerk(a), "state"))) {
            throw no("该店员已离职");
        }
        a.token = java.util.UUID.randomUUID().toString().replace("-", "");
        a.info.addProperty("login_device_info", c.s("loginDeviceInfo"));
        return obj("token", a.token, "id", a.id);
    }

    /** The clerk record the boss keeps for a clerk's account. */
    static JsonObject clerk(Account a) {
        for (JsonObject k : a.merchant().list("clerk")) {
            if (str(k, "phonenum").equals(a.phone)) {
                return k;
            }
        }
        return new JsonObject();
    }

    // ---- the merchant: info, qualification, home

    static void merchant(MappStandIn m) {
        m.auth.put("MerchantControllerV201/queryMerchantInfo", c -> c.a.merchant().shop);
        m.auth.put("MerchantControllerV204/updateMerchantInfo", c -> {
            merge(c.a.merchant().shop, record(c, "appLoginname"));
            return null;
        });
        m.auth.put("MerchantControllerV204/merchantInfoProof", c -> {
            merge(c.a.merchant().shop, record(c));
            c.a.merchant().shop.addProperty("audit", "4");
            return null;
        });
        m.auth.put("MerchantControllerV203/getMerchantHomeV203", c -> {
            Account a = c.a.merchant();
            List<JsonObject> trades = a.list("trade"), fans = a.list("fan");
            List<JsonObject> tradesToday = where(trades, o -> today(o, "trade_time"));
            JsonObject s = a.shop;
            return obj("merchantInfo", obj("name", str(s, "name"), "storeLogo", str(s, "store_logo"), "storeBackgroundPicture", s.has("store_background_picture") ? str(s, "store_background_picture") : null,
                            "carouselFigure", s.has("carousel_figure") ? str(s, "carousel_figure") : null, "ratio", str(s, "ratio"), "integral_ratio", str(s, "integral_ratio"),
                            "payQRCode", payCode(m, a), "mFollowedCount", String.valueOf(fans.size()), "mLikeslCount", String.valueOf(a.list("like").size())),
                    "fansStatisticsInfo", obj("todayAddNum", String.valueOf(where(fans, o -> today(o, "create_time")).size()),
                            "todayLoseNum", String.valueOf(where(fans, o -> today(o, "lose_time")).size()), "historyNum", String.valueOf(fans.size())),
                    "incomeStatisticsInfo", obj("realChargeTodaySum", String.valueOf(sum(tradesToday, "real_charge")), "currencyTodaySum", String.valueOf(sum(tradesToday, "currency")),
                            "personTodaySum", String.valueOf(people(tradesToday)), "realChargeHistorySum", String.valueOf(sum(trades, "real_charge")),
                            "currencyHistorySum", String.valueOf(sum(trades, "currency")), "personHistorySum", String.valueOf(people(trades))));
        });
        m.auth.put("RedPacketControllerV201/getHomeRedPacketInfo", c -> {
            List<JsonObject> rps = newestFirst(c.a.merchant().list("redpacket"));
            if (rps.isEmpty()) {
                return null;
            }
            JsonObject rp = rps.get(0);
            int taken = where(c.a.merchant().list("redpacketinfo"), o -> str(o, "rp_id").equals(str(rp, "id")) && !str(o, "app_loginname").isEmpty()).size();
            return obj("id", str(rp, "id"), "rp_title", str(rp, "rp_title"), "allRpNum", rps.size(), "yesRpNum", taken, "notRpNum", (int) num(rp, "rp_number") - taken);
        });
    }

    // ---- pickers (catalogs the backend keeps): industries, areas, business circles, banks and branches, icons

    static List<JsonObject> under(List<JsonObject> l, String k, String v) {
        return where(l, o -> str(o, k).equals(v));
    }

    static void pickers(MappStandIn m) {
        m.open.put("UtilsControllerV201/getOneIndustry", c -> under(m.catalog("industry"), "parentid", c.s("oneKey")));
        m.open.put("UtilsControllerV201/getTowIndustry", c -> under(m.catalog("industry"), "parentid", c.s("towKey")));
        m.open.put("UtilsControllerV201/getProvince", c -> m.catalog("province"));
        m.open.put("UtilsControllerV201/getCity", c -> under(m.catalog("city"), "parentid", c.s("cityKey")));
        m.open.put("UtilsControllerV201/getCounty", c -> under(m.catalog("county"), "parentid", c.s("countyKey")));
        m.open.put("UtilsControllerV201/getBusinessCircle", c -> under(m.catalog("circle"), "areaid", c.s("businessCircleKey")));
        m.open.put("BankInfoControllerV201/getBankInfo", c -> obj("bankInfo", m.catalog("bank")));
        m.open.put("BankLineNumberControllerV201/bankLineNumberList", c -> {
            List<JsonObject> l = where(m.catalog("banklink"), o -> str(o, "bank_name").contains(c.s("bankName")) && str(o, "bank_name").contains(c.s("bankLinkName")));
            return obj("count", l.size(), "recordList", l.subList(0, Math.min(10, l.size())));
        });
        m.open.put("MerchantProductsControllerV201/queryProductIcon", c -> {
            Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
            for (JsonObject i : m.catalog("icon")) {
                String g = str(i, "material_classify");
                if (c.s("iconId").equals("0") || c.s("iconId").equals(g)) {
                    groups.computeIfAbsent(g, k -> obj("id", k, "name", str(i, "classify_name"), "recordList", new com.google.gson.JsonArray()))
                            .getAsJsonArray("recordList").add(i);
                }
            }
            return groups.values();
        });
    }

    // ---- the merchant's parts: featured items, landing-page advert, settlement account, clerks

    /** Done, with nothing to answer (the app reads these replies' value as a String). */
    static Object none(Object done) {
        return null;
    }

    static void shopParts(MappStandIn m) {
        m.auth.put("RecommendedBusinessesControllerV201/queryRecommendedBusinessesList", c -> c.a.merchant().list("recommend"));
        m.auth.put("RecommendedBusinessesControllerV201/addRecommendedBusinesses", c -> {
            if (c.a.merchant().list("recommend").size() >= 9) {
                throw no("特色推荐最多上传9张");
            }
            c.a.merchant().list("recommend").add(obj("id", String.valueOf(m.b.nextId++), "rec_title", c.s("recTitle"), "rec_picture", c.s("recPicture")));
            return null;
        });
        m.auth.put("RecommendedBusinessesControllerV201/updateRecommendedBusinesses",
                c -> none(merge(find(c.a.merchant().list("recommend"), c.s("id")), obj("rec_title", c.s("recTitle"), "rec_picture", c.s("recPicture")))));
        m.auth.put("RecommendedBusinessesControllerV201/deleteRecommendedBusinesses",
                c -> none(c.a.merchant().list("recommend").remove(find(c.a.merchant().list("recommend"), c.s("rbId")))));
        m.auth.put("AdvertisementControllerV204/queryAdvertisement", c -> c.a.merchant().list("advert"));
        m.auth.put("AdvertisementControllerV204/addAdvertisement", c -> {
            c.a.merchant().list("advert").add(obj("id", String.valueOf(m.b.nextId++), "pic", c.s("photoUrl"), "url", c.s("adUrl")));
            return null;
        });
        m.auth.put("AdvertisementControllerV204/updateAdvertisement",
                c -> none(merge(find(c.a.merchant().list("advert"), c.s("adId")), obj("pic", c.s("photoUrl"), "url", c.s("adUrl")))));
        m.auth.put("BankBindInfoControllerV201/queryBankBindInfo", c -> c.a.merchant().list("bankbind").isEmpty() ? null : c.a.merchant().list("bankbind").get(0));
        m.auth.put("BankBindInfoControllerV203/addBankBindInfo", c -> {
            if (!c.a.merchant().list("bankbind").isEmpty()) {
                throw no("已设置收款账户");
            }
            JsonObject o = record(c);
            o.addProperty("id", String.valueOf(m.b.nextId++));
            c.a.merchant().list("bankbind").add(o);
            return null;
        });
        m.auth.put("BankBindInfoControllerV203/updateBankBindInfo", c -> none(merge(find(c.a.merchant().list("bankbind"), c.s("id")), record(c, "id"))));
        m.auth.put("ClerkControllerV201/queryClerkList", c -> {
            List<JsonObject> l = "2".equals(c.s("state")) ? c.a.merchant().list("clerk") : under(c.a.merchant().list("clerk"), "state", c.s("state"));
            return obj("clerkNum", String.valueOf(l.size()), "clerkInfoList", l);
        });
        m.auth.put("ClerkControllerV201/addClerk", c -> {
            if (c.a.type != 1) {
                throw no("你不是店长，无权限添加店员");
            }
            JsonObject p = null;
            for (JsonObject o : m.catalog("person")) {
                p = str(o, "phone_num").equals(c.s("phonenum")) && str(o, "id").equals(c.s("personId")) ? o : p;
            }
            if (p == null) {
                throw no("该手机号未注册小确幸用户版");
            }
            if (m.byPhone(c.s("phonenum"), 2) != null) {
                throw no("该用户已是店员");
            }
            Account k = m.account(c.s("phonenum"), c.s("clerkPassword"), 2, c.a);
            c.a.list("clerk").add(obj("id", String.valueOf(k.id), "person_id", c.s("personId"), "phonenum", k.phone, "name", str(p, "name"), "idcard", str(p, "idcard"),
                    "sex", str(p, "sex"), "head_portrait", str(p, "portrait"), "state", c.s("state").isEmpty() ? "1" : c.s("state"), "total_real_charge", "0", "total_currency", "0"));
            return null;
        });
        m.auth.put("ClerkControllerV201/updateClerk", c -> {
            JsonObject k = find(c.a.merchant().list("clerk"), c.s("id"));
            k.addProperty("state", c.s("state"));
            if ("0".equals(c.s("state")) && m.byPhone(str(k, "phonenum"), 2) != null) {
                m.byPhone(str(k, "phonenum"), 2).token = null;
            }
            return null;
        });
    }

    /** The content of the merchant's payment QR code. */
    static String payCode(MappStandIn m, Account a) {
        return m.b.base + "mapp/pay?merchant=" + a.id;
    }

    /** A payment the backend saw done: credits the merchant's balance and his charge records. */
    static Object paid(MappStandIn m, String orderId) {
        for (Account a : m.accounts) {
            for (JsonObject o : a.list("order")) {
                if (str(o, "order_id").equals(orderId) && !"1".equals(str(o, "state"))) {
                    o.addProperty("state", "1");
                    a.shop.addProperty("avail_money", String.valueOf((long) (num(a.shop, "avail_money") + num(o, "money"))));
                    a.list("charge").add(obj("serial_num", orderId, "money", (long) num(o, "money"), "charge_manner", str(o, "charge_manner"), "charge_time", now()));
                    return o;
                }
            }
        }
        throw no("订单不存在");
    }
}
