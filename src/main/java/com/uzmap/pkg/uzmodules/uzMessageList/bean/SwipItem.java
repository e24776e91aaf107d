/*
 * Builds one tappable button view from a ButtonInfo. The constructor stores the context and info
 * and inflates the layout at once, so getItem and getTextView return views that are ready to use.
 * The title text takes its colour and size from the info. It may show an icon on its left, and it
 * has a background whose colour changes while pressed.
 */
package com.uzmap.pkg.uzmodules.uzMessageList.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uzmap.pkg.uzcore.UZResourcesIDFinder;
import com.uzmap.pkg.uzkit.UZUtility;

import java.io.IOException;
import java.io.InputStream;

public class SwipItem {
	public boolean selected;
	private ButtonInfo info;
	private View item;
	private TextView itemTxt;
	private Context context;

	public SwipItem(Context context,ButtonInfo info) {
		super();
		this.context = context;
		this.info = info;
		init();
	}
	public void init(){
		int layId = UZResourcesIDFinder.getResLayoutID("swip_item_layout");
		InputStream in = null;
		item = View.inflate(context, layId, null);
		
		int txtId = UZResourcesIDFinder.getResIdID("item_txt");
		itemTxt = item.findViewById(txtId);
		itemTxt.setText(info.title);
		// The one-argument setTextSize treats the value as scaled pixels.
		itemTxt.setTextSize(info.titleSize);
		itemTxt.setTextColor(info.titleColor);
		
		// The icon is decoded from the resolved path and given 20dp square bounds, which
		// setCompoundDrawables uses as the drawable's size.
		if(!TextUtils.isEmpty(info.icon)){
			try {
				in = UZUtility.guessInputStream(info.icon);
				Bitmap bm = BitmapFactory.decodeStream(in);
				Drawable dra = new BitmapDrawable(bm);
				dra.setBounds(0, 0, UZUtility.dipToPix(20), UZUtility.dipToPix(20));
				itemTxt.setCompoundDrawables(dra, null, null, null);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// The stream is closed after the decode attempt, whether or not an IOException was thrown.
		if (null != in) {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		itemTxt.setBackground(addStateDrawable(info.bg,info.highlightColor));
		item.setFocusable(true);
		// Full-size params with weight 1 let several items share the parent LinearLayout's space
		// equally.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		params.weight = 1;
		item.setLayoutParams(params);
	}
	// Background that shows the pressed color while touched and the normal color otherwise
	private StateListDrawable addStateDrawable(int normal,	int pressed) {
		StateListDrawable sd = new StateListDrawable();
		// The pressed state must be added first, because the empty state set matches every state.
		// If the empty set came first, the pressed colour would never show.
		sd.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(pressed));
		sd.addState(new int[] {}, new ColorDrawable(normal));
		return sd;
	}
	public View getItem() {
		return item;
	}
	public String getId() {
		// The id is the hex form of the object's hashCode; for example, a hash of 255 gives "ff".
		return Integer.toHexString(hashCode());
	}
	public TextView getTextView(){
		return itemTxt;
	}
	public static void main(String[] args) {

	}

}
