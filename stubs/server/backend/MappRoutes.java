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
        catalogs(m);
        staff(m);
        shop(m);
        media(m);
        redPackets(m);
        money(m);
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

    /** The page the call asks for (page from 1, pageSize; all when absent). */
    static List<JsonObject> page(List<JsonObject> l, Call c) {
        int size = c.i("pageSize", l.size());
        int from = Math.max(0, (c.i("page", 1) - 1) * size);
        return size <= 0 ? l : l.subList(Math.min(from, l.size()), Math.min(from + size, l.size()));
    }

    /** Done, with no value (the callers read value as a String or not at all). */
    static Object none(Object done) {
        return null;
    }

    static JsonObject one(List<JsonObject> l, String id) {
        for (JsonObject o : l) {
            if (str(o, "id").equals(id)) {
                return o;
            }
        }
        throw no("记录不存在");
    }

    static JsonObject add(MappStandIn m, Account a, String kind, JsonObject o) {
        o.addProperty("id", String.valueOf(m.b.nextId++));
        if (!o.has("create_time")) {
            o.addProperty("create_time", now());
        }
        a.list(kind).add(o);
        return o;
    }

    static long money(Account a) {
        return (long) num(a.shop, "avail_money");
    }

    static void pay(Account a, long fen) {
        if (fen > money(a)) {
            throw no("余额不足，请先充值");
        }
        a.shop.addProperty("avail_money", String.valueOf(money(a) - fen));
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
            merge(a.merchant().shop, record(c, "appLoginname", "app_loginname"));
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
        m.open.put("QiniuControllerV201/getQiniuToken", c -> m.qiniuToken(c.s("bucket")));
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
            merge(c.a.merchant().shop, record(c, "appLoginname", "app_loginname"));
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

    // ---- catalogs: areas, industries, circles, banks, icons, services

    static void catalogs(MappStandIn m) {
        String[][] byParent = {{"UtilsControllerV201/getProvince", "area", "proKey"}, {"UtilsControllerV201/getCity", "area", "cityKey"},
                {"UtilsControllerV201/getCounty", "area", "countyKey"}, {"UtilsControllerV201/getOneIndustry", "industry", "oneKey"},
                {"UtilsControllerV201/getTowIndustry", "industry", "towKey"}, {"UtilsControllerV201/getBusinessCircle", "circle", "businessCircleKey"}};
        for (String[] r : byParent) {
            m.open.put(r[0], c -> where(m.catalog(r[1]), o -> str(o, r[1].equals("circle") ? "areaid" : "parentid").equals(c.s(r[2]))));
        }
        m.open.put("BankInfoControllerV201/getBankInfo", c -> obj("bankInfo", m.catalog("bank")));
        m.open.put("BankLineNumberControllerV201/bankLineNumberList", c -> {
            List<JsonObject> l = where(m.catalog("banklink"), o -> (str(o, "bank").equals(c.s("bankName")) || str(o, "bank_name").contains(c.s("bankName")))
                    && str(o, "bank_name").contains(c.s("bankLinkName")));
            if (l.isEmpty()) {
                throw no("没有匹配到相关支行");
            }
            return obj("count", l.size(), "recordList", l.subList(0, Math.min(10, l.size())));
        });
        m.open.put("MerchantProductsControllerV201/queryProductIcon", c -> {
            List<JsonObject> types = where(m.catalog("icontype"), o -> c.s("iconId").equals("0") || str(o, "id").equals(c.s("iconId")));
            if (types.isEmpty() && !c.s("iconId").equals("0")) {
                types.add(obj("id", c.s("iconId"), "name", ""));
            }
            List<JsonObject> out = new java.util.ArrayList<>();
            for (JsonObject t : types) {
                out.add(obj("id", str(t, "id"), "name", str(t, "name"), "recordList", where(m.catalog("icon"), o -> str(o, "material_classify").equals(str(t, "id")))));
            }
            return out;
        });
        m.open.put("CatelogDefaultDataController/queryCatelogDefaultData", c -> {
            for (JsonObject o : m.catalog("catelog")) {
                if (str(o, "id").equals(c.s("id"))) {
                    return o;
                }
            }
            throw no("暂无默认图片");
        });
        m.auth.put("FunctionServiceControllerV201/functionServiceList", c -> m.catalog("service"));
        m.auth.put("MerchantProductsConfigControllerV201/queryMerchantProductsConfigList", c -> m.catalog("productconfig"));
    }

    // ---- staff (clerks)

    static void staff(MappStandIn m) {
        m.auth.put("ClerkControllerV201/queryClerkList", c -> {
            List<JsonObject> l = where(c.a.merchant().list("clerk"), o -> !"1".equals(c.s("state")) || "1".equals(str(o, "state")));
            return obj("clerkNum", String.valueOf(l.size()), "clerkInfoList", l);
        });
        m.auth.put("ClerkControllerV201/addClerk", c -> {
            Account boss = boss(c);
            if (c.s("phonenum").isEmpty() || c.s("clerkPassword").isEmpty()) {
                throw no("请填写店员手机号和登录密码");
            }
            if (m.byPhone(c.s("phonenum"), 2) != null) {
                throw no("该店员已存在");
            }
            JsonObject k = record(c, "clerkPassword", "clerk_password");
            if (str(k, "state").isEmpty()) {
                k.addProperty("state", "1");
            }
            merge(k, obj("total_real_charge", "0", "total_currency", "0"));
            add(m, boss, "clerk", k);
            m.account(c.s("phonenum"), c.s("clerkPassword"), 2, boss);
            return null;
        });
        m.auth.put("ClerkControllerV201/updateClerk", c -> {
            boss(c);
            one(c.a.list("clerk"), c.s("id")).addProperty("state", c.s("state"));
            return new MappStandIn.Said(null, "修改成功");
        });
    }

    static Account boss(Call c) {
        if (c.a.type != 1) {
            throw no("店员没有该权限");
        }
        return c.a;
    }

    // ---- the shop: ratios, QR codes, products, recommendations, adverts, messages, fans, bills

    static void shop(MappStandIn m) {
        m.auth.put("MerchantControllerV203/updateRatioV203", c -> {
            merge(boss(c).shop, record(c));
            return null;
        });
        m.auth.put("MerchantControllerV202/merchantActivities", c -> {
            JsonObject s = c.a.merchant().shop;
            if (!"MD".equals(c.s("discountMode"))) {
                return obj("rebate", str(s, "rebate"));
            }
            com.google.gson.JsonArray tiers = new com.google.gson.JsonArray();
            for (com.google.gson.JsonElement e : new com.google.gson.JsonParser().parse(str(s, "discounts").isEmpty() ? "[]" : str(s, "discounts")).getAsJsonArray()) {
                JsonObject t = e.getAsJsonObject();
                tiers.add(obj("full", Math.round(num(t, "full") * 100), "subtract", Math.round(num(t, "subtract") * 100), "title", str(t, "title")));
            }
            return tiers;
        });
        m.auth.put("MerchantControllerV201/queryMerchantQRCode", c -> payCode(m, c.a.merchant()));
        m.auth.put("MerchantControllerV201/getMerchantMoneyCollectQr", c -> payCode(m, c.a.merchant()));
        m.auth.put("MerchantControllerV201/queryStorefrontInfo", c -> obj("carouselFigure", str(c.a.merchant().shop, "carousel_figure"),
                "storeBackgroundPicture", str(c.a.merchant().shop, "store_background_picture"), "recordMpList", c.a.merchant().list("product")));
        crud(m, "product", "MerchantProductsControllerV201/addMerchantProducts", "MerchantProductsControllerV201/updateMerchantProducts",
                "MerchantProductsControllerV201/deleteMerchantProducts", "id", "MerchantProductsControllerV201/queryMerchantProductsList");
        crud(m, "recommend", "RecommendedBusinessesControllerV201/addRecommendedBusinesses", "RecommendedBusinessesControllerV201/updateRecommendedBusinesses",
                "RecommendedBusinessesControllerV201/deleteRecommendedBusinesses", "rbId", "RecommendedBusinessesControllerV201/queryRecommendedBusinessesList");
        m.auth.put("AdvertisementControllerV204/addAdvertisement", c -> none(add(m, boss(c), "advert", obj("pic", c.s("photoUrl"), "url", c.s("adUrl")))));
        m.auth.put("AdvertisementControllerV204/updateAdvertisement", c -> none(merge(one(boss(c).list("advert"), c.s("adId")), obj("pic", c.s("photoUrl"), "url", c.s("adUrl")))));
        m.auth.put("AdvertisementControllerV204/queryAdvertisement", c -> c.a.merchant().list("advert"));
        m.auth.put("NewsControllerV201/addNews", c -> {
            List<JsonObject> month = where(boss(c).list("news"), o -> str(o, "create_time").startsWith(now().substring(0, 7)));
            if (month.size() >= NEWS_PER_MONTH) {
                throw no("已到达当月最大条数");
            }
            JsonObject n = record(c);
            merge(n, obj("read_num", "0", "summary", str(n, "push_content")));
            add(m, c.a, "news", n);
            return "群发成功";
        });
        m.auth.put("NewsControllerV201/getNewsCountAndNewsContent", c -> {
            List<JsonObject> all = c.a.merchant().list("news");
            int month = where(all, o -> str(o, "create_time").startsWith(now().substring(0, 7))).size();
            return obj("newsCount", String.valueOf(all.size()), "lastCount", String.valueOf(NEWS_PER_MONTH - month), "newsContent", page(newestFirst(all), c));
        });
        m.auth.put("NewsControllerV201/deleteNews", c -> none(boss(c).list("news").remove(one(c.a.list("news"), c.s("id")))));
        m.auth.put("MerchantFollowedControllerV201/queryFansListAndNum", c -> {
            List<JsonObject> fans = c.a.merchant().list("fan");
            return obj("fansNum", String.valueOf(fans.size()), "fansList", where(fans, o -> str(o, "name").contains(c.s("condition")) || str(o, "app_loginname").contains(c.s("condition"))));
        });
        m.auth.put("MerchantControllerV205/xcxfansList", c -> obj("fansNum", c.a.merchant().list("appfan").size(), "fansList", newestFirst(c.a.merchant().list("appfan"))));
        m.auth.put("MerchantControllerV205/viewRevenueStatistics", c -> newestFirst(c.a.merchant().list("income")));
        m.auth.put("TradeControllerV204/giftPensions", c -> {
            if (c.s("personAppLoginName").isEmpty() || num(record(c), "realCharge") < 100) {
                throw no("请填写正确的手机号和消费金额");
            }
            pay(c.a.merchant(), (long) num(record(c), "currency"));
            add(m, c.a.merchant(), "trade", obj("app_loginname", c.s("personAppLoginName"), "real_charge", num(record(c), "realCharge"), "currency", num(record(c), "currency"),
                    "gold_pathway", c.s("goldPathway"), "serial_number", c.s("serialNumber"), "cur_ratio", num(record(c), "ratio"), "trade_time", now(), "clerk", c.a.phone));
            return new MappStandIn.Said(null, "返金成功");
        });
        m.auth.put("TradeControllerV201/getBill", c -> {
            List<JsonObject> trades = newestFirst(where(c.a.merchant().list("trade"), o -> str(o, "gold_pathway").startsWith(c.s("goldPathway"))));
            java.util.TreeSet<String> days = new java.util.TreeSet<>(java.util.Collections.reverseOrder());
            for (JsonObject o : trades) {
                days.add(str(o, "trade_time").substring(0, 10));
            }
            List<String> l = c.s("date").isEmpty() ? new java.util.ArrayList<>(days) : java.util.Collections.singletonList(c.s("date"));
            int size = c.i("pageSize", l.size()), from = Math.min(l.size(), Math.max(0, (c.i("page", 1) - 1) * size));
            List<JsonObject> out = new java.util.ArrayList<>();
            for (String day : l.subList(from, Math.min(l.size(), from + size))) {
                List<JsonObject> d = where(trades, o -> str(o, "trade_time").startsWith(day));
                out.add(obj("recordToday", obj("tradeTime", day, "datetime", day, "realChargeTodaySum", String.valueOf(sum(d, "real_charge")),
                        "currencyTodaySum", String.valueOf(sum(d, "currency")), "personTodaySum", String.valueOf(people(d))), "recordListToday", d));
            }
            return out;
        });
    }

    static final int NEWS_PER_MONTH = 4;

    /** Add, update (by id), delete (by the given key) and list a kind of the merchant's records. */
    static void crud(MappStandIn m, String kind, String add, String update, String delete, String key, String list) {
        m.auth.put(add, c -> none(add(m, boss(c), kind, record(c))));
        m.auth.put(update, c -> none(merge(one(boss(c).list(kind), c.s("id")), record(c, "id"))));
        m.auth.put(delete, c -> none(boss(c).list(kind).remove(one(c.a.list(kind), c.s(key)))));
        m.auth.put(list, c -> c.a.merchant().list(kind));
    }

    // ---- media: cover, albums, photos

    static void media(MappStandIn m) {
        String p = "PhotoManageControllerV203/";
        m.auth.put(p + "queryCover", c -> obj("store_background_picture", str(c.a.merchant().shop, "store_background_picture"), "carousel_figure", str(c.a.merchant().shop, "carousel_figure")));
        m.auth.put(p + "addCover", c -> none(merge(boss(c).shop, record(c))));
        m.auth.put(p + "queryPhotoClip", c -> {
            List<JsonObject> out = new java.util.ArrayList<>();
            for (JsonObject clip : c.a.merchant().list("clip")) {
                List<JsonObject> photos = where(c.a.merchant().list("photo"), o -> str(o, "catelog_id").equals(str(clip, "id")));
                out.add(obj("id", str(clip, "id"), "name", str(clip, "name"), "catelog_url", photos.isEmpty() ? "" : str(photos.get(0), "url")));
            }
            return out;
        });
        m.auth.put(p + "addPhotoClip", c -> {
            if (c.s("folderName").isEmpty()) {
                throw no("请输入相册名称");
            }
            return none(add(m, boss(c), "clip", obj("name", c.s("folderName"), "seq", c.s("seq"))));
        });
        m.auth.put(p + "delPhotoClip", c -> {
            boss(c).list("clip").remove(one(c.a.list("clip"), c.s("photoClipId")));
            return none(c.a.list("photo").removeIf(o -> str(o, "catelog_id").equals(c.s("photoClipId"))));
        });
        m.auth.put(p + "addPhoto", c -> {
            if (!c.s("catelogId").isEmpty()) {
                one(boss(c).list("clip"), c.s("catelogId"));
            }
            return none(add(m, boss(c), "photo", obj("url", c.s("photoUrl"), "catelog_id", c.s("catelogId"), "seq", c.s("seq"))));
        });
        m.auth.put(p + "queryPhoto", c -> where(c.a.merchant().list("photo"), o -> str(o, "catelog_id").equals(c.s("catelogId"))));
        m.auth.put(p + "delPhoto", c -> none(boss(c).list("photo").remove(one(c.a.list("photo"), c.s("photoId")))));
    }

    // ---- red packets: a packet holds rp_number pieces; a fan takes one (POST /standin/mapp/grab, or sendRedPacketMessage)

    static void redPackets(MappStandIn m) {
        m.auth.put("RedPacketControllerV201/createRedPackage", c -> {
            JsonObject rp = record(c);
            rp.entrySet().removeIf(e -> e.getValue().getAsString().isEmpty());
            long total = (long) num(rp, "total_amount");
            int n = (int) num(rp, "rp_number");
            if (total <= 0 || n <= 0) {
                throw no("请填写红包金额和个数");
            }
            pay(boss(c), total);
            add(m, c.a, "redpacket", rp);
            rp.addProperty("qr_url", m.b.base + "mapp/redpacket?rp=" + str(rp, "id"));
            long min = (long) num(rp, "min_amount"), rest = total - min * n;
            for (int i = 0; i < n; i++) {
                long give = "1".equals(str(rp, "rp_type")) ? (long) num(rp, "average_amount") - min
                        : i == n - 1 ? rest : (long) (m.b.random.nextDouble() * Math.max(0, Math.min(rest, (long) num(rp, "max_amount") - min)));
                rest -= give;
                JsonObject piece = add(m, c.a, "redpacketinfo", obj("rp_id", str(rp, "id"), "rp_money", String.valueOf(min + give),
                        "start_time", str(rp, "start_time"), "end_time", str(rp, "end_time"), "app_loginname", ""));
                piece.addProperty("qr_url", str(rp, "qr_url") + "&piece=" + str(piece, "id"));
            }
            return rp;
        });
        m.auth.put("RedPacketControllerV201/queryRedPacketList", c -> {
            List<JsonObject> out = new java.util.ArrayList<>();
            for (JsonObject rp : newestFirst(c.a.merchant().list("redpacket"))) {
                if (ended(rp) == "2".equals(c.s("rpStatus")) && (c.s("qrType").isEmpty() || c.s("qrType").equals(str(rp, "qr_type")))) {
                    List<JsonObject> pieces = pieces(c.a.merchant(), rp);
                    int taken = where(pieces, o -> !str(o, "app_loginname").isEmpty()).size();
                    out.add(merge(obj("yesReceived", taken, "notReceived", pieces.size() - taken), rp));
                }
            }
            return page(out, c);
        });
        m.auth.put("RedPacketControllerV201/queryRedPacketInfo", c -> {
            JsonObject rp = one(c.a.merchant().list("redpacket"), c.s("redPacketId"));
            List<JsonObject> pieces = pieces(c.a.merchant(), rp), taken = where(pieces, o -> !str(o, "app_loginname").isEmpty()), free = where(pieces, o -> str(o, "app_loginname").isEmpty());
            return obj("rpInfo", rp, "yesRpNum", taken.size(), "notRpNum", free.size(), "yesRpAmount", sum(taken, "rp_money"), "notRpAmount", sum(free, "rp_money"), "personNum", people(taken));
        });
        m.auth.put("RedPacketInfoControllerV201/queryRedPacketInfoList", c -> {
            JsonObject rp = one(c.a.merchant().list("redpacket"), c.s("redPacketId"));
            return page(where(pieces(c.a.merchant(), rp), o -> !"2".equals(c.s("qrType")) || str(o, "app_loginname").isEmpty()), c);
        });
        m.auth.put("RedPacketControllerV201/settingsPlatformTime", c -> none(merge(one(boss(c).list("redpacket"), c.s("id")), obj("join_time", c.s("joinTime"), "exit_time", c.s("exitTime")))));
        m.auth.put("RedPacketControllerV201/updateRedPacketInfo", c -> {
            JsonObject changes = record(c, "id");
            changes.entrySet().removeIf(e -> e.getValue().getAsString().isEmpty());
            return none(merge(one(boss(c).list("redpacket"), c.s("id")), changes));
        });
        m.auth.put("RedPacketControllerV201/endRedPacketIn", c -> {
            JsonObject rp = one(boss(c).list("redpacket"), c.s("id"));
            if (ended(rp)) {
                throw no("红包已结束");
            }
            rp.addProperty("ended", "1");
            c.a.shop.addProperty("avail_money", String.valueOf(money(c.a) + (long) sum(where(pieces(c.a, rp), o -> str(o, "app_loginname").isEmpty()), "rp_money")));
            return null;
        });
        m.auth.put("RedPacketControllerV201/getShareUrl", c -> m.b.base + "mapp/share?merchant=" + c.a.merchant().id + "&redPacketId=");
        m.auth.put("RedPacketControllerV201/getRedPacketQRUrl", c -> str(c.s("rpiId").isEmpty() ? one(c.a.merchant().list("redpacket"), c.s("rpId"))
                : one(c.a.merchant().list("redpacketinfo"), c.s("rpiId")), "qr_url"));
        m.auth.put("RedPacketControllerV201/assetOccupancy", c -> {
            long held = 0;
            for (JsonObject rp : where(c.a.merchant().list("redpacket"), o -> !ended(o))) {
                held += (long) sum(where(pieces(c.a.merchant(), rp), o -> str(o, "app_loginname").isEmpty()), "rp_money");
            }
            return String.valueOf(held);
        });
        m.auth.put("RedPacketControllerV204/sendRedPacketMessage", c -> none(grab(c.a.merchant(), c.s("rpId"), c.s("personAppLoginName"))));
        m.auth.put("RedPacketInfoControllerV201/updateRedPacketInfo", c -> {
            one(boss(c).list("redpacket"), c.s("rpId")).addProperty("pushed", "1");
            return null;
        });
    }

    /** The page a shared link opens: the merchant's name and his packet's title (null when he has no such packet). */
    static String share(MappStandIn m, Call c) {
        for (Account a : m.accounts) {
            for (JsonObject rp : where(a.list("redpacket"), o -> String.valueOf(a.id).equals(c.s("merchant")) && str(o, "id").equals(c.s("redPacketId")))) {
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Routes.esc(str(rp, "rp_title")) + "</title></head><body><h3>"
                        + Routes.esc(str(a.shop, "name")) + "</h3><p>" + Routes.esc(str(rp, "rp_title")) + "</p></body></html>";
            }
        }
        return null;
    }

    static boolean ended(JsonObject rp) {
        return "1".equals(str(rp, "ended")) || !str(rp, "end_time").isEmpty() && str(rp, "end_time").replace('.', '-').compareTo(BackendStandIn.today(0)) < 0;
    }

    static List<JsonObject> pieces(Account a, JsonObject rp) {
        return where(a.list("redpacketinfo"), o -> str(o, "rp_id").equals(str(rp, "id")));
    }

    /** A fan takes the next free piece of a running red packet ("rpId" or, as the app sends a chosen one, "rpId|pieceId"): a red-packet trade of the merchant's. */
    static JsonObject grab(Account a, String rpId, String user) {
        String[] ids = rpId.split("\\|");
        JsonObject rp = one(a.list("redpacket"), ids[0]);
        List<JsonObject> free = where(pieces(a, rp), o -> str(o, "app_loginname").isEmpty() && (ids.length < 2 || str(o, "id").equals(ids[1])));
        if (ended(rp) || free.isEmpty()) {
            throw no("红包已领完或已结束");
        }
        if (user.isEmpty()) {
            throw no("请输入手机号");
        }
        a.list("trade").add(obj("app_loginname", user, "real_charge", 0, "currency", num(free.get(0), "rp_money"), "gold_pathway", "7", "rp_title", str(rp, "rp_title"),
                "serial_number", str(free.get(0), "id"), "trade_time", now()));
        return merge(free.get(0), obj("app_loginname", user, "receive_time", now()));
    }

    // ---- money: settlement account, withdrawals, recharges and payments

    static void money(MappStandIn m) {
        m.auth.put("BankBindInfoControllerV201/queryBankBindInfo", c -> c.a.merchant().list("bank").isEmpty() ? null : c.a.merchant().list("bank").get(0));
        m.auth.put("BankBindInfoControllerV203/addBankBindInfo", c -> {
            if (!boss(c).list("bank").isEmpty()) {
                throw no("已绑定结算账户");
            }
            if (c.s("accountNum").isEmpty() || c.s("accountName").isEmpty()) {
                throw no("请填写完整的结算信息");
            }
            merge(c.a.shop, record(c, "id", "idCard", "id_card"));
            return none(add(m, c.a, "bank", record(c)));
        });
        m.auth.put("BankBindInfoControllerV203/updateBankBindInfo", c -> {
            merge(boss(c).shop, record(c, "id", "idCard", "id_card"));
            return none(merge(one(c.a.list("bank"), c.s("id")), record(c, "id")));
        });
        m.auth.put("MerchantExtractCashControllerV201/queryMerchantExtractCash", c -> {
            if (c.a.merchant().list("bank").isEmpty()) {
                throw no("请先绑定结算账户");
            }
            JsonObject bank = c.a.merchant().list("bank").get(0);
            return obj("account_name", str(bank, "account_name"), "account_num", str(bank, "account_num"), "bank_name", str(bank, "bank_name"), "bank_logo", str(bank, "bank_logo"),
                    "extract_cash_button", ("0".equals(str(bank, "settle_mode")) ? "预计当日到账" : "预计下一工作日到账") + ",确认提现");
        });
        m.auth.put("MerchantExtractCashControllerV204/addMerchantExtractCash", c -> {
            if (boss(c).list("bank").isEmpty()) {
                throw no("请先绑定结算账户");
            }
            long amount = (long) num(record(c), "extractAmount");
            if (amount < 200) {
                throw no("提现金额不能小于2元");
            }
            pay(c.a, amount);
            JsonObject bank = c.a.list("bank").get(0);
            JsonObject x = add(m, c.a, "extract", obj("extract_amount", String.valueOf(amount), "service_charge", (int) num(record(c), "serviceCharge"),
                    "account_num", str(bank, "account_num"), "account_name", str(bank, "account_name"), "bank_name", str(bank, "bank_name"), "error_msg", ""));
            x.addProperty("extract_cash_no", "TX" + str(x, "id"));
            return null;
        });
        m.auth.put("MerchantExtractCashControllerV201/queryMerchantExtractCashList", c -> newestFirst(c.a.merchant().list("extract")));
        m.auth.put("ChargeControllerV201/queryChargeAnnalList", c -> newestFirst(c.a.merchant().list("charge")));
        m.auth.put("AliPayControllerV201/aliPayOrder", c -> {
            JsonObject o = order(m, c, (long) Math.round(num(record(c), "totalAmount") * 100), "1");
            return "out_trade_no=" + str(o, "order_id") + "&total_amount=" + c.s("totalAmount") + "&subject=" + c.s("subject");
        });
        m.auth.put("WeChatPayControllerV201/html5Pyment", c -> {
            JsonObject o = order(m, c, (long) num(record(c), "totalFee"), "2");
            return obj("payUrl", m.b.base + "mapp/h5pay?orderId=" + str(o, "order_id"), "securityDomainName", m.b.base);
        });
        m.auth.put("PayControllerV203/unsPay", c -> {
            JsonObject o = order(m, c, (long) num(record(c), "amount"), "银联");
            return obj("orderId", str(o, "order_id"), "payUrl", m.b.base + "mapp/unspay?orderId=" + str(o, "order_id"));
        });
        m.auth.put(MappStandIn.PLAIN, c -> {
            for (JsonObject o : c.a.merchant().list("order")) {
                if (str(o, "order_id").equals(c.s("orderId"))) {
                    return o;
                }
            }
            throw no("订单不存在");
        });
    }

    static JsonObject order(MappStandIn m, Call c, long fen, String manner) {
        if (fen <= 0) {
            throw no("请输入充值金额");
        }
        JsonObject o = add(m, boss(c), "order", obj("money", fen, "charge_manner", manner, "state", "0"));
        o.addProperty("order_id", "CZ" + str(o, "id"));
        return o;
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
