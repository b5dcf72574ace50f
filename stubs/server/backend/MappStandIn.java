package backend;

import static backend.BackendStandIn.GSON;
import static backend.BackendStandIn.merge;
import static backend.BackendStandIn.now;
import static backend.BackendStandIn.obj;
import static backend.BackendStandIn.respond;

import backend.BackendStandIn.Account;
import backend.BackendStandIn.Call;
import backend.BackendStandIn.No;
import backend.BackendStandIn.Route;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvora.small.android.network.utils.DoLuckBaseRequest;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stands in for the older generation's backend (the /mapp/... API that network.RequestService calls through
 * OkHttpEngine), on BackendStandIn's server. A call is a POST of {"data","nonce","code"}: data is the
 * parameters' JSON (with "token") encrypted AES/CBC/PKCS5 with the key DoLuckBaseRequest holds, padded or cut
 * to 16 chars, and the IV from the Base64 nonce; the reply is {"data","nonce"} encrypted the same way around
 * {success, errorMsg, currentDate, value}: success 1 done, 0 refused, 5000 with "请先登录系统" for an unknown
 * token. /ChargeControllerV201/useOrderIdQueryCharge is a plain form with a plain reply. It keeps in memory what
 * the app sent (records under the app's names and in snake_case, as the beans read them). What only the backend
 * creates comes in through POST /standin/mapp/{kind}[?phone=] (a JSON record: with a merchant's phone one of his
 * trade, fan (lose_time when lost), appfan, income, like; without, a catalog entry: person (a user of the
 * user app, by phone_num), area and industry (by parentid), circle (by areaid), bank, banklink (bank, bank_name),
 * icontype, icon (by material_classify), service, productconfig, catelog), POST /standin/mapp/merchant?phone=
 * (JSON merged into the merchant, e.g. audit "5", avail_money in fen), POST /standin/mapp/version (the version
 * on offer), POST /standin/mapp/paid?orderId= (a recharge paid), POST /standin/mapp/grab?phone=&rpId=&user= (a
 * fan takes a piece of a red packet), GET /standin/mapp/sms?phone= (the last code sent) and
 * POST /standin/mapp/push?phone= ({"msg","money"} sent through the merchant's open WebSockets, at
 * ws://host/mapp/websocket?token=). Qiniu uploads go to /qiniu/ (the form upload, or mkblk/bput/mkfile) with a
 * token that /QiniuControllerV201/getQiniuToken issued; the files are served at GET /qiniu/{key}. A GET of a /mapp/
 * link (a red packet's or the payment code) answers its QR code as a PNG; GET /mapp/share?merchant=&redPacketId= (the link
 * getShareUrl answers, which the app completes with the packet's id) shows the packet's page.
 */
final class MappStandIn {

    static final int OK = 1, REFUSED = 0, LOGGED_OUT = 5000;
    static final String PLAIN = "ChargeControllerV201/useOrderIdQueryCharge";

    /** A value with the message the backend sends along on success. */
    static final class Said {
        final Object value;
        final String msg;

        Said(Object value, String msg) {
            this.value = value;
            this.msg = msg;
        }
    }

    final BackendStandIn b;
    final Map<String, Route> open = new HashMap<>(), auth = new HashMap<>();
    final List<Account> accounts = new ArrayList<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, List<String>> outbox = new HashMap<>();
    final JsonObject version = new JsonObject();
    final Map<String, List<JsonObject>> catalog = new HashMap<>();
    final Map<Account, List<WebSocket>> sockets = new HashMap<>();
    final Set<String> qiniuTokens = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();

    MappStandIn(BackendStandIn b) {
        this.b = b;
        MappRoutes.install(this);
    }

    MockResponse handle(RecordedRequest x, String path, Call c) {
        if (path.startsWith("standin/mapp/")) {
            JsonObject reply = new JsonObject();
            try {
                reply.add("data", GSON.toJsonTree(standin(path.substring(13), c)));
                reply.addProperty("code", OK);
            } catch (No e) {
                reply.addProperty("code", e.code);
                reply.addProperty("msg", e.getMessage());
            }
            return respond(200, "application/json; charset=utf-8", bytes(reply.toString()));
        }
        if (path.startsWith("qiniu/")) {
            return qiniu(x, path.substring(6), c);
        }
        path = path.substring(5);
        if (path.equals("websocket")) {
            Account a = byToken(c.s("token"));
            return a == null ? respond(401, "text/plain", new byte[0]) : new MockResponse().withWebSocketUpgrade(socket(a.merchant()));
        }
        if (path.equals("share")) {
            String page = MappRoutes.share(this, c);
            return respond(page == null ? 404 : 200, "text/html; charset=utf-8", bytes(page == null ? "no such page" : page));
        }
        if (x.getMethod().equals("GET")) {
            return qr(x.getRequestUrl().toString());
        }
        String nonce = null;
        if (!path.equals(PLAIN)) {
            JsonObject env = new JsonParser().parse(new String(c.raw, StandardCharsets.UTF_8)).getAsJsonObject();
            nonce = env.get("nonce").getAsString();
            c.p.clear();
            JsonObject p = new JsonParser().parse(crypt(Cipher.DECRYPT_MODE, env.get("data").getAsString(), nonce)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                c.p.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
            }
        }
        JsonObject reply;
        try {
            Route r = open.get(path);
            if (r == null && auth.containsKey(path)) {
                c.a = byToken(c.s("token"));
                if (c.a == null) {
                    throw new No(LOGGED_OUT, "请先登录系统");
                }
                r = auth.get(path);
            }
            if (r == null) {
                return respond(404, "text/plain", bytes("no such path: mapp/" + path));
            }
            Object v = r.on(c);
            reply = obj("success", OK, "errorMsg", v instanceof Said ? ((Said) v).msg : "", "currentDate", now(), "value", v instanceof Said ? ((Said) v).value : v);
        } catch (RuntimeException e) {
            reply = obj("success", e instanceof No ? ((No) e).code : REFUSED, "errorMsg", e instanceof No ? e.getMessage() : e.toString(), "currentDate", now());
        }
        if (nonce == null) {
            return respond(200, "application/json; charset=utf-8", bytes(reply.toString()));
        }
        String n = nonce();
        return respond(200, "application/json; charset=utf-8", bytes(obj("data", crypt(Cipher.ENCRYPT_MODE, reply.toString(), n), "nonce", n).toString()));
    }

    /** The envelope's cipher, as the app's DoLuckBaseRequest/EncryptUtils do it. */
    static String crypt(int mode, String text, String nonce) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(bytes(sixteen(DoLuckBaseRequest.encryptKey)), "AES"),
                    new IvParameterSpec(bytes(sixteen(new String(Base64.getUrlDecoder().decode(nonce), StandardCharsets.UTF_8)))));
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.getUrlEncoder().withoutPadding().encodeToString(cipher.doFinal(bytes(text)));
            }
            return new String(cipher.doFinal(Base64.getUrlDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static String sixteen(String s) {
        StringBuilder sb = new StringBuilder(s);
        while (sb.length() < 16) {
            sb.append(0);
        }
        return sb.substring(0, 16);
    }

    static String nonce() {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes(UUID.randomUUID().toString().replace("-", "")));
    }

    static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    Object standin(String what, Call c) {
        if (what.equals("sms")) {
            return obj("phone", c.s("phone"), "code", codes.get(c.s("phone")), "texts", outbox.get(c.s("phone")));
        }
        if (what.equals("paid")) {
            return MappRoutes.paid(this, c.s("orderId"));
        }
        Account m = c.s("phone").isEmpty() ? null : byPhone(c.s("phone"), 1);
        if (!c.s("phone").isEmpty() && m == null) {
            throw new No(BackendStandIn.NOT_FOUND, "no merchant " + c.s("phone"));
        }
        if (what.equals("grab")) {
            return MappRoutes.grab(m, c.s("rpId"), c.s("user"));
        }
        JsonObject body = new JsonParser().parse(new String(c.raw, StandardCharsets.UTF_8)).getAsJsonObject();
        if (what.equals("version")) {
            return merge(version, body);
        }
        if (what.equals("merchant")) {
            return merge(m.shop, body);
        }
        if (what.equals("push")) {
            for (WebSocket ws : sockets.getOrDefault(m, new ArrayList<>())) {
                ws.send(body.toString());
            }
            return sockets.getOrDefault(m, new ArrayList<>()).size();
        }
        if (!body.has("id")) {
            body.addProperty("id", b.nextId++);
        }
        if (m != null && !body.has("create_time")) {
            body.addProperty("create_time", now());
        }
        (m == null ? catalog(what) : m.list(what)).add(body);
        return body;
    }

    WebSocketListener socket(Account m) {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                synchronized (b) {
                    sockets.computeIfAbsent(m, k -> new ArrayList<>()).add(ws);
                }
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(code, reason);
                onFailure(ws, null, null);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                synchronized (b) {
                    sockets.getOrDefault(m, new ArrayList<>()).remove(ws);
                }
            }
        };
    }

    /** The QR code image the backend serves at its code links (red packets, the merchant's payment code): a PNG of the link. */
    static MockResponse qr(String link) {
        try {
            com.google.zxing.common.BitMatrix bits = new com.google.zxing.qrcode.QRCodeWriter().encode(link, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(200, 200, java.awt.image.BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < 200; y++) {
                for (int x = 0; x < 200; x++) {
                    img.setRGB(x, y, bits.get(x, y) ? 0 : 0xffffff);
                }
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", png);
            return respond(200, "image/png", png.toByteArray());
        } catch (com.google.zxing.WriterException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Qiniu's uploads: the form upload (multipart token, key, file) and the resumable one (mkblk, bput, mkfile). */
    MockResponse qiniu(RecordedRequest x, String path, Call c) {
        path = path.replaceFirst("^/+", "");
        if (x.getMethod().equals("GET")) {
            byte[] f = files.get(path);
            return respond(f == null ? 404 : 200, "application/octet-stream", f == null ? new byte[0] : f);
        }
        Map<String, byte[]> parts = path.isEmpty() ? multipart(x.getHeader("Content-Type"), c.raw) : new HashMap<>();
        String auth = String.valueOf(x.getHeader("Authorization"));
        String token = path.isEmpty() ? new String(parts.getOrDefault("token", new byte[0]), StandardCharsets.UTF_8) : auth.substring(auth.indexOf(' ') + 1);
        if (!qiniuTokens.contains(token)) {
            return respond(401, "application/json", bytes(obj("error", "bad token").toString()));
        }
        String[] seg = path.split("/");
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(c.raw);
        if (seg[0].equals("mkblk") || seg[0].equals("bput")) {
            String ctx = seg[0].equals("mkblk") ? UUID.randomUUID().toString() : seg[1];
            byte[] had = seg[0].equals("mkblk") ? new byte[0] : files.getOrDefault("ctx/" + ctx, new byte[0]);
            byte[] now = java.util.Arrays.copyOf(had, had.length + c.raw.length);
            System.arraycopy(c.raw, 0, now, had.length, c.raw.length);
            files.put("ctx/" + ctx, now);
            return respond(200, "application/json", bytes(obj("ctx", ctx, "checksum", "", "crc32", crc.getValue(), "offset", now.length, "host", b.base + "qiniu").toString()));
        }
        byte[] file = parts.get("file");
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : UUID.randomUUID().toString();
        if (seg[0].equals("mkfile")) {
            java.io.ByteArrayOutputStream all = new java.io.ByteArrayOutputStream();
            for (String ctx : new String(c.raw, StandardCharsets.UTF_8).split(",")) {
                all.write(files.getOrDefault("ctx/" + ctx, new byte[0]), 0, files.getOrDefault("ctx/" + ctx, new byte[0]).length);
            }
            file = all.toByteArray();
            for (int i = 2; i + 1 < seg.length; i += 2) {
                if (seg[i].equals("key")) {
                    key = new String(Base64.getUrlDecoder().decode(seg[i + 1]), StandardCharsets.UTF_8);
                }
            }
        }
        if (file == null) {
            return respond(400, "application/json", bytes(obj("error", "no file").toString()));
        }
        files.put(key, file);
        return respond(200, "application/json", bytes(obj("key", key, "hash", Integer.toHexString(java.util.Arrays.hashCode(file))).toString()));
    }

    static Map<String, byte[]> multipart(String type, byte[] raw) {
        Map<String, byte[]> parts = new HashMap<>();
        if (type == null || !type.contains("boundary=")) {
            return parts;
        }
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find() || name.start() > head) {
                continue;
            }
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    // ---- accounts, codes

    List<JsonObject> catalog(String kind) {
        return catalog.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    Account byToken(String token) {
        for (Account a : accounts) {
            if (a.token != null && a.token.equals(token)) {
                return a;
            }
        }
        return null;
    }

    Account byPhone(String phone, int type) {
        for (Account a : accounts) {
            if (a.phone.equals(phone) && a.type == type) {
                return a;
            }
        }
        return null;
    }

    Account account(String phone, String pwd, int type, Account owner) {
        Account a = new Account();
        a.id = b.nextId++;
        a.phone = phone;
        a.pwd = pwd;
        a.type = type;
        a.owner = owner;
        a.created = now();
        accounts.add(a);
        return a;
    }

    void issueCode(String phone, boolean voice) {
        String code = String.format("%06d", b.random.nextInt(1000000));
        codes.put(phone, code);
        outbox.computeIfAbsent(phone, k -> new ArrayList<>()).add((voice ? "语音验证码：" : "验证码：") + code);
    }

    void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) {
            throw new No(REFUSED, "验证码错误");
        }
        codes.remove(phone);
    }

    String qiniuToken(String bucket) {
        String policy = obj("scope", bucket, "deadline", System.currentTimeMillis() / 1000 + 3600).toString();
        String t = "standin:" + UUID.randomUUID().toString().replace("-", "") + ":" + Base64.getUrlEncoder().encodeToString(bytes(policy));
        qiniuTokens.add(t);
        return t;
    }
}
