/*
 * Exercises HttpLoader against BackendStandIn's server under Robolectric, with Host as the
 * IHostInfo that HostHelper supplies for the base URL and token. post sends a BaseReq as it is, or
 * turns a path string and key/value pairs into a parameter map; await then polls until the Probe
 * callback fires, idling the main looper so callbacks posted there can run. register goes through
 * the SMS-code sign-up and returns its token. The tests check parameter building, reply parsing
 * into the callback's type, error codes, and the single-login hook.
 */
package com.lib.http.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import backend.BackendStandIn;

import com.google.gson.JsonParser;
import com.lib.common.host.HostHelper;
import com.lib.common.interfaces.IHostInfo;
import com.lib.http.bean.BaseReq;
import com.lib.http.callback.HttpCallback;
import com.obvora.small.android.data.bean.branchstore.Shop;
import com.obvora.small.android.data.bean.business.BasicInfo;
import com.obvora.small.android.data.bean.business.ConvenienceBean;
import com.obvora.small.android.data.bean.user.LoginBean;
import com.obvora.small.android.data.req.business.BusinessBaseReq;
import com.obvora.small.android.data.req.business.BusinessBasicReq;
import com.obvora.small.android.data.req.business.ConvenienceListReq;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** HttpLoader against the backend stand-in: parameters, payload types, error codes, the end of a login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpLoaderTest {

    /**
     * register asserts new_user is 1 for this phone, so each test needs a server where it is not
     * yet registered.
     */
    static final String PHONE = "13800000001";

    /**
     * getHost and getToken are read from the mutable fields, so a test can switch the token
     * between requests.
     */
    static class Host implements IHostInfo {
        String host, token;
        int singleLogins;

        public Context getAppContext() { return null; }
        public boolean isDebug() { return false; }
        public String getHost() { return host; }
        public String getToken() { return token; }
        public String getLatitude() { return ""; }
        public String getLongitude() { return ""; }
        public String getCityCode() { return ""; }
        public String getChannel() { return "test"; }
        /**
         * Drops the token and counts calls, so the last test can check it ran once and the token
         * was cleared.
         */
        public void setSingleLogin() { token = null; singleLogins++; }
    }

    /**
     * Every use is an anonymous subclass such as new Probe<String>() {}, which keeps the type
     * argument in the generic superclass, readable at runtime.
     */
    abstract static class Probe<T> extends HttpCallback<T> {
        boolean subscribed, done;
        T value;
        /**
         * Starts at 1, so a success leaves code 1 and only onError changes it.
         */
        int code = 1;
        Throwable error;

        @Override public void onSubscribe(Disposable d) { subscribed = true; }
        /**
         * Asserting subscribed checks that onSubscribe came before the result.
         */
        @Override public void onSuccess(T t) { assertTrue(subscribed); value = t; done = true; }
        @Override public void onError(int c, Throwable e) { assertTrue(subscribed); code = c; error = e; done = true; }
    }

    String base;
    Host host = new Host();

    @Before
    public void setUp() {
        base = BackendStandIn.start();
        host.host = base;
        HostHelper.getInstance().init(host);
    }

    static <P extends Probe<?>> P await(P p) throws InterruptedException {
        // At most 500 rounds of 10 ms sleep plus a looper idle, about 5 s, before failing with "no
        // callback".
        for (int i = 0; i < 500 && !p.done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no callback", p.done);
        return p;
    }

    static <P extends Probe<?>> P post(Object req, P p, String... kv) throws InterruptedException {
        if (req instanceof BaseReq) {
            HttpLoader.getInstance().post((BaseReq) req, p);
        } else {
            Map<String, Object> m = new HashMap<>();
            // kv must hold pairs; an odd length throws on kv[i + 1].
            for (int i = 0; i < kv.length; i += 2) {
                m.put(kv[i], kv[i + 1]);
            }
            HttpLoader.getInstance().post((String) req, m, p);
        }
        return await(p);
    }

    String register(String password) throws InterruptedException {
        post("v1/sms/register", new Probe<String>() {}, "phone", PHONE);
        // The code is read from the server's record of SMS sent to PHONE, not from the app.
        String code = new JsonParser().parse(BackendStandIn.send("GET", base + "standin/sms?phone=" + PHONE, null))
                .getAsJsonObject().getAsJsonObject("data").get("code").getAsString();
        Probe<LoginBean> reg = post("/v1/user/register", new Probe<LoginBean>() {}, "phone", PHONE, "pwd", password, "code", code);
        assertEquals(1, reg.value.getNew_user());
        return reg.value.getToken();
    }

    @Test
    public void requestFieldsArriveAsParametersAndRepliesParseIntoTheCallbacksType() throws Exception {
        host.token = register("secret1");
        // Seeds two entries with ids 7 and 8.
        BackendStandIn.send("POST", base + "standin/convenience", "{\"id\":7,\"facilities_name\":\"停车\"}");
        BackendStandIn.send("POST", base + "standin/convenience", "{\"id\":8,\"facilities_name\":\"WiFi\"}");

        BasicInfo info = new BasicInfo();
        info.setShort_name("小店");
        // Facilities "8" selects only id 8, so later list item 1 (WiFi) has is_check 1 and item 0
        // has 0.
        info.setFacilities("8");
        assertEquals(1, post(info, new Probe<String>() {}).code);
        Probe<Shop> shop = new Probe<Shop>() {};
        HttpLoader.getInstance().get(new BusinessBaseReq(), shop);
        assertEquals("小店", await(shop).value.getName());
        // new_user arrives as the string "0", not a number.
        assertEquals("0", shop.value.getNew_user());
        Probe<String> raw = post(new BusinessBasicReq(), new Probe<String>() {});
        assertTrue(raw.value.contains("\"short_name\":\"小店\""));
        // The request's path field must not reach the server as a form parameter, so it must not
        // appear in the echoed reply.
        assertFalse("the path field is no parameter", raw.value.contains("v1/shop/save"));

        Probe<List<ConvenienceBean>> list = post(new ConvenienceListReq(), new Probe<List<ConvenienceBean>>() {});
        assertEquals(2, list.value.size());
        assertEquals("WiFi", list.value.get(1).getFacilities_name());
        assertEquals(0, list.value.get(0).getIs_check());
        assertEquals(1, list.value.get(1).getIs_check());
    }

    @Test
    public void aRefusalReachesOnErrorWithItsCode() throws Exception {
        register("secret1");
        // A wrong password gets code 0, the server's message as the Throwable's message, and no
        // value.
        Probe<LoginBean> login = post("v1/user/login", new Probe<LoginBean>() {}, "phone", PHONE, "pwd", "wrong", "type", "1");
        assertEquals(0, login.code);
        assertEquals("账号或密码错误", login.error.getMessage());
        assertNull(login.value);
    }

    @Test
    public void aReplyThatEndsTheLoginCallsSetSingleLogin() throws Exception {
        String first = register("secret1");
        // The second login issues another token; the first one, put back on the host, is then
        // refused with CODE_TOKEN_INVALID.
        assertNotNull(post("v1/user/login", new Probe<LoginBean>() {}, "phone", PHONE, "pwd", "secret1", "type", "1").value.getToken());

        host.token = first;
        Probe<Shop> shop = new Probe<Shop>() {};
        HttpLoader.getInstance().get(new BusinessBaseReq(), shop);
        assertEquals(HttpLoader.CODE_TOKEN_INVALID, await(shop).code);
        assertEquals(1, host.singleLogins);
        assertNull(host.token);
    }
}
