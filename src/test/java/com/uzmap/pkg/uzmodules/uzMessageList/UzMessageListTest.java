package com.uzmap.pkg.uzmodules.uzMessageList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabetra.appyh.HostSupport;
import com.brabetra.appyh.R;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.data.UZWidgetInfo;
import com.uzmap.pkg.uzmodules.uzMessageList.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UzMessageListTest {
	private static final String ICON = "widget://image/slipList/placeholder.png";

	private UZWebView mPage;
	private UzMessageList mModule;
	private final List<JSONObject> mEvents = new ArrayList<JSONObject>();

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		mPage = new UZWebView(activity, new UZWidgetInfo(HostSupport.WIDGET));
		mModule = new UzMessageList(mPage);
	}

	private SwipeListView open(String json) throws Exception {
		mModule.jsmethod_open(new UZModuleContext(new JSONObject(json), mEvents::add));
		HostSupport.idle(100);
		return (SwipeListView) mPage.window.getChildAt(mPage.window.getChildCount() - 1);
	}

	private static ViewHolder row(SwipeListView list, int position) {
		return (ViewHolder) list.getChildAt(position).getTag();
	}

	private static List<String> titles(SwipeListView list) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			titles.add(row(list, i).tvTitle.getText().toString());
		}
		return titles;
	}

	@Test
	public void openShowsRowsWithTheirStyles() throws Exception {
		SwipeListView list = open("{rect:{w:320,h:400},"
				+ "itemStyle:{titleColor:'#ff0000',badge:{bg:'#00ff00'}},data:["
				+ "{title:'Ann',subTitle:'hi',headline:'09:00',badgeValue:3,isSetTop:true,"
				+ "topNormalBg:'#123456',icons:['" + ICON + "','" + ICON + "'],titleIcon:'" + ICON + "'},"
				+ "{title:'Bob',badgeValue:5,badgeIsShow:false}]}");

		assertEquals(List.of("Ann", "Bob"), titles(list));
		ViewHolder ann = row(list, 0);
		ViewHolder bob = row(list, 1);
		assertEquals("hi", ann.tv_subTitle.getText().toString());
		assertEquals("09:00", ann.tvDescription.getText().toString());
		assertEquals(View.GONE, bob.tvDescription.getVisibility());
		assertEquals(0xffff0000, ann.tvTitle.getCurrentTextColor());
		assertEquals(View.VISIBLE, ann.badgeView.getVisibility());
		assertEquals("3", ann.badgeView.getText().toString());
		assertEquals(View.GONE, bob.badgeView.getVisibility());
		assertEquals(0xff123456, ((ColorDrawable) ann.front.getBackground().getCurrent()).getColor());
		assertEquals(0xffafeeee, ((ColorDrawable) bob.front.getBackground().getCurrent()).getColor());
		assertEquals(2, ((ViewGroup) list.getChildAt(0).findViewById(R.id.iconsLayout)).getChildCount());
		assertEquals(View.VISIBLE, ann.iv_titleIcon.getVisibility());
		// the title icon arrives from ImageLoader's thread
		for (int i = 0; i < 100 && ann.iv_titleIcon.getDrawable() == null; i++) {
			Thread.sleep(20);
			HostSupport.idle(0);
		}
		assertNotNull(ann.iv_titleIcon.getDrawable());
		// rows with no image show the placeholder
		assertNotNull(ann.ivImage.getDrawable());
		assertNotNull(bob.ivImage.getDrawable());
	}

	@Test
	public void removeTakesTheIndexOrTheLastRow() throws Exception {
		SwipeListView list = open("{data:[{title:'a'},{title:'b'},{title:'c'},{title:'d'}]}");

		mModule.jsmethod_remove(new UZModuleContext(new JSONObject("{index:1}"), null));
		HostSupport.idle(100);
		assertEquals(List.of("a", "c", "d"), titles(list));

		mModule.jsmethod_remove(new UZModuleContext(new JSONObject("{index:-1}"), null));
		HostSupport.idle(100);
		assertEquals(List.of("a", "c"), titles(list));

		mModule.jsmethod_remove(new UZModuleContext(new JSONObject("{index:9}"), null));
		HostSupport.idle(100);
		assertEquals(List.of("a"), titles(list));

		// a missing index takes the last row; on an empty list remove does nothing
		mModule.jsmethod_remove(new UZModuleContext(new JSONObject("{}"), null));
		mModule.jsmethod_remove(new UZModuleContext(new JSONObject("{}"), null));
		HostSupport.idle(100);
		assertEquals(0, list.getChildCount());
	}

	@Test
	public void swipeUncoversButtonsAndATapReportsIt() throws Exception {
		JSONObject data = new JSONObject("{title:'a',rightBtn:[{title:'Top'},{title:'Read'},"
				+ "{title:'Delete',bg:'#ff0000'}]}");
		SwipeListView list = open("{rect:{w:320},itemStyle:{itemSlipDistance:60},data:[{title:'z'},"
				+ data + "]}");
		int offset = ((ListAdapter) list.getAdapter()).getLeftOffset();
		View front = row(list, 1).front;

		HostSupport.drag(list, 1, offset / 3);
		assertEquals(0f, front.getTranslationX(), 0f);

		HostSupport.drag(list, 1, offset);
		assertEquals(-offset, front.getTranslationX(), 0f);
		assertEquals("Delete", ((TextView) ((ViewGroup) list.getChildAt(1)
				.findViewById(R.id.right_back)).getChildAt(0)).getText().toString());

		HostSupport.tapFirstButton(list, 1);
		assertEquals(1, mEvents.size());
		JSONObject event = mEvents.get(0);
		assertEquals("rightBtn", event.getString("eventType"));
		assertEquals(1, event.getInt("index"));
		assertEquals(2, event.getJSONObject("rightBtn").getInt("index"));
		assertTrue(event.getJSONObject("rightBtn").getBoolean("selected"));
		assertEquals(data.toString(), event.getJSONObject("data").toString());
		assertEquals(0f, front.getTranslationX(), 0f);
	}
}
