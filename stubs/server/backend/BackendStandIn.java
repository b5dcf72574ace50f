package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stands in for the app's backend (the v1/... API that com.lib.http.load.HttpLoader calls), which can't be
 * had here: an HTTP server (okhttp's MockWebServer, for the older generation's WebSocket) on 127.0.0.1 answering in HttpLoader's envelope {code, msg, data}, keeping in
 * memory what the app sent and answering reads from that. What only the backend creates comes in through
 * its own paths: POST /standin/config (JSON merged into the settings: agreement and H5 urls, "version"),
 * POST /standin/shop?phone= (JSON merged into a shop, e.g. verify_status), POST /standin/{kind}[?phone=]
 * (a JSON record: with a merchant's phone one of his receipt, fan, message, commission, change; without, a catalog
 * entry: bank, branch, city, industry, category, business, convenience, banner, tool), GET /standin/sms?phone=
 * (the SMS sent), GET /standin/{kind}?phone= (what a merchant sent of a kind, e.g. feedback), PUT /standin/file/{key} (an object, e.g. the update package, then served at /oss/{key}, a "Range: bytes="
 * request getting that part). Web pages: GET /h5/{kind}[?id=] shows the catalog entries of that kind (title, content;
 * e.g. faq, page, banner), /h5/feedback the feedback form, /h5/receipt?id= a receipt (the receipt list's jump_url).
 * OSS uploads: PUT /oss/{bucket}/{key} with a security token that v1/oss/key issued. A receipt names its payee
 * (salesman) by phone in "assistant". The login token goes in the header "token" (or a parameter).
 * The older generation's /mapp/... API and its /standin/mapp/... paths are MappStandIn's, on the same server.
 */
public final class BackendStandIn {

    static final int OK = 1, FAIL = 0, ARGUMENT = 2, EXISTS = 3, CODE_ERROR = 4, NOT_FOUND = 404, TOKEN = 422, ERROR = 500;
    static final Gson GSON = new Gson();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());

    interface Route {
        Object on(Call c);
    }

    static final class Call {
        final Map<String, String> p = new HashMap<>();
        byte[] raw;
        Account a;

        String s(String k) {
            String v = p.get(k);
            return v == null || v.equals("null") ? "" : v;
        }

        int i(String k, int d) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return d;
            }
        }
    }

    static final class No extends RuntimeException {
        final int code;

        No(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Account {
        int id, type;
        Account owner;
        String phone, pwd, payPwd, token, created;
        boolean verified;
        final JsonObject shop = new JsonObject(), verify = new JsonObject(), info = new JsonObject();
        final Map<String, List<JsonObject>> lists = new HashMap<>();

        List<JsonObject> list(String kind) {
            return lists.computeIfAbsent(kind, k -> new ArrayList<>());
        }

        Account merchant() {
            return owner != null ? owner : this;
        }
    }

    final Map<String, Route> open = new HashMap<>(), auth = new HashMap<>();
    final List<Account> accounts = new ArrayList<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, List<String>> outbox = new HashMap<>();
    final JsonObject config = new JsonObject();
    final Map<String, List<JsonObject>> catalog = new HashMap<>();
    final Map<String, byte[]> objects = new HashMap<>();
    final Set<String> ossTokens = new HashSet<>();
    final Random random = new Random();
    int nextId = 1;
    String base;
    final MappStandIn mapp = new MappStandIn(this);

    /** Starts a stand-in with an empty store on a free port; returns its base URL ("http://127.0.0.1:port/"). */
    public static String start() {
        try {
            BackendStandIn b = new BackendStandIn();
            QUIET.setLevel(Level.WARNING);
            MockWebServer server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest r) throws InterruptedException {
                    server.takeRequest(0, TimeUnit.SECONDS);
                    synchronized (b) {
                        return b.handle(r);
                    }
                }
            });
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            b.base = "http://127.0.0.1:" + server.getPort() + "/";
            Routes.install(b);
            return b.base;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends body (JSON or bytes, may be null) to url with method; returns the reply text. */
    public static String send(String method, String url, Object body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod(method);
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    MockResponse handle(RecordedRequest x) {
        URI uri = URI.create(x.getPath());
        String path = uri.getPath().replaceFirst("^/+", "");
        Call c = new Call();
        c.raw = x.getBody().readByteArray();
        parse(uri.getRawQuery(), c.p);
        String type = x.getHeader("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded") && !path.startsWith("standin/")) {
            parse(new String(c.raw, StandardCharsets.UTF_8), c.p);
        }
        if (path.startsWith("h5/")) {
            String page = Routes.html(this, path.substring(3), c);
            return respond(page == null ? 404 : 200, "text/html; charset=utf-8", (page == null ? "no such page" : page).getBytes(StandardCharsets.UTF_8));
        }
        if (path.startsWith("oss/")) {
            return oss(x, path.substring(4), c.raw);
        }
        if (path.startsWith("mapp/") || path.startsWith("standin/mapp/") || path.startsWith("qiniu/")) {
            return mapp.handle(x, path, c);
        }
        JsonObject reply = new JsonObject();
        try {
            Route r = open.get(path);
            if (r == null && auth.containsKey(path)) {
                String token = x.getHeader("token") != null ? x.getHeader("token") : c.s("token");
                for (Account a : accounts) {
                    if (a.token != null && a.token.equals(token)) {
                        c.a = a;
                    }
                }
                if (c.a == null) {
                    throw new No(TOKEN, "登录已失效或账号已在其他设备登录，请重新登录");
                }
                r = auth.get(path);
            }
            if (r == null && !path.startsWith("standin/")) {
                return respond(404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            }
            Object data = r != null ? r.on(c) : standin(path.substring(8), c);
            reply.addProperty("code", OK);
            reply.addProperty("msg", "");
            reply.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        } catch (RuntimeException e) {
            reply.addProperty("code", e instanceof No ? ((No) e).code : ERROR);
            reply.addProperty("msg", e instanceof No ? e.getMessage() : e.toString());
            reply.add("data", JsonNull.INSTANCE);
        }
        return respond(200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    Object standin(String what, Call c) {
        if (what.startsWith("file/")) {
            objects.put(what.substring(5), c.raw);
            return base + "oss/" + what.substring(5);
        }
        if (what.equals("sms")) {
            return obj("phone", c.s("phone"), "code", codes.get(c.s("phone")), "texts", outbox.get(c.s("phone")));
        }
        if (c.raw.length == 0 && byPhone(c.s("phone"), 1) != null) {
            return byPhone(c.s("phone"), 1).list(what);
        }
        JsonObject body = new JsonParser().parse(new String(c.raw, StandardCharsets.UTF_8)).getAsJsonObject();
        if (what.equals("config")) {
            return merge(config, body);
        }
        Account m = c.s("phone").isEmpty() ? null : byPhone(c.s("phone"), 1);
        if (!c.s("phone").isEmpty() && m == null) {
            throw new No(NOT_FOUND, "no merchant " + c.s("phone"));
        }
        if (what.equals("shop")) {
            merge(m.shop, body);
            return Routes.shop(m);
        }
        if (!body.has("id")) {
            body.addProperty("id", nextId++);
        }
        if (what.equals("banner") && !body.has("url")) {
            body.addProperty("url", base + "h5/banner?id=" + str(body, "id"));
        }
        for (String k : new String[]{"time", "create_at"}) {
            if (m != null && !body.has(k)) {
                body.addProperty(k, now());
            }
        }
        (m == null ? catalog(what) : m.list(what)).add(body);
        return body;
    }

    MockResponse oss(RecordedRequest x, String key, byte[] raw) {
        if (x.getMethod().equals("PUT")) {
            boolean allowed = ossTokens.contains(x.getHeader("x-oss-security-token"));
            if (allowed) {
                objects.put(key, raw);
            }
            return respond(allowed ? 200 : 403, "text/plain", new byte[0]);
        }
        byte[] b = objects.get(key);
        String range = x.getHeader("Range");
        if (b != null && range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] r = range.substring(6).split("-", -1);
            int from = Integer.parseInt(r[0]), to = r[1].isEmpty() ? b.length - 1 : Math.min(Integer.parseInt(r[1]), b.length - 1);
            return respond(206, "application/octet-stream", java.util.Arrays.copyOfRange(b, Math.min(from, to + 1), to + 1))
                    .setHeader("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
        }
        return respond(b == null ? 404 : 200, "application/octet-stream", b == null ? new byte[0] : b);
    }

    // ---- helpers shared by the routes

    List<JsonObject> catalog(String kind) {
        return catalog.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    Account byPhone(String phone, int type) {
        for (Account a : accounts) {
            if (a.phone.equals(phone) && a.type == type) {
                return a;
            }
        }
        return null;
    }

    Account byId(int id) {
        for (Account a : accounts) {
            if (a.id == id && a.type == 1) {
                return a;
            }
        }
        return null;
    }

    Account account(String phone, String pwd, int type, Account owner) {
        Account a = new Account();
        a.id = nextId++;
        a.phone = phone;
        a.pwd = pwd;
        a.type = type;
        a.owner = owner;
        a.created = now();
        accounts.add(a);
        return a;
    }

    String login(Account a) {
        a.token = UUID.randomUUID().toString().replace("-", "");
        return a.token;
    }

    void sms(String phone, String text) {
        outbox.computeIfAbsent(phone, k -> new ArrayList<>()).add(text);
    }

    JsonObject issueCode(String phone) {
        if (phone.isEmpty()) {
            throw new No(ARGUMENT, "请输入手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        sms(phone, "验证码：" + code);
        return new JsonObject();
    }

    void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) {
            throw new No(CODE_ERROR, "验证码错误");
        }
        codes.remove(phone);
    }

    String ossToken() {
        String t = UUID.randomUUID().toString();
        ossTokens.add(t);
        return t;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today(int plusDays) {
        return LocalDate.now().plusDays(plusDays).toString();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
            }
        }
        return o;
    }

    static JsonObject merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            into.add(e.getKey(), e.getValue());
        }
        return into;
    }

    static JsonObject params(Call c, String... skip) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : c.p.entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        for (String k : skip) {
            o.remove(k);
        }
        return o;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double sum(List<JsonObject> l, String k) {
        double s = 0;
        for (JsonObject o : l) {
            s += num(o, k);
        }
        return Math.round(s * 100) / 100.0;
    }

    static List<JsonObject> where(List<JsonObject> l, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** The records whose fields equal the call's non-empty parameters of these names (where a record has the field). */
    static List<JsonObject> match(List<JsonObject> l, Call c, String... keys) {
        return where(l, o -> {
            for (String k : keys) {
                if (!c.s(k).isEmpty() && o.has(k) && !str(o, k).equals(c.s(k))) {
                    return false;
                }
            }
            return true;
        });
    }

    static List<JsonObject> onDay(List<JsonObject> l, String from, String to) {
        return where(l, o -> {
            String d = str(o, "time").length() >= 10 ? str(o, "time").substring(0, 10) : str(o, "time");
            return (from.isEmpty() || d.compareTo(from) >= 0) && (to.isEmpty() || d.compareTo(to.length() == 7 ? to + "-32" : to) <= 0);
        });
    }

    /** The page the call asks for (page from 1, page_size; all when absent). */
    static List<JsonObject> page(List<JsonObject> l, Call c) {
        int size = c.i("page_size", c.i("size", l.size()));
        int from = Math.max(0, (c.i("page", 1) - 1) * size);
        return size <= 0 ? l : l.subList(Math.min(from, l.size()), Math.min(from + size, l.size()));
    }

    static JsonObject lists(List<JsonObject> l, Call c) {
        return obj("lists", page(l, c), "total", l.size());
    }

    static JsonObject find(List<JsonObject> l, String id) {
        for (JsonObject o : l) {
            if (str(o, "id").equals(id)) {
                return o;
            }
        }
        throw new No(NOT_FOUND, "记录不存在");
    }

    static List<JsonObject> newestFirst(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>(l);
        Collections.reverse(out);
        out.sort((x, y) -> str(y, "time").compareTo(str(x, "time")));
        return out;
    }

    static JsonArray array(List<JsonObject> l) {
        return GSON.toJsonTree(l).getAsJsonArray();
    }

    static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; in != null && (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static MockResponse respond(int status, String type, byte[] body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", type).setBody(new Buffer().write(body));
    }
}
