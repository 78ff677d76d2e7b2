// Stand-in for PersistentCookieJar's com.franmontiel.persistentcookiejar.cache.CookieCache (the
// library is not served): the cookies a PersistentCookieJar holds in memory.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

public interface CookieCache extends Iterable<Cookie> {

    /** Adds the cookies; one with the same name, domain and path as a held one replaces it. */
    void addAll(Collection<Cookie> cookies);

    void clear();
}
