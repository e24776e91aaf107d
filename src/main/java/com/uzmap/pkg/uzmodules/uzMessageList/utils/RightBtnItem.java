/*
 * Builds one button that a row shows on its right side from a ButtonInfo. The constructor inflates
 * a layout whose root is a TextView, then applies the title text, size and color, an optional 20dp
 * icon on the left and a background that shows highlightColor while pressed. MATCH_PARENT with
 * weight 1 makes buttons in a horizontal LinearLayout share its width equally.
 */
package com.uzmap.pkg.uzmodules.uzMessageList.utils;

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

public class RightBtnItem {
	private Context context;
	private View item;
	private ButtonInfo info;
	private TextView itemTxt;
	public boolean selected;
	public RightBtnItem(Context context, ButtonInfo info){
		this.context = context;
		this.info = info;
		init();
	}
	
	/**
	 * Runs from the constructor; a second call replaces item and itemTxt with a newly inflated
	 * view.
	 */
	public void init(){
		InputStream is = null;
	    item = View.inflate(context, UZResourcesIDFinder.getResLayoutID("messagelist_swip_item_layout"), null);
	    // the inflated root view is the button text itself
	    itemTxt = (TextView)item;
	    itemTxt.setText(info.title);
	    itemTxt.setTextSize(info.titleSize);
	    itemTxt.setTextColor(info.titleColor);
	    if (!TextUtils.isEmpty(info.icon)){
	        try {
	            is = UZUtility.guessInputStream(info.icon);
	            Bitmap bitmap = BitmapFactory.decodeStream(is);

	            Drawable drawable = new BitmapDrawable(bitmap);
	            drawable.setBounds(0, 0, UZUtility.dipToPix(20), UZUtility.dipToPix(20));
	            itemTxt.setCompoundDrawables(drawable, null, null, null);
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	    }
	    // Closed after the try block, so the stream is released whether decoding finished or
	    // opening threw an IOException.
	    if (is != null){
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
	    itemTxt.setBackground(addStateDrawable(info.bg, info.highlightColor));
	    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	    params.weight = 1;
	    itemTxt.setLayoutParams(params);
	}
	/**
	 * StateListDrawable picks the first entry whose state set matches. The pressed entry must
	 * therefore come before the empty set, which matches every state.
	 */
	private StateListDrawable addStateDrawable(int bgColor, int highlightColor){
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[]{ android.R.attr.state_pressed}, new ColorDrawable(highlightColor));
		drawable.addState(new int[]{ }, new ColorDrawable(bgColor));
		return drawable;
	}
	public View getItem(){
		return item;
	}
	
	/**
	 * hashCode() as lowercase hex, e.g. a hash of 255 gives "ff".
	 */
	public String getId(){
		return Integer.toHexString(this.hashCode());
	}

	public TextView getTextView() {
		return itemTxt;
	}
	
}
