/*
 * Builds a list of ButtonInfo objects from a JSON array of button objects. The array comes either
 * from the module call's "rightBtn" parameter or straight from the caller. Both overloads walk the
 * array in order and fill one ButtonInfo per object entry: background and highlight colours, an
 * icon path resolved against the widget, the title, the title colour and the title size. A null
 * array gives an empty list rather than null. A JSONException on any one field is caught and
 * printed, and parsing carries on with the next field.
 */
package com.uzmap.pkg.uzmodules.uzMessageList.bean;

import android.graphics.Color;
import android.util.Log;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;
import com.uzmap.pkg.uzkit.data.UZWidgetInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the "rightBtn" JSON entries into ButtonInfo objects. Each key is read on its own, so a
 * missing key only drops that field to its default; an entry that is not an object is skipped.
 */
public class BeanUtils {
	public static ArrayList<ButtonInfo> parseBtns(UZModuleContext context, UZWidgetInfo wgtInfo){
		// A null array here yields an empty list, so callers can iterate the result without a null
		// check.
		JSONArray jsonArray = context.optJSONArray("rightBtn");
		ArrayList<ButtonInfo> btns = new ArrayList<ButtonInfo>();
		if(null == jsonArray){
			return btns;
		}
		for(int i=0; i<jsonArray.length(); i++){
			ButtonInfo info = new ButtonInfo();
			JSONObject btnObj = null;
			try {
				// An entry that is not a JSON object throws here and is skipped, so the returned
				// list can be shorter than the array.
				btnObj = jsonArray.getJSONObject(i);
			} catch (JSONException e) {
				e.printStackTrace();
				continue;
			}
			try {
				info.bg = UZUtility.parseCssColor(btnObj.getString("bg"));
				Log.i("BeanUtils", "info.bg : "+info.bg);
			} catch (JSONException e) {
				// A missing bg key falls back to this fixed colour.
				info.bg = 0xFF388E8E;
				e.printStackTrace();
			}
			try {
				info.highlightColor = UZUtility.parseCssColor(btnObj.getString("highlightColor"));
				Log.i("BeanUtils", "info.highlightColor : "+info.highlightColor);
			} catch (JSONException e) {
				// Without highlightColor the field keeps the int default 0, and SwipItem uses that
				// value as the pressed-state colour.
				e.printStackTrace();
			}
			String iconPath = null;
			try {
				iconPath = btnObj.getString("icon");
				Log.i("BeanUtils", "iconPath : "+iconPath);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Resolves the icon against the widget. When the icon key is missing, iconPath is
			// still null here and is passed on unchanged.
			String iconpath = UZUtility.makeRealPath(iconPath, wgtInfo);
			Log.i("BeanUtils", "iconpath : "+iconpath);
			info.icon = iconpath;
			try {
				info.title = btnObj.getString("title");
				Log.i("BeanUtils", "info.title : "+info.title);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				info.titleColor = UZUtility.parseCssColor(btnObj.getString("titleColor"));
			} catch (JSONException e) {
				info.titleColor = Color.WHITE;
				e.printStackTrace();
			}
			try {
				// getInt accepts a number or a numeric string. For example, titleSize 14 becomes
				// "14" for parseCssPixel, while a missing or non-numeric value falls back to "12".
				info.titleSize = UZUtility.parseCssPixel(btnObj.getInt("titleSize")+"");
			} catch (JSONException e) {
				info.titleSize = UZUtility.parseCssPixel("12");
				e.printStackTrace();
			}
			btns.add(info);
		}
		return btns;
	}
	/**
	 * Uses the same per-entry parsing as the other overload, but the caller supplies the array
	 * instead of it being read from "rightBtn".
	 */
	public static ArrayList<ButtonInfo> parseBtns(JSONArray jsonArray, UZWidgetInfo wgtInfo){
		ArrayList<ButtonInfo> btns = new ArrayList<ButtonInfo>();
		if(null == jsonArray){
			return btns;
		}
		for(int i=0; i<jsonArray.length(); i++){
			ButtonInfo info = new ButtonInfo();
			JSONObject btnObj = null;
			try {
				btnObj = jsonArray.getJSONObject(i);
			} catch (JSONException e) {
				e.printStackTrace();
				continue;
			}
			try {
				info.bg = UZUtility.parseCssColor(btnObj.getString("bg"));
				Log.i("BeanUtils", "info.bg : "+info.bg);
			} catch (JSONException e) {
				info.bg = 0xFF388E8E;
				e.printStackTrace();
			}
			try {
				info.highlightColor = UZUtility.parseCssColor(btnObj.getString("highlightColor"));
				Log.i("BeanUtils", "info.highlightColor : "+info.highlightColor);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			String iconPath = null;
			try {
				iconPath = btnObj.getString("icon");
				Log.i("BeanUtils", "iconPath : "+iconPath);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			String iconpath = UZUtility.makeRealPath(iconPath, wgtInfo);
			Log.i("BeanUtils", "iconpath : "+iconpath);
			info.icon = iconpath;
			try {
				info.title = btnObj.getString("title");
				Log.i("BeanUtils", "info.title : "+info.title);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				info.titleColor = UZUtility.parseCssColor(btnObj.getString("titleColor"));
			} catch (JSONException e) {
				info.titleColor = Color.WHITE;
				e.printStackTrace();
			}
			try {
				info.titleSize = UZUtility.parseCssPixel(btnObj.getInt("titleSize")+"");
			} catch (JSONException e) {
				info.titleSize = UZUtility.parseCssPixel("12");
				e.printStackTrace();
			}
			btns.add(info);
		}
		return btns;
	}
	
}
