package app.util;

import app.bean.DT_Order;
import app.bean.LeaguerBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON to and from the app's beans, through Gson.
 */
public class JsonUtil {

	private static final Gson gson = new Gson();

	public static String toJson(Object value) {
		return gson.toJson(value);
	}

	public static <T> T fromJson(String json, Type type) {
		return gson.fromJson(json, type);
	}

	public static <T> T fromJson(String json, Class<T> type) {
		return gson.fromJson(json, type);
	}

	/** The orders of a list reply; null for a missing list. */
	public static List<DT_Order> parseOrders(JSONArray list) {
		return list == null ? null : JsonUtil.<List<DT_Order>>fromJson(list.toString(),
				TypeToken.getParameterized(List.class, DT_Order.class).getType());
	}

	/** Null for a missing object. */
	public static DT_Order parseSingleOrder(JSONObject order) {
		return order == null ? null : fromJson(order.toString(), DT_Order.class);
	}

	/** Null for a missing object. */
	public static LeaguerBean parseSingleLeaguer(JSONObject leaguer) {
		return leaguer == null ? null : fromJson(leaguer.toString(), LeaguerBean.class);
	}
}
