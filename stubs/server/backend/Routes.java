/*
 * Registers handlers for the v1/... paths and the root path in BackendStandIn's open map, which
 * needs no token, and its auth map, whose handlers read the caller as c.a. Each handler reads
 * request parameters from the Call, reads or changes in-memory Account records (the shop, verify
 * and info JSON objects and the named lists) and catalog entries, then returns JSON or throws No
 * with a code and a Chinese message. Registration, code login, password reset and phone changes
 * first pass checkCode.
 */
package backend;

import static backend.BackendStandIn.ARGUMENT;
import static backend.BackendStandIn.EXISTS;
import static backend.BackendStandIn.FAIL;
import static backend.BackendStandIn.NOT_FOUND;
import static backend.BackendStandIn.array;
import static backend.BackendStandIn.find;
import static backend.BackendStandIn.lists;
import static backend.BackendStandIn.match;
import static backend.BackendStandIn.newestFirst;
import static backend.BackendStandIn.num;
import static backend.BackendStandIn.obj;
import static backend.BackendStandIn.onDay;
import static backend.BackendStandIn.page;
import static backend.BackendStandIn.params;
import static backend.BackendStandIn.str;
import static backend.BackendStandIn.sum;
import static backend.BackendStandIn.today;
import static backend.BackendStandIn.where;

import backend.BackendStandIn.Account;
import backend.BackendStandIn.Call;
import backend.BackendStandIn.No;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The v1/... paths of the backend stand-in (see BackendStandIn), by area. */
final class Routes {

    private Routes() {
    }

    static void install(BackendStandIn b) {
        accounts(b);
        shops(b);
        money(b);
        rest(b);
        loginModule(b);
    }

    private static No no(int code, String msg) {
        return new No(code, msg);
    }

    // ---- accounts, SMS codes, passwords

