/*
 * Robolectric tests of the community tab, the mine tab's entries, the aunt application form and
 * the complaint form reached from the centre popup. Each test starts MainActivity through
 * MainActivityTest.start, switches tabs by tapping bottom layouts, and follows each screen started
 * from there. Only the complaint test logs in, and it does so after a first refusal.
 */
package com.peldenia.anaunt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.peldenia.anaunt.AppTestCase;
import com.peldenia.anaunt.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class CommunityMineTest extends AppTestCase {

    @Test
    public void postsRepliesAndCircles() {
        MainActivity main = MainActivityTest.start();
        tap(main, R.id.layout_youwo);
        clickRow(main, R.id.lv_interest, 1);
        TieziDetailActivity post = opened(main, TieziDetailActivity.class);
        ListView replies = (ListView) post.findViewById(R.id.listView);
        // getView with no convertView builds row 0 directly, so its more-reply link can be clicked
        // without laying out the list.
        click(replies.getAdapter().getView(0, null, replies).findViewById(R.id.tv_more_reply));
        AllReplayActivity all = opened(post, AllReplayActivity.class);
        assertEquals(5, ((ListView) all.findViewById(R.id.listView)).getAdapter().getCount());

        tap(main, R.id.tv_circle);
        AllCircleActivity circles = opened(main, AllCircleActivity.class);
        ListView list = (ListView) circles.findViewById(R.id.listView);
        // The circle list shows 2 entries at first and 4 after the yunhou tab is chosen. Selection
        // moves to that tab's label, and both yunqian views lose theirs.
        assertEquals(2, list.getAdapter().getCount());
        tap(circles, R.id.img_yunhou);
        assertEquals(4, list.getAdapter().getCount());
        assertTrue(circles.findViewById(R.id.tv_yunhou).isSelected());
        assertFalse(circles.findViewById(R.id.img_yunqian).isSelected());
        assertFalse(circles.findViewById(R.id.tv_yunqian).isSelected());
    }

    @Test
    public void mineEntries() {
        MainActivity main = MainActivityTest.start();
        tap(main, R.id.layout_helper);
        // Both lists on the helper tab open a post's detail from their first row.
        clickRow(main, R.id.lv_myCircle, 0);
        opened(main, TieziDetailActivity.class);
        clickRow(main, R.id.lv_list, 0);
        opened(main, TieziDetailActivity.class);

        tap(main, R.id.rl_exchange);
        ExchangeZoneActivity zone = opened(main, ExchangeZoneActivity.class);
        clickRow(zone, R.id.listView, 2);
        ExchangeDetailActivity detail = opened(zone, ExchangeDetailActivity.class);
        // Exchanging from the third entry's detail screen opens the success screen.
        tap(detail, R.id.tv_exchange);
        opened(detail, ExchangeSuccessActivity.class);

        tap(main, R.id.rl_appeal);
        opened(main, QuickComplaintsActivity.class);

        tap(main, R.id.rl_cooperation);
        ToWapActivity wap = opened(main, ToWapActivity.class);
        tap(wap, R.id.tv_click);
        // The cooperation page hands a VIEW intent with an http address to the system, and its
        // back button finishes it.
        Intent browse = shadowOf(wap).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertTrue(browse.getData().toString().startsWith("http"));
        tap(wap, R.id.tv_back);
        assertTrue(wap.isFinishing());
    }

    @Test
    public void auntApplicationNeedsItsThreeFields() {
        MainActivity main = MainActivityTest.start();
        tap(main, R.id.layout_helper);
        tap(main, R.id.tv_recruitment);
        AuntApplyActivity apply = opened(main, AuntApplyActivity.class);
        type(apply, R.id.et_name, "王阿姨");
        type(apply, R.id.et_idcard, "110101198001010022");
        // With a name and an ID card but no phone number, submit is refused with a toast asking
        // for contact details.
        tap(apply, R.id.tv_submit);
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());

        type(apply, R.id.et_tel, "13900000000");
        tap(apply, R.id.tv_submit);
        // Success shows its toast but does not close the form at once.
        assertEquals("申请成功，即将跳转到首页", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());
        // a second tap before the screen closes closes nothing else
        tap(apply, R.id.tv_submit);
        // The form closes after 1000 ms, and MainActivity stays open, so the second tap finished
        // nothing extra.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(apply.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void centrePopupComplaint() throws Exception {
        MainActivity main = MainActivityTest.start();
        tap(main, R.id.center_btn);
        popupItem(R.id.tv_tousu);
        QuickComplaintsActivity form = opened(main, QuickComplaintsActivity.class);
        tap(form, R.id.tv_submit);
        // Without a login the complaint is refused, and LoginActivity is opened from the form.
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        opened(form, LoginActivity.class);

        logIn();
        // Once logged in, an empty complaint is refused and the form stays open.
        awaitToast(form, R.id.tv_submit, "请输入投诉内容");
        assertFalse(form.isFinishing());
        type(form, R.id.et_content, "阿姨迟到了半小时");
        awaitToast(form, R.id.tv_submit, "投诉已提交");
        assertTrue(form.isFinishing());
        // The fake backend records exactly the one complaint text under key "1".
        assertEquals(Arrays.asList("阿姨迟到了半小时"), backend.complaints("1"));
    }
}
