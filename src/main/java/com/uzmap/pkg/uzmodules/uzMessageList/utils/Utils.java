/*
 * Helpers for the message list module. They turn the rightBtn array and the itemStyle object of a
 * module call into ButtonInfo lists and an ItemInfo, and they build color backgrounds with a
 * pressed state and small icon drawables. They also inflate and size one list row into a
 * ViewHolder. createViewHolder reads the ItemInfo that parseItemInfo fills and writes the clamped
 * avatar size back into it, so every row that shares that ItemInfo sees the new size. debuglog
 * writes to logcat only while the shared debug flag is true.
 */
package com.uzmap.pkg.uzmodules.uzMessageList.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.UZResourcesIDFinder;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;
import com.uzmap.pkg.uzkit.data.UZWidgetInfo;
import com.uzmap.pkg.uzmodules.uzMessageList.BadgeView;
import com.uzmap.pkg.uzmodules.uzMessageList.ListViewData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Utils {
	public final static String	LDX							= "ldx";
	/**
	 * Static and shared by every caller; while false, debuglog drops each message.
	 */
	public static boolean				debug						= false;
	public static void debuglog(String info) {
		if (!debug)
			return;
		Log.d(LDX, info);
	}
	
	/**
	 * Uses setBackground from API 16 (JELLY_BEAN) and the older setBackgroundDrawable below that
	 * level.
	 */
	public static void setBackground(View view, Drawable drawable) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
			view.setBackground(drawable);
		}else{
			view.setBackgroundDrawable(drawable);
		}
	}
	
	/**
	 * A missing rightBtn array gives an empty list, and entries that are not objects are skipped,
	 * so the list can be shorter than the array. bg defaults to #388e8e and titleColor to white.
	 * titleSize is read as an int (default 12) and turned into a string for parseCssPixel, e.g. 12
	 * becomes "12".
	 */
	public static ArrayList<ButtonInfo> parseBtns(UZModuleContext moduleContex, UZWidgetInfo widgetInfo){
		JSONArray rightBtns = moduleContex.optJSONArray("rightBtn");
		ArrayList<ButtonInfo> btnList = new ArrayList<ButtonInfo>();
		if (rightBtns == null) return btnList;
		for (int i = 0; i < rightBtns.length();i++){
			ButtonInfo button = new ButtonInfo();
			JSONObject btnInfo = rightBtns.optJSONObject(i);
			if (btnInfo == null) continue;
			button.bg = UZUtility.parseCssColor(btnInfo.optString("bg", "#388e8e"));
			button.highlightColor = UZUtility.parseCssColor(btnInfo.optString("highlightColor"));
			button.icon = UZUtility.makeRealPath(btnInfo.optString("icon"), widgetInfo);
			button.title = btnInfo.optString("title");
			button.titleColor = UZUtility.parseCssColor(btnInfo.optString("titleColor", "#FFFFFF"));
			button.titleSize = UZUtility.parseCssPixel(btnInfo.optInt("titleSize", 12)+"");
			btnList.add(button);
		}
		return btnList;
	}
	
	/**
	 * Same mapping as the other overload, but from an array the caller has already taken out. bg
	 * falls back to 0xff388e8e only when the key is absent or JSON null; any other value is
	 * parsed.
	 */
	public static ArrayList<ButtonInfo> parseBtns(JSONArray rightBtns, UZWidgetInfo widgetInfo){
		ArrayList<ButtonInfo> btnList = new ArrayList<ButtonInfo>();
		if (rightBtns == null) return btnList;
		for (int i = 0; i < rightBtns.length();i++){
			ButtonInfo button = new ButtonInfo();
			JSONObject btnInfo = rightBtns.optJSONObject(i);
			if (btnInfo == null) continue;
			button.bg = 0xff388e8e;
			if(!btnInfo.isNull("bg")){
				button.bg = UZUtility.parseCssColor(btnInfo.optString("bg"));
			}
			button.highlightColor = UZUtility.parseCssColor(btnInfo.optString("highlightColor"));
			button.icon = UZUtility.makeRealPath(btnInfo.optString("icon"), widgetInfo);
			button.title = btnInfo.optString("title");
			button.titleColor = UZUtility.parseCssColor(btnInfo.optString("titleColor", "#FFFFFF"));
			button.titleSize = UZUtility.parseCssPixel(btnInfo.optInt("titleSize", 12)+"");
			btnList.add(button);
		}
		return btnList;
	}
	
	/**
	 * Width and height stay 0 unless the context is an Activity, because the display metrics are
	 * read through the Activity's window manager.
	 */
	public static ScreenDimension getScreenDimension(Context context){
		DisplayMetrics metrics = new DisplayMetrics();
		ScreenDimension deminsion = new ScreenDimension();
		if (context != null && context instanceof Activity) {
			((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
			deminsion.screenWidth = metrics.widthPixels;
			deminsion.screenHeight = metrics.heightPixels;
		}
		return deminsion;
	}
	
	
	/**
	 * Without itemStyle the ItemInfo keeps its field defaults, so leftOffset stays 0. The JSON
	 * fallbacks here can differ from those defaults, e.g. titleSize falls back to 16 here but
	 * starts at 13 in ItemInfo.
	 */
	public static ItemInfo parseItemInfo(UZModuleContext moduleContext, int cellWidth){
		JSONObject object = moduleContext.optJSONObject("itemStyle");
		ItemInfo item = new ItemInfo();
		if (object == null) return item;
		item.mCellHeight = UZUtility.dipToPix(object.optInt("height", 55));
		item.borderColor = UZUtility.parseCssColor(object.optString("borderColor"));
		item.mImgWidth = UZUtility.dipToPix(object.optInt("avatarW", 45));
		item.mImgHeight = UZUtility.dipToPix(object.optInt("avatarH", 45));
		item.mCellBgColor = UZUtility.parseCssColor(object.optString("bgColor",	"#AFEEEE"));
		item.itemSlipDistance = object.optInt("itemSlipDistance", 50);
		// itemSlipDistance is a percent of the cell width. Multiplies before dividing so integer
		// division truncates only once, e.g. a 300px cell at 50 gives 15000 / 100 = 150.
		item.leftOffset = cellWidth * item.itemSlipDistance / 100;
		item.mCellSelectColor = UZUtility.parseCssColor(object.optString("selectedColor", "#F5F5F5"));
		item.placeholderPath = object.optString("placeholderImg", "widget://image/slipList/placeholder.png");
		// 标题
		item.titleSize = object.optInt("titleSize", 16);
		item.titleColor = UZUtility.parseCssColor(object.optString("titleColor", "#696969"));
		item.subTitleSize = object.optInt("subTitleSize", 13);
		item.subTitleColor = UZUtility.parseCssColor(object.optString("subTitleColor", "#000000"));
		// Each badge key overrides the ItemInfo default only when it is present and not JSON null.
		// size goes through parseCssPixel the same way as the button title size.
		JSONObject badgeObj = object.optJSONObject("badge");
		if(badgeObj != null) {
			if(!badgeObj.isNull("bg")){
				item.badgBg = UZUtility.parseCssColor(badgeObj.optString("bg", "#FF0000"));
			}
			if(!badgeObj.isNull("size")){
				item.badgeTxtSize = UZUtility.parseCssPixel(badgeObj.optInt("size", 20) + "");
			}
			if(!badgeObj.isNull("color")){
				item.badgeTxtColor = UZUtility.parseCssColor(badgeObj.optString("color", "#000000"));
			}
			if(!badgeObj.isNull("xPercentage")){
				item.xPercentage = badgeObj.optInt("xPercentage", 100);
			}
			if(!badgeObj.isNull("yPercentage")){
				item.yPercentage = badgeObj.optInt("yPercentage", 0);
			}
		}
		return item;
	}
	
	/**
	 * Pressed shows selectedColor, and focused and all other states show bgColor. The empty set
	 * must be added last because it matches any state, and StateListDrawable uses the first match.
	 */
	public static StateListDrawable addStateDrawable(int bgColor, int selectedColor){
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[]{ android.R.attr.state_pressed}, new ColorDrawable(selectedColor));
		drawable.addState(new int[]{ android.R.attr.state_focused}, new ColorDrawable(bgColor));
		drawable.addState(new int[]{ }, new ColorDrawable(bgColor));
		return drawable;
	}
	
	/**
	 * Resolves bitPath against the widget with makeRealPath, decodes it and bounds the drawable to
	 * a 20dp square. It returns null for an empty path or when opening the stream throws
	 * IOException, and it closes the stream in either case.
	 */
	public static Drawable getIconBitmap(String bitPath, UZWidgetInfo mWidgetInfo) {
		Drawable drawable = null;
		InputStream is = null;
		if (!TextUtils.isEmpty(bitPath)) {
			String pathUrl = UZUtility.makeRealPath(bitPath, mWidgetInfo);
			try {
				is = UZUtility.guessInputStream(pathUrl);
				Bitmap bitmap = BitmapFactory.decodeStream(is);
				drawable = new BitmapDrawable(bitmap);
				drawable.setBounds(0, 0, UZUtility.dipToPix(20),
					UZUtility.dipToPix(20));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (is != null){
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return drawable;
	}
	
    /**
     * Inflates a fresh row on every call, because the convertView passed in is reassigned and not
     * reused. It finds the row's child views, sizes the avatar and text block from iteminfo,
     * attaches a badge to the avatar and stores the holder as the row's tag.
     */
    public static ViewHolder createViewHolder(View convertView,
			Context mContext, ItemInfo iteminfo, ListViewData data) {
		Log.i("Utils", "enter tag");
		ViewHolder viewHolder = new ViewHolder();
		// 第一层
		int itemID = UZResourcesIDFinder
				.getResLayoutID("mo_sliplist_package_row1");
		convertView = LayoutInflater.from(mContext).inflate(itemID, null);
		viewHolder.itemView = convertView;
		// The row and its front layer both take the configured cell height. The row gets
		// AbsListView params because it is placed directly in a list.
		android.widget.AbsListView.LayoutParams params = new android.widget.AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, iteminfo.mCellHeight);
		FrameLayout.LayoutParams frontLayoutParam = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, iteminfo.mCellHeight);
		convertView.setLayoutParams(params);
		viewHolder.front = convertView
				.findViewById(UZResourcesIDFinder.getResIdID("front"));
		viewHolder.front.setBackgroundDrawable(addStateDrawable(iteminfo.mCellBgColor,iteminfo.mCellSelectColor));
		viewHolder.front.setLayoutParams(frontLayoutParam);
		// Rows marked set-top use the normal and pressed colors from their data; other rows use
		// the item style colors.
		if(data.isSetTop){
            viewHolder.front.setBackgroundDrawable(addStateDrawable(data.topNormalBg, data.topSelectedBg));
		}else{
		    viewHolder.front.setBackgroundDrawable(addStateDrawable(iteminfo.mCellBgColor,iteminfo.mCellSelectColor));
		}
		viewHolder.ivImage = convertView
				.findViewById(UZResourcesIDFinder
						.getResIdID("sliplist_row_iv_image"));
        viewHolder.borderView = convertView.findViewById(UZResourcesIDFinder.getResIdID("view_item"));
		ViewGroup rightBack = convertView.findViewById(UZResourcesIDFinder.getResIdID("right_back"));
		FrameLayout.LayoutParams rightBackParams = (FrameLayout.LayoutParams) rightBack
				.getLayoutParams();
		// Starts the right-side area leftOffset pixels before the cell's right edge, e.g.
		// mCellWidth 1080 with leftOffset 540 gives leftMargin 540, which is halfway across the
		// cell.
		rightBackParams.leftMargin = iteminfo.mCellWidth - iteminfo.leftOffset;
		// Badge offsets are percentages of the avatar size, e.g. xPercentage 100 of a 135px avatar
		// gives 135 and yPercentage 0 gives 0. They use the avatar size from before the adjustment
		// below.
		int xOffset = iteminfo.xPercentage * iteminfo.mImgWidth / 100;
		int yOffset = iteminfo.yPercentage * iteminfo.mImgHeight / 100;
        viewHolder.badgeView = new BadgeView(mContext, viewHolder.ivImage, yOffset, xOffset);
	    viewHolder.badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
		viewHolder.iv_subTitleIcon = convertView.findViewById(UZResourcesIDFinder.getResIdID("iv_subTitleIcon"));
		viewHolder.iv_titleIcon = convertView.findViewById(UZResourcesIDFinder.getResIdID("iv_titleIcon"));
		viewHolder.tvTitle = convertView
				.findViewById(UZResourcesIDFinder
						.getResIdID("sliplist_row_tv_title"));
		viewHolder.tvDescription = convertView
				.findViewById(UZResourcesIDFinder
						.getResIdID("sliplist_row_tv_description"));
		viewHolder.tv_subTitle = convertView
				.findViewById(UZResourcesIDFinder
						.getResIdID("tv_subTitle"));
		// A height of 0, or one taller than the cell, becomes the cell height minus 20dp. A width
		// of 0 gets the same value, but a width larger than the cell is kept.
		int imgHeight = iteminfo.mImgHeight;
		int imgWidth = iteminfo.mImgWidth;
		if (imgHeight == 0 || imgHeight > iteminfo.mCellHeight) {
			imgHeight = iteminfo.mCellHeight - UZUtility.dipToPix(20);
		}
		if(imgWidth == 0){
			imgWidth = iteminfo.mCellHeight - UZUtility.dipToPix(20);
		}
		// The margin is half of the cell height minus the avatar width and is used on the left,
		// top and bottom, e.g. a 165px cell with a 135px avatar gives (165-135)/2 = 15. A negative
		// result is avoided by using 5px when the avatar is wider than the cell.
		int leftMargin = (iteminfo.mCellHeight - imgWidth) / 2;
		if(imgWidth > iteminfo.mCellHeight){
			leftMargin = 5;
		}
		// Written back into the shared ItemInfo, so later readers get the adjusted avatar size.
		iteminfo.mImgHeight = imgHeight;
		iteminfo.mImgWidth = imgWidth;
		FrameLayout.LayoutParams viewHolderImgParams = new FrameLayout.LayoutParams(imgWidth, imgHeight);
		viewHolderImgParams.setMargins(leftMargin, leftMargin, 0, leftMargin);
		viewHolder.ivImage.setLayoutParams(viewHolderImgParams);
		View decLayout = convertView.findViewById(UZResourcesIDFinder.getResIdID("decLayout"));
		RelativeLayout.LayoutParams decLayoutParams = (RelativeLayout.LayoutParams) decLayout.getLayoutParams();
		// The text block starts 15px right of the avatar, e.g. 15 + 135 + 15 = 165.
		decLayoutParams.leftMargin = leftMargin + iteminfo.mImgWidth + 15;
		convertView.setTag(viewHolder);
		return viewHolder;
	}
}