    static void accounts(BackendStandIn b) {
        b.open.put("v1/sms/register", c -> {
            if (b.byPhone(c.s("phone"), 1) != null) {
                throw no(EXISTS, "该手机号已注册");
            }
            return b.issueCode(c.s("phone"));
        });
        for (String p : new String[]{"v1/sms/login", "v1/sms/pwd"}) {
            b.open.put(p, c -> {
                if (b.byPhone(c.s("phone"), 1) == null) {
                    throw no(NOT_FOUND, "该手机号未注册");
                }
                return b.issueCode(c.s("phone"));
            });
        }
        b.open.put("v1/user/register", c -> {
            if (b.byPhone(c.s("phone"), 1) != null) {
                throw no(EXISTS, "该手机号已注册");
            }
            if (c.s("pwd").isEmpty()) {
                throw no(ARGUMENT, "请输入密码");
            }
            b.checkCode(c.s("phone"), c.s("code"));
            Account a = b.account(c.s("phone"), c.s("pwd"), 1, null);
            a.shop.addProperty("new_user", "1");
            a.shop.addProperty("verify_status", "0");
            return loginReply(b, a);
        });
        BackendStandIn.Route login = c -> {
            Account a = b.byPhone(c.s("phone"), c.i("type", 1));
            if (!c.s("pwd").isEmpty()) {
                if (a == null || !c.s("pwd").equals(a.pwd)) {
                    throw no(FAIL, "账号或密码错误");
                }
            } else {
                b.checkCode(c.s("phone"), c.s("code"));
                if (a == null) {
                    throw no(NOT_FOUND, "该手机号未注册");
                }
            }
            if (a.owner != null && "2".equals(str(a.info, "status"))) {
                throw no(FAIL, "该收款员已离职");
            }
            return loginReply(b, a);
        };
        b.open.put("v1/user/login", login);
        b.open.put("v1/user/code-login", login);
        b.open.put("v1/user/find-pwd", c -> {
            Account a = b.byPhone(c.s("phone"), 1);
            b.checkCode(c.s("phone"), c.s("code"));
            if (a == null || c.s("pwd").isEmpty()) {
                throw no(a == null ? NOT_FOUND : ARGUMENT, a == null ? "该手机号未注册" : "请输入新密码");
            }
            a.pwd = c.s("pwd");
            return new JsonObject();
        });
        b.open.put("v1/user/verify-pwd-sms", c -> {
            if (b.byPhone(c.s("phone"), 1) == null) {
                throw no(NOT_FOUND, "该手机号未注册");
            }
            b.checkCode(c.s("phone"), c.s("code"));
            return new JsonObject();
        });
        b.open.put("v1/user/wechat-login", c -> {
            if (c.s("code").isEmpty()) {
                throw no(ARGUMENT, "微信授权失败");
            }
            String openId = "wx" + c.s("code");
            for (Account a : b.accounts) {
                if (openId.equals(str(a.info, "open_id"))) {
                    return obj("id", openId, "token", b.login(a));
                }
            }
            return obj("id", openId);
        });
        b.open.put("v1/sms/bind-phone", c -> b.issueCode(c.s("phone")));
        b.open.put("v1/user/bind-phone", c -> {
            if (c.s("open_id").isEmpty()) {
                throw no(ARGUMENT, "请先微信授权");
            }
            b.checkCode(c.s("phone"), c.s("code"));
            Account a = b.byPhone(c.s("phone"), 1);
            if (a == null) {
                a = b.account(c.s("phone"), null, 1, null);
                a.shop.addProperty("new_user", "1");
                a.shop.addProperty("verify_status", "0");
            }
            a.info.addProperty("open_id", c.s("open_id"));
            return loginReply(b, a);
        });
        b.auth.put("v1/user/logout", c -> {
            c.a.token = null;
            return new JsonObject();
        });
        b.auth.put("v1/sms/phone", c -> b.issueCode(c.a.phone));
        b.auth.put("v1/user/verify-phone", c -> {
            b.checkCode(c.a.phone, c.s("code"));
            return new JsonObject();
        });
        b.auth.put("v1/sms/new-phone", c -> {
            if (b.byPhone(c.s("phone"), c.a.type) != null) {
                throw no(EXISTS, "该手机号已注册");
            }
            return b.issueCode(c.s("phone"));
        });
        b.auth.put("v1/user/update-phone", c -> {
            b.checkCode(c.s("phone"), c.s("code"));
            c.a.phone = c.s("phone");
            return new JsonObject();
        });
        b.auth.put("v1/sms/paypwd", c -> b.issueCode(c.a.phone));
        b.auth.put("v1/user/verify-paypwd-sms", c -> {
            b.checkCode(c.a.phone, c.s("code"));
            c.a.verified = true;
            return new JsonObject();
        });
        b.auth.put("v1/user/update-pwd", c -> {
            if (!c.s("raw_pwd").equals(c.a.pwd)) {
                throw no(FAIL, "原密码错误");
            }
            if (c.s("new_pwd").isEmpty()) {
                throw no(ARGUMENT, "请输入新密码");
            }
            c.a.pwd = c.s("new_pwd");
            return new JsonObject();
        });
        b.auth.put("v1/user/set-paypwd", c -> {
            if (c.s("password_first").isEmpty() || !c.s("password_first").equals(c.s("password_second"))) {
                throw no(ARGUMENT, "两次输入的密码不一致");
            }
            c.a.payPwd = c.s("password_first");
            return new JsonObject();
        });
        b.auth.put("v1/user/check-paypwd", c -> {
            if (c.a.payPwd == null || !c.a.payPwd.equals(c.s("pwd"))) {
                throw no(FAIL, "支付密码错误");
            }
            c.a.verified = true;
            return new JsonObject();
        });
        b.auth.put("v1/user/update-paypwd", c -> {
            if (!c.a.verified && (c.a.payPwd == null || !c.a.payPwd.equals(c.s("raw_pwd")))) {
                throw no(FAIL, "原支付密码错误");
            }
            String pwd = c.s("new_pwd").isEmpty() ? c.s("pwd") : c.s("new_pwd");
            if (pwd.isEmpty()) {
                throw no(ARGUMENT, "请输入新支付密码");
            }
            c.a.payPwd = pwd;
            c.a.verified = false;
            return new JsonObject();
        });
        b.auth.put("v1/user/is-set-pay", c -> obj("is_set", c.a.payPwd != null ? 1 : 0));
        b.auth.put("v1/user/verify-id", c -> {
            JsonObject v = c.a.merchant().verify;
            if (c.s("name").isEmpty() || !c.s("name").equals(str(v, "realname")) || !c.s("id_no").equalsIgnoreCase(str(v, "idcard"))) {
                throw no(FAIL, "姓名或身份证号不正确");
            }
            return new JsonObject();
        });
        b.auth.put("v1/user/check-bank-paypwd", c -> {
            JsonObject card = find(c.a.merchant().list("card"), c.s("bank_id"));
            if (!c.s("bank_no").equals(str(card, "card_no")) || !c.s("phone").equals(c.a.phone)) {
                throw no(FAIL, "银行卡信息不正确");
            }
            c.a.verified = true;
            return new JsonObject();
        });
        b.auth.put("v1/user/verify-info", c -> obj("realname", str(c.a.merchant().verify, "realname"), "idcard", str(c.a.merchant().verify, "idcard")));
        b.auth.put("v1/user/update", c -> {
            for (String k : new String[]{"avatar", "nickname"}) {
                if (!c.s(k).isEmpty()) {
                    c.a.info.addProperty(k, k.equals("avatar") ? url(b, c.s(k)) : c.s(k));
                }
            }
            return payee(c.a);
        });
    }

    static JsonObject loginReply(BackendStandIn b, Account a) {
        return obj("token", b.login(a), "new_user", (int) num(a.merchant().shop, "new_user"),
                "verify_status", (int) num(a.merchant().shop, "verify_status"));
    }

    // ---- shop: basic info, introduction, verification, catalogs, offers, albums, branch stores

