/*
 * Caches the views of one inflated message row; Utils.createViewHolder fills it and stores it as
 * the row's tag. items holds the row's right-side buttons and is not set by createViewHolder.
 */
package com.uzmap.pkg.uzmodules.uzMessageList.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.uzmap.pkg.uzmodules.uzMessageList.BadgeView;

import java.util.ArrayList;

public class ViewHolder {
    public View itemView;
    public View borderView;
	public RelativeLayout front;
	public ImageView iv_subTitleIcon;
	public ImageView iv_titleIcon;
	public ImageView ivImage;
	public TextView tvTitle;
	public TextView tv_subTitle;
	public TextView tvDescription;
	public BadgeView badgeView;
	public ArrayList<RightBtnItem> items;
}
