package com.uzmap.pkg.uzkit.data;

/**
 * Stand-in for the APICloud engine's widget description: the folder that widget:// paths start
 * from.
 */
public class UZWidgetInfo {
	public final String widgetPath;

	public UZWidgetInfo(String widgetPath) {
		this.widgetPath = widgetPath;
	}
}
