/*
 * Tests MainActivity's manager tab against the seeded backend: the order list and its kind menu,
 * an order's records and appeals, booking an interview from an order, AppointmentActivity's
 * booking rules, and the contract list with its detail screen. Fragments are located by class with
 * find, and list contents arrive over HTTP, so each check first waits with waitUntil on a row
 * count. bookNanny posts straight to the backend to add an order that the list and rule tests then
 * expect.
 */
package com.peldenia.anaunt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.DataSetObserver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peldenia.anaunt.AppTestCase;
import com.peldenia.anaunt.R;
import com.peldenia.anaunt.activity.AppointmentActivity;
import com.peldenia.anaunt.activity.MainActivity;
import com.peldenia.anaunt.activity.MainActivityTest;
import com.peldenia.anaunt.activity.OperatingRecordActivity;
import com.peldenia.anaunt.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

/** The manager tab: orders, their records and appointments, contracts. */
public class ManagerTest extends AppTestCase {

    private ManagerFragment openManagerTab() {
        MainActivity main = MainActivityTest.start();
        // Tapping the tab's layout switches MainActivity to the manager tab.
        tap(main, R.id.layout_manager);
        return find(main, ManagerFragment.class);
    }

    /**
     * Searches top-level fragments and one level of their children; the first match by class wins,
     * and the test fails if none matches.
     */
    private static <T extends Fragment> T find(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(c)) {
                    return type.cast(c);
                }
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static ListView list(Fragment page) {
        return (ListView) page.getView().findViewById(R.id.listView);
    }

