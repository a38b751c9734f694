/*
 * Screen for building a loss announcement with eight document-type tabs: business license, tax
 * certificate, organization certificate, seal, bank, invoice, goldenTax and other. The activity is
 * a passive view: it hands every user action to a LossAnnouncementTemplateContentPresenter built
 * with this activity. Taps on the tabs and on preview go to the presenter's check methods. The
 * interface methods below repaint the tab highlight, hide tabs, toggle choose icons, reveal
 * placeholders or show a toast. LossAnnouncementTemplate objects posted on the default EventBus
 * are also forwarded to the presenter, and both the presenter and the subscription live from
 * onCreate to onDestroy.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.LossAnnouncementTemplate;
import com.weldetec.FiscalTaxBusiness.newspaper_module.presenter.LossAnnouncementTemplateContentPresenter;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 遗失声明模板内容Activity
 */

public class LossAnnouncementTemplateContentActivity extends BaseActivity implements LossAnnouncementTemplateContentIView {
    @BindView(R.id.topView_templateContent)
    TopView topViewTemplateContent;
    /**
     * Each tab is bound as a label, a right-hand divider and a container. The show methods
     * recolour the labels and toggle the dividers, while the containers are the click targets
     * routed in onViewClicked.
     */
    @BindView(R.id.tv_businessLicense)
    TextView tvBusinessLicense;//营业执照
    @BindView(R.id.v_businessLicenseRightDivide)
    View vBusinessLicenseRightDivide;//营业执照右侧分割线
    @BindView(R.id.rl_businessLicense)
    RelativeLayout rlBusinessLicense;//营业执照模块
    @BindView(R.id.rl_taxCert)
    RelativeLayout rlTaxCert;//税务登记证模块
    @BindView(R.id.tv_taxCert)
    TextView tvTaxCert;//税务登记证
    @BindView(R.id.v_taxCertRightDivide)
    View vTaxCertRightDivide;//税务登记证右侧分割线
    @BindView(R.id.rl_organizationCert)
    RelativeLayout rlOrganizationCert;//组织机构代码证模块
    @BindView(R.id.tv_organizationCert)
    TextView tvOrganizationCert;//组织机构代码证
    @BindView(R.id.v_organizationCertRightDivide)
    View vOrganizationCertRightDivide;//组织机构代码证右侧分割线
    @BindView(R.id.rl_seal)
    RelativeLayout rlSeal;//公章模块
    @BindView(R.id.tv_seal)
    TextView tvSeal;//公章
    @BindView(R.id.v_sealRightDivide)
    View vSealRightDivide;//公章右侧分割线
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;//基本开户行许可证核准件模块
    @BindView(R.id.tv_bank)
    TextView tvBank;//基本开户行许可证核准件
    @BindView(R.id.v_bankRightDivide)
    View vBankRightDivide;//基本开户行许可证核准件右侧分割线
    /**
     * Placeholder rows keep the visibility the layout gives them until showPlaceHolder1 or
     * showPlaceHolder2 is called, and those calls only ever make them visible.
     */
    @BindView(R.id.rl_placeholder1)
    RelativeLayout rlPlaceholder1;//占位模块
    @BindView(R.id.rl_invoice)
    RelativeLayout rlInvoice;//发票模块
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;//发票
    @BindView(R.id.v_invoiceRightDivide)
    View vInvoiceRightDivide;//发票右侧分割线
    @BindView(R.id.rl_goldenTax)
    RelativeLayout rlGoldenTax;//金税开票系统
    @BindView(R.id.tv_goldenTax)
    TextView tvGoldenTax;//金税开票系统
    @BindView(R.id.v_goldenTaxRightDivide)
    View vGoldenTaxRightDivide;//金税开票系统右侧分割线
    @BindView(R.id.rl_placeholder2)
    RelativeLayout rlPlaceholder2;//占位模块
    @BindView(R.id.rl_other)
    RelativeLayout rlOther;//其他模块
    @BindView(R.id.tv_other)
    TextView tvOther;//其他
    @BindView(R.id.v_otherRightDivide)
    View vOtherRightDivide;//其他右侧分割线
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    /**
     * Per-tab choose icons, switched by the show and hide pairs below. Hiding uses GONE, so a
     * hidden icon takes no room in its tab.
     */
    @BindView(R.id.iv_businessLicenseChooseIcon)
    ImageView ivBusinessLicenseChooseIcon;
    @BindView(R.id.iv_taxCertChooseIcon)
    ImageView ivTaxCertChooseIcon;
    @BindView(R.id.iv_organizationCertChooseIcon)
    ImageView ivOrganizationCertChooseIcon;
    @BindView(R.id.iv_sealChooseIcon)
    ImageView ivSealChooseIcon;
    @BindView(R.id.iv_bankChooseIcon)
    ImageView ivBankChooseIcon;
    @BindView(R.id.iv_invoiceChooseIcon)
    ImageView ivInvoiceChooseIcon;
    @BindView(R.id.iv_goldenTaxChooseIcon)
    ImageView ivGoldenTaxChooseIcon;
    @BindView(R.id.iv_otherChooseIcon)
    ImageView ivOtherChooseIcon;
    /**
     * Preview control; its tap only asks the presenter to checkPreview and opens nothing here.
     */
    @BindView(R.id.tv_preview)
    TextView tvPreview;
    /**
     * Created in onCreate with this activity as its view and released in onDestroy. Every click
     * and event handler dereferences it, so it must exist before EventBus registration.
     */
    private LossAnnouncementTemplateContentPresenter lossAnnouncementTemplateContentPresenter;
    /**
     * Resolved once in onCreate and reused by all eight highlight methods: colorPrimary marks the
     * selected label and black_max the rest. Before onCreate sets them they hold 0, which as an
     * ARGB colour is fully transparent.
     */
    private int color_primary;
    private int color_black_max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_content);
        // ButterKnife fills every @BindView field here. initView and the presenter calls below
        // touch those fields, so binding must come first; the returned Unbinder is stored in the
        // inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        // The colours are read before the presenter exists, so any highlight call made while it
        // initialises already paints with real values rather than 0.
        color_primary = ContextCompat.getColor(this, R.color.colorPrimary);
        color_black_max = ContextCompat.getColor(this, R.color.black_max);
        initView();
        lossAnnouncementTemplateContentPresenter = new LossAnnouncementTemplateContentPresenter(this);
        // Initial load, then the same call a tap on the business-license tab makes. The screen
        // therefore starts through the normal selection path instead of a separate default.
        lossAnnouncementTemplateContentPresenter.getDataAndInitUI();
        lossAnnouncementTemplateContentPresenter.checkShowBusinessLicense();
        // Registration comes last, so an event delivered right after it always finds a constructed
        // presenter.
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN thread mode makes EventBus deliver on the UI thread, so the presenter may touch views
     * from here even when the post came from a background thread. Only LossAnnouncementTemplate
     * posts reach this subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LossAnnouncementTemplate data) {
        lossAnnouncementTemplateContentPresenter.handerDataFromFragment(data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The release and unregister here undo the two set up in onCreate.
        lossAnnouncementTemplateContentPresenter.release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets up the title bar only. The left control calls onBackPressed, so it behaves like the
     * system back key.
     */
    private void initView() {
        topViewTemplateContent.setContent("遗失声明");
        topViewTemplateContent.hideRightImg();
        topViewTemplateContent.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Taps only forward to the presenter; no view state changes here, so the highlight moves only
     * when one of the show methods below is called. Ids missing from the annotation never reach
     * this switch, which has no default.
     */
    @OnClick({R.id.tv_preview, R.id.rl_businessLicense, R.id.rl_taxCert, R.id.rl_organizationCert, R.id.rl_seal, R.id.rl_bank, R.id.rl_invoice, R.id.rl_goldenTax, R.id.rl_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_preview://预览

                lossAnnouncementTemplateContentPresenter.checkPreview();
                break;
            case R.id.rl_businessLicense://营业执照
                lossAnnouncementTemplateContentPresenter.checkShowBusinessLicense();
                break;
            case R.id.rl_taxCert://税务登记证
                lossAnnouncementTemplateContentPresenter.checkShowTaxCert();
                break;
            case R.id.rl_organizationCert://组织机构代码证
                lossAnnouncementTemplateContentPresenter.checkShowOrganizationCert();
                break;
            case R.id.rl_seal://公章
                lossAnnouncementTemplateContentPresenter.checkShowSeal();
                break;
            case R.id.rl_bank://基本开户行
                lossAnnouncementTemplateContentPresenter.checkShowBank();
                break;
            case R.id.rl_invoice://发票
                lossAnnouncementTemplateContentPresenter.checkShowInvoice();
                break;
            case R.id.rl_goldenTax://金税开票系统
                lossAnnouncementTemplateContentPresenter.checkShowGoldenTax();
                break;
            case R.id.rl_other://其他
                lossAnnouncementTemplateContentPresenter.checkShowOther();
                break;
        }
    }

    /**
     * Selects the business-license tab: its label turns colorPrimary and its divider goes
     * INVISIBLE, while the other seven labels return to black_max with visible dividers. INVISIBLE
     * keeps the divider's space, unlike GONE, so the row does not shift. Every call rewrites all
     * eight tabs, so the result never depends on the previous selection.
     */
    @Override
    public void showBusinessLicense() {
        tvBusinessLicense.setTextColor(color_primary);
        vBusinessLicenseRightDivide.setVisibility(View.INVISIBLE);
        tvTaxCert.setTextColor(color_black_max);
        vTaxCertRightDivide.setVisibility(View.VISIBLE);
        tvOrganizationCert.setTextColor(color_black_max);
        vOrganizationCertRightDivide.setVisibility(View.VISIBLE);
        tvSeal.setTextColor(color_black_max);
        vSealRightDivide.setVisibility(View.VISIBLE);
        tvBank.setTextColor(color_black_max);
        vBankRightDivide.setVisibility(View.VISIBLE);
        tvInvoice.setTextColor(color_black_max);
        vInvoiceRightDivide.setVisibility(View.VISIBLE);
        tvGoldenTax.setTextColor(color_black_max);
        vGoldenTaxRightDivide.setVisibility(View.VISIBLE);
        tvOther.setTextColor(color_black_max);
        vOtherRightDivide.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern with the tax-certificate tab selected. For example, after showBusinessLicense
     * this turns that label back to black_max and shows its divider again, then highlights the
     * tax-certificate label and hides its divider.
     */
    @Override
    public void showTaxCert() {
        tvBusinessLicense.setTextColor(color_black_max);
        vBusinessLicenseRightDivide.setVisibility(View.VISIBLE);
        tvTaxCert.setTextColor(color_primary);
        vTaxCertRightDivide.setVisibility(View.INVISIBLE);
        tvOrganizationCert.setTextColor(color_black_max);
        vOrganizationCertRightDivide.setVisibility(View.VISIBLE);
        tvSeal.setTextColor(color_black_max);
        vSealRightDivide.setVisibility(View.VISIBLE);
        tvBank.setTextColor(color_black_max);
        vBankRightDivide.setVisibility(View.VISIBLE);
        tvInvoice.setTextColor(color_black_max);
        vInvoiceRightDivide.setVisibility(View.VISIBLE);
        tvGoldenTax.setTextColor(color_black_max);
        vGoldenTaxRightDivide.setVisibility(View.VISIBLE);
        tvOther.setTextColor(color_black_max);
        vOtherRightDivide.setVisibility(View.VISIBLE);
    }

    /**
     * Highlights the organization-certificate tab and resets the rest. It still writes to this
     * tab's label after hideOrganizationCert has made its container GONE, which then has no
     * visible effect.
     */
    @Override
    public void showOrganizationCert() {
        tvBusinessLicense.setTextColor(color_black_max);
        vBusinessLicenseRightDivide.setVisibility(View.VISIBLE);
        tvTaxCert.setTextColor(color_black_max);
        vTaxCertRightDivide.setVisibility(View.VISIBLE);
        tvOrganizationCert.setTextColor(color_primary);
        vOrganizationCertRightDivide.setVisibility(View.INVISIBLE);
        tvSeal.setTextColor(color_black_max);
        vSealRightDivide.setVisibility(View.VISIBLE);
        tvBank.setTextColor(color_black_max);
        vBankRightDivide.setVisibility(View.VISIBLE);
        tvInvoice.setTextColor(color_black_max);
        vInvoiceRightDivide.setVisibility(View.VISIBLE);
        tvGoldenTax.setTextColor(color_black_max);
        vGoldenTaxRightDivide.setVisibility(View.VISIBLE);
        tvOther.setTextColor(color_black_max);
        vOtherRightDivide.setVisibility(View.VISIBLE);
    }

    /**
     * Highlights the seal tab and resets the other seven. A tab added to the row must also be
     * reset in each of these eight methods, or it would keep a stale highlight.
     */
    @Override
    public void showSeal() {
        tvBusinessLicense.setTextColor(color_black_max);
        vBusinessLicenseRightDivide.setVisibility(View.VISIBLE);
        tvTaxCert.setTextColor(color_black_max);
        vTaxCertRightDivide.setVisibility(View.VISIBLE);
        tvOrganizationCert.setTextColor(color_black_max);
        vOrganizationCertRightDivide.setVisibility(View.VISIBLE);
        tvSeal.setTextColor(color_primary);
        vSealRightDivide.setVisibility(View.INVISIBLE);
        tvBank.setTextColor(color_black_max);
        vBankRightDivide.setVisibility(View.VISIBLE);
        tvInvoice.setTextColor(color_black_max);
        vInvoiceRightDivide.setVisibility(View.VISIBLE);
        tvGoldenTax.setTextColor(color_black_max);
        vGoldenTaxRightDivide.setVisibility(View.VISIBLE);
        tvOther.setTextColor(color_black_max);
        vOtherRightDivide.setVisibility(View.VISIBLE);
    }

    /**
     * Highlights the bank tab and resets the other seven, using the same two colours and INVISIBLE
     * divider as the rest.
     */
    @Override
    public void showBank() {
        tvBusinessLicense.setTextColor(color_black_max);
        vBusinessLicenseRightDivide.setVisibility(View.VISIBLE);
        tvTaxCert.setTextColor(color_black_max);
        vTaxCertRightDivide.setVisibility(View.VISIBLE);
        tvOrganizationCert.setTextColor(color_black_max);
        vOrganizationCertRightDivide.setVisibility(View.VISIBLE);
        tvSeal.setTextColor(color_black_max);
        vSealRightDivide.setVisibility(View.VISIBLE);
        tvBank.setTextColor(color_primary);
        vBankRightDivide.setVisibility(View.INVISIBLE);
        tvInvoice.setTextColor(color_black_max);
        vInvoiceRightDivide.setVisibility(View.VISIBLE);
        tvGoldenTax.setTextColor(color_black_max);
        vGoldenTaxRightDivide.setVisibility(View.VISIBLE);
        tvOther.setTextColor(color_black_max);
        vOtherRightDivide.setVisibility(View.VISIBLE);
    }

    /**
     * Highlights the invoice tab and resets the other seven.
     */
    @Override
    public void showInvoice() {
        tvBusinessLicense.setTextColor(color_black_max);
        vBusinessLicenseRightDivide.setVisibility(View.VISIBLE);
        tvTaxCert.setTextColor(color_black_max);
        vTaxCertRightDivide.setVisibility(View.VISIBLE);
        tvOrganizationCert.setTextColor(color_black_max);
        vOrganizationCertRightDivide.setVisibility(View.VISIBLE);
        tvSeal.setTextColor(color_black_max);
        vSealRightDivide.setVisibility(View.VISIBLE);
        tvBank.setTextColor(color_black_max);
        vBankRightDivide.setVisibility(View.VISIBLE);
        tvInvoice.setTextColor(color_primary);
        vInvoiceRightDivide.setVisibility(View.INVISIBLE);
        tvGoldenTax.setTextColor(color_black_max);
        vGoldenTaxRightDivide.setVisibility(View.VISIBLE);
        tvOther.setTextColor(color_black_max);
        vOtherRightDivide.setVisibility(View.VISIBLE);
    }

    /**
     * Highlights the goldenTax tab: tvGoldenTax gets colorPrimary and its divider goes INVISIBLE,
     * while the seven others get black_max with visible dividers.
     */
    @Override
    public void showGoldenTax() {
        tvBusinessLicense.setTextColor(color_black_max);
        vBusinessLicenseRightDivide.setVisibility(View.VISIBLE);
        tvTaxCert.setTextColor(color_black_max);
        vTaxCertRightDivide.setVisibility(View.VISIBLE);
        tvOrganizationCert.setTextColor(color_black_max);
        vOrganizationCertRightDivide.setVisibility(View.VISIBLE);
        tvSeal.setTextColor(color_black_max);
        vSealRightDivide.setVisibility(View.VISIBLE);
        tvBank.setTextColor(color_black_max);
        vBankRightDivide.setVisibility(View.VISIBLE);
        tvInvoice.setTextColor(color_black_max);
        vInvoiceRightDivide.setVisibility(View.VISIBLE);
        tvGoldenTax.setTextColor(color_primary);
        vGoldenTaxRightDivide.setVisibility(View.INVISIBLE);
        tvOther.setTextColor(color_black_max);
        vOtherRightDivide.setVisibility(View.VISIBLE);
    }

    /**
     * Highlights the other tab, the last one these methods write. As with the rest, its divider is
     * hidden and all seven remaining tabs are reset.
     */
    @Override
    public void showOther() {
        tvBusinessLicense.setTextColor(color_black_max);
        vBusinessLicenseRightDivide.setVisibility(View.VISIBLE);
        tvTaxCert.setTextColor(color_black_max);
        vTaxCertRightDivide.setVisibility(View.VISIBLE);
        tvOrganizationCert.setTextColor(color_black_max);
        vOrganizationCertRightDivide.setVisibility(View.VISIBLE);
        tvSeal.setTextColor(color_black_max);
        vSealRightDivide.setVisibility(View.VISIBLE);
        tvBank.setTextColor(color_black_max);
        vBankRightDivide.setVisibility(View.VISIBLE);
        tvInvoice.setTextColor(color_black_max);
        vInvoiceRightDivide.setVisibility(View.VISIBLE);
        tvGoldenTax.setTextColor(color_black_max);
        vGoldenTaxRightDivide.setVisibility(View.VISIBLE);
        tvOther.setTextColor(color_primary);
        vOtherRightDivide.setVisibility(View.INVISIBLE);
    }

    /**
     * Makes the first placeholder visible. Nothing in this class hides it again, so repeated calls
     * change nothing and the effect lasts for this activity instance.
     */
    @Override
    public void showPlaceHolder1() {
        rlPlaceholder1.setVisibility(View.VISIBLE);
    }

    /**
     * Second placeholder, with the same one-way behaviour as showPlaceHolder1.
     */
    @Override
    public void showPlaceHolder2() {
        rlPlaceholder2.setVisibility(View.VISIBLE);
    }

    /**
     * GONE removes the tax-certificate tab from layout so neighbouring views reclaim its space.
     * There is no matching show method, so the tab stays removed for this activity instance and
     * can no longer be tapped.
     */
    @Override
    public void hideTaxCert() {
        rlTaxCert.setVisibility(View.GONE);
    }

    /**
     * Same one-way removal for the organization-certificate tab.
     */
    @Override
    public void hideOrganizationCert() {
        rlOrganizationCert.setVisibility(View.GONE);
    }

    /**
     * The seven show methods in this group make one tab's choose icon visible. Each is
     * independent, so several icons can be shown at once, unlike the single tab highlight.
     */
    @Override
    public void showBusinessLicenseChooseIcon() {
        ivBusinessLicenseChooseIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTaxCertChooseIcon() {
        ivTaxCertChooseIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOrganizationCertChooseIcon() {
        ivOrganizationCertChooseIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSealChooseIcon() {
        ivSealChooseIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBankChooseIcon() {
        ivBankChooseIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInvoiceChooseIcon() {
        ivInvoiceChooseIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGoldenTaxChooseIcon() {
        ivGoldenTaxChooseIcon.setVisibility(View.VISIBLE);
    }

    /**
     * The hide counterparts use GONE, so a hidden icon leaves no gap in its tab; calling one on an
     * icon that is already hidden changes nothing.
     */
    @Override
    public void hideBusinessLicenseChooseIcon() {
        ivBusinessLicenseChooseIcon.setVisibility(View.GONE);
    }

    @Override
    public void hideTaxCertChooseIcon() {
        ivTaxCertChooseIcon.setVisibility(View.GONE);
    }

    @Override
    public void hideOrganizationCertChooseIcon() {
        ivOrganizationCertChooseIcon.setVisibility(View.GONE);
    }

    @Override
    public void hideSealChooseIcon() {
        ivSealChooseIcon.setVisibility(View.GONE);
    }

    @Override
    public void hideBankChooseIcon() {
        ivBankChooseIcon.setVisibility(View.GONE);
    }

    @Override
    public void hideInvoiceChooseIcon() {
        ivInvoiceChooseIcon.setVisibility(View.GONE);
    }

    @Override
    public void hideGoldenTaxChooseIcon() {
        ivGoldenTaxChooseIcon.setVisibility(View.GONE);
    }

    /**
     * Displays presenter-supplied text through the app's MsgUtil helper, with this activity as
     * context.
     */
    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }
}
