/*
 * Robolectric tests of the aunt browsing flow: reaching NurserySortActivity from the home grid or
 * the quick-order popup, sorting and filtering its list, limiting how many aunts can be picked,
 * and turning a consult or a booking into an order the server has stored. The helpers at the top
 * build or reach a sort list, force its ListView to lay out so that rows exist as children, and
 * read names and selection marks from those rows. awaitNames and awaitCount poll through waitUntil
 * because the list fills asynchronously. Orders leave through the Intent started for
 * NurseOrderDetailActivity, and stored() fetches the same order back from the server for
 * comparison.
 */
package com.peldenia.anaunt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.peldenia.anaunt.AppTestCase;
import com.peldenia.anaunt.R;
import com.peldenia.anaunt.bean.MaternityCheckItem;
import com.peldenia.anaunt.bean.MaternityMatronCheck;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class BrowseTest extends AppTestCase {

    /** The matching screen, after its 2 s, hands over to the sort list and closes. */
    private static NurserySortActivity afterMatching(Activity from) throws Exception {
        AllAuntMatchingActivity matching = opened(from, AllAuntMatchingActivity.class);
        // Advancing the main looper by two seconds runs the matching screen's delayed hand-over.
        // Without it, matching would still be open and no sort list would have been started.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(matching.isFinishing());
        return opened(matching, NurserySortActivity.class);
    }

    /** The sort list from its intent. */
    private static NurserySortActivity sortList(int fromWhere, String type) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NurserySortActivity.class)
                .putExtra("fromWhere", fromWhere).putExtra("type", type);
        // setup() runs create through resume, so the list starts loading as soon as the activity
        // is returned.
        return Robolectric.buildActivity(NurserySortActivity.class, i).setup().get();
    }

    /** An empty answer sends the consult check, which opens its order. */
    private static void consulted(NurserySortActivity sort) throws Exception {
        Intent order = started(sort, NurseOrderDetailActivity.class);
        // A consult order carries fromWhere 21, while a booking from the same list carries 20, as
        // consultAndBookReachTheStoredOrder checks.
        assertEquals(21, order.getIntExtra("fromWhere", 0));
        assertEquals("400-600-8800", check(order).getTelephone());
    }

    private static MaternityMatronCheck check(Intent order) {
        // The whole check travels as a Serializable extra under "maternityCheck", and the cast
        // fails if that key holds another type.
        return (MaternityMatronCheck) order.getSerializableExtra("maternityCheck");
    }

    /** The list, laid out afresh so its rows show the adapter's current state. */
    private static ListView list(Activity sort) {
        ListView lv = (ListView) sort.findViewById(R.id.listView);
        // Robolectric does not lay views out by itself. Measuring at exactly 480 by 5000 pixels
        // and calling layout makes the ListView create child rows, so getChildAt and the name
        // reads below see the adapter's current data.
        lv.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(5000, MeasureSpec.EXACTLY));
        lv.layout(0, 0, 480, 5000);
        return lv;
    }

    private static View row(Activity sort, int i) {
        // This is a child index. It matches the adapter position because nothing in these tests
        // scrolls the list.
        return list(sort).getChildAt(i);
    }

    private static List<String> names(Activity sort) {
        List<String> names = new ArrayList<String>();
        ListView lv = list(sort);
        // Only laid-out children are read, so a row below the 5000-pixel height would be missing
        // from the result.
        for (int i = 0; i < lv.getChildCount(); i++) {
            names.add(((TextView) lv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** Waits for the list to show these names; lays it out (and so loads images) only after new data. */
    private static void awaitNames(final Activity sort, String... expected) throws Exception {
        final List<String> want = Arrays.asList(expected);
        // The flag starts true so that the first poll reads the rows even if the data arrived
        // before the observer was registered. A one-element array lets the anonymous observer
        // write to it.
        final boolean[] changed = {true};
        DataSetObserver observer = new DataSetObserver() {
            public void onChanged() {
                changed[0] = true;
            }
        };
        ListAdapter adapter = ((ListView) sort.findViewById(R.id.listView)).getAdapter();
        adapter.registerDataSetObserver(observer);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The flag is cleared on each poll, and && short-circuits, so names() and its
                // layout run only after a fresh onChanged. Between changes a poll returns false
                // without touching the list.
                boolean check = changed[0];
                changed[0] = false;
                return check && want.equals(names(sort));
            }
        });
        adapter.unregisterDataSetObserver(observer);
    }

    private static View pick(Activity sort, int i) {
        View select = row(sort, i).findViewById(R.id.img_person_select);
        click(select);
        return select;
    }

    private static boolean picked(Activity sort, int i) {
        // Selection is read from the icon's selected state as the row shows it, not from the
        // adapter.
        return row(sort, i).findViewById(R.id.img_person_select).isSelected();
    }

    private static List<String> ids(MaternityMatronCheck check) {
        List<String> ids = new ArrayList<String>();
        // There is one item per aunt in the order, and the ids keep that order. Callers use
        // containsAll plus size where the order of picks is not fixed.
        for (MaternityCheckItem item : check.getRescnt().getList()) {
            ids.add(item.getId());
        }
        return ids;
    }

    /** The order as the server keeps it (service/data/operationorder, operationtype 1). */
    private static MaternityMatronCheck stored(String orderid) throws Exception {
        // The server is asked for the order with the given orderid and operationtype=1, and the
        // answer is parsed into a MaternityMatronCheck.
        return post("/service/data/operationorder", "orderid=" + orderid + "&operationtype=1", MaternityMatronCheck.class);
    }

    @Test
    public void homeAllAuntsOpensTheServiceList() throws Exception {
        logIn();
        MainActivity main = MainActivityTest.start();
        tap(main, R.id.tv_allaunt);
        AllAuntActivity all = opened(main, AllAuntActivity.class);
        GridView grid = (GridView) all.findViewById(R.id.gv_allaunt);
        // The all-aunts grid shows seven entries. Position 1 leads to type 月嫂 with fromWhere 4, as
        // asserted after matching.
        assertEquals(7, grid.getCount());
        clickRow(all, R.id.gv_allaunt, 1);
        NurserySortActivity sort = afterMatching(all);
        assertEquals(4, sort.getIntent().getIntExtra("fromWhere", 0));
        assertEquals("月嫂", sort.getIntent().getStringExtra("type"));
        // The title shows the type carried in the intent.
        assertEquals("月嫂", text(sort, R.id.tv_name));
        awaitNames(sort, "林凤英", "黄美玲", "杨翠萍", "罗晓红", "梁素芬");
        // a list with aunts asks for no consultant
        assertNull(shadowOf(sort).getNextStartedActivity());
    }

    @Test
    public void quickOrderTogglesAndOpensMatching() throws Exception {
        logIn();
        MainActivity main = MainActivityTest.start();
        tap(main, R.id.center_btn);
        popupItem(R.id.tv_order);
        QuickOrderActivity quick = opened(main, QuickOrderActivity.class);
        View men = quick.findViewById(R.id.tv_men);
        View woman = quick.findViewById(R.id.tv_woman);
        click(men);
        assertTrue(men.isSelected());
        // The sex choice is exclusive: selecting woman clears men.
        click(woman);
        assertTrue(woman.isSelected());
        assertFalse(men.isSelected());
        // Position 4 of the quick-order grid leads to type 包月钟点工 with fromWhere 6.
        clickRow(quick, R.id.gv_allaunt, 4);
        NurserySortActivity sort = afterMatching(quick);
        assertEquals(6, sort.getIntent().getIntExtra("fromWhere", 0));
        assertEquals("包月钟点工", text(sort, R.id.tv_name));
        awaitNames(sort, "谢凤琴", "邓桂英", "彭小红", "曾丽");
    }

    @Test
    public void listSortsAndFiltersAsAsked() throws Exception {
        logIn();
        NurserySortActivity sort = sortList(1, "保姆");
        awaitNames(sort, "张秀兰", "刘桂芳", "王春梅", "陈玉华", "赵小燕");
        tap(sort, R.id.rl_arrow_degree);
        // Choosing 价格 as the sort field renames the order label and reorders the list by price.
        // The contract arrow then flips the direction to low-to-high.
        popupItem(R.id.tv_price);
        assertEquals("价格", text(sort, R.id.tv_order));
        awaitNames(sort, "张秀兰", "王春梅", "刘桂芳", "陈玉华", "赵小燕");
        tap(sort, R.id.rl_arrow_contract);
        popupItem(R.id.tv_sort_low_high);
        awaitNames(sort, "赵小燕", "陈玉华", "刘桂芳", "王春梅", "张秀兰");
        // filter drawer: 30-40 years and 3000-3600 yuan
        tap(sort, R.id.tv_open_menu);
        // A chosen age range turns its label green.
        tap(sort, R.id.tv_thirty_fourty);
        assertEquals(sort.getResources().getColor(R.color.green),
                ((TextView) sort.findViewById(R.id.tv_thirty_fourty)).getCurrentTextColor());
        type(sort, R.id.et_price_start, "3000");
        type(sort, R.id.et_price_end, "3600");
        tap(sort, R.id.tv_ok);
        // Only one aunt is both 30 to 40 years old and priced between 3000 and 3600.
        awaitNames(sort, "陈玉华");
        // a new sort field drops the filters and keeps the direction
        tap(sort, R.id.rl_arrow_degree);
        popupItem(R.id.tv_age);
        // Age is now the field, in the same low-to-high direction. The five aunts return because
        // the filters were dropped.
        awaitNames(sort, "赵小燕", "陈玉华", "刘桂芳", "张秀兰", "王春梅");
        // nobody within the price: a consultant instead
        tap(sort, R.id.tv_open_menu);
        type(sort, R.id.et_price_start, "1");
        type(sort, R.id.et_price_end, "2");
        tap(sort, R.id.tv_ok);
        // A price range of 1 to 2 matches nobody, so the list sends a consult order instead.
        consulted(sort);
    }

    @Test
    public void leavingMatchingEarlyOpensNothing() {
        // The matching screen is built directly with the same extras that the home grid sends for
        // 月嫂.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AllAuntMatchingActivity.class)
                .putExtra("fromWhere", 4).putExtra("type", "月嫂");
        ActivityController<AllAuntMatchingActivity> matching =
                Robolectric.buildActivity(AllAuntMatchingActivity.class, i).setup();
        // One second passes, less than the two seconds that the hand-over waits.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        matching.pause().stop().destroy();
        // Two more seconds would cover the delay. The assertion below shows that the pending
        // hand-over starts nothing once the screen is destroyed.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(matching.get()).getNextStartedActivity());
    }

    @Test
    public void drawerAppliesOnlyWhatItShows() throws Exception {
        logIn();
        NurserySortActivity sort = sortList(1, "保姆");
        awaitNames(sort, "张秀兰", "刘桂芳", "王春梅", "陈玉华", "赵小燕");
        // an age picked and picked again is no filter
        tap(sort, R.id.tv_open_menu, R.id.tv_under_thirty, R.id.tv_under_thirty);
        type(sort, R.id.et_price_start, "2500");
        type(sort, R.id.et_price_end, "3600");
        tap(sort, R.id.tv_ok);
        awaitNames(sort, "陈玉华", "赵小燕");
        // emptied price fields are no filter either
        tap(sort, R.id.tv_open_menu, R.id.tv_over_fourty);
        type(sort, R.id.et_price_start, "");
        type(sort, R.id.et_price_end, "");
        tap(sort, R.id.tv_ok);
        awaitNames(sort, "张秀兰", "王春梅");
    }

    @Test
    public void selectionLimits() throws Exception {
        logIn();
        // Each row gives fromWhere, type and the expected count. For these two types only one aunt
        // can be marked: picking row 1 moves the mark off row 0, and picking row 1 again clears
        // it.
        for (Object[] single : new Object[][] {{3, "孕检陪诊", 5}, {5, "催乳师", 4}}) {
            NurserySortActivity sort = sortList((Integer) single[0], (String) single[1]);
            awaitCount(sort, (Integer) single[2]);
            // With nothing marked the button reads 咨询顾问; with a mark it reads 立即预约.
            assertEquals("咨询顾问", text(sort, R.id.tv_matching));
            pick(sort, 0);
            pick(sort, 1);
            assertFalse(picked(sort, 0));
            assertTrue(picked(sort, 1));
            assertEquals("立即预约", text(sort, R.id.tv_matching));
            pick(sort, 1);
            assertFalse(picked(sort, 1));
            assertEquals("咨询顾问", text(sort, R.id.tv_matching));
        }
        // Type 保姆 allows two marks, so a third pick is refused with a toast and leaves rows 0 and
        // 1 marked.
        NurserySortActivity sort = sortList(1, "保姆");
        awaitCount(sort, 5);
        pick(sort, 0);
        pick(sort, 1);
        // The reset ensures that the toast read below comes from the third pick.
        ShadowToast.reset();
        pick(sort, 2);
        assertEquals("最多只能选择2个阿姨", ShadowToast.getTextOfLatestToast());
        assertTrue(picked(sort, 0) && picked(sort, 1));
        assertFalse(picked(sort, 2));
        // 立即预约 books the two marked aunts, not the refused one
        tap(sort, R.id.tv_matching);
        List<String> booked = ids(check(started(sort, NurseOrderDetailActivity.class)));
        // Rows 0 and 1 hold aunts 101 and 102 in this data.
        assertTrue(booked.containsAll(Arrays.asList("101", "102")) && booked.size() == 2);
    }

    private static void awaitCount(final Activity sort, final int n) throws Exception {
        // This polls the adapter count rather than the laid-out rows, so no layout happens while
        // waiting.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ((ListView) sort.findViewById(R.id.listView)).getCount() == n;
            }
        });
    }

    @Test
    public void detailChoiceSelectsTheRow() throws Exception {
        logIn();
        NurserySortActivity sort = sortList(1, "保姆");
        awaitNames(sort, "张秀兰", "刘桂芳", "王春梅", "陈玉华", "赵小燕");
        // The detail link of row 2 opens AuntDetailActivity with that aunt's id, 103.
        click(row(sort, 2).findViewById(R.id.ll_detail));
        Intent request = started(sort, AuntDetailActivity.class);
        assertEquals("103", request.getStringExtra("id"));
        // Robolectric does not launch started activities, so the detail screen is built from the
        // captured intent.
        AuntDetailActivity detail = Robolectric.buildActivity(AuntDetailActivity.class, request).setup().get();
        assertEquals("王春梅", text(detail, R.id.tv_name));
        assertEquals("好帮手家政", text(detail, R.id.tv_company));
        // 选择 finishes the detail screen with result code 100.
        tap(detail, R.id.tv_choose);
        assertTrue(detail.isFinishing());
        assertEquals(100, shadowOf(detail).getResultCode());
        // The result is handed back to the sort list as if the system had delivered it. The list
        // then marks row 2 alone and switches its button text.
        shadowOf(sort).receiveResult(request, 100, shadowOf(detail).getResultIntent());
        assertTrue(picked(sort, 2));
        assertFalse(picked(sort, 0));
        assertEquals("立即预约", text(sort, R.id.tv_matching));
    }

    @Test
    public void consultAndBookReachTheStoredOrder() throws Exception {
        logIn();
        NurserySortActivity sort = sortList(1, "保姆");
        awaitCount(sort, 5);
        // The list is laid out before the tap so that its rows exist.
        row(sort, 0);
        // With nothing marked, the button sends a consult order with fromWhere 21 that holds the
        // first three aunts, 101, 102 and 103.
        tap(sort, R.id.tv_matching);
        Intent consult = started(sort, NurseOrderDetailActivity.class);
        assertEquals(21, consult.getIntExtra("fromWhere", 0));
        MaternityMatronCheck check = check(consult);
        assertEquals(Arrays.asList("101", "102", "103"), ids(check));
        // The server keeps the order under the same order number.
        assertEquals(check.getOrderno(), stored(check.getOrderid()).getOrderno());

        // Marking rows 1 and 4 books aunts 102 and 104 as a fromWhere 20 order.
        pick(sort, 1);
        pick(sort, 4);
        tap(sort, R.id.tv_matching);
        Intent booked = started(sort, NurseOrderDetailActivity.class);
        assertEquals(20, booked.getIntExtra("fromWhere", 0));
        check = check(booked);
        List<String> chosen = ids(check);
        assertTrue(chosen.containsAll(Arrays.asList("102", "104")) && chosen.size() == 2);
        MaternityMatronCheck stored = stored(check.getOrderid());
        assertEquals(check.getOrderno(), stored.getOrderno());
        // The stored order lists the same aunts in the same order as the intent.
        assertEquals(chosen, ids(stored));
        // Nothing else was started after the two order screens.
        assertNull(shadowOf(sort).getNextStartedActivity());
    }
}
