package app.util;

import android.content.Context;

import app.ui.BeautyApplication;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.ParseError;
import com.android.volley.Response;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests of the older screens. They are sent the way RequestHelper sends them:
 * <ul>
 * <li>get, request, requestWithParams, sendRequest: GET, params in the query, with the session
 * cookie and the default headers; get with a headers map sends just those headers.</li>
 * <li>post, requestWithBody, sendJsonRequest with a body: POST of that body in the given content
 * type, with the session cookie.</li>
 * <li>post with a params map: form POST (application/x-www-form-urlencoded; charset=UTF-8) with
 * the session cookie and the default headers.</li>
 * <li>postJson: POST of the body in the content type, with the given headers.</li>
 * </ul>
 * sendRequest and sendJsonRequest hand the reply to their listener as a JSONObject; a reply
 * that is no JSON object goes to the error listener as a ParseError.
 */
public class HttpUtil {

	public static Map<String, String> headers() {
		return RequestHelper.defaultHeaders();
	}

	public static void get(RequestQueue queue, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, Map<String, String> params) {
		RequestHelper.addAuthenticatedGet(queue, url, listener, errorListener, params);
	}

	public static void get(RequestQueue queue, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, Map<String, String> headers, Map<String, String> params) {
		queue.add(new JsonBodyRequest(0, RequestHelper.buildUrl(url, params), listener,
				errorListener, null, null, headers)).setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.f));
	}

	public static void request(Context context, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, Map<String, String> params) {
		get(BeautyApplication.getInstance().getRequestQueue(), url, listener, errorListener, params);
	}

	public static void requestWithParams(RequestQueue queue, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, Map<String, String> params) {
		get(queue, url, listener, errorListener, params);
	}

	public static void sendRequest(RequestQueue queue, String url, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener, Map<String, String> params) {
		RequestHelper.addAuthenticatedGet(queue, url, jsonObjects(listener, errorListener),
				errorListener, params);
	}

	public static void post(RequestQueue queue, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, String body, String contentType) {
		RequestHelper.addRawBodyRequest(queue, url, listener, errorListener, body, contentType);
	}

	public static void requestWithBody(RequestQueue queue, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, String body, String contentType) {
		post(queue, url, listener, errorListener, body, contentType);
	}

	public static void sendJsonRequest(RequestQueue queue, String url, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener, String body, String contentType) {
		RequestHelper.addRawBodyRequest(queue, url, jsonObjects(listener, errorListener),
				errorListener, body, contentType);
	}

	public static void post(RequestQueue queue, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, Map<String, String> params) {
		RequestHelper.addPostRequest(queue, url, listener, errorListener, params);
	}

	public static void postJson(RequestQueue queue, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, String body, Map<String, String> headers, String contentType) {
		RequestHelper.addJsonRequest(queue, url, listener, errorListener, body, headers,
				contentType);
	}

	private static Response.Listener<String> jsonObjects(final Response.Listener<JSONObject> listener,
			final Response.ErrorListener errorListener) {
		return new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				JSONObject json;
				try {
					json = new JSONObject(response);
				} catch (JSONException e) {
					errorListener.onErrorResponse(new ParseError(e));
					return;
				}
				listener.onResponse(json);
			}
		};
	}
}
