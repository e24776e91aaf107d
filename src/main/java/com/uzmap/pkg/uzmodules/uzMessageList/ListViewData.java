/*
 * Holds the data for one message list row. ListAdapter reads the texts and image paths through
 * getters, and reads icons, badge, top-row colors, right buttons and the data object directly from
 * the public fields.
 */
package com.uzmap.pkg.uzmodules.uzMessageList;

import com.uzmap.pkg.uzmodules.uzMessageList.utils.ButtonInfo;

import java.util.ArrayList;

import org.json.JSONObject;

public class ListViewData {

	private String title;
	private String subTitle;
	private String imagePath;
	private String headline;
	private String remark;
	
	private String subTitleIcon;
	private String titleIcon;
	public ArrayList<String> icons;

	public String badgeValue;
	/**
	 * Defaults to shown, but ListAdapter still hides the badge when badgeValue is empty.
	 */
	public boolean badgeIsShow = true;

	public boolean isSetTop;
	/**
	 * Kept in the given order; ListAdapter shows the buttons reversed and reports click indexes in
	 * this order.
	 */
	public ArrayList<ButtonInfo> rightBtns;
	/**
	 * Sent back unchanged with every right-button click event.
	 */
	public JSONObject data;
	public int topNormalBg;
	public int topSelectedBg;
	public int originIndex;
	
	
	public String getTitleIcon() {
		return titleIcon;
	}

	public void setTitleIcon(String titleIcon) {
		this.titleIcon = titleIcon;
	}

	public String getHeadline() {
		return headline;
	}

	public void setHeadline(String headline) {
		this.headline = headline;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSubTitleIcon() {
		return subTitleIcon;
	}

	public void setSubTitleIcon(String subTitleIcon) {
		this.subTitleIcon = subTitleIcon;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
}
