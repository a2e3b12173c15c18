/*
 * Drives the booking screens that follow matching with real backend replies. recommend() posts the
 * matching form itself and opens the recommendation screen with the extras MatchingActivity would
 * pass. tapAndOpen() taps a button, checks the fromWhere code the next intent carries, and builds
 * that screen from the intent. Rows are read by asking the list's adapter for fresh views, and
 * picked() reports a row's selection state. The matching helpers cover the screen's two-second
 * delay, leaving early and the two failure replies.
 */
package com.peldenia.anaunt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.peldenia.anaunt.AppTestCase;
import com.peldenia.anaunt.R;
import com.peldenia.anaunt.adapter.RecommendAdapter;
import com.peldenia.anaunt.adapter.SelectSignAdapter;
import com.peldenia.anaunt.bean.ContractBean;
import com.peldenia.anaunt.bean.ContractListBean;
import com.peldenia.anaunt.bean.MaternityMatronCheck;
import com.peldenia.anaunt.bean.PregnacyMatchingListBean;
import com.peldenia.anaunt.utils.Utils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Matching and what follows it: recommendation, the service's check, order detail and signing, amount, pay method. */
public class BookingFlowTest extends AppTestCase {

    /** Posts the form to app/data/list and opens AppointmentRecommendActivity as MatchingActivity does. */
    private AppointmentRecommendActivity recommend(int fromWhere, String list, String onecost, String frequency) throws Exception {
        // Logs in so userid=1 belongs to a real account. The same value feeds both frequency and
        // diagnosisnum.
        logIn();
        PregnacyMatchingListBean bean = post("/app/data/" + list,
                "userid=1&onecost=" + onecost + "&frequency=" + frequency + "&diagnosisnum=" + frequency,
                PregnacyMatchingListBean.class);
        Intent it = new Intent();
        it.putExtra("pregnacyList", (Serializable) bean.getRescnt().getList());
        it.putExtra("orderid", bean.getOrderId());
        it.putExtra("fromWhere", fromWhere);
        // Only fromWhere 3 and 5 pass frequency and cost on, because their detail screens compute
        // an amount from them.
        if (fromWhere == 3 || fromWhere == 5) {
            it.putExtra("frequency", frequency);
            it.putExtra("onecost", onecost);
        }
        return Robolectric.buildActivity(AppointmentRecommendActivity.class, it).setup().get();
    }

    private static View row(Activity a, int i) {
        ListView lv = (ListView) a.findViewById(R.id.lv_list);
        // A null convertView builds a new row each call, so each row view reflects the adapter's
        // current data and carries its listeners.
        return lv.getAdapter().getView(i, null, lv);
    }

    private static boolean picked(Activity a, int i) {
        return row(a, i).findViewById(R.id.img_person_select).isSelected();
    }

