/*
 * Each test opens a form from the home screen through fromHome, fills it with type, tap, confirm,
 * locate and release, and submits it with submit(), which returns the Intent started for
 * MatchingActivity. book() carries that Intent onward: it builds the matching screen, waits two
 * seconds for its hand-over, builds the recommendation screen, marks the first aunt, books, sets
 * up the end screen and then fetches the stored order text from the server. The later tests use
 * submit alone to check the extras a form sends, such as coordinates, service class and prices per
 * level, and the toasts for missing or unknown fields.
 */
package com.peldenia.anaunt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.peldenia.anaunt.AppTestCase;
import com.peldenia.anaunt.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** 保姆, 育婴师, 孕检陪诊 and 月嫂: from HomeFragment's entry through the form to the booked order. */
public class FormsATest extends AppTestCase {

    /** Taps 匹配: the form opens MatchingActivity. */
    private static Intent submit(Activity a) throws Exception {
        tap(a, R.id.tv_matching);
        return started(a, MatchingActivity.class);
    }

    /**
     * MatchingActivity, then AppointmentRecommendActivity: the first aunt and 立即预约 open the
     * screen the booking ends on. Returns the order as the server keeps it.
     */
    private static String book(Intent matching, String tip, Class<? extends Activity> end) throws Exception {
        // Started activities are not launched by Robolectric, so each screen in the chain is built
        // from its captured intent.
        Activity m = Robolectric.buildActivity(MatchingActivity.class, matching).setup().get();
        // Two seconds let the matching screen's delayed start of AppointmentRecommendActivity run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent found = started(m, AppointmentRecommendActivity.class);
        Activity r = Robolectric.buildActivity(AppointmentRecommendActivity.class, found).setup().get();
        assertEquals(tip, text(r, R.id.tv_tip));
        ListView lv = (ListView) r.findViewById(R.id.lv_list);
        // populateItems fills the ListView's children from its adapter, so getChildAt(0) returns
        // the first aunt's row.
        shadowOf(lv).populateItems();
        click(lv.getChildAt(0).findViewById(R.id.img_person_select));
        assertEquals("立即预约", text(r, R.id.tv_recommend));
        tap(r, R.id.tv_recommend);
        // The end screen is set up from its started intent before the server is asked for the
        // order.
        Robolectric.buildActivity(end, started(r, end)).setup();
        // This overload returns the raw response text, which the tests search with contains and
        // matches.
        return post("/service/data/operationorder", "operationtype=1&orderid=" + found.getStringExtra("orderid"));
    }

    @Test
    public void nurseBooking() throws Exception {
        Activity a = fromHome(R.id.tv_baomu, NurseActivity.class);
        type(a, R.id.et_address, "国贸大厦");
        type(a, R.id.et_userName, "王女士");
        tap(a, R.id.tv_woman, R.id.tv_at_home, R.id.tv_no_rest, R.id.tv_province, R.id.tv_do_housework,
                R.id.tv_normal);
        // Released at 75, the seek bar settles at the 80 stop.
        assertEquals(80, release(a, 75));
        Intent it = submit(a);
        assertEquals(1, it.getIntExtra("fromWhere", 0));
        // The typed address is looked up to these coordinates, which are sent as doubles.
        assertEquals(39.9087, it.getDoubleExtra("addresslat", 0), 1e-6);
        assertEquals(116.4597, it.getDoubleExtra("addresslong", 0), 1e-6);
        String order = book(it, "为您匹配到2位阿姨", NurseOrderDetailActivity.class);
        assertTrue(order, order.contains("王女士 女 国贸大厦"));
        assertTrue(order, order.contains("保姆：班次 在岗，假日 随机休，工作区域 省内，级别 普通，服务项目 1,2，费用 3600"));
        assertTrue(order, order.contains("陈玉华"));
    }

    @Test
    public void nurseryBooking() throws Exception {
        Activity a = fromHome(R.id.tv_yuyingshi, NurseryActivity.class);
        type(a, R.id.et_address, "中关村");
        type(a, R.id.et_userName, "李先生");
        tap(a, R.id.tv_men);
        tap(a, R.id.tv_over_forty);
        confirm(a, R.id.rl_yuchan);
        tap(a, R.id.tv_contributing);
        // Released at 60, the nursery bar settles at 50.
        assertEquals(50, release(a, 60));
        type(a, R.id.et_request, "会做辅食");
        Intent it = submit(a);
        assertEquals(2, it.getIntExtra("fromWhere", 0));
        assertEquals(39.9833, it.getDoubleExtra("addresslat", 0), 1e-6);
        String order = book(it, "为您匹配到3位阿姨", NurseOrderDetailActivity.class);
        assertTrue(order, order.contains("李先生 男 中关村"));
        // The due date is whatever the picker confirms, so only its yyyy-MM-dd shape is checked.
        assertTrue(order, order.matches(".*预产期 \\d{4}-\\d{2}-\\d{2}，级别 进步，年龄要求 40岁以上，费用 5500，其他要求 会做辅食.*"));
        assertTrue(order, order.contains("吴艳"));
    }

