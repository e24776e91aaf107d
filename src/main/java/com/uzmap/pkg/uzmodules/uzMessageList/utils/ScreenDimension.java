/*
 * Holds the screen width and height in pixels that Utils.getScreenDimension fills.
 */
package com.uzmap.pkg.uzmodules.uzMessageList.utils;

public class ScreenDimension {
	public int screenWidth;
	public int screenHeight;
}
