/*
 * Tests the 催乳师, 钟点工 and 陪伴式家教 booking forms end to end against the local backend. Each form is
 * filled through its views and 匹配 is tapped. The MatchingActivity that starts is run on its own
 * intent, and the AppointmentRecommendActivity it opens is checked together with the order the
 * backend now stores. book chains these steps from a form, while match starts from any intent, so
 * matchingPostsTheOtherForms can feed hand-built extras for forms not opened here. Other tests
 * check the validation toasts, address lookup against location fixes, and how choices and seek-bar
 * stops set the price extras.
 */
package com.peldenia.anaunt.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.SeekBar;

import com.peldenia.anaunt.AppTestCase;
import com.peldenia.anaunt.R;
import com.peldenia.anaunt.bean.MaternityMatronCheck;
import com.peldenia.anaunt.bean.OrderListBean;
import com.peldenia.anaunt.bean.PregnacyTestMatchBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** 催乳师, 钟点工, 陪伴式家教 from HomeFragment to AppointmentRecommendActivity; MatchingActivity. */
public class FormsBTest extends AppTestCase {

	/** MatchingActivity animates, posts the form after 2 s, opens the recommendation. */
	private static AppointmentRecommendActivity match(Intent it, int fromWhere) throws Exception {
		MatchingActivity m = Robolectric.buildActivity(MatchingActivity.class, it).setup().get();
		// Runs the work posted during setup, so the loading animation has started before it is
		// checked.
		idle();
		assertTrue(((AnimationDrawable) m.findViewById(R.id.img_loading).getBackground()).isRunning());
		assertEquals("匹配中，请稍后...", text(m, R.id.tv_matching));
		// Moves the main looper's clock two seconds on, so the delayed form post fires.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		// started keeps idling until the next activity shows up, because the server reply arrives
		// over HTTP before MatchingActivity moves on.
		Intent next = started(m, AppointmentRecommendActivity.class);
		assertTrue(m.isFinishing());
		assertEquals(fromWhere, next.getIntExtra("fromWhere", 0));
		// Visits come from diagnosisnum for 3 and from frequency for 5, and must reach the
		// recommendation with the same price; e.g. the 催乳师 booking gives "3" + "400" on both
		// sides.
		if (fromWhere == 3 || fromWhere == 5) { // the visits and the price go on to the amount
			assertEquals(it.getStringExtra(fromWhere == 3 ? "diagnosisnum" : "frequency") + it.getStringExtra("onecost"),
					next.getStringExtra("frequency") + next.getStringExtra("onecost"));
		}
		// Built from the forwarded intent, so the orderid and pregnacyList that stored reads are
		// the extras MatchingActivity passed on.
		return Robolectric.buildActivity(AppointmentRecommendActivity.class, next).setup().get();
	}

	/** Tip and matches, then the order stored (member 1's newest). */
	@SuppressWarnings("unchecked")
	private static String stored(AppointmentRecommendActivity a) throws Exception {
		// userid 1 is the memberid that logIn sets; the first entry of type-1 orders must be the
		// order this booking just made.
		String id = a.getIntent().getStringExtra("orderid");
		assertEquals(id, post("/yoohoo/data/orderlist", "userid=1&ordertype=1", OrderListBean.class)
				.getRescnt().getList().get(0).getId());
		// Fetches the stored order by its id, so the assertion covers what the backend saved and
		// not only what the screen shows.
		MaternityMatronCheck o = post("/service/data/operationorder", "operationtype=1&orderid=" + id,
				MaternityMatronCheck.class);
		// Joins tip, matched names, customer info and order content into one string, so a single
		// assertEquals checks screen and stored order together.
		String s = text(a, R.id.tv_tip);
		for (PregnacyTestMatchBean b : (List<PregnacyTestMatchBean>) a.getIntent().getSerializableExtra("pregnacyList")) {
			s += " " + b.getName();
		}
		return s + " | " + o.getCustomerinfo() + " | " + o.getOrdercontent();
	}

	private static String book(Activity form, int fromWhere) throws Exception {
		tap(form, R.id.tv_matching);
		// started checks that 匹配 opened MatchingActivity before match runs it.
		return stored(match(started(form, MatchingActivity.class), fromWhere));
	}

