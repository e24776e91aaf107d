package com.uzmap.pkg.uzcore.uzmodule;

import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the APICloud engine's UZModuleContext: one call from the page, with the JSON it
 * passed and the callback that gets the module's events.
 */
public class UZModuleContext {
	private final JSONObject mParams;
	private Consumer<JSONObject> mCallback;

	public UZModuleContext(JSONObject params, Consumer<JSONObject> callback) {
		mParams = params;
		mCallback = callback;
	}

	public int optInt(String name, int defaultValue) {
		return mParams.optInt(name, defaultValue);
	}

	public JSONArray optJSONArray(String name) {
		return mParams.optJSONArray(name);
	}

	public JSONObject optJSONObject(String name) {
		return mParams.optJSONObject(name);
	}

	/**
	 * Hands the event to the caller; the callback is kept for later events unless deleteCallback.
	 */
	public void success(JSONObject ret, boolean deleteCallback) {
		if (mCallback != null) {
			mCallback.accept(ret);
		}
		if (deleteCallback) {
			mCallback = null;
		}
	}
}
