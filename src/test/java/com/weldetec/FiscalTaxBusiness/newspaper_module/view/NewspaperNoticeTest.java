/*
 * Walks the newspaper notice flow under Robolectric, from choosing template or custom text,
 * through the kind and company screens, to the notice text built on each content screen. Each test
 * starts a screen directly with the extras the previous screen would pass, then clicks and types
 * into its views. It reads back toasts, popups and the intent of the screen that would come next.
 * click idles the main looper after each performClick so posted work has run before any assertion,
 * and next waits for a started activity that arrives later. NewspaperOrderTest imports these
 * static helpers and constants.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.Session;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.CompanyInfo;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.SearchCompanyActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.NewspaperData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the choice of writing to the text of the notice. */
@RunWith(RobolectricTestRunner.class)
public class NewspaperNoticeTest {
    /**
     * The assertions build the expected notice text from CO and CREDIT, so changing either changes
     * every expected string.
     */
    static final String CO = "深圳市前海示例科技有限公司";
    static final String CREDIT = "91440300MA5D8XYZ1K";

    /** A company as the lookup hands it back (its end date and status copied from the start date). */
    static CompanyInfo company() {
        CompanyInfo c = new CompanyInfo();
        c.companyName = CO;
        c.creditCode = CREDIT;
        c.no = "440301123456789";
        c.OperName = "张三";
        c.BelongOrg = "深圳市市场监督管理局";
        c.address = "深圳市南山区科技园路1号(A座)";
        c.province = "广东省";
        c.city = "深圳市";
        c.district = "南山区";
        c.RegistCapi = "100万元人民币";
        c.econKind = "有限责任公司";
        c.Scope = "软件开发";
        // All date fields get the same timestamp; the screens show it cut to 2015-03-05 or as
        // 2015年03月05日.
        c.StartDate = c.EndDate = c.Status = c.TermStart = "2015-03-05T00:00:00";
        c.checkDate = c.UpdatedDate = c.TeamEnd = "2015-03-05T00:00:00";
        return c;
    }

    static <T extends Activity> T start(Class<T> screen, Intent extras) {
        // setClass changes the given Intent itself, so a test can change one extra and start
        // another screen with the same object.
        return Robolectric.buildActivity(screen, extras.setClass(app(), screen)).setup().get();
    }

