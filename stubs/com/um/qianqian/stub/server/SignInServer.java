/*
 * Stand-in for the sign-in services that one-tap login reaches: the number-authentication gateways
 * of the carriers (China Mobile, China Unicom, China Telecom) that the carrier SDKs call over mobile
 * data, the backend of the quick-login SDK (cc.quicklogin, whose requests ApiRequest sends here when
 * signin.url is set), and the token check that an app's backend asks for the number behind a login
 * token. A small HTTP server on loopback with the tokens in memory; the system property signin.url
 * points the carrier SDK stand-ins (through CarrierGateway), the quick-login SDK and the app's backend
 * stand-in at it.
 *
 * A gateway knows the caller's number from its own cellular network. The phone is on this machine,
 * in this process: the number is its SIM's (TelephonyManager), known only while the SIM is ready and
 * mobile data is on; otherwise a request can't be told apart from one off the cellular network.
 * POST /gateway/token: a new token for the phone's number, or a refusal.
 * POST /uaid/v2/auth/precheck/config: the quick-login SDK's config (encrypted as the SDK reads it):
 * it takes the carrier's prefetch from this backend (uaid/v2/auth/prefetch/cm, /ct), tokens as they
 * come, and China Unicom's precheck with the operator entry (an app id and the key it signs with).
 * POST /uaid/v2/auth/prefetch/cm, /ct: a token for the phone's number ({code, msg, body}).
 * GET /openapi/netauth/precheck/u3: China Unicom's precheck (the SDK's absolute URL, which signin.url
 * points here): for a request of that app id with a valid signature, a token for the phone's number
 * and its SIM's operator ({code, msg, data}).
 * POST /uaid/v2/auth/client/config, /log/sdk/login/report: the SDK's other calls, answered code 0.
 * POST /verify token=...: the number of a token, once (a token is spent by its check); a quick-login
 * access code (the token with its channel digit, "&", the SDK's signed blob) is checked by its token.
 */