    @Test
    public void maternityMatronBookingWithLocation() throws Exception {
        Activity a = fromHome(R.id.tv_yuesao, MaternityMatron.class);
        // A location fix fills the address field with the address found for those coordinates.
        locate(a, 39.9960, 116.4800);
        assertEquals("北京市朝阳区阜通东大街6号", text(a, R.id.et_address));
        type(a, R.id.et_userName, "赵女士");
        tap(a, R.id.tv_woman);
        tap(a, R.id.tv_under_thirty);
        confirm(a, R.id.rl_yuchan);
        tap(a, R.id.tv_normal);
        assertEquals(100, release(a, 90));
        Intent it = submit(a);
        assertEquals(4, it.getIntExtra("fromWhere", 0));
        assertEquals(39.9960, it.getDoubleExtra("addresslat", 0), 1e-6);
        assertEquals(116.4800, it.getDoubleExtra("addresslong", 0), 1e-6);
        String order = book(it, "为您匹配到1位阿姨", NurseOrderDetailActivity.class);
        assertTrue(order, order.contains("赵女士 女 北京市朝阳区阜通东大街6号"));
        // The closing quote pins 7000 to the end of the text, so a longer number would not match.
        assertTrue(order, order.contains("级别 普通，年龄要求 30岁以下，费用 7000\""));
        assertTrue(order, order.contains("梁素芬"));
    }

    /** Picks the first hospital once the list has arrived. */
    private static void pickHospital(final Activity a) throws Exception {
        // The hospital list arrives asynchronously, so each poll taps the address row again until
        // a dialog is showing.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                tap(a, R.id.rl_address);
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
    }

    @Test
    public void pregnancyTestBookingWithPickup() throws Exception {
        Activity a = fromHome(R.id.tv_yunjian, PregnancyTestActivity.class);
        pickHospital(a);
        type(a, R.id.et_userName, "孙女士");
        tap(a, R.id.tv_woman);
        confirm(a, R.id.rl_yuchan);
        tap(a, R.id.tv_set_meal);
        tap(a, R.id.tv_need_pick_up);
        type(a, R.id.et_address_second, "北京西站");
        Intent it = submit(a);
        assertEquals(3, it.getIntExtra("fromWhere", 0));
        // The hospital's coordinates travel under yylat, apart from the pickup address.
        assertEquals(39.9127, it.getDoubleExtra("yylat", 0), 1e-6);
        // the pickup coordinates travel as doubles
        assertEquals(39.8949, it.getDoubleExtra("addresslat", 0), 1e-6);
        assertEquals(116.3219, it.getDoubleExtra("addresslong", 0), 1e-6);
        String order = book(it, "为您匹配到5位阿姨", PregnancyTestDetailActivity.class);
        assertTrue(order, order.contains("孕检陪诊：医院 北京协和医院"));
        assertTrue(order, order.contains("次数 套餐，接送 接送，单价 150"));
        assertTrue(order, order.contains("何静"));
    }

    /** The name, sex and date each form asks for besides the address. */
    private static void fill(Activity a) {
        type(a, R.id.et_userName, "周女士");
        tap(a, R.id.tv_woman);
        if (a.findViewById(R.id.rl_yuchan) != null) {
            confirm(a, R.id.rl_yuchan);
        }
    }

    /** An address typed after a fix or a lookup is looked up again; its own coordinates are sent. */
    @Test
    public void editedAddressIsLookedUpAgain() throws Exception {
        Object[][] forms = {{R.id.tv_baomu, NurseActivity.class}, {R.id.tv_yuyingshi, NurseryActivity.class},
                {R.id.tv_yuesao, MaternityMatron.class}};
        for (Object[] form : forms) {
            @SuppressWarnings("unchecked")
            Activity a = fromHome((Integer) form[0], (Class<Activity>) form[1]);
            fill(a);
            // After a fix, typing an address must replace the fix's longitude of 116.4800 with the
            // looked-up 116.4597.
            locate(a, 39.9960, 116.4800);
            type(a, R.id.et_address, "国贸大厦");
            Intent it = submit(a);
            assertEquals(form[1] + " after a fix", 116.4597, it.getDoubleExtra("addresslong", 0), 1e-6);
            // A second typed address is looked up again, not kept from the previous lookup.
            type(a, R.id.et_address, "北京西站");
            it = submit(a);
            assertEquals(form[1] + " after a lookup", 116.3219, it.getDoubleExtra("addresslong", 0), 1e-6);
            assertEquals(39.8949, it.getDoubleExtra("addresslat", 0), 1e-6);
        }
    }

