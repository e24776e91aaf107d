/*
 * Holds the style of one message list row, starting from built-in defaults. Utils.parseItemInfo
 * overwrites them from the itemStyle object, and Utils.createViewHolder reads them to lay out each
 * row and writes the adjusted avatar size back.
 */
package com.uzmap.pkg.uzmodules.uzMessageList.utils;

import com.uzmap.pkg.uzcore.UZCoreUtil;

public class ItemInfo {
	public int mCellHeight = UZCoreUtil.dipToPix(55);
	public int mCellWidth;
	public int mImgWidth = UZCoreUtil.dipToPix(45); // 图标宽度
	public int mImgHeight = UZCoreUtil.dipToPix(45); // 图标高度
	public int mCellBgColor = 0xffafeeee;//行背景颜色
	/**
	 * Copied once, when the object is built, so later changes to mCellBgColor do not reach it.
	 */
	public int mNormalBg = mCellBgColor;
	/**
	 * Pixels, set by parseItemInfo as itemSlipDistance percent of the cell width.
	 */
	public int leftOffset;
	public int itemSlipDistance = 50;//单元格的右滑距离
	public String placeholderPath;//默认图标路径
	public int mCellSelectColor = 0xfff5f5f5;//行点击颜色
	public int titleSize = 13; // 标题字体大小 
	public int titleColor = 0xff696969; // 标题字体颜色
	public int subTitleSize = 13;
	public int subTitleColor = 0xff000000;

	public int badgBg = 0xffff0000;
	public int badgeTxtSize = 10;
	public int badgeTxtColor = 0xff000000;
	public int xPercentage = 100;
	public int yPercentage = 0;
	public int selectedBg;
	public int borderColor =  0xff696969;
}
