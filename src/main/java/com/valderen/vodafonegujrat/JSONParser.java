package com.valderen.vodafonegujrat;

import org.json.JSONObject;

public class JSONParser {

	/** Blocking GET of a JSON object; null when the request or the parse fails. */
	public JSONObject getJSONFromUrl(String url) {
		try {
			// This blocks the calling thread, and an empty body fails the parse, so it gives null.
			return new JSONObject(new Json_Response1().getResponse(url));
		} catch (Exception e) {
			return null;
		}
	}

}
