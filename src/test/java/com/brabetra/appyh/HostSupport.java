package com.brabetra.appyh;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;

/**
 * What the hosts do in the tests and the example: a person's touches on the list, and WeChat's
 * pay response intent.
 */
public class HostSupport {
	public static final String WIDGET = "src/test/resources/example/widget";

	/** Runs the main looper for the given time, which ends slides and posted clicks. */
	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Drags the row at position leftwards from near its right edge by distance px. */
	public static void drag(ListView list, int position, int distance) {
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		float y = row.getTop() + row.getHeight() / 2f;
		float x = row.getWidth() - 5;
		long down = SystemClock.uptimeMillis();
		touch(list, down, MotionEvent.ACTION_DOWN, x, y);
		for (int step = 1; step <= 4; step++) {
			touch(list, down, MotionEvent.ACTION_MOVE, x - distance * step / 4f, y);
		}
		touch(list, down, MotionEvent.ACTION_UP, x - distance, y);
		idle(500);
	}

	/** Taps the first button that the row at position uncovers, its right_back's first child. */
	public static void tapFirstButton(ListView list, int position) {
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		ViewGroup rightBack = row.findViewById(R.id.right_back);
		View button = rightBack.getChildAt(0);
		float x = rightBack.getLeft() + button.getLeft() + button.getWidth() / 2f;
		float y = row.getTop() + row.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		touch(list, down, MotionEvent.ACTION_DOWN, x, y);
		touch(list, down, MotionEvent.ACTION_UP, x, y);
		idle(500);
	}

	private static void touch(ListView list, long downTime, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		list.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A pay response as the WeChat app sends it to the pay entry activity. */
	public static Intent payResponse(int errCode) {
		PayResp resp = new PayResp();
		resp.errCode = errCode;
		Bundle bundle = new Bundle();
		resp.toBundle(bundle);
		int sdkVersion = 1;
		String appPackage = "com.tencent.mm";
		return new Intent().putExtras(bundle)
				.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
				.putExtra("_mmessage_sdkVersion", sdkVersion)
				.putExtra("_mmessage_appPackage", appPackage)
				.putExtra("_mmessage_checksum",
						com.tencent.mm.opensdk.channel.a.a.a(null, sdkVersion, appPackage));
	}
}
