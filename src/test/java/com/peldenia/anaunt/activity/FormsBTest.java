package com.peldenia.anaunt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.peldenia.anaunt.AppTestCase;
import com.peldenia.anaunt.R;
import com.peldenia.anaunt.bean.MaternityMatronCheck;
import com.peldenia.anaunt.bean.OrderBean;
import com.peldenia.anaunt.bean.OrderListBean;
import com.peldenia.anaunt.bean.PregnacyTestMatchBean;
import com.peldenia.anaunt.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** 催乳师, 钟点工, 陪伴式家教: HomeFragment's entry, the form, MatchingActivity, AppointmentRecommendActivity. */
public class FormsBTest extends AppTestCase {

    private Activity open(int entry, Class<? extends Activity> form) throws Exception {
        logIn();
        MainActivity main = MainActivityTest.start();
        click(main.findViewById(entry));
        return Robolectric.buildActivity(form, started(main, form)).setup().get();
    }

    private static void tap(Activity a, int... ids) {
        for (int id : ids) {
            click(a.findViewById(id));
        }
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void release(Activity a, int progress) {
        SeekBar bar = (SeekBar) a.findViewById(R.id.seekbar);
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /** The first hour a dialog offers (7:00, then 8:00 as the end). */
    private static void hour(Activity a, int id) {
        tap(a, id);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
    }

    private static void hours(Activity a) {
        hour(a, R.id.tv_start);
        hour(a, R.id.tv_end);
    }

    private static Intent started(final Activity a, Class<?> next) throws Exception {
        final Intent[] it = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                it[0] = shadowOf(a).getNextStartedActivity();
                return it[0] != null;
            }
        });
        assertEquals(next.getName(), it[0].getComponent().getClassName());
        return it[0];
    }

    /** Taps 立即匹配: MatchingActivity plays its animation, posts the form, opens the recommendation. */
    private static AppointmentRecommendActivity submit(Activity form, int fromWhere) throws Exception {
        tap(form, R.id.tv_matching);
        return match(started(form, MatchingActivity.class), fromWhere);
    }

    private static AppointmentRecommendActivity match(Intent it, int fromWhere) throws Exception {
        MatchingActivity m = Robolectric.buildActivity(MatchingActivity.class, it).setup().get();
        idle();
        assertTrue(((AnimationDrawable) m.findViewById(R.id.img_loading).getBackground()).isRunning());
        assertEquals("匹配中，请稍后...", text(m, R.id.tv_matching));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = started(m, AppointmentRecommendActivity.class);
        assertTrue(m.isFinishing());
        assertEquals(fromWhere, next.getIntExtra("fromWhere", 0));
        return Robolectric.buildActivity(AppointmentRecommendActivity.class, next).setup().get();
    }

    private static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Utils.SERVER + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /** The tip and matches shown, then the order the server stored (member 1's newest). */
    @SuppressWarnings("unchecked")
    private static String stored(AppointmentRecommendActivity a) throws Exception {
        Intent it = a.getIntent();
        String orderid = it.getStringExtra("orderid");
        OrderBean newest = new Gson().fromJson(post("/yoohoo/data/orderlist", "userid=1&ordertype=1"),
                OrderListBean.class).getRescnt().getList().get(0);
        assertEquals(orderid, newest.getId());
        MaternityMatronCheck o = new Gson().fromJson(post("/service/data/operationorder",
                "operationtype=1&orderid=" + orderid), MaternityMatronCheck.class);
        StringBuilder names = new StringBuilder();
        for (PregnacyTestMatchBean b : (List<PregnacyTestMatchBean>) it.getSerializableExtra("pregnacyList")) {
            names.append(b.getName()).append(' ');
        }
        return text(a, R.id.tv_tip) + " " + names + "| " + o.getCustomerinfo() + " | " + o.getOrdercontent();
    }

    @Test
    public void lactagogueBooking() throws Exception {
        Activity a = open(R.id.tv_cuirushi, LactagogueActivity.class);
        type(a, R.id.et_address, "望京SOHO");
        type(a, R.id.et_userName, "吴女士");
        type(a, R.id.et_request, "上门");
        tap(a, R.id.tv_woman, R.id.tv_thrice);
        AppointmentRecommendActivity r = submit(a, 5);
        assertEquals("3", r.getIntent().getStringExtra("frequency"));
        assertEquals("400", r.getIntent().getStringExtra("onecost"));
        assertEquals("为您匹配到2位阿姨 曹玉兰 韩雪 | 吴女士 女 望京SOHO | 催乳师：次数 3，单价 400，其他要求 上门",
                stored(r));
    }

    @Test
    public void hourlyEmployeeBookingWithLocation() throws Exception {
        Activity a = open(R.id.tv_parttime, HourlyEmployeeActivity.class);
        tap(a, R.id.img_location);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9090);
        fix.setLongitude(116.4590);
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
        assertEquals("北京市朝阳区建国门外大街1号", text(a, R.id.et_address));
        type(a, R.id.et_userName, "郑先生");
        tap(a, R.id.tv_men, R.id.tv_monday, R.id.tv_wednesday, R.id.tv_friday);
        hours(a);
        release(a, 90);
        assertEquals("为您匹配到3位阿姨 谢凤琴 彭小红 曾丽 | 郑先生 男 北京市朝阳区建国门外大街1号 | "
                + "钟点工：服务日 1;3;5，开始时间 7，结束时间 8，单价 30", stored(submit(a, 6)));
    }

    @Test
    public void familyEducationBooking() throws Exception {
        Activity a = open(R.id.tv_jiajiao, FamilyEducationActivity.class);
        type(a, R.id.et_address, "中关村广场");
        type(a, R.id.et_userName, "冯女士");
        tap(a, R.id.tv_woman, R.id.tv_contributing, R.id.tv_summer_vacation,
                R.id.tv_tuesday, R.id.tv_thursday, R.id.tv_saturday);
        hours(a);
        release(a, 80);
        assertEquals("为您匹配到2位阿姨 陆晨 范婷 | 冯女士 女 中关村广场 | 陪伴式家教：服务日 2;4;6，"
                + "开始时间 7，结束时间 8，时段 暑假，级别 优秀，单价 90", stored(submit(a, 7)));
    }

    /** MatchingActivity with the extras the other four forms send (their forms are FormsATest's). */
    @Test
    public void matchingPostsTheOtherFormsFields() throws Exception {
        logIn();
        String[][] forms = {
                {"1", "为您匹配到2位阿姨", "保姆：班次 在岗，假日 随机休，工作区域 省内，级别 普通，服务项目 1,2，费用 3600",
                        "diagnosistime", "2", "resttime", "3", "reigon", "4", "nannylevel", "3", "serviceclass", "1,2", "onecost", "3600"},
                {"2", "为您匹配到3位阿姨", "育婴师：预产期 2030-01-02，级别 进步，年龄要求 40岁以上，费用 5500，其他要求 辅食",
                        "expectedtime", "2030-01-02", "nurserytype", "2", "nurseryage", "4", "onecost", "5500", "othercontent", "辅食"},
                {"3", "为您匹配到5位阿姨", "孕检陪诊：医院 北京协和医院，就诊时间 2030-01-02，次数 套餐，接送 接送，单价 150",
                        "hospitoladdress", "北京协和医院", "diagnosistime", "2030-01-02", "diagnosisnum", "2", "shuttletype", "2", "onecost", "150"},
                {"4", "为您匹配到0位阿姨", "月嫂：预产期 2030-01-02，级别 普通，年龄要求 均可，费用 5000",
                        "expectedtime", "2030-01-02", "maternitytype", "3", "maternityage", "1", "onecost", "5000", "othercontent", "-1"}};
        for (String[] f : forms) {
            Intent it = new Intent().putExtra("fromWhere", Integer.parseInt(f[0]))
                    .putExtra("address", "天安门").putExtra("customername", "钱女士").putExtra("sex", "2");
            for (int i = 3; i < f.length; i += 2) {
                it.putExtra(f[i], f[i + 1]);
            }
            String s = stored(match(it, Integer.parseInt(f[0])));
            assertTrue(s, s.startsWith(f[1]));
            assertTrue(s, s.endsWith("| 钱女士 女 天安门 | " + f[2]));
        }
    }

    private static void refused(Activity a, final String toast) throws Exception {
        ShadowToast.reset();
        tap(a, R.id.tv_matching);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return toast.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** Empty forms name their first missing field in order; then sex, three weekdays, an unknown address. */
    @Test
    public void emptyFormsToasts() throws Exception {
        Object[][] forms = {{R.id.tv_cuirushi, LactagogueActivity.class}, {R.id.tv_parttime, HourlyEmployeeActivity.class},
                {R.id.tv_jiajiao, FamilyEducationActivity.class}};
        for (int i = 0; i < 3; i++) {
            @SuppressWarnings("unchecked")
            Activity a = open((Integer) forms[i][0], (Class<Activity>) forms[i][1]);
            refused(a, "请输入地址");
            type(a, R.id.et_address, "火星");
            refused(a, "请输入您的姓名");
            type(a, R.id.et_userName, "钱女士");
            if (i > 0) {
                refused(a, "请选择服务开始时间");
                tap(a, R.id.tv_end);
                assertEquals("请先选择服务开始时间", ShadowToast.getTextOfLatestToast());
                hour(a, R.id.tv_start);
                refused(a, "请选择服务结束时间");
                hour(a, R.id.tv_end);
            }
            refused(a, "请选择性别");
            tap(a, R.id.tv_men);
            if (i > 0) {
                tap(a, R.id.tv_monday, R.id.tv_tuesday, R.id.tv_sunday, R.id.tv_sunday);
                refused(a, "一周至少选择3天");
                tap(a, R.id.tv_friday);
            }
            refused(a, "输入的地址未查询到，请重新输入");
        }
    }

    /** Each choice or seek-bar stop and the price (and 次数 / 时段) it sends. */
    @Test
    public void pricesAndChoices() throws Exception {
        Activity a = open(R.id.tv_cuirushi, LactagogueActivity.class);
        assertFalse(a.findViewById(R.id.seekbar).isEnabled());
        int[][] tiers = {{R.id.tv_twice, 50, 2, 500}, {R.id.tv_thrice, 0, 3, 400}, {R.id.tv_once, 100, 1, 550}};
        for (int[] t : tiers) {
            tap(a, t[0]);
            assertEquals(t[1], ((SeekBar) a.findViewById(R.id.seekbar)).getProgress());
            Intent it = sent(a, R.id.tv_men);
            assertEquals(t[2] + "/" + t[3], it.getStringExtra("frequency") + "/" + it.getStringExtra("onecost"));
        }

        a = open(R.id.tv_parttime, HourlyEmployeeActivity.class);
        hours(a);
        tap(a, R.id.tv_monday, R.id.tv_tuesday, R.id.tv_friday);
        assertEquals("27", sent(a, R.id.tv_woman).getStringExtra("onecost"));
        int[][] stops = {{24, 25}, {25, 27}, {74, 27}, {75, 30}};
        for (int[] s : stops) {
            release(a, s[0]);
            assertEquals("" + s[1], sent(a, 0).getStringExtra("onecost"));
        }

        a = open(R.id.tv_jiajiao, FamilyEducationActivity.class);
        hours(a);
        tap(a, R.id.tv_monday, R.id.tv_tuesday, R.id.tv_friday);
        int[][] levels = {{R.id.tv_gold_medal, -1, 100}, {R.id.tv_gold_medal, 25, 120}, {R.id.tv_gold_medal, 75, 150},
                {R.id.tv_contributing, -1, 70}, {R.id.tv_contributing, 74, 80}, {R.id.tv_contributing, 75, 90},
                {R.id.tv_normal, -1, 45}, {R.id.tv_normal, 16, 50}, {R.id.tv_normal, 50, 55}, {R.id.tv_normal, 82, 60}};
        for (int[] l : levels) {
            tap(a, l[0]);
            if (l[1] >= 0) {
                release(a, l[1]);
            }
            assertEquals(l[0] + " " + l[1], "" + l[2], sent(a, R.id.tv_woman).getStringExtra("onecost"));
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_normal).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_gold_medal).getVisibility());
        assertEquals("1", sent(a, 0).getStringExtra("specifictime"));
        int[][] holidays = {{R.id.tv_winter_vacation, 2}, {R.id.tv_summer_vacation, 3},
                {R.id.tv_summer_vacation, 1}, {R.id.tv_winter_vacation, 2}, {R.id.tv_winter_vacation, 1}};
        for (int[] h : holidays) {
            tap(a, h[0]);
            assertEquals("" + h[1], sent(a, 0).getStringExtra("specifictime"));
        }
    }

    /** Fills address (found by the POI search the first time) and name, taps sex (0: none) and 立即匹配. */
    private static Intent sent(Activity a, int sex) throws Exception {
        type(a, R.id.et_address, "天安门");
        type(a, R.id.et_userName, "钱女士");
        if (sex != 0) {
            tap(a, sex);
        }
        tap(a, R.id.tv_matching);
        return started(a, MatchingActivity.class);
    }
}
