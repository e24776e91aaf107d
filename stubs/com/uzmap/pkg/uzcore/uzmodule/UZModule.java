package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzkit.data.UZWidgetInfo;

/**
 * Stand-in for the APICloud engine's module base class: what a module class calls of the page it
 * belongs to.
 */
public class UZModule {
	private final UZWebView mWebView;

	public UZModule(UZWebView webView) {
		mWebView = webView;
	}

	public Context getContext() {
		return mWebView.activity;
	}

	public UZWidgetInfo getWidgetInfo() {
		return mWebView.widgetInfo;
	}

	public void insertViewToCurWindow(View view, RelativeLayout.LayoutParams params) {
		mWebView.window.addView(view, params);
	}
}
