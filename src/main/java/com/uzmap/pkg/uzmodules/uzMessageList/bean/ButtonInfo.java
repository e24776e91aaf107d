/*
 * Plain holder for one button's colours, title, title size and resolved icon path.
 */
package com.uzmap.pkg.uzmodules.uzMessageList.bean;

public class ButtonInfo {
	public int bg;
	public int titleSize;
	public int titleColor;
	public int highlightColor;
	public String title;
	public String icon;
}
