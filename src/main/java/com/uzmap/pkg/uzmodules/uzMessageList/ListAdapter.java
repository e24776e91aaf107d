/*
 * Binds a list of ListViewData rows to swipeable list rows. The constructor parses one shared
 * ItemInfo style from the module context. getView fills a created or recycled ViewHolder with the
 * image, texts, icons, badge and background, then rebuilds the right-side buttons. A button click
 * closes opened swipe rows and reports the row and button indexes through the module context.
 * remove deletes one entry from the same list that getCount and getItem read.
 */
package com.uzmap.pkg.uzmodules.uzMessageList;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.BitmapUtils;
import com.uzmap.pkg.uzcore.UZResourcesIDFinder;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;
import com.uzmap.pkg.uzkit.data.UZWidgetInfo;
import com.uzmap.pkg.uzmodules.uzMessageList.utils.ButtonInfo;
import com.uzmap.pkg.uzmodules.uzMessageList.utils.ItemInfo;
import com.uzmap.pkg.uzmodules.uzMessageList.utils.RightBtnItem;
import com.uzmap.pkg.uzmodules.uzMessageList.utils.Utils;
import com.uzmap.pkg.uzmodules.uzMessageList.utils.ViewHolder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ListAdapter extends BaseAdapter {

	public static final int DEFAULT_MARGIN = 20;
	private Context mContext;
	private UZModuleContext mModuleContext;
	private SwipeListView mSwipeListView;

	private int mCellWidth;
	private int iconlayoutId;
	private int right_backId;
	private List<ListViewData> mData;
	private ImageLoader mImageLoader;
	private ItemInfo mInfo;

	/**
	 * Holds whichever row getView bound most recently, so getViewHolder returns the last bound row
	 * and not a row chosen by position.
	 */
	ViewHolder holder;

	private UZWidgetInfo mWidgetInfo;

	public ListAdapter(Context context, List<ListViewData> data, int cellWidth,
			UZModuleContext moduleContext, SwipeListView swipeListView,
			int cellHeight, BitmapUtils bitmapUtils, UZWidgetInfo widgetInfo) {
		this.mContext = context;
		this.mData = data;
		this.mCellWidth = cellWidth;
		this.mModuleContext = moduleContext;
		this.mWidgetInfo = widgetInfo;
		mImageLoader = new ImageLoader();
		// The parsed style's cell width is then set again to the width passed in.
		mInfo = Utils.parseItemInfo(mModuleContext, mCellWidth);
		mInfo.mCellWidth = cellWidth;
		this.mSwipeListView = swipeListView;
		// Both ids are resolved once here and looked up in every row during getView.
		iconlayoutId = UZResourcesIDFinder.getResIdID("iconsLayout");
		right_backId = UZResourcesIDFinder.getResIdID("right_back");
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public ListViewData getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public ViewHolder getViewHolder() {
		return holder;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final ListViewData item = getItem(position);
		// A null convertView means a new row is built; otherwise the recycled view's tag must hold
		// its ViewHolder, or the cast fails.
		if (convertView == null) {
			holder = Utils.createViewHolder(convertView, mContext, mInfo, item);
			convertView = holder.itemView;
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The position tag is reset on every bind because a recycled row may have shown a
		// different position before.
		holder.front.setTag(Integer.valueOf(position));

		String imagePath = item.getImagePath();
		// The image is hidden only when there is no placeholder and no image path.
		if (mInfo.placeholderPath == null && TextUtils.isEmpty(imagePath)) {
			holder.ivImage.setVisibility(View.GONE);
		} else {
			holder.ivImage.setVisibility(View.VISIBLE);
		}

		if (holder.borderView != null) {
			holder.borderView.setBackgroundColor(mInfo.borderColor);
		}

		// The placeholder is shown first. A locally decodable image then replaces it; otherwise
		// the loader fetches the path into the same view.
		holder.ivImage.setImageBitmap(getBitmap(mInfo.placeholderPath));
		Bitmap bitmap = getBitmap(imagePath);
		if (bitmap != null) {
			holder.ivImage.setImageBitmap(bitmap);
		} else {
			mImageLoader.load(holder.ivImage, imagePath);
		}

		holder.tvTitle.setTextSize(mInfo.titleSize);
		holder.tvTitle.setTextColor(mInfo.titleColor);
		holder.tvTitle.setText(item.getTitle());

		// subTitle
		holder.tv_subTitle.setTextSize(mInfo.subTitleSize);
		holder.tv_subTitle.setTextColor(mInfo.subTitleColor);
		holder.tv_subTitle.setText(item.getSubTitle());
		String subTitleIcon = item.getSubTitleIcon();
		if (TextUtils.isEmpty(subTitleIcon)) {
			holder.iv_subTitleIcon.setVisibility(View.GONE);
		} else {
			holder.iv_subTitleIcon.setVisibility(View.VISIBLE);
			mImageLoader.load(holder.iv_subTitleIcon, subTitleIcon);
		}

		LinearLayout iconsLayout = convertView
				.findViewById(iconlayoutId);
		// Old icons are cleared because a recycled row still holds the previous item's icons.
		iconsLayout.removeAllViews();
		if (item.icons != null) {
			// The clone is reversed so the item's own list keeps its order; icons [a, b, c] are
			// added as c, b, a, each 15dp square with 10dp margins on both sides.
			ArrayList<String> reversedIcons = (ArrayList<String>) item.icons.clone();
			Collections.reverse(reversedIcons);
			for (int i = 0; i < reversedIcons.size(); i++) {
				ImageView iv = new ImageView(mContext);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						UZUtility.dipToPix(15), UZUtility.dipToPix(15));
				lp.leftMargin = UZUtility.dipToPix(10);
				lp.rightMargin = UZUtility.dipToPix(10);
				String path = reversedIcons.get(i);
				if (!TextUtils.isEmpty(path)) {
					iv.setImageDrawable(Utils.getIconBitmap(path, mWidgetInfo));
				}
				iv.setLayoutParams(lp);
				iconsLayout.addView(iv);
			}
		}

		// The badge stays hidden when its flag is off or its value is empty, even if the flag is
		// on.
		if (!item.badgeIsShow || TextUtils.isEmpty(item.badgeValue)) {
			holder.badgeView.hide();
		} else {
			holder.badgeView.setText(item.badgeValue);
			holder.badgeView.setTextSize(mInfo.badgeTxtSize);
			holder.badgeView.setBadgeBackgroundColor(mInfo.badgBg);
			holder.badgeView.setTextColor(mInfo.badgeTxtColor);
			holder.badgeView.show();
		}

		String strTitleIcon = item.getTitleIcon();
		if (!TextUtils.isEmpty(strTitleIcon)) {
			holder.iv_titleIcon.setVisibility(View.VISIBLE);
			mImageLoader.load(holder.iv_titleIcon, strTitleIcon);
		} else {
			holder.iv_titleIcon.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(item.getHeadline())) {
			holder.tvDescription.setVisibility(View.VISIBLE);
			holder.tvDescription.setText(item.getHeadline());
		} else {
			holder.tvDescription.setVisibility(View.GONE);
		}

		// Rows marked as set on top use their own normal and selected colors instead of the shared
		// cell colors.
		if (item.isSetTop) {
			Utils.setBackground(holder.front, Utils.addStateDrawable(
					item.topNormalBg, item.topSelectedBg));
		} else {
			Utils.setBackground(holder.front, Utils.addStateDrawable(
					mInfo.mCellBgColor, mInfo.mCellSelectColor));
		}
		
		holder.front.setFocusable(true);
		holder.front.setClickable(true);

		// generate the right button view
		ArrayList<RightBtnItem> allRightBtnItems = new ArrayList<RightBtnItem>();
		ArrayList<ButtonInfo> items = item.rightBtns;
		
		if (items != null) {
			for (ButtonInfo btnInfo : items) {
				allRightBtnItems.add(new RightBtnItem(mContext, btnInfo));
			}
		}
		// Buttons are added in reverse order. For example, with three buttons, view 0 is
		// rightBtns[2], and the click reports index 3 - 0 - 1 = 2, the button's position in
		// rightBtns.
		Collections.reverse(allRightBtnItems);
		final ViewGroup rightBackView = convertView
				.findViewById(right_backId);
		// insert the right button view
		rightBackView.removeAllViews();
		for (RightBtnItem tmpItem : allRightBtnItems) {
			rightBackView.addView(tmpItem.getItem());
		}
		// bind events
		final int size = allRightBtnItems.size();

		for (int i = 0; i < size; i++) {
			final RightBtnItem tmpItem = allRightBtnItems.get(i);
			if (tmpItem != null) {
				final int index = i;
				tmpItem.getItem().setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								JSONObject ret = new JSONObject();
								try {
									ret.put("eventType", "rightBtn");
									ret.put("index", position);
									JSONObject btn = new JSONObject();
									btn.put("index", size - index - 1);
									// Reports the opposite of the button's current selected flag;
									// the flag itself is not changed here.
									btn.put("selected", !tmpItem.selected);
									ret.put("rightBtn", btn);
									ret.put("data", item.data);
								} catch (JSONException e) {
									e.printStackTrace();
								}
								// Opened swipe rows are closed before the event is sent, and false
								// is passed as the second argument to success.
								mSwipeListView.closeOpenedItems();
								mModuleContext.success(ret, false);
							}
						});
			}
		}
		return convertView;
	}

	public int getLeftOffset() {
		return mInfo.leftOffset;
	}

	/**
	 * Does nothing on an empty list. A missing index (-1) or an index past the end removes the
	 * last entry; with 5 entries, index 7 removes entry 4.
	 */
	public void remove(UZModuleContext moduleContext) {
		if (mData.size() == 0) {
			return;
		}
		int index = moduleContext.optInt("index", -1);
		int count = mData.size();
		if (index == -1 || index >= count) {
			index = count - 1;
		}
		mData.remove(index);
	}

	/**
	 * Resolves the path against the widget, opens a stream and decodes it. It returns null when
	 * decoding fails or an IOException occurs, and closes any opened stream.
	 */
	public Bitmap getBitmap(String url) {
		Bitmap bitmap = null;
		String realPath = UZUtility.makeRealPath(url, mWidgetInfo);
		InputStream is = null;
		try {
			is = UZUtility.guessInputStream(realPath);
			bitmap = BitmapFactory.decodeStream(is);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (is != null) {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	public int getNormalBg() {
		return mInfo.mCellBgColor;
	}

	/**
	 * Builds a new state drawable from the shared normal and selected cell colors on each call.
	 */
	public StateListDrawable getStateBackground() {
		return Utils.addStateDrawable(mInfo.mCellBgColor,
				mInfo.mCellSelectColor);
	}
}
