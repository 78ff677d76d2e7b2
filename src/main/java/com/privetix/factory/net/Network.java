/*
 * Builds one shared OkHttpClient and, per host type, one Retrofit with Gson conversion and RxJava2
 * call adapters, then hands out service proxies created from it. Each public getter calls
 * getRetrofit, which maps the HostType key to a base address, builds and caches the Retrofit in
 * sparseArray on first use, and takes the client from getClient. The client's cookie jar stores
 * the PHPSESSID and sslToken cookies as JSON through IdentSPUtil and, on each request, sends the
 * stored token if it matches and has not expired, otherwise the stored session cookie.
 */
package com.privetix.factory.net;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.SparseArray;

import com.blankj.utilcode.util.GsonUtils;
import com.privetix.factory.Factory;
import com.privetix.factory.sp.IdentSPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * desc: 网络请求的封装的网络框架api
 */
public class Network {
    // 按hostType缓存的Retrofit实例
    private static final SparseArray<Retrofit> sparseArray = new SparseArray<>();
    //1.必须持有client
    private OkHttpClient client;
    /**
     * Overwritten on every getRetrofit call with the instance just returned, so it holds whichever
     * host was looked up last.
     */
    private Retrofit retrofit;
    // 静态的单例对象
    private static Network instance = new Network();

    // 构造方法私有化
    private Network() {
    }


