// Part of the stand-in for the app's own server (see AppServer): the data set it ships
// (data.json, made-up content) and what the calls change: accounts, sessions and each
// collection, kept in memory for as long as the server runs.
package com.privetix.server;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public final class Store {

    private final Map<String, Object> data;
    private final Map<String, String> sessions = new HashMap<>();

    /** The data set: data.json, then each area's own file beside it. */
    private static final String[] FILES = {"data.json", "data-speakwrite.json", "data-words.json",
            "data-found.json", "data-course.json", "data-mycentre.json", "data-live.json", "data-app.json"};

    Store() {
        data = new HashMap<>();
        for (String file : FILES) {
            if (Store.class.getResource(file) != null) {
                data.putAll(read(file));
            }
        }
    }

    private static Map<String, Object> read(String file) {
        try (Reader reader = new InputStreamReader(
                Store.class.getResourceAsStream(file), StandardCharsets.UTF_8)) {
            return new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create()
                    .fromJson(reader, new TypeToken<Map<String, Object>>() { }.getType());
        } catch (Exception e) {
            throw new IllegalStateException(file + " of the server stand-in", e);
        }
    }

    /** A collection of the data set; changes to the list stay. */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) data.computeIfAbsent(name, key -> new ArrayList<>());
    }

    /** The items of a collection whose field has the given value. */
    public List<Map<String, Object>> where(String name, String field, Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> item : list(name)) {
            if (Objects.equals(String.valueOf(item.get(field)), String.valueOf(value))) {
                found.add(item);
            }
        }
        return found;
    }

    public Map<String, Object> find(String name, String field, Object value) {
        List<Map<String, Object>> found = where(name, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Opens a session for an account and gives its token. */
    public String openSession(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, String.valueOf(user.get("uid")));
        return token;
    }

    public void closeSession(String token) {
        sessions.remove(token);
    }

    public Map<String, Object> userByToken(String token) {
        String uid = token == null ? null : sessions.get(token);
        return uid == null ? null : find("users", "uid", uid);
    }
}
