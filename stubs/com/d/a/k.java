/* Stand-in for Gson under the obfuscated name the app code uses; hands on to com.google.gson.Gson. */
package com.d.a;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class k {
    private final Gson gson = new Gson();

    /** Gson.fromJson(String, Type). */
    public <T> T a(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /** Gson.fromJson(String, Class). */
    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /** Gson.toJson(Object). */
    public String b(Object src) {
        return gson.toJson(src);
    }

    /** Gson.toJson(Object, Type). */
    public String b(Object src, Type type) {
        return gson.toJson(src, type);
    }
}