    static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void click(View v) {
        v.performClick();
        // Idling runs whatever the click posted, so toasts, popups and started activities can be
        // checked straight after.
        shadowOf(getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * setText alone updates the screen's character count, with no click needed, as
     * freeTextWithItsCount shows.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** What the latest popup (alert, date picker) shows. */
    static View popup() {
        // This reads the application's most recent PopupWindow, so it works only while the alerts
        // and pickers are shown as PopupWindows.
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    static String alertText() {
        return ((TextView) popup().findViewById(R.id.tv_alertContent)).getText().toString();
    }

    static void clickInPopup(int id) {
        click(popup().findViewById(id));
    }

    static String toast() {
        // The latest toast stays until ShadowToast.reset, so an earlier toast is returned if the
        // last action showed none.
        shadowOf(getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next screen the activity starts, waiting for the stand-in's answer. */
    static Intent next(Activity a) {
        // The one-element array lets the lambda keep what it found. getNextStartedActivity removes
        // the intent it returns, so the first non-null value has to be stored.
        Intent[] started = new Intent[1];
        assertTrue(Session.await(() -> (started[0] = shadowOf(a).getNextStartedActivity()) != null));
        return started[0];
    }

    static Intent withCompany(int licenseType) {
        // business_license_type decides which certificate tabs and which text forms appear; the
        // tests use 0 and 1.
        return new Intent().putExtra("company_data", company()).putExtra("business_license_type", licenseType);
    }

    @Test
    public void choosesTemplateOrCustom() {
        NewspaperActivity screen = start(NewspaperActivity.class, new Intent());
        // Each choice starts NewspaperKindActivity, with type set to template or custom.
        click(screen, R.id.rl_chooseTemplate);
        Intent kind = next(screen);
        assertEquals(NewspaperKindActivity.class.getName(), kind.getComponent().getClassName());
        assertEquals("template", kind.getStringExtra("type"));
        click(screen, R.id.rl_customContent);
        assertEquals("custom", next(screen).getStringExtra("type"));
    }

    @Test
    public void kindThenCompanyFromTheLookup() {
        NewspaperKindActivity custom = start(NewspaperKindActivity.class, new Intent().putExtra("type", "custom"));
        // The custom kind screen shows the revocation row, while the template screen hides it and
        // the correction row.
        assertEquals(View.VISIBLE, custom.findViewById(R.id.rl_revocationRecord).getVisibility());
        NewspaperKindActivity screen = start(NewspaperKindActivity.class, new Intent().putExtra("type", "template"));
        assertEquals(View.GONE, screen.findViewById(R.id.rl_correctAnnouncement).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_revocationRecord).getVisibility());

        click(screen, R.id.rl_clearingAnnouncement);
        Intent search = next(screen);
        assertEquals(SearchCompanyActivity.class.getName(), search.getComponent().getClassName());
        // The search result is faked as RESULT_OK with the company under back_data. The kind
        // screen passes it on to CompanyMessageActivity together with the chosen title and type.
        shadowOf(screen).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("back_data", company()));
        Intent message = next(screen);
        assertEquals(CompanyMessageActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("清算公告", message.getStringExtra("newspaper_title"));
        assertEquals("template", message.getStringExtra("type"));
        assertEquals(CO, ((CompanyInfo) message.getSerializableExtra("company_data")).companyName);
    }

    @Test
    public void registersTheCompanyAndOpensTheKindsScreen() {
        Intent extras = withCompany(0).putExtra("newspaper_title", "遗失声明").putExtra("type", "template");
        CompanyMessageActivity screen = start(CompanyMessageActivity.class, extras);
        assertEquals(CO, text(screen, R.id.tv_companyName));
        // Only the date part of the stored timestamp is shown.
        assertEquals("2015-03-05", text(screen, R.id.tv_checkDate));
        // Choosing rb_type2 is passed on as business_license_type 1.
        click(screen, R.id.rb_type2);
        click(screen, R.id.tv_next);
        Intent loss = next(screen);
        assertEquals(LossAnnouncementTemplateContentActivity.class.getName(), loss.getComponent().getClassName());
        assertEquals(1, loss.getIntExtra("business_license_type", -1));

        // With type set to custom on the same extras, next leads to the custom content screen
        // instead of the template one.
        extras.putExtra("type", "custom");
        CompanyMessageActivity custom = start(CompanyMessageActivity.class, extras);
        click(custom, R.id.tv_next);
        assertEquals(CustomNewspaperContentActivity.class.getName(), next(custom).getComponent().getClassName());
    }

    @Test
    public void theServerRefusesACompanyWithoutName() {
        CompanyInfo nameless = company();
        // The empty name still reaches the server, which answers with an error toast, and no
        // screen starts.
        nameless.companyName = "";
        Intent extras = new Intent().putExtra("company_data", nameless).putExtra("newspaper_title", "遗失声明").putExtra("type", "custom");
        CompanyMessageActivity screen = start(CompanyMessageActivity.class, extras);
        click(screen, R.id.tv_next);
        assertTrue(Session.await(() -> "缺少企业名称".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void freeTextWithItsCount() {
        Intent extras = new Intent().putExtra("company_data", company()).putExtra("newspaper_title", "更正公告");
        CustomNewspaperContentActivity screen = start(CustomNewspaperContentActivity.class, extras);
        assertEquals("（0个字，包括标点）", text(screen, R.id.tv_textSumShow));
        click(screen, R.id.tv_preview);
        assertEquals("请输入内容", toast());

        // The text has 12 characters, one of them a space, and the count is 11: spaces are left
        // out while punctuation is counted.
        type(screen, R.id.et_customContent, "本公司 更正：地址有误。");
        assertEquals("（11个字，包括标点）", text(screen, R.id.tv_textSumShow));
        click(screen, R.id.tv_preview);
        // The free-text screen sends the title, the content and isCustom true on to the preview.
        NewspaperData data = (NewspaperData) next(screen).getSerializableExtra("data");
        assertEquals("更正公告", data.title);
        assertEquals("本公司 更正：地址有误。", data.content);
        assertTrue(data.isCustom);
    }

    @Test
    public void lossStatementAssembledFromTheTabs() {
        LossAnnouncementTemplateContentActivity screen = start(LossAnnouncementTemplateContentActivity.class, withCompany(1));
        // Preview is refused while no lost item is chosen.
        click(screen, R.id.tv_preview);
        assertEquals("请选择遗失项", toast());

        click(screen, R.id.tv_businessLicense_original);
        click(screen, R.id.rl_seal);
        click(screen, R.id.tv_legalNameSeal);
        click(screen, R.id.rl_invoice);
        click(screen, R.id.tv_blank_vat_special);
        // Single invoice numbers are separated by commas, and a range needs both a begin and an
        // end. With only the begin filled, leaving the invoice tab is refused.
        type(screen, R.id.et_code_blank_vat_special, "144031900111");
        type(screen, R.id.et_num_blank_vat_special, "00000101, 00000105");
        type(screen, R.id.et_num_begin_blank_vat_special, "00000200");
        click(screen, R.id.rl_goldenTax);
        assertEquals("请输入完整正确或者取消选中", toast());
        // The range 00000200-00000209 is 10 copies; adding the 2 single numbers gives the 12
        // copies named in the text.
        type(screen, R.id.et_num_end_blank_vat_special, "00000209");
        click(screen, R.id.rl_goldenTax);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_invoiceChooseIcon).getVisibility());

        click(screen, R.id.tv_preview);
        NewspaperData data = (NewspaperData) next(screen).getSerializableExtra("data");
        // With license type 1, the sentence uses the registration number no and the issue date. It
        // lists the seal and the invoices with their count and code, joining single numbers with 、
        // and ranges with -.
        assertEquals(CO + "遗失营业执照正本,注册号：440301123456789,核发日期：2015年03月05日,遗失法定名称章,"
                + "遗失空白增值税专用发票12份，代码：144031900111，号码：00000101、00000105、00000200-00000209,未盖发票专用章，特此声明", data.content);
        assertEquals("2015年03月05日", data.checkDate);
        // hasSeal is 1 because a seal is among the chosen items.
        assertEquals(1, data.hasSeal);
    }

    @Test
    public void typeZeroHidesTheCertificateTabsAndLeavingATabChecksIt() {
        LossAnnouncementTemplateContentActivity screen = start(LossAnnouncementTemplateContentActivity.class, withCompany(0));
        // With type 0, the tax and organization certificate tabs are hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_taxCert).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_organizationCert).getVisibility());

        LossAnnouncementTemplateContentActivity all = start(LossAnnouncementTemplateContentActivity.class, withCompany(1));
        click(all, R.id.rl_organizationCert);
        // the code comes from the credit code in the 8-1 form
        assertEquals("MA5D8XYZ-1", text(all, R.id.et_organizationCodeNumber));
        click(all, R.id.tv_organizationCode_copy);
        type(all, R.id.et_organizationCodeNumber, "MA5D8XYZ");
        click(all, R.id.rl_bank);
        // The typed value without its -1 part is refused when leaving the tab. Clicking
        // tv_organizationCode_copy again lets leaving pass.
        assertEquals("请输入正确的组织机构代码号或者取消选中", toast());
        click(all, R.id.tv_organizationCode_copy);
        click(all, R.id.rl_bank);
        // The credit code certificate is chosen but its fields are left unfilled, so preview is
        // refused with the incomplete-input toast.
        click(all, R.id.tv_creditCodeCert);
        click(all, R.id.tv_preview);
        assertEquals("请输入完整正确或者取消选中", toast());
    }

    @Test
    public void liquidationNoticeFilledAndConfirmed() {
        LiquidationAnnouncementActivity screen = start(LiquidationAnnouncementActivity.class, withCompany(0));
        // Each field has its own confirm button, and next is refused while the member list is
        // unconfirmed.
        click(screen, R.id.next_BT);
        assertEquals("请输入清算组成员", toast());
        type(screen, R.id.et_liquidationMember, "张三、李四");
        click(screen, R.id.tv_sureMember);
        type(screen, R.id.et_contact, "王五");
        click(screen, R.id.tv_sureContact);
        // 12345 is refused when confirmed, and 13800138000 is accepted.
        type(screen, R.id.et_phone, "12345");
        click(screen, R.id.tv_surePhone);
        assertEquals("请输入正确的联系电话", toast());
        type(screen, R.id.et_phone, "13800138000");
        click(screen, R.id.tv_surePhone);
        // rb_jd selects the shareholder-decision wording, which both the confirm alert and the
        // notice use.
        click(screen, R.id.rb_jd);
        click(screen, R.id.next_BT);
        assertEquals("公司类型确认:股东决定", alertText());
        clickInPopup(R.id.tv_alertSure);

        NewspaperData data = (NewspaperData) next(screen).getSerializableExtra("data");
        assertEquals("清算公告", data.title);
        // The notice is built from the name, the credit code, the members, the contact and the
        // phone. The address appears with its (A座) part removed.
        assertEquals(CO + ",统一社会信用代码:" + CREDIT + ",经股东决定终止营业并注销，现已成立清算组进行清算，清算组由张三、李四组成，"
                + "请有关债权人于见报之日起45日内到我公司办理相关手续,联系人:王五,电话:13800138000,地址:深圳市南山区科技园路1号", data.content);

        // a company with neither code opens with an empty notice
        CompanyInfo noCodes = company();
        // With both the credit code and the registration number null, the content view opens
        // empty.
        noCodes.creditCode = noCodes.no = null;
        Intent bare = new Intent().putExtra("company_data", noCodes).putExtra("business_license_type", 0);
        assertEquals("", text(start(LiquidationAnnouncementActivity.class, bare), R.id.tv_liquidationAnnouncementContent));
    }

    @Test
    public void capitalReductionNoticeFilledAndConfirmed() {
        ReductionCapitalActivity screen = start(ReductionCapitalActivity.class, withCompany(1));
        // Capital is typed as a plain number and appears in the text followed by 万元人民币, so 500
        // becomes 500万元人民币.
        type(screen, R.id.et_old_capital, "500");
        click(screen, R.id.tv_sureOldCapital);
        // Next is refused until the new capital has been confirmed.
        click(screen, R.id.next_BT);
        assertEquals("请输入减资后资金", toast());
        type(screen, R.id.et_newCapital, "100");
        click(screen, R.id.tv_sureNewCapital);
        type(screen, R.id.et_contact, "王五");
        click(screen, R.id.tv_sureContact);
        type(screen, R.id.et_phone, "13800138000");
        click(screen, R.id.tv_surePhone);
        click(screen, R.id.next_BT);
        clickInPopup(R.id.tv_alertSure);

        NewspaperData data = (NewspaperData) next(screen).getSerializableExtra("data");
        assertEquals("减资公告", data.title);
        // Here, with license type 1, the registration number follows the company name.
        assertTrue(data.content.startsWith(CO + ",注册号:440301123456789,经股东会决议拟将公司资本从500万元人民币减少到100万元人民币,"));
        assertTrue(data.content.endsWith("联系人:王五,电话:13800138000,地址:深圳市南山区科技园路1号"));
        assertFalse(data.content.matches(".*[①②③④].*"));
    }
}
