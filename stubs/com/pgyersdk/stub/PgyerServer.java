/*
 * Stand-in for the Pgyer SDK's server (www.sdk-host.example): the update check
 * (/apiv1/app/check) and the feedback intake (/apiv1/feedback/add), on loopback with in-memory
 * state. Builds are published per api key; a check answers the latest build of its key, a feedback
 * is kept with its fields and attached files. An unknown api key is refused (code 1001). The SDK
 * reaches it through the system property "pgyer.server" (SdkConfig.serverUrl), which start() sets.
 */
package com.pgyersdk.stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PgyerServer {

    /** One feedback as the server took it. */
    public static class Feedback {
        public final String apiKey;
        public final String email;
        public final String content;
        public final List<String> files;

        Feedback(String apiKey, String email, String content, List<String> files) {
            this.apiKey = apiKey;
            this.email = email;
            this.content = content;
            this.files = files;
        }
    }

    private final HttpServer server;
    private final Map<String, List<JsonObject>> builds = new HashMap<>();
    public final List<Feedback> feedbacks = new CopyOnWriteArrayList<>();

    private PgyerServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on a free loopback port and points the SDK at it. */
    public static PgyerServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        PgyerServer s = new PgyerServer(http);
        http.createContext("/apiv1/app/check", s::check);
        http.createContext("/apiv1/feedback/add", s::feedback);
        http.start();
        System.setProperty("pgyer.server", s.url());
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        System.clearProperty("pgyer.server");
        server.stop(0);
    }

    /** An application with this api key is known from now on (with no build yet). */
    public synchronized void addApp(String apiKey) {
        builds.putIfAbsent(apiKey, new ArrayList<>());
    }

    /** Publishes a build of the application; the last one published is the latest. */
    public synchronized void publish(String apiKey, String versionName, String changelog, String url, boolean mandatory) {
        JsonObject b = new JsonObject();
        b.addProperty("versionName", versionName);
        b.addProperty("changelog", changelog);
        b.addProperty("url", url);
        b.addProperty("mandatory", mandatory);
        builds.computeIfAbsent(apiKey, k -> new ArrayList<>()).add(b);
    }

    private void check(HttpExchange ex) throws IOException {
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        JsonObject answer = new JsonObject();
        synchronized (this) {
            List<JsonObject> list = builds.get(q.get("_api_key"));
            if (list == null) {
                refuse(answer);
            } else {
                answer.addProperty("code", 0);
                answer.add("data", list.isEmpty() ? null : list.get(list.size() - 1));
            }
        }
        reply(ex, answer);
    }

    private void feedback(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new LinkedHashMap<>();
        List<String> files = new ArrayList<>();
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b >= 0) {
            for (String part : body.split("--" + type.substring(b + 9))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
                String name = attr(headers, "name");
                String file = attr(headers, "filename");
                if (file != null) {
                    files.add(file);
                } else if (name != null) {
                    fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }
        JsonObject answer = new JsonObject();
        boolean known;
        synchronized (this) {
            known = builds.containsKey(fields.get("_api_key"));
        }
        if (!known) {
            refuse(answer);
        } else {
            feedbacks.add(new Feedback(fields.get("_api_key"), fields.get("email"), fields.get("content"), files));
            answer.addProperty("code", 0);
        }
        reply(ex, answer);
    }

    private static void refuse(JsonObject answer) {
        answer.addProperty("code", 1001);
        answer.addProperty("message", "api key not known");
    }

    private static String attr(String headers, String name) {
        String key = " " + name + "=\"";
        int i = headers.indexOf(key);
        if (i < 0) return null;
        int start = i + key.length();
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static void reply(HttpExchange ex, JsonObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        ex.close();
    }
}
