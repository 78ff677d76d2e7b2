/*
 * Holds a process-wide singleton, built in a static initializer, that owns a four-thread executor
 * and a Gson with a fixed date pattern. The static methods return the application context, the
 * shared Gson, and run startup loading. setup loads Account data first.
 */
package com.privetix.factory;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.privetix.common.common.app.Application;
import com.privetix.factory.persistence.Account;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Factory {
    private static final String TAG = "Factory";

    /**
     * Assigned once in the static block, so getGson always sees a fully built instance.
     */
    private static final Factory instance;

    //线程池
    private final Executor executor;
    //全局的Gson
    private final Gson gson;

    static {
        instance = new Factory();
    }

    private Factory() {
        executor = Executors.newFixedThreadPool(4);
        gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
                .create();
    }

    public static Context app() {
        // Returns the Application singleton as a Context; it is only usable after that object
        // exists.
        return Application.getInstance();
    }

    /**
     * 返回一个全局的Gson
     *
     * @return Gson
     */
    public static Gson getGson() {
        return instance.gson;
    }

    /**
     * 进行一些初始化工作，让一些单例初始化完成
     */
    public static void setup() {
        //首先需要加载Account，数据的加载
        Account.load();
    }


}
