/*
 * Form for a liquidation announcement. The user enters the liquidation members, a contact and a
 * phone number, picks a decision type, and then previews. Each confirm button asks the presenter
 * to accept one field, and the radio group sends a fixed label string. The next button asks the
 * presenter to check the form, and the presenter can open a two-button confirmation whose confirm
 * button sends it to preview. Tip, content and count are set through Spanned and String setters,
 * and the content is read back as plain trimmed text.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.presenter.LiquidationAnnouncementPresenter;
import com.weldetec.FiscalTaxBusiness.ui.AlertWindow;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class LiquidationAnnouncementActivity extends BaseActivity implements LiquidationAnnouncementIView {
    private LiquidationAnnouncementPresenter liquidationAnnouncementPresenter;

    @BindView(R.id.topView_liquidationAnnouncement)
    TopView topViewLiquidationAnnouncement;
    @BindView(R.id.tv_liquidationAnnouncementContent)
    TextView tvLiquidationAnnouncementContent;
    @BindView(R.id.et_liquidationMember)
    EditText etLiquidationMember;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rg_compangyType)
    RadioGroup rgCompangyType;
    @BindView(R.id.tv_fontSum)
    TextView tvFontSum;
    /**
     * Built once in initView and reused for every confirmation. It must exist before
     * showAlertWindow or onDestroy run, and initView guarantees that during onCreate.
     */
    private AlertWindow alertWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liquidation_announcement);
        unbinder = ButterKnife.bind(this);
        initView();

        // Assigned after initView, so the dialog and radio listeners reach it only on user action
        // after onCreate.
        liquidationAnnouncementPresenter = new LiquidationAnnouncementPresenter(this);
        liquidationAnnouncementPresenter.getDataAndInitUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        liquidationAnnouncementPresenter.release();
        // Dismissed on destroy so the window does not stay attached to a finished activity.
        alertWindow.dismiss();
    }

    private void initView() {
        // The cancel button only closes the dialog. The confirm button starts the preview first
        // and then closes, so the presenter acts before the dialog goes away.
        alertWindow = new AlertWindow(this, AlertWindow.MODEL_TWO_BUTTON);
        alertWindow.setCancelBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertWindow.dismiss();
            }
        });
        alertWindow.setSureBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liquidationAnnouncementPresenter.toPreview();
                alertWindow.dismiss();
            }
        });
        alertWindow.setCancelText("返回修改");
        alertWindow.setSureText("确认无误");

        topViewLiquidationAnnouncement.setContent("清算公告");
        topViewLiquidationAnnouncement.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiquidationAnnouncementActivity.this.onBackPressed();
            }
        });
        topViewLiquidationAnnouncement.hideRightImg();

        // Each radio button sends its own fixed label string, so the presenter receives text
        // rather than an index. Any other id, such as -1 after the group is cleared, is ignored.
        rgCompangyType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_jy:
                        liquidationAnnouncementPresenter.onCompanyTypeChanged("股东会决议");
                        break;
                    case R.id.rb_jd:
                        liquidationAnnouncementPresenter.onCompanyTypeChanged("股东决定");
                        break;
                }
            }
        });
    }

    @Override
    public void showAlertWindow(String companyType) {
        alertWindow.setContent(companyType);
        // Anchored to the top bar. setContent replaces the earlier text, so one window serves
        // every call with the type passed this time.
        alertWindow.show(topViewLiquidationAnnouncement);
    }

    @Override
    public void setTip(Spanned tip) {
        tvTip.setText(tip);
    }

    @Override
    public void setLiquidationContent(Spanned content) {
        tvLiquidationAnnouncementContent.setText(content);
    }

    @Override
    public void setContentFontSize(String size) {
        tvFontSum.setText(size);
    }

    @Override
    public String getLiquidationMember() {
        return etLiquidationMember.getText().toString().trim();
    }

    @Override
    public String getContact() {
        return etContact.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString().trim();
    }

    /**
     * Each clear method sets empty text, so the matching getter then returns an empty string.
     */
    @Override
    public void clearLiquidationMember() {
        etLiquidationMember.setText("");
    }

    @Override
    public void clearContact() {
        etContact.setText("");
    }

    @Override
    public void clearPhone() {
        etPhone.setText("");
    }

    @Override
    public String getLiquidationContent() {
        // Returns the shown content as plain text. The Spanned styling set through
        // setLiquidationContent is lost, and outer whitespace is trimmed.
        return tvLiquidationAnnouncementContent.getText().toString().trim();
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }

    /**
     * One handler serves four ids and dispatches by view id. An id added to the annotation needs a
     * matching case, or its click does nothing.
     */
    @OnClick({R.id.tv_sureMember, R.id.tv_sureContact, R.id.tv_surePhone, R.id.next_BT})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sureMember:
                liquidationAnnouncementPresenter.sureLiquidationMember();
                break;
            case R.id.tv_sureContact:
                liquidationAnnouncementPresenter.sureContact();
                break;
            case R.id.tv_surePhone:
                liquidationAnnouncementPresenter.surePhone();
                break;
            case R.id.next_BT:
                liquidationAnnouncementPresenter.checkPreview();
                break;
        }
    }
}
