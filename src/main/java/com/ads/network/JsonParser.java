package com.ads.network;

import org.json.JSONException;
import org.json.JSONObject;

/** Parses the exit ads feed that Y.getJSONFromUri reads. */
public class JsonParser {
	public JSONObject getJSONFromUrl(String json) throws JSONException {
		return new JSONObject(json);
	}
}