    /** Taps id and waits for the screen it starts (after a server reply). */
    private static <T extends Activity> T tapAndOpen(Activity a, int id, Class<T> cls, int fromWhere) throws Exception {
        tap(a, id);
        Intent next = started(a, cls);
        // A fromWhere of 0 skips the check, for screens whose intent carries no such code.
        if (fromWhere != 0) {
            assertEquals(fromWhere, next.getIntExtra("fromWhere", 0));
        }
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** MatchingActivity as the 孕检陪诊 form opens it. */
    private ActivityController<MatchingActivity> matching() {
        logIn();
        Intent it = new Intent(RuntimeEnvironment.getApplication(), MatchingActivity.class)
                .putExtra("fromWhere", 3).putExtra("onecost", "50").putExtra("diagnosisnum", "2");
        return Robolectric.buildActivity(MatchingActivity.class, it).setup();
    }

    /** After its 2 s, matching closes with this toast and opens nothing. */
    private void matchingRefused(String toast) throws Exception {
        final MatchingActivity m = matching().get();
        // Advances the main looper past the two-second delay that starts the match request. The
        // reply then arrives on another thread, hence the polling that follows.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return m.isFinishing();
            }
        });
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(m).getNextStartedActivity());
    }

    @Test
    public void matchingLeftWithinTwoSecondsOpensNothing() throws Exception {
        ActivityController<MatchingActivity> m = matching();
        // Leaving at the one-second mark means the delayed request must never be sent.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        m.pause().stop().destroy();
        // Passes the two-second mark, so a timer the destroyed screen did not cancel would fire
        // here.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // time enough for a match reply, had a request gone out
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNull(shadowOf(m.get()).getNextStartedActivity());
    }

    @Test
    public void matchingFailuresAreShown() throws Exception {
        // Pointing requests at a path the backend does not serve makes the match request fail.
        Utils.SERVER += "/missing";
        matchingRefused("匹配失败，请稍后再试");

        final byte[] reply = "{\"rescode\":1,\"rescnt\":\"暂无可匹配的阿姨\"}".getBytes("UTF-8");
        // Port 0 lets the system pick a free port, read back on the next lines.
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path answers rescode 1 with a message, which the screen must show as its toast.
        refusing.createContext("/", new HttpHandler() {
            public void handle(HttpExchange e) throws IOException {
                e.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
                // The length is the UTF-8 byte count, not the character count, because the message
                // is Chinese.
                e.sendResponseHeaders(200, reply.length);
                e.getResponseBody().write(reply);
                e.close();
            }
        });
        refusing.start();
        try {
            Utils.SERVER = "http://127.0.0.1:" + refusing.getAddress().getPort();
            matchingRefused("暂无可匹配的阿姨");
        } finally {
            // Stops the server at once, even when the assertion fails.
            refusing.stop(0);
        }
    }

    @Test
    public void bookTwoAuntsThenSign() throws Exception {
        // fromWhere 1 with cost 5000 yields four nannies in the test data, and the button reads as
        // the consultant option before any pick.
        AppointmentRecommendActivity a = recommend(1, "nannyList", "5000", "");
        assertEquals("为您匹配到4位阿姨", text(a, R.id.tv_tip));
        assertEquals("咨询顾问", text(a, R.id.tv_recommend));
        // Three picks exceed the limit of two: the third is refused with a toast, and the label
        // changes to booking.
        for (int i = 0; i < 3; i++) {
            click(row(a, i).findViewById(R.id.img_person_select));
        }
        assertEquals("最多只能选择2个阿姨", ShadowToast.getTextOfLatestToast());
        assertTrue(picked(a, 0) && picked(a, 1));
        assertFalse(picked(a, 2));
        assertEquals("立即预约", text(a, R.id.tv_recommend));

        // With two aunts picked, the detail screen opens with code 20 and a list in which one aunt
        // can be chosen for signing.
        NurseOrderDetailActivity d = tapAndOpen(a, R.id.tv_recommend, NurseOrderDetailActivity.class, 20);
        MaternityMatronCheck check = (MaternityMatronCheck) d.getIntent().getSerializableExtra("maternityCheck");
        assertEquals(2, check.getRescnt().getList().size());
        assertEquals(check.getOrderno(), text(d, R.id.tv_order_num));
        assertTrue(((ListView) d.findViewById(R.id.lv_list)).getAdapter() instanceof SelectSignAdapter);
        // Signing the second row must create a contract under that aunt's name, which the contract
        // list confirms.
        click(row(d, 1).findViewById(R.id.root));
        awaitToast(d, R.id.tv_sign, "签约成功");
        ContractBean contract = post("/yoohoo/data/contractlist", "userid=1", ContractListBean.class)
                .getRescnt().getList().get(0);
        assertEquals(check.getRescnt().getList().get(1).getName(), contract.getEmployename());
        assertEquals("保姆", contract.getServicetype());
    }

    @Test
    public void consultantWithoutSelectionOrMatches() throws Exception {
        // With no aunt selected the consultant path gives code 21 and a fixed list of three
        // consultants.
        AppointmentRecommendActivity a = recommend(4, "maternityList", "20000", "");
        NurseOrderDetailActivity d = tapAndOpen(a, R.id.tv_recommend, NurseOrderDetailActivity.class, 21);
        assertTrue(((ListView) d.findViewById(R.id.lv_list)).getAdapter() instanceof RecommendAdapter);
        assertEquals(3, ((ListView) d.findViewById(R.id.lv_list)).getAdapter().getCount());
        assertEquals("400-600-8800", text(d, R.id.tv_tel));

        // Cost 1 matches nobody, yet the same consultant screen with three rows still opens.
        a = recommend(2, "nurseryList", "1", "");
        assertEquals("为您匹配到0位阿姨", text(a, R.id.tv_tip));
        d = tapAndOpen(a, R.id.tv_recommend, NurseOrderDetailActivity.class, 21);
        assertEquals(3, ((ListView) d.findViewById(R.id.lv_list)).getAdapter().getCount());
    }

    @Test
    public void pregnancyCheckAmountAndPayMethod() throws Exception {
        AppointmentRecommendActivity a = recommend(3, "pregnancyList", "50", "2");
        // Selection here is single: picking row 1 drops row 0.
        click(row(a, 0).findViewById(R.id.img_person_select));
        click(row(a, 1).findViewById(R.id.img_person_select));
        assertFalse(picked(a, 0));
        assertTrue(picked(a, 1));
        PregnancyTestDetailActivity d = tapAndOpen(a, R.id.tv_recommend, PregnancyTestDetailActivity.class, 23);
        assertEquals("胡小梅", text(d, R.id.tv_auntname));
        // The amount text is checked literally against the backend's reply and the passed cost.
        assertEquals("您需要支付陪诊费用¥800(16*50元/次),人民币大写捌佰元整", text(d, R.id.tv_money));
        tap(d, R.id.tv_pay_now);
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_pay_way).getVisibility());

        // The pay-method screen carries no fromWhere, so 0 skips that check.
        SelectPayMethodActivity p = tapAndOpen(d, R.id.tv_pay_own, SelectPayMethodActivity.class, 0);
        assertEquals("¥800", text(p, R.id.tv_money));
        View alipay = p.findViewById(R.id.rl_alipay), wx = p.findViewById(R.id.rl_wx);
        // Alipay is selected by default, and the two options exclude each other.
        assertTrue(alipay.isSelected() && !wx.isSelected());
        click(wx);
        assertTrue(wx.isSelected() && !alipay.isSelected());
        click(alipay);
        assertTrue(alipay.isSelected() && !wx.isSelected());
    }

    @Test
    public void cuiRuShiCountsFrequencyVisits() throws Exception {
        AppointmentRecommendActivity a = recommend(5, "prolactinList", "400", "3");
        assertEquals("为您匹配到2位阿姨", text(a, R.id.tv_tip));
        click(row(a, 0).findViewById(R.id.img_person_select));
        // With an aunt picked this path gives code 25, and the amount is frequency times cost:
        // 3*400 = 1200.
        PregnancyTestDetailActivity d = tapAndOpen(a, R.id.tv_recommend, PregnancyTestDetailActivity.class, 25);
        assertEquals("曹玉兰", text(d, R.id.tv_auntname));
        assertEquals("您需要支付陪诊费用¥1200(3*400元/次),人民币大写壹仟贰佰元整", text(d, R.id.tv_money));
        tap(d, R.id.tv_pay_now);
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_pay_way).getVisibility());

        a = recommend(5, "prolactinList", "550", "1");
        // Without a pick the code is 24, yet the amount still follows 1*550 = 550.
        d = tapAndOpen(a, R.id.tv_recommend, PregnancyTestDetailActivity.class, 24);
        assertEquals("您需要支付陪诊费用¥550(1*550元/次),人民币大写伍佰伍拾元整", text(d, R.id.tv_money));
    }
}
