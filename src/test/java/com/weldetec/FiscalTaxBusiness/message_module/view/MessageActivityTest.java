/*
 * Drives the message list and message detail screens under Robolectric, seeding messages with
 * MessageHook for the phone returned by Session.signIn and checking the UI against the server's
 * user info. A Codes subscriber is registered on the default EventBus inside each test and records
 * the codes of posted StringEvents. The @After method unregisters it so it does not carry over
 * into the next test. Helpers open the list activity, wait until the RecyclerView holds a given
 * number of rows before reading one, and confirm the latest popup dialog while waiting for the
 * deletion toast.
 */
package com.weldetec.FiscalTaxBusiness.message_module.view;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.main_module.bean.StringEvent;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.LoginActivity;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.MessageHook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message list (pages, delete one and all), and a message's detail (read, state image, share). */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    /** Stands where the workbench listens: the codes of the StringEvents posted. */
    public static class Codes {
        /**
         * Codes are kept in arrival order and duplicates stay, so tests check them with contains
         * rather than by position.
         */
        final List<Integer> seen = new ArrayList<>();

        @Subscribe
        public void on(StringEvent e) {
            seen.add(e.getCode());
        }
    }

    /**
     * JUnit builds a new test object for each test method, so this list starts empty in every
     * test.
     */
    private final Codes codes = new Codes();

    @After
    public void unregister() {
        // The guard is needed because a test can fail before it reaches its register call.
        if (EventBus.getDefault().isRegistered(codes)) {
            EventBus.getDefault().unregister(codes);
        }
    }

    private static MessageActivity open() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // list's first load begins here.
        return Robolectric.buildActivity(MessageActivity.class).setup().get();
    }

    private static RecyclerView list(MessageActivity a) {
        return (RecyclerView) a.findViewById(R.id.rv_message);
    }

    private static View row(MessageActivity a, int n, int i) {
        // Waiting for n rows first keeps the read of row i from running ahead of the list load.
        Session.awaitRows(list(a), n);
        return Session.row(list(a), i);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static PopupWindow dialog() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Confirms the open dialog and waits for the app's toast. */
    private static void confirm() {
        // Resetting first means the await below can only be satisfied by a toast shown after this
        // click, not by one left over from an earlier step.
        ShadowToast.reset();
        dialog().getContentView().findViewById(R.id.tv_alertSure).performClick();
        assertTrue(Session.await(() -> "已删除".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void pagesDeleteOneAndAll() {
        String phone = Session.signIn();
        // Eleven new messages plus the one the signed-in account already holds make 12 rows. The
        // first page shows 10 of them, with the newest, 消息11, on top.
        for (int i = 1; i <= 11; i++) {
            MessageHook.message(phone, "消息" + i, "内容" + i, "");
        }
        EventBus.getDefault().register(codes);
        MessageActivity a = open();
        assertEquals("消息11", text(row(a, 10, 0), R.id.tv_messageItemTitle));
        // Scrolling to row 9, the last row of the first page, pulls in the next page. idleFor
        // gives that page time to load before 12 rows are awaited.
        list(a).smoothScrollToPosition(9);
        Session.idleFor(Duration.ofSeconds(2));
        assertEquals("注册成功", text(row(a, 12, 11), R.id.tv_messageItemTitle));

        row(a, 12, 0).performLongClick();
        // The view is kept because the delete-all prompt below shows its text in this same view.
        TextView ask = (TextView) dialog().getContentView().findViewById(R.id.tv_alertContent);
        assertEquals("删除此记录？", ask.getText().toString());
        confirm();
        assertEquals("消息10", text(row(a, 11, 0), R.id.tv_messageItemTitle));
        // All 12 messages start unread, so deleting one unread row leaves the server's count at
        // 11.
        assertEquals(11, Session.server().userInfo(phone).get("onread_count"));

        a.findViewById(R.id.iv_topRight).performClick();
        assertEquals("删除所有记录？", ask.getText().toString());
        // Cancel only closes the popup; the second delete-all click below still finds the rows in
        // place.
        dialog().getContentView().findViewById(R.id.tv_alertCancel).performClick();
        assertFalse(dialog().isShowing());
        a.findViewById(R.id.iv_topRight).performClick();
        confirm();
        // Delete-all empties the adapter, shows the empty-state icon, posts code 1 and sets the
        // server's unread count to 0.
        assertEquals(0, list(a).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_errorIcon).getVisibility());
        assertTrue(codes.seen.contains(1));
        assertEquals(0, Session.server().userInfo(phone).get("onread_count"));
        // A newly opened list also loads nothing, which shows the rows were removed on the server
        // and not only from the adapter.
        assertEquals(0, list(open()).getAdapter().getItemCount());
    }

    @Test
    public void detailIsReadShowsItsStateAndShares() {
        String phone = Session.signIn();
        // The company name is written to the server's user info before Session.store runs; the
        // detail screen shows it in tv_companyName.
        Session.server().userInfo(phone).put("company_name", "郑州测试公司");
        // State "0" maps to the xiaoxixiangqing_tongguo image; the last test maps "1" to
        // xiaoxixiangqing_butongguo.
        MessageHook.message(phone, "认证通过", "您的实名认证已通过。", "0");
        Session.store(phone);
        // The permission is granted here because sharing writes a PNG whose size is checked at the
        // end.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EventBus.getDefault().register(codes);
        MessageActivity a = open();
        // Row 0 is this new message and row 1 is the account's earlier one. The click starts the
        // detail, and its intent is used to build that screen.
        row(a, 2, 0).performClick();
        Intent it = shadowOf(a).getNextStartedActivity();
        MessageDetailActivity d = Robolectric.buildActivity(MessageDetailActivity.class, it).setup().get();
        assertEquals("认证通过", text(d.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("您的实名认证已通过。", text(d.getWindow().getDecorView(), R.id.tv_content));
        assertEquals("郑州测试公司", text(d.getWindow().getDecorView(), R.id.tv_companyName));
        ImageView state = (ImageView) d.findViewById(R.id.iv_state);
        assertEquals(R.mipmap.xiaoxixiangqing_tongguo, shadowOf(state.getDrawable()).getCreatedFromResId());

        // Opening the detail marks the message read. It posts code 0, the server count drops from
        // 2 to 1 and the stored user info follows. The list then hides this row's unread badge
        // while row 1 keeps its badge.
        assertTrue(Session.await(() -> codes.seen.contains(0)));
        assertEquals(1, Session.server().userInfo(phone).get("onread_count"));
        assertEquals(1, ShareUtil.getUserInfo(d).getOnread_count());
        assertEquals(View.GONE, row(a, 2, 0).findViewById(R.id.tv_messageItemUnread).getVisibility());
        assertEquals(View.VISIBLE, row(a, 2, 1).findViewById(R.id.tv_messageItemUnread).getVisibility());

        Session.idleFor(Duration.ofMillis(300));
        d.findViewById(R.id.iv_topRight).performClick();
        // Sharing starts a chooser that wraps an ACTION_SEND intent, and its EXTRA_STREAM points
        // at the written PNG.
        Intent chooser = shadowOf(d).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        File png = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(png.length() > 0);
    }

    @Test
    public void stateImagesLastUnreadAndExpiredLogin() {
        String phone = Session.signIn();
        MessageHook.message(phone, "认证未通过", "请重新认证。", "1");
        Session.store(phone);
        EventBus.getDefault().register(codes);
        MessageActivity a = open();
        // Row 1 is the account's earlier message, which has no state, so iv_state stays INVISIBLE.
        row(a, 2, 1).performClick();
        MessageDetailActivity signUp = Robolectric.buildActivity(MessageDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals(View.INVISIBLE, signUp.findViewById(R.id.iv_state).getVisibility());
        // Reading one message posts code 0 but not code 1 while another is still unread. Reading
        // the last unread one at row 0 then posts code 1.
        assertTrue(Session.await(() -> codes.seen.contains(0)));
        assertFalse(codes.seen.contains(1));
        row(a, 2, 0).performClick();
        MessageDetailActivity failed = Robolectric.buildActivity(MessageDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ImageView state = (ImageView) failed.findViewById(R.id.iv_state);
        assertEquals(R.mipmap.xiaoxixiangqing_butongguo, shadowOf(state.getDrawable()).getCreatedFromResId());
        assertTrue(Session.await(() -> codes.seen.contains(1)));

        // With an unknown token, the next list load shows the login-expired toast and starts
        // LoginActivity.
        ShareUtil.setToken(RuntimeEnvironment.getApplication(), "expired");
        ShadowToast.reset();
        MessageActivity out = open();
        assertTrue(Session.await(() -> "登录过期".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
    }
}
