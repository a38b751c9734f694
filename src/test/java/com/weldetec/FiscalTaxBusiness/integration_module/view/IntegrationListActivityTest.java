/*
 * Robolectric tests for the points list screen. Each test signs a user in through Session, puts
 * sign-in records or profile fields on the test server, opens the fully set-up activity, and then
 * polls with Session.await until the asynchronous answers have filled the views. The helpers open
 * the screen, read a TextView by id, wait for a toast, and scroll a list to its last row.
 * Scrolling lets the main looper run for two seconds so that paging can fire. The first test
 * covers the first page, the second page and the end of data; the second covers the empty state
 * and the redirect on an expired token.
 */
package com.weldetec.FiscalTaxBusiness.integration_module.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.LoginActivity;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import standin.MessageHook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The points detail (team size, total, the sign-in rows, pages). */
@RunWith(RobolectricTestRunner.class)
public class IntegrationListActivityTest {

    /**
     * Runs the full create, start and resume lifecycle, so the screen's first request has already
     * been sent when this returns.
     */
    private static IntegrationListActivity open() {
        return Robolectric.buildActivity(IntegrationListActivity.class).setup().get();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Waits until any toast exists before reading it. A caller that expects a new toast must reset
     * ShadowToast first, or an older toast satisfies the wait at once.
     */
    private static String toast() {
        Session.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void scrollToEnd(RecyclerView list) {
        // Targets the last adapter position, so with 10 rows it scrolls to position 9. The
        // two-second idle lets the scroll finish and any load-more request go out.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        Session.idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void teamTotalRowsAndPages() {
        String phone = Session.signIn();
        // Twelve daily sign-ins, from today back to 11 days ago, give more rows than one page of
        // 10 holds.
        for (int i = 0; i < 12; i++) {
            MessageHook.signIn(phone, LocalDate.now().minusDays(i));
        }
        // Points a second, new account's an_expert field at this user's id, which the header then
        // counts as a team of one.
        Session.server().userInfo(Session.newAccount()).put("an_expert", Session.server().userInfo(phone).get("userId"));
        IntegrationListActivity a = open();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.xrl_integration);
        // The first page holds 10 of the 12 rows; the total of 12 checked below is one point per
        // sign-in.
        assertTrue(Session.await(() -> list.getAdapter().getItemCount() == 10));
        assertEquals("团队人数：1人", text(a.getWindow().getDecorView(), R.id.tv_num));
        assertEquals("12", text(a.getWindow().getDecorView(), R.id.tv_integrationSum));
        // A short idle lets the RecyclerView lay out its rows, so the view holder at position 0
        // exists before it is read.
        Session.idleFor(Duration.ofMillis(100));
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("每日签到", text(first, R.id.tv_integrationItemType));
        // The newest sign-in, dated today, comes first.
        assertEquals(LocalDate.now().toString(), text(first, R.id.tv_integrationItemTime));
        assertEquals("+1", text(first, R.id.tv_integrationItemScore));

        scrollToEnd(list);
        // The second page adds the remaining 2 rows: 10 + 2 = 12.
        assertTrue(Session.await(() -> list.getAdapter().getItemCount() == 12));
        // Cleared so that toast() waits for the message caused by this scroll and not an earlier
        // one.
        ShadowToast.reset();
        scrollToEnd(list);
        assertEquals("没有更多数据", toast());
    }

    @Test
    public void noPointsShowTheEmptyTipAndExpiredLoginGoesToLogin() {
        // A fresh account has no points and no team, so the empty tip and a team count of 0 are
        // expected.
        Session.signIn();
        IntegrationListActivity a = open();
        ImageView tip = (ImageView) a.findViewById(R.id.iv_tip);
        assertTrue(Session.await(() -> tip.getVisibility() == View.VISIBLE));
        assertEquals(R.mipmap.moren_wujifen, shadowOf(tip.getDrawable()).getCreatedFromResId());
        assertEquals("团队人数：0人", ((TextView) a.findViewById(R.id.tv_num)).getText().toString());

        // A token the server rejects makes the next screen's request come back as an expired
        // login.
        ShareUtil.setToken(RuntimeEnvironment.getApplication(), "expired");
        IntegrationListActivity out = open();
        assertEquals("登录过期", toast());
        // Instead of showing data, the screen sends the user to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
    }
}
