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
        money(m);
        services(m);
        redPackets(m);
        fansAndNews(m);
        media(m);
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

    // ---- issue 13: balance, recharge, withdrawal, records (amounts in fen)

    static long lng(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static long fen(String yuan) {
        try {
            return Math.round(Double.parseDouble(yuan.trim()) * 100);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String yuan(long fen) {
        return String.format(java.util.Locale.US, "%.2f", fen / 100.0);
    }

    static long avail(Account a) {
        return (long) num(a.shop, "avail_money");
    }

    static void credit(Account a, long fen) {
        a.shop.addProperty("avail_money", String.valueOf(avail(a) + fen));
    }

    /** The page that page (from 1) and pageSize ask for; all when pageSize is absent. */
    static List<JsonObject> page(List<JsonObject> l, Call c) {
        int size = Math.max(0, c.i("pageSize", l.size())), from = Math.max(0, (c.i("page", 1) - 1) * size);
        return l.subList(Math.min(from, l.size()), Math.min(from + size, l.size()));
    }

    static JsonObject byId(List<JsonObject> l, String id) {
        for (JsonObject o : l) {
            if (str(o, "id").equals(id)) {
                return o;
            }
        }
        throw no("记录不存在");
    }

    static String id(MappStandIn m) {
        return String.valueOf(m.b.nextId++);
    }

    static void money(MappStandIn m) {
        m.auth.put("RedPacketControllerV201/assetOccupancy", c -> String.valueOf(frozen(c.a.merchant())));
        m.auth.put("AliPayControllerV201/aliPayOrder", c -> {
            long money = fen(c.s("totalAmount"));
            if (money <= 0) {
                throw no("请输入充值金额");
            }
            String order = "AP" + id(m);
            c.a.merchant().list("order").add(obj("order_id", order, "money", money, "charge_manner", "1", "subject", c.s("subject"), "create_time", now()));
            return m.b.base + "mapp/alipay?orderId=" + order;
        });
        m.auth.put("ChargeControllerV201/queryChargeAnnalList", c -> newestFirst(c.a.merchant().list("charge")));
        m.auth.put("MerchantExtractCashControllerV201/queryMerchantExtractCash", c -> {
            JsonObject s = bankAccount(c.a.merchant());
            String logo = "";
            for (JsonObject bank : m.catalog("bank")) {
                if (str(bank, "bank_name").equals(str(s, "bank_name"))) {
                    logo = str(bank, "bank_logo");
                }
            }
            return obj("account_name", str(s, "account_name"), "account_num", str(s, "account_num"), "bank_name", str(s, "bank_name"), "bank_logo", logo,
                    "extract_cash_button", "1".equals(str(s, "settle_mode")) ? "预计下一个工作日到账,确认提现" : "预计2小时内到账,确认提现");
        });
        m.auth.put("MerchantExtractCashControllerV204/addMerchantExtractCash", c -> {
            Account a = c.a.merchant();
            JsonObject s = bankAccount(a);
            long amount = lng(c.s("extractAmount"));
            if (amount < 200) {
                throw no("提现金额不能小于2元");
            }
            if (amount > avail(a)) {
                throw no("提现金额不能大于可用余额");
            }
            credit(a, -amount);
            a.list("extract").add(obj("extract_cash_no", "TX" + id(m), "extract_amount", amount, "service_charge", Math.max(0, lng(c.s("serviceCharge"))),
                    "account_num", str(s, "account_num"), "account_name", str(s, "account_name"), "bank_name", str(s, "bank_name"), "error_msg", "处理中", "create_time", now()));
            return null;
        });
        m.auth.put("MerchantExtractCashControllerV201/queryMerchantExtractCashList", c -> newestFirst(c.a.merchant().list("extract")));
        m.auth.put("MerchantControllerV205/viewRevenueStatistics", c -> newestFirst(c.a.merchant().list("income")));
        m.auth.put("MerchantControllerV201/getMerchantMoneyCollectQr", c -> {
            bankAccount(c.a.merchant());
            return payCode(m, c.a.merchant());
        });
    }

    /** The merchant's settlement account; refused while he has none. */
    static JsonObject bankAccount(Account a) {
        if (str(a.shop, "account_num").isEmpty()) {
            throw no("请先设置收款账户");
        }
        return a.shop;
    }

    // ---- issue 13: function services, products, cash-back and integral ratio, cash back, bills

    static void services(MappStandIn m) {
        m.auth.put("FunctionServiceControllerV201/functionServiceList", c -> m.catalog("service"));
        m.auth.put("MerchantProductsConfigControllerV201/queryMerchantProductsConfigList", c -> m.catalog("productconfig"));
        m.auth.put("MerchantProductsControllerV201/queryProductIcon", c -> "0".equals(c.s("iconId")) || c.s("iconId").isEmpty() ? m.catalog("icon")
                : where(m.catalog("icon"), o -> str(o, "id").equals(c.s("iconId"))));
        m.auth.put("MerchantProductsControllerV201/queryMerchantProductsList", c -> c.a.merchant().list("product"));
        m.auth.put("MerchantProductsControllerV201/addMerchantProducts", c -> {
            JsonObject p = product(c, new JsonObject());
            p.addProperty("id", id(m));
            p.addProperty("create_time", now());
            c.a.merchant().list("product").add(p);
            c.msg = "添加成功";
            return null;
        });
        m.auth.put("MerchantProductsControllerV201/updateMerchantProducts", c -> {
            product(c, byId(c.a.merchant().list("product"), c.s("id")));
            c.msg = "修改成功";
            return null;
        });
        m.auth.put("MerchantProductsControllerV201/deleteMerchantProducts", c -> {
            c.a.merchant().list("product").remove(byId(c.a.merchant().list("product"), c.s("id")));
            return null;
        });
        m.auth.put("MerchantControllerV203/updateRatioV203", c -> {
            JsonObject s = c.a.merchant().shop;
            double ratio = c.s("ratio").isEmpty() ? 0 : Double.parseDouble(c.s("ratio"));
            if (ratio < 0 || ratio > 80) {
                throw no("返金比例须在0到80之间");
            }
            merge(s, obj("ratio", c.s("ratio"), "integral_ratio", c.s("integralRatio"), "discount_mode", c.s("discountMode"), "rebate", c.s("rebate")));
            com.google.gson.JsonArray tiers = new com.google.gson.JsonArray();
            if (!c.s("discounts").isEmpty()) {
                for (com.google.gson.JsonElement e : new com.google.gson.JsonParser().parse(c.s("discounts")).getAsJsonArray()) {
                    JsonObject t = e.getAsJsonObject();
                    tiers.add(obj("full", fen(str(t, "full")), "subtract", fen(str(t, "subtract")), "title", str(t, "title")));
                }
            }
            s.add("coupons", tiers);
            return null;
        });
        m.auth.put("MerchantControllerV202/merchantActivities", c -> {
            JsonObject s = c.a.merchant().shop;
            if (!c.s("discountMode").equals(str(s, "discount_mode"))) {
                return "MD".equals(c.s("discountMode")) ? new com.google.gson.JsonArray() : null;
            }
            return "MD".equals(c.s("discountMode")) ? s.get("coupons") : obj("rebate", str(s, "rebate"));
        });
        m.auth.put("TradeControllerV204/giftPensions", c -> {
            Account a = c.a.merchant();
            String phone = c.s("personAppLoginName");
            long currency = lng(c.s("currency")), charge = lng(c.s("realCharge"));
            if (person(m, phone) == null) {
                throw no("该手机号未注册小确幸用户版");
            }
            if (charge < 100 || currency < 0) {
                throw no("消费金额不能低于1元");
            }
            if (currency > avail(a)) {
                throw no("养老金预存余额不足，请先充值");
            }
            credit(a, -currency);
            trade(m, a, phone, c.s("goldPathway"), c.s("serialNumber"), charge, currency, c.s("ratio"), null);
            c.msg = "返金成功";
            return null;
        });
        m.auth.put("TradeControllerV201/getBill", c -> {
            List<JsonObject> trades = newestFirst(where(c.a.merchant().list("trade"),
                    o -> str(o, "trade_time").startsWith(c.s("date")) && str(o, "gold_pathway").startsWith(c.s("goldPathway"))));
            Map<String, List<JsonObject>> days = new java.util.LinkedHashMap<>();
            for (JsonObject t : trades) {
                days.computeIfAbsent(str(t, "trade_time").substring(0, 10), k -> new java.util.ArrayList<>()).add(t);
            }
            List<JsonObject> out = new java.util.ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> d : days.entrySet()) {
                out.add(obj("recordToday", obj("tradeTime", d.getKey(), "realChargeTodaySum", String.valueOf((long) sum(d.getValue(), "real_charge")),
                        "currencyTodaySum", String.valueOf((long) sum(d.getValue(), "currency")), "personTodaySum", String.valueOf(people(d.getValue()))), "recordListToday", d.getValue()));
            }
            return page(out, c);
        });
    }

    static JsonObject product(Call c, JsonObject p) {
        if (c.s("productsName").isEmpty() || c.s("productsName").length() > 30) {
            throw no("请填写30字以内的产品名称");
        }
        return merge(p, obj("products_name", c.s("productsName"), "products_type", c.s("productsType"), "products_logo", c.s("productsLogo"),
                "products_address", c.s("productsAddress"), "is_ele_busi", c.s("isEleBusi"), "product_desct", c.s("productDesct"), "integral_scale", c.s("integralScale")));
    }

    static JsonObject person(MappStandIn m, String phone) {
        for (JsonObject p : m.catalog("person")) {
            if (str(p, "phone_num").equals(phone)) {
                return p;
            }
        }
        return null;
    }

    /** A trade the merchant's cash back or red packet made; its person becomes his member (fan). */
    static void trade(MappStandIn m, Account a, String phone, String pathway, String serial, long charge, long currency, String ratio, String title) {
        a.list("trade").add(obj("id", id(m), "trade_time", now(), "app_loginname", phone, "gold_pathway", pathway, "serial_number", serial.isEmpty() ? "SN" + m.b.nextId++ : serial,
                "real_charge", charge, "currency", currency, "cur_ratio", ratio.isEmpty() ? 0 : Double.parseDouble(ratio), "rp_title", title));
        if (where(a.list("fan"), o -> str(o, "app_loginname").equals(phone)).isEmpty()) {
            JsonObject p = person(m, phone);
            a.list("fan").add(obj("app_loginname", phone, "name", p == null ? "" : str(p, "name"), "portrait", p == null ? "" : str(p, "portrait"), "create_time", now()));
        }
    }

    // ---- issue 13: red packets (packets "redpacket", their single packets "redpacketinfo")

    static void redPackets(MappStandIn m) {
        m.auth.put("RedPacketControllerV201/createRedPackage", c -> {
            Account a = c.a.merchant();
            long total = lng(c.s("totalAmount")), min = lng(c.s("minAmount")), max = lng(c.s("maxAmount"));
            int n = c.i("rpNumber", 0);
            boolean fixed = "1".equals(c.s("rpType"));
            if (c.s("rpTitle").isEmpty() || c.s("startTime").isEmpty() || c.s("endTime").isEmpty() || n < 2) {
                throw no("请填写完整的红包信息");
            }
            if (fixed) {
                min = max = lng(c.s("averageAmount"));
                total = min * n;
            }
            if (min < 1 || max < min || min * n > total || max * n < total) {
                throw no("红包金额设置有误");
            }
            if (total > avail(a)) {
                throw no("账户余额不足，请先充值");
            }
            credit(a, -total);
            String rid = id(m);
            JsonObject rp = obj("id", rid, "rp_title", c.s("rpTitle"), "rp_type", c.s("rpType"), "qr_type", c.s("qrType"), "rp_number", n, "total_amount", total,
                    "average_amount", total / n, "min_amount", min, "max_amount", max, "start_time", c.s("startTime"), "end_time", c.s("endTime"),
                    "ad_img_url", c.s("adImgUrl"), "ad_content_url", c.s("adContentUrl"), "join_time", c.s("joinTime"), "exit_time", c.s("exitTime"),
                    "latitude", c.s("latitude"), "longitude", c.s("longitude"), "distance", Math.max(0, lng(c.s("distance"))), "map_mark", c.s("mapMark"),
                    "rp_status", "1", "create_time", now(), "qr_url", m.b.base + "mapp/redpacket?rpId=" + rid);
            long rest = total;
            for (int i = 0; i < n; i++) {
                long lo = Math.max(min, rest - max * (n - 1 - i)), hi = Math.min(max, rest - min * (n - 1 - i));
                long money = i == n - 1 ? rest : lo + (long) (m.b.random.nextDouble() * (hi - lo + 1));
                rest -= money;
                String iid = id(m);
                a.list("redpacketinfo").add(obj("id", iid, "rp_id", rid, "rp_money", yuan(money), "money", money, "app_loginname", "",
                        "start_time", c.s("startTime"), "end_time", c.s("endTime"), "qr_url", "2".equals(c.s("qrType")) ? str(rp, "qr_url") + "&rpiId=" + iid : str(rp, "qr_url")));
            }
            a.list("redpacket").add(rp);
            return rp;
        });
        m.auth.put("RedPacketControllerV201/queryRedPacketList", c -> {
            List<JsonObject> out = new java.util.ArrayList<>();
            for (JsonObject rp : newestFirst(c.a.merchant().list("redpacket"))) {
                if (str(rp, "rp_status").equals(c.s("rpStatus")) && str(rp, "qr_type").startsWith(c.s("qrType"))) {
                    int taken = taken(c.a.merchant(), rp).size();
                    out.add(merge(obj("yesReceived", taken, "notReceived", (int) num(rp, "rp_number") - taken), rp));
                }
            }
            return page(out, c);
        });
        m.auth.put("RedPacketControllerV201/queryRedPacketInfo", c -> {
            Account a = c.a.merchant();
            JsonObject rp = byId(a.list("redpacket"), c.s("redPacketId"));
            List<JsonObject> taken = taken(a, rp), all = infos(a, rp);
            return obj("rpInfo", rp, "yesRpNum", taken.size(), "notRpNum", all.size() - taken.size(), "yesRpAmount", sum(taken, "money"),
                    "notRpAmount", sum(all, "money") - sum(taken, "money"), "personNum", people(taken));
        });
        m.auth.put("RedPacketInfoControllerV201/queryRedPacketInfoList", c -> {
            Account a = c.a.merchant();
            JsonObject rp = byId(a.list("redpacket"), c.s("redPacketId"));
            return page(where(infos(a, rp), o -> str(o, "app_loginname").isEmpty()), c);
        });
        m.auth.put("RedPacketControllerV201/getRedPacketQRUrl", c -> {
            Account a = c.a.merchant();
            return str(c.s("rpiId").isEmpty() ? byId(a.list("redpacket"), c.s("rpId")) : byId(a.list("redpacketinfo"), c.s("rpiId")), "qr_url");
        });
        m.auth.put("RedPacketControllerV201/getShareUrl", c -> m.b.base + "mapp/redpacket/share?merchant=" + c.a.merchant().id + "&rpId=");
        m.auth.put("RedPacketControllerV201/settingsPlatformTime", c -> {
            if (c.s("joinTime").isEmpty() || c.s("exitTime").isEmpty()) {
                throw no("请选择活动开始时间和结束时间");
            }
            merge(byId(c.a.merchant().list("redpacket"), c.s("id")), obj("join_time", c.s("joinTime"), "exit_time", c.s("exitTime")));
            return null;
        });
        m.auth.put("RedPacketControllerV201/updateRedPacketInfo", c -> {
            JsonObject rp = byId(c.a.merchant().list("redpacket"), c.s("id"));
            merge(rp, obj("rp_title", c.s("rpTitle").isEmpty() ? null : c.s("rpTitle"), "latitude", c.s("latitude"), "longitude", c.s("longitude"),
                    "distance", Math.max(0, lng(c.s("distance"))), "start_time", c.s("startTime"), "end_time", c.s("endTime"), "ad_img_url", c.s("adImgUrl"),
                    "ad_content_url", c.s("adContentUrl"), "join_time", c.s("joinTime"), "exit_time", c.s("exitTime"), "map_mark", c.s("mapMark")));
            return null;
        });
        m.auth.put("RedPacketControllerV201/endRedPacketIn", c -> {
            Account a = c.a.merchant();
            JsonObject rp = byId(a.list("redpacket"), c.s("id"));
            if (!"2".equals(str(rp, "rp_status"))) {
                rp.addProperty("rp_status", "2");
                credit(a, frozen(a, rp));
            }
            return null;
        });
        m.auth.put("RedPacketControllerV204/sendRedPacketMessage", c -> {
            String[] ids = c.s("rpId").split("\\|");
            receive(m, c.a.merchant(), ids.length > 1 ? ids[1] : c.s("rpId"), c.s("personAppLoginName"));
            m.outbox.computeIfAbsent(c.s("personAppLoginName"), k -> new java.util.ArrayList<>())
                    .add(str(c.a.merchant().shop, "name") + "送您一个养老金红包，已存入您的小确幸账户");
            return null;
        });
    }

    static List<JsonObject> infos(Account a, JsonObject rp) {
        return where(a.list("redpacketinfo"), o -> str(o, "rp_id").equals(str(rp, "id")));
    }

    static List<JsonObject> taken(Account a, JsonObject rp) {
        return where(infos(a, rp), o -> !str(o, "app_loginname").isEmpty());
    }

    /** The money a packet still holds back from the balance: its single packets not yet taken. */
    static long frozen(Account a, JsonObject rp) {
        return (long) (sum(infos(a, rp), "money") - sum(taken(a, rp), "money"));
    }

    static long frozen(Account a) {
        long f = 0;
        for (JsonObject rp : where(a.list("redpacket"), o -> "1".equals(str(o, "rp_status")))) {
            f += frozen(a, rp);
        }
        return f;
    }

    /** A person takes a single packet (by scanning its code, or given by the merchant): a red-packet trade. */
    static JsonObject receive(MappStandIn m, Account a, String infoId, String phone) {
        JsonObject info = byId(a.list("redpacketinfo"), infoId);
        JsonObject rp = byId(a.list("redpacket"), str(info, "rp_id"));
        if (person(m, phone) == null) {
            throw no("该手机号未注册小确幸用户版");
        }
        if (!"1".equals(str(rp, "rp_status")) || !str(info, "app_loginname").isEmpty()) {
            throw no("该红包已失效");
        }
        info.addProperty("app_loginname", phone);
        info.addProperty("receive_time", now());
        trade(m, a, phone, "7", "", 0, (long) num(info, "money"), "", str(rp, "rp_title"));
        return info;
    }

    // ---- issue 13: members and mini-program fans, group messages

    static void fansAndNews(MappStandIn m) {
        m.auth.put("MerchantFollowedControllerV201/queryFansListAndNum", c -> {
            Account a = c.a.merchant();
            List<JsonObject> fans = new java.util.ArrayList<>();
            for (JsonObject f : newestFirst(a.list("fan"))) {
                String phone = str(f, "app_loginname");
                if (!phone.contains(c.s("condition")) && !str(f, "name").contains(c.s("condition"))) {
                    continue;
                }
                List<JsonObject> mine = where(a.list("trade"), t -> str(t, "app_loginname").equals(phone));
                long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(str(f, "create_time").substring(0, 10)), java.time.LocalDate.now());
                fans.add(obj("app_loginname", phone, "name", str(f, "name"), "portrait", str(f, "portrait"), "pileConsume", String.valueOf((long) sum(mine, "real_charge")),
                        "cumulativeConsumption", String.valueOf((long) sum(mine, "real_charge")), "pileMoney", String.valueOf((long) sum(mine, "currency")), "followTodayNum", String.valueOf(days)));
            }
            return obj("fansNum", String.valueOf(fans.size()), "fansList", fans);
        });
        m.auth.put("MerchantControllerV205/xcxfansList", c -> obj("fansNum", c.a.merchant().list("appfan").size(), "fansList", newestFirst(c.a.merchant().list("appfan"))));
        m.auth.put("NewsControllerV201/getNewsCountAndNewsContent", c -> {
            List<JsonObject> news = newestFirst(c.a.merchant().list("news"));
            return obj("newsCount", String.valueOf(news.size()), "lastCount", String.valueOf(newsLeft(c.a.merchant())), "newsContent", page(news, c));
        });
        m.auth.put("NewsControllerV201/addNews", c -> {
            Account a = c.a.merchant();
            if (!"5".equals(str(a.shop, "audit"))) {
                throw no("您未完成资质信息认证，请先完成认证后在使用群发信息功能");
            }
            if (newsLeft(a) <= 0) {
                throw no("已到达当月最大条数");
            }
            if (c.s("title").isEmpty() || c.s("content").isEmpty()) {
                throw no("标题和正文不能为空");
            }
            a.list("news").add(obj("id", id(m), "title", c.s("title"), "content", c.s("content"), "base_content", c.s("baseContent"), "pic_path", c.s("picPath"),
                    "rp_id", c.s("rpId"), "news_type", c.s("newsType"), "summary", "已发送给" + a.list("fan").size() + "位会员", "read_num", "0", "create_time", now()));
            return "群发成功";
        });
        m.auth.put("NewsControllerV201/deleteNews", c -> {
            c.a.merchant().list("news").remove(byId(c.a.merchant().list("news"), c.s("id")));
            return null;
        });
    }

    /** Group messages left this month: the merchant's monthly allowance (news_limit, 4 unless set) less those sent. */
    static int newsLeft(Account a) {
        int limit = a.shop.has("news_limit") ? (int) num(a.shop, "news_limit") : 4;
        return limit - where(a.list("news"), o -> str(o, "create_time").startsWith(BackendStandIn.today(0).substring(0, 7))).size();
    }

    // ---- issue 13: media (cover and carousel, photo folders "folder" and their photos "photo")

    static void media(MappStandIn m) {
        m.auth.put("PhotoManageControllerV203/queryCover", c -> obj("store_background_picture", str(c.a.merchant().shop, "store_background_picture"),
                "carousel_figure", str(c.a.merchant().shop, "carousel_figure")));
        m.auth.put("PhotoManageControllerV203/addCover", c -> {
            if (c.s("store_background_picture").isEmpty()) {
                throw no("请上传封面图");
            }
            merge(c.a.merchant().shop, obj("store_background_picture", c.s("store_background_picture"), "carousel_figure", c.s("carousel_figure")));
            return null;
        });
        m.auth.put("PhotoManageControllerV203/queryPhotoClip", c -> {
            Account a = c.a.merchant();
            List<JsonObject> out = new java.util.ArrayList<>();
            for (JsonObject f : a.list("folder")) {
                List<JsonObject> photos = where(a.list("photo"), p -> str(p, "catelog_id").equals(str(f, "id")));
                out.add(obj("id", str(f, "id"), "name", str(f, "name"), "catelog_url", photos.isEmpty() ? "" : str(photos.get(0), "url")));
            }
            return out;
        });
        m.auth.put("PhotoManageControllerV203/addPhotoClip", c -> {
            Account a = c.a.merchant();
            if (c.s("folderName").isEmpty()) {
                throw no("请输入相册名称");
            }
            if (a.list("folder").size() >= 10) {
                throw no("最多创建10个相册");
            }
            if (!where(a.list("folder"), f -> str(f, "name").equals(c.s("folderName"))).isEmpty()) {
                throw no("相册名称已存在");
            }
            a.list("folder").add(obj("id", id(m), "name", c.s("folderName"), "create_time", now()));
            return null;
        });
        m.auth.put("PhotoManageControllerV203/delPhotoClip", c -> {
            Account a = c.a.merchant();
            a.list("folder").remove(byId(a.list("folder"), c.s("photoClipId")));
            a.list("photo").removeAll(where(a.list("photo"), p -> str(p, "catelog_id").equals(c.s("photoClipId"))));
            return null;
        });
        m.auth.put("PhotoManageControllerV203/queryPhoto", c -> where(c.a.merchant().list("photo"), p -> str(p, "catelog_id").equals(c.s("catelogId"))));
        m.auth.put("PhotoManageControllerV203/addPhoto", c -> {
            Account a = c.a.merchant();
            byId(a.list("folder"), c.s("catelogId"));
            if (c.s("photoUrl").isEmpty()) {
                throw no("请选择图片");
            }
            if (where(a.list("photo"), p -> str(p, "catelog_id").equals(c.s("catelogId"))).size() >= 10) {
                throw no("每个相册最多10张图片");
            }
            a.list("photo").add(obj("id", id(m), "url", c.s("photoUrl"), "catelog_id", c.s("catelogId"), "create_time", now()));
            return null;
        });
        m.auth.put("PhotoManageControllerV203/delPhoto", c -> {
            Account a = c.a.merchant();
            JsonObject p = byId(a.list("photo"), c.s("photoId"));
            if (!str(p, "catelog_id").equals(c.s("catelogId"))) {
                throw no("记录不存在");
            }
            a.list("photo").remove(p);
            return null;
        });
    }
}
