/* Stand-in for Volley's NetworkResponse under the obfuscated name the app code uses; it is a real NetworkResponse. */
package com.a.a;

import com.android.volley.NetworkResponse;

import java.util.Map;

public class l extends NetworkResponse {
    /** NetworkResponse.headers. */
    public final Map<String, String> c;

    public l(NetworkResponse response) {
        super(response.statusCode, response.data, response.notModified, response.networkTimeMs, response.allHeaders);
        c = headers;
    }
}
