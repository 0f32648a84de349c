/*
 * Stand-in for the search SDK's place search under the obfuscated name the app code uses
 * (com.amap.api.services.poisearch.b_2), a plain stand-in for an outside service: it answers, on the main
 * looper with code 0, one page (PAGE_SIZE places, page numbers from 0) of the registered PoiItems whose
 * title, address or area holds the keyword, in the query's city when it names one. The type list is not
 * matched (a PoiItem here has no type).
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
	public static final int PAGE_SIZE = 20;

	/** The search's listener. */
	public interface a_2 {
		void a(com.amap.api.services.poisearch.a_2 result, int code);

		void a(PoiItemDetail detail, int code);
	}

	/** The query: keyword, types, city code and page number. */
	public static class b_3 {
		final String keyword, types, cityCode;
		int page;

		public b_3(String keyword, String types, String cityCode) {
			this.keyword = keyword;
			this.types = types;
			this.cityCode = cityCode;
		}

		public void a(int page) {
			this.page = page;
		}
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final b_3 query;
	private a_2 listener;

	public b_2(Context context, b_3 query) {
		this.query = query;
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Searches, asynchronously. */
	public void c() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				List<PoiItem> found = new ArrayList<PoiItem>();
				for (PoiItem poi : PoiItem.REGISTERED) {
					if (matches(poi)) {
						found.add(poi);
					}
				}
				int from = Math.min(found.size(), query.page * PAGE_SIZE);
				List<PoiItem> page = new ArrayList<PoiItem>(found.subList(from, Math.min(found.size(), from + PAGE_SIZE)));
				if (listener != null) {
					listener.a(new com.amap.api.services.poisearch.a_2(page), 0);
				}
			}
		});
	}

	private boolean matches(PoiItem poi) {
		if (query.cityCode != null && query.cityCode.length() > 0 && poi.getCityCode() != null
				&& !query.cityCode.equals(poi.getCityCode())) {
			return false;
		}
		String k = query.keyword;
		return k == null || k.length() == 0 || contains(poi.i(), k) || contains(poi.j(), k) || contains(poi.b(), k);
	}

	private static boolean contains(String text, String keyword) {
		return text != null && text.contains(keyword);
	}
}