    /**
     * Creates the client on the first call and returns the same one afterwards; it has no lock of
     * its own, but getRetrofit, which calls it, is synchronized.
     */
    private static OkHttpClient getClient() {
        // 常用单例模式
        if (instance.client != null)
            return instance.client;


        instance.client = new OkHttpClient.Builder()
                // cookie的添加
                .cookieJar(new CookieJar() {

                    // 这个是保存的方法
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> list) {
                        // 将不同的cookie 保存到不同的地方, 以便后续去使用
                        for (Cookie cookie : list) {
                            // Only cookies named PHPSESSID or sslToken are saved, each serialized
                            // to JSON with Gson; cookies with any other name are ignored by this
                            // jar.
                            if (!TextUtils.isEmpty(cookie.name()) && TextUtils.equals("PHPSESSID", cookie.name())) {
                                // 存储到sp
                                IdentSPUtil.INSTANCE.saveCookie(GsonUtils.toJson(cookie));
                            } else if (!TextUtils.isEmpty(cookie.name()) && TextUtils.equals("sslToken", cookie.name())) {
                                IdentSPUtil.INSTANCE.saveToken(GsonUtils.toJson(cookie));
                            }
                        }
                    }

                    // 这个是获得的方法
                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        // A fresh list is built for every request, and an empty list means no
                        // cookie is attached.
                        List<Cookie> list = new ArrayList<>();
                           // 当有ssl的token的时候, 会加载存储的token字符串
                            String sslToken  = IdentSPUtil.INSTANCE.getToken();
                        // 如果token不为空, 加入token的cookie
                            if (!TextUtils.isEmpty(sslToken)){
                                // The stored JSON is turned back into a Cookie, which is sent only
                                // if its domain and path match the request URL and its expiresAt
                                // time in milliseconds is still in the future.
                                Cookie tokenCookie = GsonUtils.fromJson( sslToken, Cookie.class);
                                if (tokenCookie != null && tokenCookie.matches(url) && tokenCookie.expiresAt() > System.currentTimeMillis()) {
                                    list.add(tokenCookie);
                                }
                            }
                            //  有token时直接返回
                            if (!list.isEmpty()){
                                return list;
                            }
                        // 没有token时, 使用存储的PHPSESSID cookie
                            String  cookie = IdentSPUtil.INSTANCE.getCookie();
                            if (!TextUtils.isEmpty(cookie)){
                                Cookie sessionCookie = GsonUtils.fromJson( cookie,Cookie.class);
                                // Unlike the token, the session cookie is checked only against the
                                // URL, not for expiry.
                                if (sessionCookie != null && sessionCookie.matches(url)) {
                                    list.add(sessionCookie);
                                }
                            }
                        return list ;
                    }
                })
                .addInterceptor(new HostSettingInterceptor())
                .addNetworkInterceptor(new CookiesInterceptor(Factory.app()))
                .addInterceptor(new HttpLoggingInterceptor().setLevel((Factory.app().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        return instance.client;
    }

    /**
     * Synchronized so two threads asking for the same host cannot both build a Retrofit; each host
     * key is built once and then served from sparseArray.
     */
    private static synchronized Retrofit getRetrofit(int host) {
        Retrofit retrofit = sparseArray.get(host);
        String HOST_URL;
        //勿动
        if (retrofit == null) {
            //判断是哪个网址 雅思的网址，additional的网址，课程网址.........
            switch (host) {
                case HostType.LOGIN_HOST:
                    HOST_URL = NetWorkUrl.LOGIN_URL;
                    break;
                case HostType.ORDER_HOST:
                    HOST_URL = NetWorkUrl.ORDER_URL;
                    break;
                case HostType.API_LIVE:
                    // The live-stream host has no constant in NetWorkUrl and is written inline
                    // here.
                    HOST_URL = "https://stream.exam-site.example/";
                    break;
                case HostType.API_WORD:
                    HOST_URL = NetWorkUrl.WORD_RESOURCE_URL;
                    break;
                case HostType.IELTS_NEW_HOST:
                    HOST_URL = NetWorkUrl.RESOURCE_URL_NEW_IELTES;
                    break;
                case HostType.IELTS_HOST_NEW:
                    HOST_URL=NetWorkUrl.BASE_URL_NEW;
                    break;
                case HostType.IELTS_HOST:
                // IELTS_HOST and any unlisted key, say 99, fall through to BASE_URL, and that
                // Retrofit is cached under the unlisted key as well.
                default:
                    HOST_URL = NetWorkUrl.BASE_URL;
                    break;
            }
            // Sharing one client means cookies, interceptors and timeouts are the same for every
            // base address.
            OkHttpClient client = getClient();
            Retrofit.Builder builder = new Retrofit.Builder();
            instance.retrofit = builder.baseUrl(HOST_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            // Cached under the host key so later calls for the same host skip the switch and the
            // build.
            sparseArray.put(host, instance.retrofit);
            return instance.retrofit;
        } else {
            instance.retrofit = retrofit;
            return retrofit;
        }

    }

    public static RemoteService remote(int host) {
        // Each call makes a new proxy from the cached Retrofit; the host argument chooses which
        // base address the service's relative paths resolve against.
        return Network.getRetrofit(host).create(RemoteService.class);
    }

    public static CourseService getCourseService(int host) {
        return Network.getRetrofit(host).create(CourseService.class);
    }

    public static CommunityService getCommunityService(int host) {
        return Network.getRetrofit(host).create(CommunityService.class);
    }

    public static PersonService getPersonService(int host) {
        return Network.getRetrofit(host).create(PersonService.class);
    }

    public static AiSpeakService getAiSpeakService(int host) {
        return Network.getRetrofit(host).create(AiSpeakService.class);
    }

    public static AiWriteService getAiWriteService(int host) {
        return Network.getRetrofit(host).create(AiWriteService.class);
    }

    public static CorrectInviteService getCorrectInviteService(int host) {
        return Network.getRetrofit(host).create(CorrectInviteService.class);
    }

    /**
     * Generic form of the typed getters: any Retrofit service interface can be created against the
     * chosen host.
     */
    public static <T> T getApiService(int host,Class<T> clazz){
        return Network.getRetrofit(host).create(clazz);
    }

    /**
     * 创建一个WordService请求的对象
     * @param host  用来区分是一体化的网址还是单词的网址
     * @return  一个WordService对象
     */
    public static WordService getWordService(int host){
        return Network.getRetrofit(host).create(WordService.class);
    }
}
