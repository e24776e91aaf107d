package com.uzmap.pkg.uzkit;

import android.content.res.Resources;
import android.graphics.Color;

import com.uzmap.pkg.uzkit.data.UZWidgetInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;

/**
 * Stand-in for the APICloud engine's UZUtility: the conversions and the file access that the
 * module calls.
 */
public class UZUtility {
	private static final String WIDGET_SCHEME = "widget://";

	public static int dipToPix(int dip) {
		return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * Reads #rgb, #rrggbb, #aarrggbb, rgb(r,g,b) and rgba(r,g,b,a); an empty or unreadable colour
	 * gives 0, which is transparent.
	 */
	public static int parseCssColor(String color) {
		try {
			String css = color.trim();
			if (css.startsWith("rgb")) {
				String[] parts = css.substring(css.indexOf('(') + 1, css.indexOf(')')).split(",");
				float alpha = parts.length > 3 ? Float.parseFloat(parts[3].trim()) : 1f;
				return Color.argb(Math.round(alpha * 255), Integer.parseInt(parts[0].trim()),
						Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
			}
			if (css.length() == 4 && css.charAt(0) == '#') {
				css = new String(new char[] { '#', css.charAt(1), css.charAt(1), css.charAt(2),
						css.charAt(2), css.charAt(3), css.charAt(3) });
			}
			return Color.parseColor(css);
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/**
	 * Reads "12" or "12px" as 12; anything else gives 0.
	 */
	public static int parseCssPixel(String pixel) {
		try {
			return Integer.parseInt(pixel.trim().replace("px", ""));
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/**
	 * Resolves widget://a/b against the widget's folder; other paths, and null, stay as they are.
	 */
	public static String makeRealPath(String path, UZWidgetInfo widgetInfo) {
		if (path == null || !path.startsWith(WIDGET_SCHEME)) {
			return path;
		}
		return new File(widgetInfo.widgetPath, path.substring(WIDGET_SCHEME.length())).getPath();
	}

	/**
	 * Opens an http(s) URL, a file:// URL or a plain file path.
	 */
	public static InputStream guessInputStream(String path) throws IOException {
		if (path == null || path.isEmpty()) {
			throw new FileNotFoundException("no path");
		}
		if (path.startsWith("http://") || path.startsWith("https://")) {
			return new URL(path).openStream();
		}
		if (path.startsWith("file://")) {
			return new FileInputStream(new File(URI.create(path)));
		}
		return new FileInputStream(path);
	}
}