    /**
     * True once the adapter holds exactly n rows, for use with waitUntil.
     */
    private static Callable<Boolean> rows(final AdapterView<?> list, final int n) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == n;
            }
        };
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A booking made elsewhere in the app: the server creates a 保姆 order; returns its id. */
    private String bookNanny() throws Exception {
        // Reads orderid from the JSON reply, so callers can address the new order.
        return post("/yoohoo/data/employeConsultant", "type=6&userid=1&checkType=1&employeid=-1", JsonObject.class)
                .get("orderid").getAsString();
    }

    /** Picks an order kind from the menu and waits for the list's answer to it: n rows. */
    private static void showKind(ManagerFragment m, int entry, final ListView orders, final int n) throws Exception {
        // a wait on the count alone ends at once when the last kind had as many rows, and the old
        // answer may then come after the new one
        final boolean[] answered = {false};
        // Records that the adapter was notified after the menu pick, so a stale count cannot end
        // the wait.
        DataSetObserver observer = new DataSetObserver() {
            public void onChanged() {
                answered[0] = true;
            }
        };
        // Registered before the click so no notification is missed.
        orders.getAdapter().registerDataSetObserver(observer);
        click(m.getView().findViewById(R.id.rl_arrow));
        popupItem(entry);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return answered[0] && orders.getAdapter().getCount() == n;
            }
        });
        // Removed so the next pick starts with a fresh flag.
        orders.getAdapter().unregisterDataSetObserver(observer);
    }

    private static void pickDateAndBook(AppointmentActivity a) {
        // confirm opens the date dialog and accepts it, then 预约 is tapped.
        confirm(a, R.id.rl_select_time);
        tap(a, R.id.tv_yuyue);
    }

    @Test
    public void managerTabAsksToLogIn() {
        // No logIn here, so the tab answers with 请登录.
        openManagerTab();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ordersOfEachKindIncludingANewBooking() throws Exception {
        logIn();
        ManagerFragment m = openManagerTab();
        ListView orders = list(find(m.getActivity(), OrderFragment.class));
        // One seeded 月嫂 order is expected at first.
        waitUntil(rows(orders, 1));
        View row = orders.getAdapter().getView(0, null, orders);
        assertEquals("订单号JZ201806150001", text(row, R.id.tv_order_num));
        assertEquals("月嫂", text(row, R.id.tv_service_type));
        assertEquals("3", text(row, R.id.tv_notice_num));

        // Adds a 保姆 order before the kinds are switched, so 家政 shows 2 rows while 商城 and 学院 show
        // none.
        bookNanny();
        int[] entries = {R.id.tv_mall, R.id.tv_college, R.id.tv_home};
        String[] labels = {"商城", "学院", "家政"};
        int[] counts = {0, 0, 2};
        for (int i = 0; i < entries.length; i++) {
            showKind(m, entries[i], orders, counts[i]);
            assertEquals(labels[i], text(m.getView(), R.id.tv_order));
        }
        // A set checks both types whatever their order.
        Set<String> types = new HashSet<String>();
        for (int i = 0; i < 2; i++) {
            types.add(text(orders.getAdapter().getView(i, null, orders), R.id.tv_service_type));
        }
        assertTrue(types.toString(), types.contains("保姆") && types.contains("月嫂"));
    }

    @Test
    public void orderRecordsAndAnInterviewBooking() throws Exception {
        logIn();
        ManagerFragment m = openManagerTab();
        ListView orders = list(find(m.getActivity(), OrderFragment.class));
        waitUntil(rows(orders, 1));
        View row = orders.getAdapter().getView(0, null, orders);

        // The notice area of the order row opens its operation records.
        click(row.findViewById(R.id.rl_notice));
        OperatingRecordActivity record = opened(m.getActivity(), OperatingRecordActivity.class);
        waitUntil(rows(list(find(record, NoticeFragment.class)), 3));
        ListView appeals = list(find(record, AppealFragment.class));
        // The appeal list loads separately and must reach its 2 rows before one is read.
        waitUntil(rows(appeals, 2));
        View appeal = appeals.getAdapter().getView(1, null, appeals);
        assertEquals("合同号JZ201806150001", text(appeal, R.id.tv_contract_num));
        assertEquals("王芳", text(appeal, R.id.tv_customer_name));
        assertEquals("13910000402", text(appeal, R.id.tv_tel));
        assertEquals("服务时间", text(appeal, R.id.tv_type));
        assertEquals("2018-06-20 08:45:00", text(appeal, R.id.tv_time));
        assertEquals("阿姨上户时间比约定晚了半天，请核实。", text(appeal, R.id.tv_content));
        // a tapped status stays with its own row when the row view is reused
        for (ListView records : new ListView[] {list(find(record, NoticeFragment.class)), appeals}) {
            View first = records.getAdapter().getView(0, null, records);
            click(first.findViewById(R.id.tv_status));
            // Reusing row 0's view for position 1 must not carry the selection over, while row 0
            // keeps it.
            assertFalse(records.getAdapter().getView(1, first, records).findViewById(R.id.tv_status).isSelected());
            assertTrue(records.getAdapter().getView(0, first, records).findViewById(R.id.tv_status).isSelected());
        }
        // Switching to the appeal tab moves the indicator from v1 to v2.
        tap(record, R.id.rl_appeal);
        assertEquals(View.VISIBLE, record.findViewById(R.id.v2).getVisibility());
        assertEquals(View.INVISIBLE, record.findViewById(R.id.v1).getVisibility());

        // status → order menu → 预约
        click(row.findViewById(R.id.tv_status));
        // The order menu from the status opens AppointmentActivity for this order.
        popupItem(R.id.tv_yuyue);
        final AppointmentActivity a = opened(m.getActivity(), AppointmentActivity.class);
        waitUntil(rows((AdapterView<?>) a.findViewById(R.id.gridView), 2));
        assertEquals("JZ201806150001", text(a, R.id.tv_order_num));
        pickDateAndBook(a);
        // The booking reply comes over HTTP, so the wait is for the activity to finish.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return a.isFinishing();
            }
        });
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());

        click(row.findViewById(R.id.rl_notice));
        record = opened(m.getActivity(), OperatingRecordActivity.class);
        // The booking adds one record, so the notices grow from 3 to 4.
        waitUntil(rows(list(find(record, NoticeFragment.class)), 4));
    }

    @Test
    public void appointmentRules() throws Exception {
        logIn();
        String nannyOrder = bookNanny();
        // Rows are order id, service type and expected toast; order 1 is the seeded 月嫂 order.
        String[][] cases = {{"1", "月嫂", "月嫂不提供试工"}, {nannyOrder, "保姆", "该订单还未支付，暂不能预约试工"}};
        for (String[] c : cases) {
            Intent intent = new Intent().putExtra("orderId", c[0]).putExtra("serviceType", c[1]);
            final AppointmentActivity a = Robolectric.buildActivity(AppointmentActivity.class, intent).setup().get();
            // Waits until the order has loaded and its number is shown.
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return text(a, R.id.tv_order_num).length() > 0;
                }
            });
            // Booking without a chosen time only toasts.
            tap(a, R.id.tv_yuyue);
            assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
            // With trial and a date chosen, each case is refused with its own toast.
            tap(a, R.id.tv_trial);
            pickDateAndBook(a);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void contractsAndAContractsDetail() throws Exception {
        logIn();
        ManagerFragment m = openManagerTab();
        // Switches to the contract tab, moving the indicator to v2.
        click(m.getView().findViewById(R.id.rl_contract));
        assertEquals(View.VISIBLE, m.getView().findViewById(R.id.v2).getVisibility());
        assertEquals(View.INVISIBLE, m.getView().findViewById(R.id.v1).getVisibility());
        ListView contracts = list(find(m.getActivity(), ContractFragment.class));
        waitUntil(rows(contracts, 1));
        View row = contracts.getAdapter().getView(0, null, contracts);
        assertEquals("合同号HT201806180001", text(row, R.id.tv_contract_num));

        // A tap on row 0 opens the detail screen filled from that contract.
        contracts.performItemClick(row, 0, 0);
        OrderDetailActivity detail = opened(m.getActivity(), OrderDetailActivity.class);
        assertEquals("HT201806180001", text(detail, R.id.tv_contract_num));
        assertEquals("黄美玲", text(detail, R.id.tv_aunt_name));
        assertEquals("月嫂", text(detail, R.id.tv_service_type));
    }
}
