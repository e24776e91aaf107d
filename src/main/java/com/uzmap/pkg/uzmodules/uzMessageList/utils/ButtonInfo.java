package com.uzmap.pkg.uzmodules.uzMessageList.utils;

/**
 * Style of one right-side button as parsed by Utils.parseBtns; colours are packed ARGB ints.
 */
public class ButtonInfo {
	public String title;//按钮文字
	public String icon;//按钮图标路径
	public int titleSize;//按钮文字尺寸
	public int titleColor;//按钮文字颜色
	public int bg;//按钮背景色
	public int highlightColor;//按钮选中颜色
}