    /** A tap on the location icon fills the address once; a later fix leaves the typed one alone. */
    @Test
    public void oneFixPerLocationTap() throws Exception {
        Object[][] forms = {{R.id.tv_baomu, NurseActivity.class, R.id.img_location, R.id.et_address},
                {R.id.tv_yuyingshi, NurseryActivity.class, R.id.img_location, R.id.et_address},
                {R.id.tv_yuesao, MaternityMatron.class, R.id.img_location, R.id.et_address},
                {R.id.tv_yunjian, PregnancyTestActivity.class, R.id.img_location_second, R.id.et_address_second}};
        for (Object[] form : forms) {
            @SuppressWarnings("unchecked")
            Activity a = fromHome((Integer) form[0], (Class<Activity>) form[1]);
            // On the pregnancy form, pickup is chosen first so that its second address field is in
            // use.
            if (a.findViewById(R.id.tv_need_pick_up) != null) {
                tap(a, R.id.tv_need_pick_up);
            }
            int icon = (Integer) form[2], field = (Integer) form[3];
            tap(a, icon);
            // The fix fills the field because the icon was just tapped. The next fix, with no new
            // tap, leaves the typed 国贸大厦 alone. A fresh tap lets the following fix overwrite it.
            fix(a, 39.9960, 116.4800);
            assertEquals("北京市朝阳区阜通东大街6号", text(a, field));
            type(a, field, "国贸大厦");
            fix(a, 39.8949, 116.3219);
            assertEquals(form[1].toString(), "国贸大厦", text(a, field));
            tap(a, icon);
            fix(a, 39.8949, 116.3219);
            assertEquals("北京市丰台区莲花池东路118号", text(a, field));
        }
    }

    /** Clearing every service sends none, by either route (lookup, then kept coordinates). */
    @Test
    public void nurseWithNoServiceSendsNone() throws Exception {
        Activity a = fromHome(R.id.tv_baomu, NurseActivity.class);
        type(a, R.id.et_address, "天安门");
        fill(a);
        // Cooking starts chosen, so tapping it leaves no service, which is sent as "-1". Housework
        // alone sends "2", and tapping it again returns to "-1".
        tap(a, R.id.tv_cooking);
        assertEquals("-1", submit(a).getStringExtra("serviceclass"));
        tap(a, R.id.tv_do_housework);
        assertEquals("2", submit(a).getStringExtra("serviceclass"));
        tap(a, R.id.tv_do_housework);
        assertEquals("-1", submit(a).getStringExtra("serviceclass"));
    }

    /**
     * Per level: release point and price (-1: just chosen, the lowest stop); a tap on the chosen
     * level keeps the last stop and its price.
     */
    @Test
    public void seekBarPriceStopsPerLevel() throws Exception {
        // Each level row holds the level's view id followed by pairs of release point and expected
        // onecost. For example, the nurse's gold medal sends 4000 unreleased, 4000 at 15 and 4600
        // at 40.
        Object[][] forms = {
                {R.id.tv_baomu, NurseActivity.class, new int[][]{
                        {R.id.tv_gold_medal, -1, 4000, 15, 4000, 40, 4600, 60, 4800, 82, 5000},
                        {R.id.tv_contributing, -1, 3800, 12, 3900, 50, 4000, 70, 4200, 87, 5400},
                        {R.id.tv_normal, 9, 3000, 10, 3200, 45, 3400, 50, 3500, 89, 3600, 90, 3700}}},
                {R.id.tv_yuyingshi, NurseryActivity.class, new int[][]{
                        {R.id.tv_gold_medal, -1, 6300, 25, 6500, 75, 6800},
                        {R.id.tv_contributing, 24, 5200, 74, 5500, 100, 5800},
                        {R.id.tv_normal, -1, 4000, 16, 4200, 50, 4500, 82, 5000}}},
                {R.id.tv_yuesao, MaternityMatron.class, new int[][]{
                        {R.id.tv_gold_medal, -1, 10000, 50, 12000, 75, 15000},
                        {R.id.tv_contributing, -1, 8000, 25, 8500, 99, 9000},
                        {R.id.tv_normal, 0, 6000, 74, 6500}}}};
        for (Object[] form : forms) {
            @SuppressWarnings("unchecked")
            Activity a = fromHome((Integer) form[0], (Class<Activity>) form[1]);
            locate(a, 39.9087, 116.3975);
            fill(a);
            for (int[] level : (int[][]) form[2]) {
                tap(a, level[0]);
                for (int i = 1; i < level.length; i += 2) {
                    // A negative point skips the drag, so the price is the level's lowest stop
                    // right after it is chosen.
                    if (level[i] >= 0) {
                        release(a, level[i]);
                    }
                    tap(a, R.id.tv_matching);
                    // getNextStartedActivity removes the intent it returns, so each submit is read
                    // exactly once.
                    Intent it = shadowOf(a).getNextStartedActivity();
                    assertEquals(form[1] + " " + level[i], String.valueOf(level[i + 1]), it.getStringExtra("onecost"));
                }
                // Tapping the chosen level again keeps the last stop. For the nurse's gold medal,
                // that means 5000 is sent again.
                tap(a, level[0], R.id.tv_matching);
                assertEquals(form[1] + " again", String.valueOf(level[level.length - 1]),
                        shadowOf(a).getNextStartedActivity().getStringExtra("onecost"));
            }
        }
    }

