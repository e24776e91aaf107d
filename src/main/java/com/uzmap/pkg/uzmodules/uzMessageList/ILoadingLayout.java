package com.uzmap.pkg.uzmodules.uzMessageList;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Interface that defines a Layout for Pull-to-Refresh
 * 
 * 
 */
public interface ILoadingLayout {

	/**
	 * @param label
	 *            Label showing the last update time
	 */
	public void setLastUpdatedLabel(CharSequence label);

	/**
	 * @param drawable
	 *            To be used as the loading image
	 */
	public void setLoadingDrawable(Drawable drawable);

	/**
	 * @param label
	 *            To be used when the 'pull' phase begins
	 */
	public void setPullLabel(CharSequence label);

	/**
	 * @param label
	 *            To be used when the refresh is actually refreshing
	 */
	public void setRefreshingLabel(CharSequence label);

	/**
	 * @param label
	 *            To be used when the 'pull' phase completes
	 */
	public void setReleaseLabel(CharSequence label);

	/**
	 * @param background
	 *            To be used when the 'LoadingLayout' background
	 */
	public void setBackground(int background);

	/**
	 * @param textcolor
	 *            To be used when the 'LoadingLayout' text color
	 */
	public void setTextColor(int textcolor);

	/**
	 * @param tf
	 *            To be used when the 'LoadingLayout' set text TextTypeface
	 */
	public void setTextTypeface(Typeface tf);

}
