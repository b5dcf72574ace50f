package backend;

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
