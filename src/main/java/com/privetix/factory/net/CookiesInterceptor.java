/*
 * Adds the logged-in token to outgoing requests as the sslToken cookie. A request passes through
 * unchanged when there is no token or when its Cookie header already contains that cookie.
 */
package com.privetix.factory.net;

import android.content.Context;
import android.text.TextUtils;

import com.privetix.factory.persistence.Account;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * description:网络拦截器，登录后给每个请求带上登录的 sslToken cookie（cookie 管理里没有时补上）
 */
public class CookiesInterceptor implements Interceptor {
    private static final String TOKEN_COOKIE = "sslToken";

    public CookiesInterceptor() {
    }

    public CookiesInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = Account.getToken();
        if (TextUtils.isEmpty(token)) {
            return chain.proceed(request);
        }
        String cookie = request.header("Cookie");
        // Any Cookie header that already contains sslToken= is left as it is, so the token is
        // never added twice.
        if (cookie != null && cookie.contains(TOKEN_COOKIE + "=")) {
            return chain.proceed(request);
        }
        String tokenCookie = TOKEN_COOKIE + "=" + token;
        // The token is appended to an existing header after a semicolon, so a Cookie header of a=1
        // becomes a=1; sslToken=<token>.
        return chain.proceed(request.newBuilder()
                .header("Cookie", TextUtils.isEmpty(cookie) ? tokenCookie : cookie + "; " + tokenCookie)
                .build());
    }
}
