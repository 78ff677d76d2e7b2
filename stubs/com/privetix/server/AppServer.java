// Stand-in for the app's own server, which can't be had: a small HTTP server on 127.0.0.1 that
// answers the endpoints the app's jobs call, in the JSON shape the app's beans parse, from the data
// set it ships (data.json) and the state it keeps. The app reaches it through the setting
// HostSettingInterceptor.SETTING (system property app.server), which start() sets.
package com.privetix.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class AppServer {

    /** The answer of one endpoint to one call. */
    public interface Endpoint {
        Object answer(Call call) throws Exception;
    }

    private static AppServer running;

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private Store store = new Store();

    private AppServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        StudyEndpoints.register(this);
        FoundEndpoints.register(this);
        UserEndpoints.register(this);
        LoginEndpoints.register(this);
        PracticeEndpoints.register(this);
        SpeakWriteEndpoints.register(this);
        WordEndpoints.register(this);
        CourseEndpoints.register(this);
        MyCentreEndpoints.register(this);
        LiveEndpoints.register(this);
        AppEndpoints.register(this);
        http.start();
    }

    /**
     * Starts the server once for this process, on a free port, and points the app's hosts at it.
     */
    public static synchronized AppServer start() throws IOException {
        if (running == null) {
            running = new AppServer();
            System.setProperty("app.server", "http://127.0.0.1:" + running.port());
        }
        return running;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Back to the shipped data set, with no account, session or change kept. */
    public void reset() {
        store = new Store();
    }

    public Store store() {
        return store;
    }

    /** Registers an endpoint at a path, also given as a full URL or led by "/" (a served file's). */
    void on(String path, Endpoint endpoint) {
        endpoints.put(URI.create(path).getPath().replaceFirst("^/+", ""), endpoint);
    }

    /** The endpoint registered so far for the path, or null. */
    Endpoint endpoint(String path) {
        return endpoints.get(path);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Endpoint endpoint = endpoints.get(path);
        int status = 200;
        Object answer;
        if (endpoint == null) {
            status = 404;
            answer = result(404, "no such endpoint: " + path, null);
        } else {
            try {
                Call call = new Call(exchange, store);
                synchronized (this) {
                    answer = endpoint.answer(call);
                }
            } catch (Exception e) {
                status = 500;
                answer = result(500, String.valueOf(e), null);
            }
        }
        byte[] body = (answer instanceof byte[]) ? (byte[]) answer
                : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                answer instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The app's envelope: code 1 is success, message, data. */
    static Map<String, Object> result(int code, String message, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("message", message);
        map.put("data", data);
        return map;
    }

    /** The answer to a call that needs an account and comes without a live session. */
    static Map<String, Object> loggedOut() {
        return result(5, "登录失效", null);
    }

    static Map<String, Object> ok(Object data) {
        return result(1, "", data);
    }

    /** A whole response whose fields stand beside code (the beans that carry their own code). */
    static Map<String, Object> okFields(Map<String, Object> fields) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", 1);
        map.put("message", "");
        map.putAll(fields);
        return map;
    }
}