package com.um.qianqian.stub.server;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class SignInServer {

    public static final String PROPERTY = "signin.url";

    private final HttpServer server;
    /** token -> the number it was given for */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** the app id and key pair of the operator entry; China Unicom's precheck is signed with its private key */
    private final String appId = UUID.randomUUID().toString().replace("-", "");
    private final KeyPair key;

    private SignInServer(HttpServer server) throws IOException {
        this.server = server;
        try {
            key = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    /** Starts it on 127.0.0.1 (port 0 takes a free one) and points the SDKs and the backend at it. */
    public static SignInServer startForApp(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        SignInServer s = new SignInServer(http);
        http.createContext("/gateway/token", s::token);
        http.createContext("/verify", s::verify);
        http.createContext("/uaid/v2/auth/precheck/config", s::precheckConfig);
        http.createContext("/uaid/v2/auth/prefetch/", s::prefetch);
        http.createContext("/openapi/netauth/precheck/u3", s::unicomPrecheck);
        http.createContext("/uaid/v2/auth/client/config", s::ok);
        http.createContext("/log/sdk/login/report", s::ok);
        http.setExecutor(Executors.newFixedThreadPool(2));
        http.start();
        System.setProperty(PROPERTY, s.url());
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        ((ExecutorService) server.getExecutor()).shutdownNow();
        System.clearProperty(PROPERTY);
    }

    private void token(HttpExchange ex) throws IOException {
        ex.getRequestBody().readAllBytes();
        String msisdn = phoneNumber();
        if (numberUnknown(ex, msisdn)) return;
        JsonObject out = reply(0, null);
        out.addProperty("token", newToken(msisdn));
        out.addProperty("mobile", masked(msisdn));
        answer(ex, out);
    }

    /** Answers a request off the cellular network (no number) with a refusal; true when it did. */
    private static boolean numberUnknown(HttpExchange ex, String msisdn) throws IOException {
        if (msisdn != null) return false;
        answer(ex, reply(1, "not a cellular request: the number is unknown"));
        return true;
    }

    private void precheckConfig(HttpExchange ex) throws IOException {
        ex.getRequestBody().readAllBytes();
        JsonObject sconfig = new JsonObject();
        sconfig.addProperty("cm", "2");
        sconfig.addProperty("ct", "4");
        JsonObject config = new JsonObject();
        config.addProperty("status", "2");
        config.addProperty("configVersion", 2);
        config.addProperty("auth", "local");
        config.addProperty("uas", "1");
        config.addProperty("onType", "2");
        config.addProperty("sconfig", sconfig.toString());
        JsonObject operator = new JsonObject();
        operator.addProperty("appId", appId);
        operator.addProperty("privateKey", Base64.getEncoder().encodeToString(key.getPrivate().getEncoded()));
        config.addProperty("operator", operator.toString());
        config.addProperty("exp", 10);
        JsonObject out = reply(0, "success");
        out.addProperty("body", app.login.util.AesUtils.encryptEcb(config.toString(), app.login.util.Md5Helper.generateId()));
        answer(ex, out);
    }

    private void prefetch(HttpExchange ex) throws IOException {
        ex.getRequestBody().readAllBytes();
        answerToken(ex, "body", "token", body -> {
            body.addProperty("operatorAppId", "");
            body.addProperty("expiredTime", 3600);
        });
    }

    private void unicomPrecheck(HttpExchange ex) throws IOException {
        JsonObject q = new JsonObject();
        BackendServer.readQuery(ex.getRequestURI(), q);
        boolean signed;
        try {
            Signature sign = Signature.getInstance("SHA1withRSA");
            sign.initVerify(key.getPublic());
            sign.update((param(q, "business_type") + param(q, "callback") + param(q, "client_id") + param(q, "client_type")
                    + param(q, "format") + param(q, "timestamp") + param(q, "version")).getBytes(StandardCharsets.UTF_8));
            signed = appId.equals(param(q, "client_id")) && sign.verify(Base64.getDecoder().decode(param(q, "sign")));
        } catch (Exception e) {
            signed = false;
        }
        if (!signed) {
            answer(ex, reply(2, "client_id unknown or sign invalid"));
            return;
        }
        answerToken(ex, "data", "accessCode",
                data -> data.addProperty("operatorType", new String[]{"", "CM", "CU", "CT"}[CarrierGateway.operator(app())]));
    }

    /**
     * Answers {code 0, msg success} with, in its part named, a new token for the phone's number (under tokenName),
     * the number masked and what more adds; a request off the cellular network is refused.
     */
    private void answerToken(HttpExchange ex, String part, String tokenName, Consumer<JsonObject> more) throws IOException {
        String msisdn = phoneNumber();
        if (numberUnknown(ex, msisdn)) return;
        JsonObject data = new JsonObject();
        data.addProperty(tokenName, newToken(msisdn));
        data.addProperty("mobile", masked(msisdn));
        more.accept(data);
        JsonObject out = reply(0, "success");
        out.add(part, data);
        answer(ex, out);
    }

    private void ok(HttpExchange ex) throws IOException {
        ex.getRequestBody().readAllBytes();
        answer(ex, reply(0, "success"));
    }

    /** An answer {code, msg} (no msg when it is null). */
    private static JsonObject reply(int code, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        if (msg != null) out.addProperty("msg", msg);
        return out;
    }

    private String newToken(String msisdn) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, msisdn);
        return token;
    }

    private static String masked(String msisdn) {
        return msisdn.substring(0, 3) + "****" + msisdn.substring(7);
    }

    /** The number of the phone on this machine's cellular network: its SIM's, while the SIM is ready and mobile data is on. */
    private static String phoneNumber() {
        try {
            TelephonyManager tm = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm.getSimState() != TelephonyManager.SIM_STATE_READY || !tm.isDataEnabled()) return null;
            String number = tm.getLine1Number();
            if (number != null && number.startsWith("+86")) number = number.substring(3);
            return number != null && number.matches("1\\d{10}") ? number : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The app on this phone (its process is this one). */
    private static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void verify(HttpExchange ex) throws IOException {
        JsonObject form = new JsonObject();
        BackendServer.readForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
        String token = param(form, "token");
        if (token.contains("&")) token = token.substring(0, token.indexOf('&'));
        // the quick-login SDK marks a token with its channel's digit (token + "1", "2" or "3")
        if (!tokens.containsKey(token) && token.length() == 33) token = token.substring(0, 32);
        String phone = tokens.remove(token);
        JsonObject out = reply(phone == null ? 1 : 0, phone == null ? "token invalid or spent" : null);
        if (phone != null) out.addProperty("phone", phone);
        answer(ex, out);
    }

    /** A request parameter's value ("" when it isn't given). */
    private static String param(JsonObject params, String name) {
        return params.has(name) ? params.get(name).getAsString() : "";
    }

    /** The number behind a login token, as the sign-in service at signin.url tells it (null: none). */
    public static String numberOf(String token) {
        String base = System.getProperty(PROPERTY);
        if (base == null || token == null || token.isEmpty()) return null;
        try {
            JsonObject answer = post(base + "/verify", "token=" + URLEncoder.encode(token, StandardCharsets.UTF_8));
            return answer.get("code").getAsInt() == 0 ? answer.get("phone").getAsString() : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** POSTs a form to a URL of this service and reads its JSON answer. */
    static JsonObject post(String url, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setConnectTimeout(5000);
        c.setReadTimeout(5000);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static void answer(HttpExchange ex, JsonObject out) throws IOException {
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
