/* Stand-in for a JSON serializer under an obfuscated name the app code uses (by its use, Gson's toJson);
   hands on to com.google.gson.Gson. */
package com.c.a;

import com.google.gson.Gson;

import java.util.Map;

public class j {

    /** The map as a JSON object. */
    public String a(Map map) {
        return new Gson().toJson(map);
    }
}