	@Test
	public void lactagogueBooking() throws Exception {
		Activity a = fromHome(R.id.tv_cuirushi, LactagogueActivity.class);
		type(a, R.id.et_address, "望京SOHO");
		type(a, R.id.et_userName, "吴女士");
		type(a, R.id.et_request, "上门");
		tap(a, R.id.tv_woman, R.id.tv_thrice);
		// 催乳师 arrives as fromWhere 5; 三次 prices at 400, the same pair pricesAndChoices expects for
		// that choice.
		assertEquals("为您匹配到2位阿姨 曹玉兰 韩雪 | 吴女士 女 望京SOHO | 催乳师：次数 3，单价 400，其他要求 上门",
				book(a, 5));
	}

	@Test
	public void hourlyEmployeeBookingWithLocation() throws Exception {
		Activity a = fromHome(R.id.tv_parttime, HourlyEmployeeActivity.class);
		// No address is typed: the customer info expected below shows the address that this fix
		// filled in.
		locate(a, 39.909, 116.459);
		type(a, R.id.et_userName, "郑先生");
		tap(a, R.id.tv_men, R.id.tv_monday, R.id.tv_wednesday, R.id.tv_friday);
		// Each dialog is accepted unchanged, which gives the 开始时间 7 and 结束时间 8 expected in the
		// order content.
		confirm(a, R.id.tv_start);
		confirm(a, R.id.tv_end);
		// 90 is past the 75 stop, so the price is 30, as in pricesAndChoices.
		release(a, 90);
		assertEquals("为您匹配到3位阿姨 谢凤琴 彭小红 曾丽 | 郑先生 男 北京市朝阳区建国门外大街1号 | "
				+ "钟点工：服务日 1;3;5，开始时间 7，结束时间 8，单价 30", book(a, 6));
	}

	@Test
	public void familyEducationBooking() throws Exception {
		Activity a = fromHome(R.id.tv_jiajiao, FamilyEducationActivity.class);
		type(a, R.id.et_address, "中关村广场");
		type(a, R.id.et_userName, "冯女士");
		tap(a, R.id.tv_woman, R.id.tv_contributing, R.id.tv_summer_vacation,
				R.id.tv_tuesday, R.id.tv_thursday, R.id.tv_saturday);
		confirm(a, R.id.tv_start);
		confirm(a, R.id.tv_end);
		// At 优秀, 80 is past the 75 stop, which gives 90.
		release(a, 80);
		assertEquals("为您匹配到2位阿姨 陆晨 范婷 | 冯女士 中关村广场 | 陪伴式家教：服务日 2;4;6，"
				+ "开始时间 7，结束时间 8，辅导员性别 女，时段 暑假，级别 优秀，单价 90", book(a, 7));
	}

	/** The other forms' extras (see FormsATest); 月嫂 here has no match. */
	@Test
	public void matchingPostsTheOtherForms() throws Exception {
		// Each row holds fromWhere, the expected match count, the expected order content and the
		// form's extras as key=value pairs joined by "&".
		logIn();
		String[][] forms = {{"1", "2", "保姆：班次 在岗，假日 随机休，工作区域 省内，级别 普通，服务项目 1,2，费用 3600",
				"diagnosistime=2&resttime=3&reigon=4&nannylevel=3&serviceclass=1,2&onecost=3600"},
				{"2", "3", "育婴师：预产期 2030-01-02，级别 进步，年龄要求 40岁以上，费用 5500，其他要求 辅食",
						"expectedtime=2030-01-02&nurserytype=2&nurseryage=4&onecost=5500&othercontent=辅食"},
				{"3", "5", "孕检陪诊：医院 协和，就诊时间 1，次数 套餐，接送 接送，单价 150",
						"hospitoladdress=协和&diagnosistime=1&diagnosisnum=2&shuttletype=2&onecost=150"},
				{"4", "0", "月嫂：级别 普通，年龄要求 均可，费用 5000", "maternitytype=3&maternityage=1&onecost=5000"}};
		for (String[] f : forms) {
			// Shared customer extras; sex "2" is expected to show as 女.
			Intent it = new Intent().putExtra("fromWhere", Integer.parseInt(f[0]))
					.putExtra("address", "天安门").putExtra("customername", "钱女士").putExtra("sex", "2");
			for (String kv : f[3].split("&")) {
				it.putExtra(kv.split("=")[0], kv.split("=")[1]);
			}
			String s = stored(match(it, Integer.parseInt(f[0])));
			// Only the count and the stored order are fixed; the names in between vary, and the 月嫂
			// row expects a count of 0.
			assertTrue(s, s.startsWith("为您匹配到" + f[1]) && s.endsWith("| 钱女士 女 天安门 | " + f[2]));
		}
	}

