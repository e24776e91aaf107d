package com.uzmap.pkg.uzmodules.uzMessageList;

import android.widget.RelativeLayout;

import com.lidroid.xutils.BitmapUtils;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;
import com.uzmap.pkg.uzkit.data.UZWidgetInfo;
import com.uzmap.pkg.uzmodules.uzMessageList.utils.ButtonInfo;
import com.uzmap.pkg.uzmodules.uzMessageList.utils.ScreenDimension;
import com.uzmap.pkg.uzmodules.uzMessageList.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The module that the engine loads: a message list whose rows slide left to uncover buttons.
 */
public class UzMessageList extends UZModule {
	private SwipeListView mListView;
	private ListAdapter mAdapter;

	public UzMessageList(UZWebView webView) {
		super(webView);
	}

	/**
	 * rect {x, y, w, h} is in dp; w and h default to the screen's size. Events of the rows' buttons
	 * go back through this call's context.
	 */
	public void jsmethod_open(UZModuleContext moduleContext) {
		JSONObject rect = moduleContext.optJSONObject("rect");
		if (rect == null) {
			rect = new JSONObject();
		}
		ScreenDimension screen = Utils.getScreenDimension(getContext());
		int width = rect.has("w") ? UZUtility.dipToPix(rect.optInt("w")) : screen.screenWidth;
		int height = rect.has("h") ? UZUtility.dipToPix(rect.optInt("h")) : screen.screenHeight;

		UZWidgetInfo widgetInfo = getWidgetInfo();
		ArrayList<ButtonInfo> rightBtns = Utils.parseBtns(moduleContext, widgetInfo);
		ArrayList<ListViewData> rows = new ArrayList<ListViewData>();
		JSONArray data = moduleContext.optJSONArray("data");
		for (int i = 0; data != null && i < data.length(); i++) {
			JSONObject obj = data.optJSONObject(i);
			if (obj != null) {
				rows.add(parseRow(obj, rightBtns, widgetInfo));
			}
		}

		mListView = new SwipeListView(getContext());
		// the adapter reads the cell height from itemStyle itself
		mAdapter = new ListAdapter(getContext(), rows, width, moduleContext, mListView, 0,
				new BitmapUtils(), widgetInfo);
		mListView.setAdapter(mAdapter);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		params.leftMargin = UZUtility.dipToPix(rect.optInt("x"));
		params.topMargin = UZUtility.dipToPix(rect.optInt("y"));
		insertViewToCurWindow(mListView, params);
	}

	public void jsmethod_remove(UZModuleContext moduleContext) {
		if (mAdapter == null) {
			return;
		}
		mListView.closeOpenedItems();
		mAdapter.remove(moduleContext);
		mAdapter.notifyDataSetChanged();
	}

	private static ListViewData parseRow(JSONObject obj, ArrayList<ButtonInfo> rightBtns,
			UZWidgetInfo widgetInfo) {
		ListViewData row = new ListViewData();
		row.setTitle(obj.optString("title"));
		row.setSubTitle(obj.optString("subTitle"));
		row.setHeadline(obj.optString("headline"));
		// ImageLoader opens these paths as they are, so widget:// is resolved here
		row.setImagePath(UZUtility.makeRealPath(obj.optString("imagePath"), widgetInfo));
		row.setTitleIcon(UZUtility.makeRealPath(obj.optString("titleIcon"), widgetInfo));
		row.setSubTitleIcon(UZUtility.makeRealPath(obj.optString("subTitleIcon"), widgetInfo));
		JSONArray icons = obj.optJSONArray("icons");
		if (icons != null) {
			row.icons = new ArrayList<String>();
			for (int i = 0; i < icons.length(); i++) {
				row.icons.add(icons.optString(i));
			}
		}
		row.badgeValue = obj.optString("badgeValue");
		row.badgeIsShow = obj.optBoolean("badgeIsShow", true);
		row.isSetTop = obj.optBoolean("isSetTop");
		row.topNormalBg = UZUtility.parseCssColor(obj.optString("topNormalBg"));
		row.topSelectedBg = UZUtility.parseCssColor(obj.optString("topSelectedBg"));
		JSONArray btns = obj.optJSONArray("rightBtn");
		row.rightBtns = btns == null ? rightBtns : Utils.parseBtns(btns, widgetInfo);
		row.data = obj;
		return row;
	}
}
