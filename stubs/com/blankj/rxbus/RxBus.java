// Stand-in for com.blankj:rxbus (RxBus), which the registry does not serve: a tag-and-type event
// bus that delivers each posted event on the main thread to the callbacks subscribed to its tag
// whose declared event type matches the event.
package com.blankj.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RxBus {

    private static final RxBus DEFAULT = new RxBus();
    private static final String NO_TAG = "";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Each callback with the subscriber that owns it and the tag it listens to. */
    private final Map<Callback<?>, Object> owners = new LinkedHashMap<>();
    private final Map<Callback<?>, String> tags = new LinkedHashMap<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        post(event, NO_TAG);
    }

    public void post(final Object event, String tag) {
        final String key = tag == null ? NO_TAG : tag;
        final List<Callback<?>> targets = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Callback<?>, String> e : tags.entrySet()) {
                Callback<?> callback = e.getKey();
                if (key.equals(e.getValue()) && (event == null || callback.eventType().isInstance(event))) {
                    targets.add(callback);
                }
            }
        }
        for (final Callback<?> callback : targets) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    boolean stillSubscribed;
                    synchronized (RxBus.this) {
                        stillSubscribed = owners.containsKey(callback);
                    }
                    if (stillSubscribed) {
                        callback.deliver(event);
                    }
                }
            });
        }
    }

    public <T> void subscribe(Object subscriber, Callback<T> callback) {
        subscribe(subscriber, NO_TAG, callback);
    }

    public synchronized <T> void subscribe(Object subscriber, String tag, Callback<T> callback) {
        owners.put(callback, subscriber);
        tags.put(callback, tag == null ? NO_TAG : tag);
    }

    /** Drops every callback the subscriber registered. */
    public synchronized void unregister(Object subscriber) {
        List<Callback<?>> gone = new ArrayList<>();
        for (Map.Entry<Callback<?>, Object> e : owners.entrySet()) {
            if (e.getValue() == subscriber) {
                gone.add(e.getKey());
            }
        }
        for (Callback<?> callback : gone) {
            owners.remove(callback);
            tags.remove(callback);
        }
    }

    /** Receives events; its type argument (e.g. Callback&lt;Boolean&gt;) is the event type it takes. */
    public abstract static class Callback<T> {

        public abstract void onEvent(T t);

        @SuppressWarnings("unchecked")
        void deliver(Object event) {
            onEvent((T) event);
        }

        Class<?> eventType() {
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
                if (arg instanceof ParameterizedType) {
                    return (Class<?>) ((ParameterizedType) arg).getRawType();
                }
            }
            return Object.class;
        }
    }
}
