// Stand-in for AMap's SDK (not served in any version): only what this app calls.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;

import com.amap.api.services.core.PlaceTable;

/**
 * Looks the query's keyword up in the place table (PlaceTable) on a thread of its own and posts
 * the answer, code 0, to the main thread. Type and city are kept for equals only. No match gives
 * an empty list.
 */
public class PoiSearch {

	private Context context;

	private Query query;

	private OnPoiSearchListener listener;

	public PoiSearch(Context context, Query query) {
		this.context = context;
		this.query = query;
	}

	public void setOnPoiSearchListener(OnPoiSearchListener listener) {
		this.listener = listener;
	}

	/**
	 * The listener is read when the answer arrives, so it may be set right after this call.
	 */
	public void searchPOIAsyn() {
		final Handler handler = new Handler(context.getMainLooper());
		final Query searched = query;
		new Thread(new Runnable() {
			@Override
			public void run() {
				final PoiResult result = new PoiResult(searched, PlaceTable.search(searched.keyword));
				handler.post(new Runnable() {
					@Override
					public void run() {
						listener.onPoiSearched(result, 0);
					}
				});
			}
		}).start();
	}

	public interface OnPoiSearchListener {

		void onPoiSearched(PoiResult result, int rCode);

		void onPoiItemDetailSearched(PoiItemDetail detail, int rCode);
	}

	public static class Query {

		private String keyword;

		private String type;

		private String city;

		public Query(String keyword, String type, String city) {
			this.keyword = keyword;
			this.type = type;
			this.city = city;
		}

		@Override
		public boolean equals(Object o) {
			if (!(o instanceof Query)) {
				return false;
			}
			Query other = (Query) o;
			return keyword.equals(other.keyword) && type.equals(other.type) && city.equals(other.city);
		}

		@Override
		public int hashCode() {
			return (keyword + "\n" + type + "\n" + city).hashCode();
		}
	}
}
