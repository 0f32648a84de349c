/*
 * Queues Volley requests that differ in HTTP method, in where their parameters go and in which
 * headers they send, and reads the common fields of JSON replies. The cookie-sending request
 * classes read sessionCookie whenever Volley asks for headers, and CookieCapturingRequest replaces
 * it from each reply's Set-Cookie. Each add method sets a retry policy with zero retries, so a
 * timed-out request goes to the error listener and is not resent.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import app.ui.BeautyApplication;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestHelper {

    public static final String ENCODING = "UTF-8";

    public static final String CONTENT_TYPE_JSON = "application/json";

    /**
     * The session cookie taken from the Set-Cookie response header, sent back
     * as a cookie header
     */
    public static String sessionCookie = null;

    public static void addAuthenticatedGet(RequestQueue requestQueue, String relativeUrl,
                                           Response.Listener<String> responseListener, Response.ErrorListener errorListener, Map<String, String> params) {
        // The query string is built before the request object, since CookieHeaderRequest takes a
        // finished URL.
        relativeUrl = buildUrl(relativeUrl, params);
        // DefaultRetryPolicy(20000, 0, 1.f) means a 20000 ms timeout, no retries and a backoff
        // multiplier of 1.
        requestQueue.add(new CookieHeaderRequest(relativeUrl, responseListener, errorListener))
                .setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.f));

    }

    /**
     * 发送异步请求
     */
    public static void addAuthenticatedGetDefault(String relativeUrl,
                                                  Response.Listener<String> responseListener, Response.ErrorListener errorListener, Map<String, String> params) {

        // Uses the application's shared queue, so callers need no queue of their own.
        RequestQueue mRequestQueue = BeautyApplication.getInstance().getRequestQueue();
        addAuthenticatedGet(mRequestQueue, relativeUrl, responseListener, errorListener, params);

    }

    /**
     * 发送异步请求
     */
    public static void addCookieGet(RequestQueue requestQueue, String relativeUrl,
                                    Response.Listener<String> responseListener, Response.ErrorListener errorListener, Map<String, String> params) {
        relativeUrl = buildUrl(relativeUrl, params);
        // Works like addAuthenticatedGet but leaves out the device_id and access_token headers.
        requestQueue.add(new CookieOnlyRequest(relativeUrl, responseListener, errorListener))
                .setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.f));

    }


    public static void addPostWithQuery(RequestQueue requestQueue, String url,
                                        final Response.Listener<String> responseListener, Response.ErrorListener errorListener,
                                        Map<String, String> params, Map<String, String> query) {
        // Only query goes into the URL; params are handed to ParamsRequest separately.
        url = buildUrl(url, query);
        requestQueue.add(new ParamsRequest(url, responseListener, errorListener, params))
                .setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.f));
    }

    public static void addPostWithParams(RequestQueue requestQueue, final String url,
                                         final Response.Listener<String> responseListener, Response.ErrorListener errorListener,
                                         final Map<String, String> params, final String body, String contentType) {

        // Method 1 is Volley's POST. url is passed both as Volley's URL and as the base that
        // getUrl appends params to, so the params travel in the query string rather than the body.
        requestQueue.add(
                new CookieCapturingRequest(1, url, responseListener, errorListener, url, params, contentType, body))
                .setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.f));
    }

    public static void addRawBodyRequest(RequestQueue requestQueue, String url,
                                         Response.Listener<String> responseListener, Response.ErrorListener errorListener, String body, String contentType) {
        // This is the only call that passes 30000 to DefaultRetryPolicy. The others pass 20000.
        requestQueue
                .add(new RawBodyRequest(1, url, responseListener, errorListener,
                        contentType, body)).setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.f));

    }

    public static void addJsonRequest(RequestQueue requestQueue, String url,
                                      Response.Listener<String> responseListener, Response.ErrorListener errorListener, String body,
                                      Map<String, String> params, String contentType) {
        // params is passed to JsonBodyRequest, which sends it as the header map.
        requestQueue.add(
                new JsonBodyRequest(1, url, responseListener, errorListener, contentType,
                        body, params)).setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.f));

    }

    public static Map<String, String> defaultHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        // Both values are read on every call, so a token stored later is picked up by the next
        // request.
        headers.put("device_id", AppInfoUtil.getDeviceId(BeautyApplication.getInstance()));
        headers.put("access_token", TokenStore.getAccessToken(BeautyApplication.getInstance()));
        return headers;
    }

    /**
     * 未经过验证的GET请求
     */
    public static void addGetWithQuery(RequestQueue requestQueue, String url,
                                       Response.Listener<String> responseListener, Response.ErrorListener errorListener,
                                       Map<String, String> params) {
        url = buildUrl(url, params);
        requestQueue.add(
                new BaseRequest(url, responseListener, errorListener)).setRetryPolicy(
                new DefaultRetryPolicy(20000, 0, 1.f));
    }

    /**
     * 发送异步post请求
     */
    public static void addPostRequest(RequestQueue requestQueue, String url,
                                      Response.Listener<String> responseListener, Response.ErrorListener errorListener, Map<String, String> params) {
        requestQueue.add(
                new HeadersRequest(url, responseListener, errorListener, params)).setRetryPolicy(
                new DefaultRetryPolicy(20000, 0, 1.f));
    }

    /**
     * Appends params as key=value pairs, with only the values URL-encoded. For "/list" with
     * {page=2, q=a b}, the builder holds "&page=2&q=a+b" and the first "&" becomes "?", giving
     * "/list?page=2&q=a+b". Pair order follows the map's iteration order.
     */
    public static String buildUrl(String url, Map<String, String> params) {
        // Null or empty params leave the url unchanged.
        if (null != params && params.size() != 0) {
            StringBuilder builder = new StringBuilder();
            for (String key : params.keySet()) {
                try {
                    builder.append("&").append(key).append("=")
                            .append(URLEncoder.encode(params.get(key), ENCODING));
                } catch (UnsupportedEncodingException e) {
                    return url;
                } catch (Exception e) {
                    // Any failure, such as a null value making encode throw, returns the original
                    // url with none of the parameters.
                    return url;
                }
            }
            url += builder.replace(0, 1, "?").toString();
        }
        return url;
    }

    public static boolean isSessionExpired(JSONObject jsonObject) {
        try {
            // getString throws when code is missing, and a null object throws too; both are caught
            // and give false. A code stored as the number 402 also matches, since getString
            // converts it to text.
            if (jsonObject.getString("code").equals("402")) {
                Log.d("aa", "isNoSessionNew = true");
                return true;
            }
        } catch (Exception e) {
            Log.e("aa", "JSON ERROR, Response not clude [code]!");
        }
        return false;
    }

    public static boolean isNullSession(JSONObject jsonObject) {
        try {
            // Only JSONException is caught here, so a null jsonObject throws to the caller instead
            // of returning false.
            if (jsonObject.getString("status").equals("NULL_SESSION")) {
                Log.d("aa", "isNoSessionOld = true");
                return true;
            }
        } catch (JSONException e) {
            Log.e("aa", "JSON ERROR, Response not clude [status]!");
        }
        return false;
    }

    /** A reply read as a JSON object succeeded when its success field is "true". */
    public static boolean isResponseSuccess(JSONObject jsonObject) {
        // optString gives "" for a missing field and "true" for a JSON boolean true, so
        // {"success":true} and {"success":"true"} both count.
        return "true".equals(jsonObject.optString("success"));
    }

    /** Shows the reply's msg, or a generic failure when it has none. */
    public static void showResponseError(Context context, JSONObject jsonObject) {
        String msg = jsonObject.optString("msg");
        // optString gives "" when msg is missing, so the generic message is shown in that case.
        DialogHelper.showToast(context, DataUtils.isEmpty(msg) ? "操作失败,请重试" : msg);
    }

    public static void showNetworkError(Context context, Exception error) {
        // Logs the stack trace, then shows a fixed message whatever the error was.
        error.printStackTrace();
        DialogHelper.showToast(context, "网络连接失败,请检查网络后重试");
    }
}
