package com.brabetra.appyh.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brabetra.appyh.HostSupport;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

	private static List<Intent> broadcasts() {
		return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
	}

	@Test
	public void relaysThePayResultAndFinishes() {
		WXPayEntryActivity activity = Robolectric
				.buildActivity(WXPayEntryActivity.class, HostSupport.payResponse(0)).setup().get();

		assertEquals(1, broadcasts().size());
		assertEquals("com.brabetra.appyh.weixinpay", broadcasts().get(0).getAction());
		assertEquals(0, broadcasts().get(0).getIntExtra("errCode", 99));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void ignoresOtherIntentsAndRelaysANewOne() {
		ActivityController<WXPayEntryActivity> controller = Robolectric
				.buildActivity(WXPayEntryActivity.class, new Intent()).setup();
		assertTrue(broadcasts().isEmpty());
		assertFalse(controller.get().isFinishing());

		controller.newIntent(HostSupport.payResponse(-2));

		assertEquals(1, broadcasts().size());
		assertEquals(-2, broadcasts().get(0).getIntExtra("errCode", 99));
		assertTrue(controller.get().isFinishing());
	}
}
