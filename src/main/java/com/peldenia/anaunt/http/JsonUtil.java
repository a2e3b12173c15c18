package com.peldenia.anaunt.http;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Reads the shared envelope (rescode, rescnt) of a backend reply.
 */
public class JsonUtil {

	/**
	 * Returns the reply as a JsonBean, or null when the text is null or not a JSON object.
	 */
	public static JsonBean getJsonBean(String json) {
		if (json == null) {
			return null;
		}
		try {
			return new Gson().fromJson(json, JsonBean.class);
		} catch (JsonParseException e) {
			return null;
		}
	}
}