	/** An empty form names its first missing field, in order; then sex, 3 weekdays, the address. */
	@Test
	public void emptyFormsToasts() throws Exception {
		// The three entries line up by index with the forms below.
		int[] entries = {R.id.tv_cuirushi, R.id.tv_parttime, R.id.tv_jiajiao};
		Class<?>[] forms = {LactagogueActivity.class, HourlyEmployeeActivity.class, FamilyEducationActivity.class};
		for (int i = 0; i < 3; i++) {
			Activity a = fromHome(entries[i], forms[i].asSubclass(Activity.class));
			refused(a, "请输入地址");
			type(a, R.id.et_address, "火星");
			refused(a, "请输入您的姓名");
			type(a, R.id.et_userName, "钱女士");
			if (i > 0) {
				refused(a, "请选择服务开始时间");
				// Tapping 结束 before 开始 must only toast, so the latest toast is read at once
				// without waiting on the server.
				tap(a, R.id.tv_end);
				assertEquals("请先选择服务开始时间", ShadowToast.getTextOfLatestToast());
				confirm(a, R.id.tv_start);
				refused(a, "请选择服务结束时间");
				confirm(a, R.id.tv_end);
			}
			refused(a, "请选择性别");
			tap(a, R.id.tv_men);
			if (i > 0) {
				// The second tap on 周日 has to undo the first; otherwise three days would already
				// be chosen and the refusal below would not come.
				tap(a, R.id.tv_monday, R.id.tv_tuesday, R.id.tv_sunday, R.id.tv_sunday);
				refused(a, "一周至少选择3天");
				tap(a, R.id.tv_friday);
			}
			// Every local check now passes, so the refusal comes from looking up 火星.
			refused(a, "输入的地址未查询到，请重新输入");
		}
	}

	/** The form filled in (天安门 is looked up once, then kept). */
	private Activity filled(int entry, Class<? extends Activity> form) throws Exception {
		Activity a = fromHome(entry, form);
		type(a, R.id.et_address, "天安门");
		type(a, R.id.et_userName, "钱女士");
		tap(a, R.id.tv_men);
		// The 催乳师 form has no tv_start, so days and times are set only on the other two forms.
		if (a.findViewById(R.id.tv_start) != null) {
			tap(a, R.id.tv_monday, R.id.tv_tuesday, R.id.tv_friday);
			confirm(a, R.id.tv_start);
			confirm(a, R.id.tv_end);
		}
		return a;
	}

	/**
	 * Intent of the latest submission, set by sent so a test can read several of its extras.
	 */
	private Intent last;

	private String sent(Activity a, String extra) throws Exception {
		tap(a, R.id.tv_matching);
		last = started(a, MatchingActivity.class);
		return last.getStringExtra(extra);
	}

