package com.uzmap.pkg.uzmodules.uzMessageList;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.uzmap.pkg.uzkit.UZUtility;

/**
 * A small rounded label over a target view. It joins the target's parent (a FrameLayout) and is
 * placed at (xOffset, yOffset) from the target's top-left corner, the badge's corner that
 * setBadgePosition names lying on that point.
 */
public class BadgeView extends TextView {
	public static final int POSITION_TOP_LEFT = 1;
	public static final int POSITION_TOP_RIGHT = 2;
	public static final int POSITION_BOTTOM_LEFT = 3;
	public static final int POSITION_BOTTOM_RIGHT = 4;

	private final View mTarget;
	private final int mYOffset;
	private final int mXOffset;
	private final GradientDrawable mBackground = new GradientDrawable();
	private int mPosition = POSITION_TOP_RIGHT;

	public BadgeView(Context context, View target, int yOffset, int xOffset) {
		super(context);
		mTarget = target;
		mYOffset = yOffset;
		mXOffset = xOffset;
		mBackground.setCornerRadius(UZUtility.dipToPix(8));
		setBackground(mBackground);
		setGravity(Gravity.CENTER);
		setMinWidth(UZUtility.dipToPix(16));
		setPadding(UZUtility.dipToPix(4), 0, UZUtility.dipToPix(4), 0);
		setVisibility(View.GONE);
		((ViewGroup) target.getParent()).addView(this, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void setBadgePosition(int position) {
		mPosition = position;
		requestLayout();
	}

	public void setBadgeBackgroundColor(int color) {
		mBackground.setColor(color);
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	@Override
	public void layout(int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		int x = mTarget.getLeft() + mXOffset;
		int y = mTarget.getTop() + mYOffset;
		if (mPosition == POSITION_TOP_RIGHT || mPosition == POSITION_BOTTOM_RIGHT) {
			x -= width;
		}
		if (mPosition == POSITION_BOTTOM_LEFT || mPosition == POSITION_BOTTOM_RIGHT) {
			y -= height;
		}
		super.layout(x, y, x + width, y + height);
	}
}