    static JsonObject shop(Account m) {
        JsonObject s = m.shop;
        String status = str(s, "verify_status");
        String cover = "";
        for (JsonObject p : m.list("photo")) {
            cover = "1".equals(str(p, "is_cover")) ? str(p, "pic") : cover;
        }
        return obj("id", String.valueOf(m.id), "verify_status", status, "verifying", "1".equals(status),
                "name", str(s, "short_name").isEmpty() ? str(s, "fullname") : str(s, "short_name"),
                "industry_id", str(s, "category_id"), "address", str(s, "address"), "logo", str(s, "logo"), "cover", cover,
                "coin_scale", str(s, "coin_scale"), "merchant_coin_scale", str(s, "scale_coin"), "new_user", str(s, "new_user"),
                "create_at", m.created, "isset_paypwd", m.payPwd != null ? 1 : 0);
    }

    static void shops(BackendStandIn b) {
        b.auth.put("v1/shop/info", c -> shop(c.a.merchant()));
        b.auth.put("v1/shop/view-fanli", c -> shop(c.a.merchant()));
        b.auth.put("v1/app/center", c -> obj("shop", shop(c.a.merchant())));
        b.auth.put("v1/shop/view", c -> shopView(b, c.a.merchant().shop));
        b.auth.put("v1/shop/save", c -> {
            BackendStandIn.merge(c.a.merchant().shop, params(c, "isModified"));
            c.a.merchant().shop.addProperty("new_user", "0");
            return new JsonObject();
        });
        b.auth.put("v1/shop/save-fanli", c -> {
            if (c.s("coin_scale").isEmpty()) {
                throw no(ARGUMENT, "请输入返利比例");
            }
            c.a.merchant().shop.addProperty("coin_scale", c.s("coin_scale"));
            return new JsonObject();
        });
        b.auth.put("v1/shop/view-desc", c -> obj("title", str(c.a.merchant().shop, "desc_title"),
                "content", str(c.a.merchant().shop, "desc_content"), "pic", str(c.a.merchant().shop, "desc_pic")));
        b.auth.put("v1/shop/save-desc", c -> {
            JsonObject s = c.a.merchant().shop;
            s.addProperty("desc_title", c.s("title"));
            s.addProperty("desc_content", c.s("content"));
            s.addProperty("desc_pic", c.s("pic"));
            return new JsonObject();
        });
        b.auth.put("v1/shop-verify/view", c -> {
            JsonObject v = BackendStandIn.merge(c.a.merchant().verify.deepCopy(),
                    obj("verify_status", str(c.a.merchant().shop, "verify_status"), "remark", str(c.a.merchant().shop, "remark")));
            b.catalog("bank").stream().filter(o -> str(o, "serial_number").equals(str(v, "bank_id"))).forEach(o -> v.addProperty("bank_name", str(o, "bank_name")));
            b.catalog("branch").stream().filter(o -> str(o, "id").equals(str(v, "branch_bank_id"))).forEach(o -> v.addProperty("barnch_bank_name", str(o, "bank_name")));
            return v;
        });
        b.auth.put("v1/shop-verify/save", c -> {
            BackendStandIn.merge(c.a.merchant().verify, params(c, "isModified", "verify_status", "remark"));
            c.a.merchant().shop.addProperty("verify_status", "1");
            return new JsonObject();
        });
        b.auth.put("v1/shop/category", c -> b.catalog("category"));
        b.auth.put("v1/store-info/city-list", c -> b.catalog("city"));
        b.auth.put("v1/store-info/business-list", c -> match(b.catalog("business"), c, "city_code"));
        b.auth.put("v1/industry/list", c -> match(b.catalog("industry"), c, "type"));
        b.auth.put("v1/store-info/convenience-list", c -> {
            List<String> chosen = Arrays.asList(str(c.a.merchant().shop, "facilities").split(","));
            JsonArray out = array(b.catalog("convenience"));
            out.forEach(e -> e.getAsJsonObject().addProperty("is_check", chosen.contains(str(e.getAsJsonObject(), "id")) ? 1 : 0));
            return out;
        });
        b.auth.put("v1/business-certification/bank-list", c -> lists(b.catalog("bank"), c));
        b.auth.put("v1/business-certification/branch-list", c -> lists(where(match(b.catalog("branch"), c, "bank_id"), o -> str(o, "bank_name").contains(c.s("bank_name"))), c));
        b.auth.put("v1/shop/qr-params", c -> obj("url", b.base + "pay?shop_id=" + c.a.merchant().id));
        b.auth.put("v1/shop/view-youhui", c -> c.a.merchant().info.has("youhui") ? c.a.merchant().info.get("youhui")
                : obj("promotion", 0, "discount", "", "full_reduction", new JsonArray()));
        b.auth.put("v1/shop/save-youhui", c -> {
            JsonObject y = params(c, "full_reduction", "discount");
            if (!c.s("discount").isEmpty()) {
                y.addProperty("discount", c.s("discount"));
            }
            y.add("full_reduction", c.s("full_reduction").isEmpty() ? new JsonArray() : new JsonParser().parse(c.s("full_reduction")));
            c.a.merchant().info.add("youhui", y);
            return new JsonObject();
        });
        album(b);
        b.auth.put("v1/branch-shop/search", c -> branch(b, c, shopById(b, c)));
        b.auth.put("v1/branch-shop/view", c -> branch(b, c, shopById(b, c)));
        b.auth.put("v1/branch-shop/bind", c -> {
            Account s = shopById(b, c);
            if (s == c.a.merchant() || c.a.merchant().list("branch").stream().anyMatch(o -> str(o, "id").equals(c.s("id")))) {
                throw no(EXISTS, "该门店不能绑定");
            }
            c.a.merchant().list("branch").add(obj("id", c.s("id")));
            return new JsonObject();
        });
        b.auth.put("v1/branch-shop/unbind", c -> {
            c.a.merchant().list("branch").remove(find(c.a.merchant().list("branch"), c.s("id")));
            return new JsonObject();
        });
        b.auth.put("v1/branch-shop/list", c -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject o : c.a.merchant().list("branch")) {
                items.add(branch(b, c, b.byId(Integer.parseInt(str(o, "id")))));
            }
            return lists(items, c);
        });
    }

    /** The shop's basic information with the names of its industry, area, business area and facilities from the catalogs. */
    static JsonObject shopView(BackendStandIn b, JsonObject s) {
        JsonObject v = s.deepCopy();
        for (JsonObject p : b.catalog("category")) {
            for (JsonElement e : p.has("son") ? p.getAsJsonArray("son") : new JsonArray()) {
                if (str(e.getAsJsonObject(), "son_code").equals(str(s, "category_id"))) {
                    v.addProperty("category_id_text", str(e.getAsJsonObject(), "son_name"));
                }
            }
        }
        List<String> area = areaNames(array(b.catalog("city")), str(s, "city_code"));
        if (area != null) {
            v.addProperty("fullname", String.join("/", area));
            v.addProperty("city_code_text", area.get(Math.max(0, area.size() - 2)));
        }
        for (JsonObject o : b.catalog("business")) {
            if (str(o, "id").equals(str(s, "business_id"))) {
                v.addProperty("business_id_text", str(o, "name"));
            }
        }
        List<String> ids = Arrays.asList(str(s, "facilities").split(",")), names = new ArrayList<>();
        for (JsonObject o : b.catalog("convenience")) {
            if (ids.contains(str(o, "id"))) {
                names.add(str(o, "facilities_name"));
            }
        }
        if (!names.isEmpty()) {
            v.addProperty("facilities_text", String.join(",", names));
        }
        return v;
    }

    /** The names from province down to the area whose city_code is code, or null. */
    static List<String> areaNames(JsonArray level, String code) {
        for (JsonElement e : level) {
            JsonObject o = e.getAsJsonObject();
            List<String> below = o.has("list") ? areaNames(o.getAsJsonArray("list"), code) : null;
            if (below != null || (!code.isEmpty() && str(o, "city_code").equals(code))) {
                List<String> out = new ArrayList<>(Arrays.asList(str(o, "area_name")));
                out.addAll(below == null ? new ArrayList<>() : below);
                return out;
            }
        }
        return null;
    }

    static Account shopById(BackendStandIn b, Call c) {
        Account s = b.byId(c.i("id", -1));
        if (s == null) {
            throw no(NOT_FOUND, "未找到该门店");
        }
        return s;
    }

    static JsonObject branch(BackendStandIn b, Call c, Account s) {
        boolean bound = c.a.merchant().list("branch").stream().anyMatch(o -> str(o, "id").equals(String.valueOf(s.id)));
        return obj("shop", shop(s), "is_bind", bound, "data_today", stats(s, today(0), today(0)),
                "data_yesterday", stats(s, today(-1), today(-1)), "data_history", stats(s, "", ""));
    }

    /** The address at which the stand-in serves an uploaded object, from the key the app got back from OSS. */
    static String url(BackendStandIn b, String key) {
        return key.isEmpty() || key.startsWith("http") ? key : b.base + "oss/app/" + key.replaceFirst("^/+", "");
    }

    static JsonObject photo(BackendStandIn b, JsonObject p) {
        return obj("id", str(p, "id"), "pic", url(b, str(p, "pic")));
    }

    /** Albums as the app's grid shows them: the shop's public album (no id: all its photos) first, then its own. */
    static void album(BackendStandIn b) {
        b.auth.put("v1/album/v2-list", c -> {
            JsonArray out = new JsonArray();
            List<JsonObject> albums = new ArrayList<>(c.a.merchant().list("album"));
            albums.add(0, obj("id", "", "name", "公共相册"));
            for (JsonObject a : albums) {
                List<JsonObject> photos = where(c.a.merchant().list("photo"), p -> str(a, "id").isEmpty() || str(p, "album_id").equals(str(a, "id")));
                List<JsonObject> covers = where(photos, p -> "1".equals(str(p, "is_cover")));
                String cover = !covers.isEmpty() ? str(covers.get(0), "pic") : photos.isEmpty() ? "" : str(photos.get(0), "pic");
                out.add(BackendStandIn.merge(a.deepCopy(), obj("count", String.valueOf(photos.size()), "cover", url(b, cover))));
            }
            return out;
        });
        b.auth.put("v1/album/v2-add", c -> {
            if (c.s("name").isEmpty() || c.a.merchant().list("album").size() >= 10) {
                throw no(ARGUMENT, c.s("name").isEmpty() ? "请输入相册名称" : "最多可添加10个相册");
            }
            JsonObject a = obj("id", String.valueOf(b.nextId++), "name", c.s("name"));
            c.a.merchant().list("album").add(a);
            return a;
        });
        b.auth.put("v1/album/v2-update", c -> {
            if (c.s("name").isEmpty()) {
                throw no(ARGUMENT, "请输入相册名称");
            }
            find(c.a.merchant().list("album"), c.s("id")).addProperty("name", c.s("name"));
            return new JsonObject();
        });
        b.auth.put("v1/album/v2-delete", c -> {
            c.a.merchant().list("album").remove(find(c.a.merchant().list("album"), c.s("id")));
            c.a.merchant().list("photo").removeIf(p -> str(p, "album_id").equals(c.s("id")));
            return new JsonObject();
        });
        b.auth.put("v1/album/sort", c -> {
            // "(from,to)": positions in the app's grid, after its add tile and the public album
            String[] ft = c.s("id").replaceAll("[()\\s]", "").split(",");
            List<JsonObject> l = c.a.merchant().list("album");
            int from = Integer.parseInt(ft[0]) - 2, to = Integer.parseInt(ft[1]) - 2;
            if (from < 0 || to < 0 || from >= l.size() || to >= l.size()) {
                throw no(ARGUMENT, "排序位置不正确");
            }
            l.add(to, l.remove(from));
            return new JsonObject();
        });
        b.auth.put("v1/album/v2-image-list", c -> {
            JsonObject out = lists(where(c.a.merchant().list("photo"), p -> c.s("id").isEmpty() || str(p, "album_id").equals(c.s("id"))), c);
            JsonArray shown = new JsonArray();
            out.getAsJsonArray("lists").forEach(p -> shown.add(photo(b, p.getAsJsonObject())));
            out.add("lists", shown);
            return out;
        });
        b.auth.put("v1/album/v2-image-add", c -> {
            find(c.a.merchant().list("album"), c.s("id"));
            if (c.s("pic").isEmpty() || where(c.a.merchant().list("photo"), p -> str(p, "album_id").equals(c.s("id"))).size() >= 50) {
                throw no(ARGUMENT, c.s("pic").isEmpty() ? "请上传图片" : "相册已满");
            }
            JsonObject p = obj("id", String.valueOf(b.nextId++), "album_id", c.s("id"), "pic", c.s("pic"));
            c.a.merchant().list("photo").add(p);
            return photo(b, p);
        });
        b.auth.put("v1/album/v2-image-delete", c -> {
            List<String> ids = Arrays.asList(c.s("id").split(","));
            c.a.merchant().list("photo").removeIf(p -> ids.contains(str(p, "id")));
            return new JsonObject();
        });
        b.auth.put("v1/album/v2-image-move", c -> {
            find(c.a.merchant().list("album"), c.s("album_id"));
            List<String> ids = Arrays.asList(c.s("id").split(","));
            where(c.a.merchant().list("photo"), p -> ids.contains(str(p, "id"))).forEach(p -> {
                p.addProperty("album_id", c.s("album_id"));
                p.remove("is_cover");
            });
            return new JsonObject();
        });
        b.auth.put("v1/album/v2-image-cover", c -> {
            JsonObject cover = find(c.a.merchant().list("photo"), c.s("id"));
            where(c.a.merchant().list("photo"), p -> str(p, "album_id").equals(str(cover, "album_id")))
                    .forEach(p -> p.addProperty("is_cover", p == cover ? "1" : "0"));
            return new JsonObject();
        });
    }

    // ---- receipts, revenue, wallet, bank cards

    /** Figures over the shop's receipts and fans between two days (inclusive; "" = open). */
    static JsonObject stats(Account m, String from, String to) {
        List<JsonObject> r = onDay(m.list("receipt"), from, to);
        return obj("income", sum(r, "receive_money"), "pay_money", sum(r, "pay_money"), "member", r.size(), "order_num", r.size(),
                "fans", onDay(m.list("fan"), from, to).size(), "merchant_coin_money", sum(r, "merchant_coin_money"),
                "receive_money", sum(r, "receive_money"), "feedback", sum(r, "feedback"), "service_charge", sum(r, "platform_money"));
    }

    static JsonObject receiptsByDay(BackendStandIn b, List<JsonObject> receipts, Call c) {
        List<JsonObject> r = page(newestFirst(onDay(receipts, c.s("start_time"), c.s("end_time"))), c);
        Map<String, List<JsonObject>> days = new LinkedHashMap<>();
        for (JsonObject o : r) {
            days.computeIfAbsent(str(o, "time").substring(0, 10), k -> new ArrayList<>()).add(obj("id", str(o, "id"),
                    "receive_money", num(o, "receive_money"), "feedback", str(o, "feedback"), "time", str(o, "time"),
                    "name_phone", (str(o, "nickname") + " " + str(o, "phone")).trim(), "jump_url", b.base + "h5/receipt?id=" + str(o, "id")));
        }
        List<JsonObject> heads = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : days.entrySet()) {
            List<JsonObject> all = onDay(receipts, e.getKey(), e.getKey());
            heads.add(obj("time", e.getKey(), "feedback_all", sum(all, "feedback"), "receive_money_all", sum(all, "receive_money"),
                    "total_all", all.size(), "list", e.getValue()));
        }
        return obj("list", heads, "lists", heads, "total", r.size(), "total_count", receipts.size());
    }

    static void money(BackendStandIn b) {
        b.auth.put("v1/app/index", c -> {
            Account m = c.a.merchant();
            List<JsonObject> msgs = new ArrayList<>();
            for (JsonObject o : newestFirst(m.list("message"))) {
                msgs.add(obj("title", str(o, "title"), "date", str(o, "time")));
            }
            return obj("tools", b.catalog("tool"), "banner", b.catalog("banner"), "message", msgs.subList(0, Math.min(2, msgs.size())),
                    "data_today", stats(m, today(0), today(0)), "data_yesterday", stats(m, today(-1), today(-1)),
                    "data_history", stats(m, "", ""), "merchant_coin_money", sum(m.list("commission"), "money"));
        });
        b.auth.put("v1/receipt-record/list", c -> receiptsByDay(b, c.a.merchant().list("receipt"), c));
        b.auth.put("v1/receipt-record/get-info", c -> find(c.a.merchant().list("receipt"), c.s("id")));
        b.auth.put("v1/business-report/get-day", c -> report(c.a.merchant(), c.s("date_time").isEmpty() ? LocalDate.now() : LocalDate.parse(c.s("date_time")), true));
        b.auth.put("v1/business-report/get-month", c -> report(c.a.merchant(), (c.s("date_time").isEmpty() ? YearMonth.now() : YearMonth.parse(c.s("date_time"))).atDay(1), false));
        b.auth.put("v1/wallet/info", c -> obj("change", sum(c.a.merchant().list("change"), "money"),
                "commission", sum(c.a.merchant().list("commission"), "money"), "bind_bank_card", !c.a.merchant().list("card").isEmpty()));
        b.auth.put("v1/commission/list", c -> lists(newestFirst(c.a.merchant().list("commission")), c));
        b.auth.put("v1/bankcard/list", c -> lists(c.a.merchant().list("card"), c));
        b.auth.put("v1/bankcard/get-verify-name", c -> obj("realname", str(c.a.merchant().verify, "realname")));
        b.auth.put("v1/bankcard/verify-type", c -> {
            JsonObject bank = bankOf(b, c.s("cart_no"));
            return obj("type", str(bank, "bank_name") + ("2".equals(str(bank, "type")) ? " 信用卡" : " 储蓄卡"), "bank_name", str(bank, "bank_name"));
        });
        b.auth.put("v1/bankcard/bind", c -> {
            String no = c.s("card_no");
            JsonObject bank = bankOf(b, no);
            if (c.a.merchant().list("card").stream().anyMatch(o -> str(o, "card_no").equals(no))) {
                throw no(EXISTS, "该银行卡已绑定");
            }
            JsonObject card = obj("id", String.valueOf(b.nextId++), "card_no", no, "bank_number", no.substring(Math.max(0, no.length() - 4)),
                    "name", c.s("realname").isEmpty() ? str(c.a.merchant().verify, "realname") : c.s("realname"), "bank_name", str(bank, "bank_name"),
                    "bank_logo", str(bank, "bank_logo"), "color", str(bank, "color"), "type", str(bank, "type").isEmpty() ? "1" : str(bank, "type"));
            c.a.merchant().list("card").add(card);
            return card;
        });
        b.auth.put("v1/bankcard/untied-bind", c -> {
            c.a.merchant().list("card").remove(find(c.a.merchant().list("card"), c.s("id")));
            return new JsonObject();
        });
        BackendStandIn.Route cardInfo = c -> {
            JsonObject card = find(c.a.merchant().list("card"), c.s("id"));
            return BackendStandIn.merge(card.deepCopy(), obj("name", str(c.a.merchant().verify, "realname"),
                    "id_card", str(c.a.merchant().verify, "idcard"), "type", "身份证", "url", str(b.config, "bind_card_url")));
        };
        b.auth.put("v1/bankcard/bank-card-info", cardInfo);
        b.auth.put("v1/account/bank-card-info", cardInfo);
    }

    static JsonObject bankOf(BackendStandIn b, String cardNo) {
        for (JsonObject bank : b.catalog("bank")) {
            if (!str(bank, "serial_number").isEmpty() && cardNo.startsWith(str(bank, "serial_number"))) {
                return bank;
            }
        }
        throw no(FAIL, "无法识别该银行卡");
    }

    /** A day (with the 7 days up to it) or a month (with the 6 months up to it). */
    static JsonObject report(Account m, LocalDate at, boolean daily) {
        JsonObject total = daily ? stats(m, at.toString(), at.toString()) : stats(m, at.toString().substring(0, 7), at.toString().substring(0, 7));
        List<JsonObject> items = new ArrayList<>();
        JsonObject prev = null;
        for (int i = daily ? 6 : 5; i >= 0; i--) {
            LocalDate d = daily ? at.minusDays(i) : at.minusMonths(i);
            String from = daily ? d.toString() : d.toString().substring(0, 7);
            JsonObject s = stats(m, from, from);
            JsonObject item = obj("day", d.toString().substring(5), "month", from, "pay_money", num(s, "pay_money"),
                    "member", (int) num(s, "member"), "fans", (int) num(s, "fans"));
            for (String k : new String[]{"pay_money", "member", "fans"}) {
                double before = prev == null ? 0 : num(prev, k);
                item.addProperty(k + "_proportion", before == 0 ? 0 : Math.round((num(s, k) - before) / before * 10000) / 10000.0);
            }
            items.add(item);
            prev = s;
        }
        return BackendStandIn.merge(total, obj("list", items));
    }

    // ---- payees, messages, fans, settings, uploads, feedback, update

    /** A setting from /standin/config, else the stand-in's own page. */
    static String setting(BackendStandIn b, String key, String page) {
        return str(b.config, key).isEmpty() ? b.base + page : str(b.config, key);
    }

    /** The web pages the settings point at: catalog entries of a kind (all, or the one with ?id=), or the feedback form. */
    static String html(BackendStandIn b, String kind, Call c) {
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">");
        if (kind.equals("feedback")) {
            return h.append("<title>意见反馈</title></head><body><select id=\"t\"><option value=\"1\">功能建议</option><option value=\"2\">问题反馈</option></select>")
                    .append("<textarea id=\"c\"></textarea><div id=\"p\"></div><button onclick=\"android.choosePic()\">添加图片</button>")
                    .append("<input id=\"m\" placeholder=\"手机号\"><button onclick=\"android.submitFeedback(t.value,c.value,pics.join(','),m.value)\">提交</button>")
                    .append("<script>var pics=[];function imgSrc(u){pics.push(u);var i=document.createElement('img');i.src=u;p.appendChild(i);}</script></body></html>").toString();
        }
        if (kind.equals("receipt")) {
            h.append("<title>收款详情</title></head><body><table>");
            for (Account a : b.accounts) {
                for (JsonObject r : where(a.list("receipt"), o -> str(o, "id").equals(c.s("id")))) {
                    r.entrySet().forEach(e -> h.append("<tr><td>").append(e.getKey()).append("</td><td>").append(esc(str(r, e.getKey()))).append("</td></tr>"));
                }
            }
            return h.append("</table></body></html>").toString();
        }
        List<JsonObject> l = match(b.catalog(kind), c, "id");
        if (l.isEmpty() && !c.s("id").isEmpty()) {
            return null;
        }
        h.append("<title>").append(c.s("id").isEmpty() ? "" : esc(str(l.get(0), "title"))).append("</title></head><body>");
        for (JsonObject o : l) {
            h.append("<h3>").append(esc(str(o, "title"))).append("</h3><p>").append(esc(str(o, "content"))).append("</p>");
        }
        return h.append("</body></html>").toString();
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static JsonObject payee(Account p) {
        return obj("id", String.valueOf(p.id), "user_id", String.valueOf(p.id), "phone", p.phone, "realname", str(p.info, "realname"),
                "nickname", str(p.info, "nickname").isEmpty() ? str(p.info, "realname") : str(p.info, "nickname"),
                "avatar", str(p.info, "avatar"), "status", str(p.info, "status"), "create_at", p.created,
                "shop_name", p.owner == null ? "" : str(shop(p.owner), "name"),
                "history_income", p.owner == null ? 0 : sum(where(p.owner.list("receipt"), r -> str(r, "assistant").equals(p.phone)), "receive_money"));
    }

    static void rest(BackendStandIn b) {
        b.auth.put("v1/assistant/create", c -> {
            if (c.s("phone").isEmpty() || c.s("realname").isEmpty()) {
                throw no(ARGUMENT, "请填写手机号和姓名");
            }
            if (b.byPhone(c.s("phone"), 2) != null) {
                throw no(EXISTS, "该手机号已是收款员");
            }
            String pwd = String.format("%06d", b.random.nextInt(1000000));
            Account p = b.account(c.s("phone"), pwd, 2, c.a.merchant());
            BackendStandIn.merge(p.info, obj("realname", c.s("realname"), "idcard", c.s("idcard"), "status", "1"));
            b.sms(p.phone, "您已成为收款员，登录密码：" + pwd);
            return payee(p);
        });
        b.auth.put("v1/assistant/list", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (Account p : b.accounts) {
                if (p.owner == c.a.merchant() && (c.s("status").isEmpty() || c.s("status").equals(str(p.info, "status")))) {
                    out.add(payee(p));
                }
            }
            return lists(out, c);
        });
        b.auth.put("v1/assistant/switch", c -> {
            for (Account p : b.accounts) {
                if (p.owner == c.a.merchant() && String.valueOf(p.id).equals(c.s("user_id"))) {
                    p.info.addProperty("status", "1".equals(str(p.info, "status")) ? "2" : "1");
                    p.token = "2".equals(str(p.info, "status")) ? null : p.token;
                    return payee(p);
                }
            }
            throw no(NOT_FOUND, "收款员不存在");
        });
        b.auth.put("v1/assistant/info", c -> payee(c.a));
        b.auth.put("v1/assistant/first-page", c -> {
            List<JsonObject> mine = where(c.a.merchant().list("receipt"), r -> str(r, "assistant").equals(c.a.phone));
            return obj("user_info", payee(c.a), "total_count", onDay(mine, c.s("start_time"), c.s("end_time")).size(), "receive_info", receiptsByDay(b, mine, c));
        });
        b.auth.put("v1/message/category", c -> {
            JsonArray out = new JsonArray();
            String[][] kinds = {{"1", "系统消息"}, {"2", "收益消息"}};
            for (String[] k : kinds) {
                List<JsonObject> l = where(c.a.merchant().list("message"), o -> k[0].equals(str(o, "type")));
                out.add(obj("type", k[0], "title", k[1], "icon", "", "latest_msg", l.isEmpty() ? "" : str(newestFirst(l).get(0), "title"),
                        "show_point", l.stream().anyMatch(o -> !o.has("read"))));
            }
            return out;
        });
        for (String[] k : new String[][]{{"v1/message/system-message", "1"}, {"v1/message/revenue-message", "2"}}) {
            b.auth.put(k[0], c -> {
                List<JsonObject> l = page(newestFirst(where(c.a.merchant().list("message"), o -> k[1].equals(str(o, "type")))), c);
                l.forEach(o -> o.addProperty("read", true));
                return obj("list", l);
            });
        }
        b.auth.put("v1/fans/list", c -> {
            List<JsonObject> fans = c.a.merchant().list("fan");
            return obj("list", newestFirst(fans), "total_count", fans.size(), "history_fans", fans.size(),
                    "today_fans", onDay(fans, today(0), today(0)).size(), "total_contribution", sum(fans, "contribution"));
        });
        b.auth.put("v1/speaker-box/box-info", c -> obj("sbx_id", str(c.a.merchant().info, "sbx_id"), "is_speak", (int) num(c.a.merchant().info, "is_speak")));
        b.auth.put("v1/speaker-box/box-tes", c -> {
            if (c.s("sbx_id").isEmpty()) {
                throw no(ARGUMENT, "请输入音箱编号");
            }
            c.a.merchant().list("speaker").add(obj("sbx_id", c.s("sbx_id"), "time", BackendStandIn.now()));
            return new JsonObject();
        });
        b.auth.put("v1/speaker-box/box-update", c -> {
            if (c.s("sbx_id").isEmpty()) {
                throw no(ARGUMENT, "请输入音箱编号");
            }
            BackendStandIn.merge(c.a.merchant().info, obj("sbx_id", c.s("sbx_id"), "is_speak", c.s("is_speak")));
            return new JsonObject();
        });
        b.auth.put("v1/feedback/submission", c -> {
            if (c.s("content").isEmpty()) {
                throw no(ARGUMENT, "请输入反馈内容");
            }
            c.a.merchant().list("feedback").add(params(c));
            return new JsonObject();
        });
        b.auth.put("v1/oss/key", c -> obj("AccessKeyId", "key-" + c.a.id, "AccessKeySecret", b.ossToken(), "SecurityToken", b.ossToken(),
                "Expiration", BackendStandIn.now(), "FilePath", "/" + (c.s("type").isEmpty() ? "0" : c.s("type")) + "/" + c.a.merchant().id,
                "bucket", "app", "host", b.base + "oss"));
        b.auth.put("v1/app/setting", c -> obj("qa_url", setting(b, "qa_url", "h5/faq"), "feedback_url", setting(b, "feedback_url", "h5/feedback")));
        b.open.put("v1/set/agreement", c -> {
            JsonObject out = b.config.deepCopy();
            for (String k : new String[]{"secret", "feedback", "contact_us", "service_url", "bind_card_url", "user_service_url"}) {
                out.addProperty(k, setting(b, k, "h5/page?id=" + k));
            }
            return out;
        });
        b.open.put("v1/feedback/version-update", c -> b.config.has("version") ? b.config.get("version") : new JsonObject());
    }

    // ---- the login module's screens (com.teltavel.login): their requests all go to the root path

    static void loginModule(BackendStandIn b) {
        b.open.put("", c -> {
            String phone = c.s("phone");
            if (c.s("password").isEmpty()) {
                return b.issueCode(phone);
            }
            Account a = b.byPhone(phone, 3);
            if (!c.s("code").isEmpty()) {
                if (a == null) {
                    throw no(NOT_FOUND, "该手机号未注册");
                }
                b.checkCode(phone, c.s("code"));
                a.pwd = c.s("password");
                return new JsonObject();
            }
            // register and login send the same fields: an unknown phone gets an account, a known one must match
            if (a == null) {
                a = b.account(phone, c.s("password"), 3, null);
            } else if (!a.pwd.equals(c.s("password"))) {
                throw no(FAIL, "账号或密码错误");
            }
            return obj("token", b.login(a), "phone", phone);
        });
    }
}