	/**
	 * A tap on the location icon fills the address once; an address typed after a fix or a lookup
	 * stays and is looked up again.
	 */
	@Test
	public void editedAddressAfterFixOrLookup() throws Exception {
		int[] entries = {R.id.tv_cuirushi, R.id.tv_parttime, R.id.tv_jiajiao};
		Class<?>[] forms = {LactagogueActivity.class, HourlyEmployeeActivity.class, FamilyEducationActivity.class};
		for (int i = 0; i < 3; i++) {
			Activity a = filled(entries[i], forms[i].asSubclass(Activity.class));
			// A tap on the icon followed by a fix fills the field with the address the fix
			// resolved to.
			locate(a, 39.9960, 116.4800);
			assertEquals("北京市朝阳区阜通东大街6号", text(a, R.id.et_address));
			type(a, R.id.et_address, "国贸大厦");
			// A fix a minute later without a tap must leave the typed address alone.
			fix(a, 39.8949, 116.3219);
			assertEquals(forms[i].getName(), "国贸大厦", text(a, R.id.et_address));
			sent(a, "address");
			// The longitude sent comes from looking up the typed address, not from the fix at
			// 116.3219.
			assertEquals(forms[i] + " after a fix", 116.4597, last.getDoubleExtra("addresslong", 0), 1e-6);
			type(a, R.id.et_address, "北京西站");
			sent(a, "address");
			// The newly typed address is looked up again, giving 116.3219 instead of the earlier
			// 116.4597.
			assertEquals(forms[i] + " after a lookup", 116.3219, last.getDoubleExtra("addresslong", 0), 1e-6);
			// A fresh tap on the icon fills the address from the fix again.
			locate(a, 39.9087, 116.4597);
			assertEquals("北京市朝阳区建国门外大街1号", text(a, R.id.et_address));
		}
	}

	/** Each choice or seek-bar stop and the price (次数, 时段) it sends. */
	@Test
	public void pricesAndChoices() throws Exception {
		Activity a = filled(R.id.tv_cuirushi, LactagogueActivity.class);
		SeekBar bar = (SeekBar) a.findViewById(R.id.seekbar);
		// The 催乳师 bar only follows the 次数 choice and cannot be dragged.
		assertFalse(bar.isEnabled());
		// Rows are choice, bar progress, 次数 and price; e.g. 两次 moves the bar to 50 and sends 2 at
		// 500.
		int[][] tiers = {{R.id.tv_twice, 50, 2, 500}, {R.id.tv_thrice, 0, 3, 400}, {R.id.tv_once, 100, 1, 550}};
		for (int[] t : tiers) {
			tap(a, t[0]);
			assertEquals(t[1], bar.getProgress());
			assertEquals(t[2] + "/" + t[3], sent(a, "frequency") + "/" + last.getStringExtra("onecost"));
		}

		a = filled(R.id.tv_parttime, HourlyEmployeeActivity.class);
		// Price sent before any stop is made.
		assertEquals("27", sent(a, "onecost"));
		// Released progress and the price sent: 24 gives 25, 25 to 74 give 27, 75 gives 30.
		int[][] stops = {{24, 25}, {25, 27}, {74, 27}, {75, 30}};
		for (int[] s : stops) {
			release(a, s[0]);
			assertEquals(s[1] + "", sent(a, "onecost"));
		}

		a = filled(R.id.tv_jiajiao, FamilyEducationActivity.class);
		int gold = R.id.tv_gold_medal, good = R.id.tv_contributing, fair = R.id.tv_normal;
		// Rows are level, stop (-1 means no drag) and price; e.g. 金牌 gives 100 undragged, 120 at
		// 25 and 150 at 75.
		int[][] levels = {{gold, -1, 100}, {gold, 25, 120}, {gold, 75, 150}, {good, -1, 70}, {good, 74, 80},
				{good, 75, 90}, {fair, -1, 45}, {fair, 16, 50}, {fair, 50, 55}, {fair, 82, 60}};
		for (int[] l : levels) {
			tap(a, l[0]);
			if (l[1] >= 0) {
				release(a, l[1]);
			}
			assertEquals(l[1] + "", l[2] + "", sent(a, "onecost"));
		}
		tap(a, fair); // the chosen level again keeps the stop and its price
		assertEquals("60", sent(a, "onecost"));
		assertEquals(View.VISIBLE, a.findViewById(R.id.ll_normal).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.ll_gold_medal).getVisibility());
		// 1 平时, 2 寒假, 3 暑假
		int[][] holidays = {{R.id.tv_winter_vacation, 2}, {R.id.tv_summer_vacation, 3}, {R.id.tv_summer_vacation, 1}};
		for (int[] h : holidays) {
			tap(a, h[0]);
			assertEquals(h[1] + "", sent(a, "specifictime"));
		}
	}
}
