package com.brabetra.appyh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.brabetra.appyh.wxapi.WXPayEntryActivity;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.data.UZWidgetInfo;
import com.uzmap.pkg.uzmodules.uzMessageList.SwipeListView;
import com.uzmap.pkg.uzmodules.uzMessageList.UzMessageList;
import com.uzmap.pkg.uzmodules.uzMessageList.utils.ViewHolder;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: plays the APICloud engine (a page that opens the module with the JSON of the file
 * that -Dopen names), a person (a swipe, a tap, a removal) and WeChat (a cancelled payment).
 * Run it with: mvn -q test -Dtest=MessageListExample -Dopen=src/test/resources/example/open.json
 */
@RunWith(RobolectricTestRunner.class)
public class MessageListExample {

	@Test
	public void run() throws Exception {
		String json = new String(Files.readAllBytes(Paths.get(
				System.getProperty("open", "src/test/resources/example/open.json"))), StandardCharsets.UTF_8);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		UZWebView page = new UZWebView(activity, new UZWidgetInfo(HostSupport.WIDGET));
		UzMessageList module = new UzMessageList(page);

		module.jsmethod_open(new UZModuleContext(new JSONObject(json),
				ret -> System.out.println("event: " + ret)));
		HostSupport.idle(100);
		SwipeListView list = (SwipeListView) page.window.getChildAt(0);
		printRows(list);

		for (int i = 0; i < list.getChildCount(); i++) {
			if (((ViewGroup) list.getChildAt(i).findViewById(R.id.right_back)).getChildCount() > 0) {
				System.out.println("swipe row " + i + " open and tap its first button");
				HostSupport.drag(list, i, list.getWidth());
				HostSupport.tapFirstButton(list, i);
				break;
			}
		}

		System.out.println("remove {\"index\":0}");
		module.jsmethod_remove(new UZModuleContext(new JSONObject("{\"index\":0}"), null));
		HostSupport.idle(100);
		printRows(list);

		Robolectric.buildActivity(WXPayEntryActivity.class, HostSupport.payResponse(-2)).setup();
		for (Intent broadcast : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			System.out.println("pay result: " + broadcast.getAction() + " errCode="
					+ broadcast.getIntExtra("errCode", 0));
		}
	}

	private static void printRows(SwipeListView list) {
		System.out.println("rows:");
		for (int i = 0; i < list.getChildCount(); i++) {
			ViewHolder row = (ViewHolder) list.getChildAt(i).getTag();
			System.out.println("  " + i + ": " + row.tvTitle.getText() + " | " + row.tv_subTitle.getText()
					+ " | " + row.tvDescription.getText() + " | badge "
					+ (row.badgeView.getVisibility() == View.VISIBLE ? row.badgeView.getText() : "-"));
		}
	}
}
