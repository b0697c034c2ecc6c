/*
 * Stand-in for the app's backend (hosts gateway.example, legacy.example and play.example, which
 * service/CommonService names). A small HTTP server on loopback that reads the app's request
 * envelope {"eFlag":1,"data":<AES>} (or plain JSON, form, multipart, query) and answers in the
 * app's envelope {code, message, data}, with data AES-encrypted (utils/AESHelper) where the service
 * method returns BaseBean, whose callers decrypt it. The answers come from the in-memory Backend.
 */
package com.um.qianqian.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.um.qianqian.utils.AESHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import retrofit2.http.GET;
import retrofit2.http.POST;

public class BackendServer {

    private static final Gson GSON = new com.google.gson.GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer server;
    private final Backend backend;
    /** path -> "enc" (every method on it returns BaseBean), "plain" (none does) or "mixed" */
    private final Map<String, String> dataKinds = readDataKinds();

    private BackendServer(HttpServer server, Backend backend) {
        this.server = server;
        this.backend = backend;
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer s = new BackendServer(http, new Backend());
        http.createContext("/", s::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return s;
    }

    /** Starts it and points the app at it (system property backend.url, read by BackendHosts). */
    public static BackendServer startForApp(int port) throws IOException {
        BackendServer s = start(port);
        System.setProperty(BackendHosts.PROPERTY, s.url());
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public Backend backend() {
        return backend;
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        Backend.Reply reply;
        boolean enveloped = false;
        String path = ex.getRequestURI().getPath();
        try {
            JsonObject params = new JsonObject();
            readQuery(ex.getRequestURI(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase();
            if (type.startsWith("multipart/")) {
                readMultipart(body, type, params);
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                readForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (body.length > 0) {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    JsonObject o = json.getAsJsonObject();
                    if (o.has("eFlag") && o.has("data") && o.get("data").isJsonPrimitive()) {
                        enveloped = true;
                        JsonElement inner = JsonParser.parseString(AESHelper.decryptString(o.get("data").getAsString()));
                        if (inner.isJsonObject()) {
                            for (Map.Entry<String, JsonElement> e : inner.getAsJsonObject().entrySet()) params.add(e.getKey(), e.getValue());
                        }
                    } else {
                        for (Map.Entry<String, JsonElement> e : o.entrySet()) params.add(e.getKey(), e.getValue());
                    }
                }
            }
            String token = ex.getRequestHeaders().getFirst("Authorization");
            if (token == null) token = ex.getRequestHeaders().getFirst("token");
            if (token != null && token.startsWith("Bearer ")) token = token.substring(7);
            reply = backend.call(path, new Backend.Request(path, params, token));
        } catch (Exception e) {
            reply = Backend.Reply.fail(500, "服务器错误: " + e);
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", reply.code);
        out.addProperty("message", reply.message);
        out.addProperty("msg", reply.message);
        out.addProperty("success", reply.code == 1);
        JsonElement data = reply.data == null ? JsonNull.INSTANCE : reply.data;
        String kind = dataKinds.get(path);
        boolean encrypt = "enc".equals(kind) || ("mixed".equals(kind) && enveloped) || (kind == null && enveloped);
        if (reply.data != null && encrypt) {
            out.addProperty("data", AESHelper.encryptString(GSON.toJson(data)));
        } else {
            out.add("data", data);
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Reads from the app's own CommonService which paths answer BaseBean (data encrypted). */
    private static Map<String, String> readDataKinds() {
        Map<String, String> kinds = new HashMap<>();
        try {
            Class<?> service = Class.forName("com.um.qianqian.service.CommonService");
            for (Method m : service.getMethods()) {
                POST post = m.getAnnotation(POST.class);
                GET get = m.getAnnotation(GET.class);
                String url = post != null ? post.value() : get != null ? get.value() : null;
                if (url == null) continue;
                String path = URI.create(url).getPath();
                Type t = m.getGenericReturnType();
                boolean base = t instanceof ParameterizedType
                        && ((ParameterizedType) t).getActualTypeArguments()[0].getTypeName().equals("com.um.qianqian.bean.BaseBean");
                String k = base ? "enc" : "plain";
                String old = kinds.get(path);
                kinds.put(path, old == null || old.equals(k) ? k : "mixed");
            }
        } catch (ClassNotFoundException | LinkageError e) {
            // not built yet: the request's own envelope decides
        }
        return kinds;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void readQuery(URI uri, JsonObject params) {
        if (uri.getRawQuery() != null) readForm(uri.getRawQuery(), params);
    }

    static void readForm(String form, JsonObject params) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            params.addProperty(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** A file part becomes {"fileName":..,"size":..}; a text part its text (a Gson-quoted string unquoted). */
    private static void readMultipart(byte[] body, String type, JsonObject params) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                JsonObject f = new JsonObject();
                f.addProperty("fileName", file.group(1));
                f.addProperty("size", content.length());
                params.add(name.group(1), f);
            } else {
                String text = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                if (text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"")) {
                    text = JsonParser.parseString(text).getAsString();
                }
                params.addProperty(name.group(1), text);
            }
        }
    }
}