    /** 单次/套餐 × 不接送/接送: the labels under the bar and the price sent (接送 needs an address). */
    @Test
    public void pregnancyTestFourPrices() throws Exception {
        Activity a = fromHome(R.id.tv_yunjian, PregnancyTestActivity.class);
        pickHospital(a);
        type(a, R.id.et_userName, "孙女士");
        confirm(a, R.id.rl_yuchan);
        Object[][] cases = {
                {R.id.tv_once, R.id.tv_need_not_pick_up, "60元/次", "180元/次", "60"},
                {R.id.tv_once, R.id.tv_need_pick_up, "60元/次", "180元/次+打车费", "180"},
                {R.id.tv_set_meal, R.id.tv_need_not_pick_up, "50元/次", "150元/次", "50"},
                {R.id.tv_set_meal, R.id.tv_need_pick_up, "50元/次", "150元/次+打车费", "150"}};
        for (Object[] c : cases) {
            // Pickup is set before the frequency, so both labels reflect the pair. A single visit
            // shows 60 and 180, and a set meal shows 50 and 150.
            tap(a, (Integer) c[1]);
            tap(a, (Integer) c[0]);
            assertEquals(c[2], text(a, R.id.tv_price_start));
            assertEquals(c[3], text(a, R.id.tv_price_end));
            // With pickup chosen, an empty address and an address that cannot be found are both
            // refused before a valid one is entered.
            if ((Integer) c[1] == R.id.tv_need_pick_up) {
                type(a, R.id.et_address_second, "");
                refused(a, "请输入接送地址");
                type(a, R.id.et_address_second, "火星");
                refused(a, "输入的接送地址有误，请重新输入");
                type(a, R.id.et_address_second, "天安门");
            }
            // Without pickup the lower price is sent, and with pickup the higher one, for example
            // 180 for a single visit.
            assertEquals(c[4], submit(a).getStringExtra("onecost"));
        }
    }

    /** An empty form names its first missing field; the fields are checked in order. */
    @Test
    public void emptyFormsToastsAndUnknownAddress() throws Exception {
        // The third entry of each row is the toast that follows once the address and name are
        // given.
        Object[][] forms = {
                {R.id.tv_baomu, NurseActivity.class, "请选择性别"},
                {R.id.tv_yuyingshi, NurseryActivity.class, "请选择服务时间"},
                {R.id.tv_yuesao, MaternityMatron.class, "请选择预产期"}};
        for (Object[] form : forms) {
            @SuppressWarnings("unchecked")
            Activity a = fromHome((Integer) form[0], (Class<Activity>) form[1]);
            refused(a, "请输入地址");
            // 火星 passes the empty check. Its failed lookup is reported only after the other fields
            // are valid, as the nurse form below shows.
            type(a, R.id.et_address, "火星");
            refused(a, "请输入您的姓名");
            type(a, R.id.et_userName, "钱女士");
            refused(a, (String) form[2]);
        }
        Activity nurse = fromHome(R.id.tv_baomu, NurseActivity.class);
        type(nurse, R.id.et_address, "火星");
        type(nurse, R.id.et_userName, "钱女士");
        tap(nurse, R.id.tv_men);
        refused(nurse, "输入的地址未查询到，请重新输入");
        Activity test = fromHome(R.id.tv_yunjian, PregnancyTestActivity.class);
        // The pregnancy form asks for a hospital first.
        refused(test, "请选择医院");
    }
}
