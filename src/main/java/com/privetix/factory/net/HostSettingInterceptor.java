/*
 * When a system property is set, each request is redirected to that server, keeping its path and
 * query, and the original host name is sent in the Host header.
 */
package com.privetix.factory.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * description:服务器地址设置。系统属性 app.server（如 http://127.0.0.1:8080）设了时，所有域名的请求都发到
 * 那台服务器，原域名放在 Host 头里；没设时请求照常发出。
 */
public class HostSettingInterceptor implements Interceptor {
    public static final String SETTING = "app.server";

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty(SETTING);
        if (server == null || server.isEmpty()) {
            return chain.proceed(request);
        }
        // HttpUrl.get throws IllegalArgumentException for a value that is not a valid http or
        // https URL, and that exception then fails the request.
        HttpUrl target = HttpUrl.get(server);
        // If the setting has no port, target.port() returns the scheme default, 80 for http and
        // 443 for https.
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        // Host receives only the original host name, without its port.
        return chain.proceed(request.newBuilder()
                .url(url)
                .header("Host", request.url().host())
                .build());
    }
}
