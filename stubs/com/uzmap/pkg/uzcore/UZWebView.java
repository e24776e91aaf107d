package com.uzmap.pkg.uzcore;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzkit.data.UZWidgetInfo;

/**
 * Stand-in for the APICloud engine's page: the Activity that shows it, the widget it comes from,
 * and the window that modules put their views into.
 */
public class UZWebView {
	public final Activity activity;
	public final UZWidgetInfo widgetInfo;
	public final RelativeLayout window;

	public UZWebView(Activity activity, UZWidgetInfo widgetInfo) {
		this.activity = activity;
		this.widgetInfo = widgetInfo;
		UZResourcesIDFinder.init(activity);
		window = new RelativeLayout(activity);
		activity.setContentView(window);
	}
}
