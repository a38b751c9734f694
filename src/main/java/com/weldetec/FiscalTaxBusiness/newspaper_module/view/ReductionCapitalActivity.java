/*
 * Collects the details for a capital-reduction notice and sends the user on to its preview.
 * ReductionCapitalPresenter, created in onCreate before initView, fills the tip, the notice text
 * and the character count through the ReductionCapitalIView setters. It reads the trimmed capital,
 * contact and phone inputs through the getters. Each field's confirm text calls its own presenter
 * method, the radio group passes a fixed resolution-type string, and the next button calls
 * checkPreview; the alert's confirm button is the one place here that calls toPreview.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.presenter.ReductionCapitalPresenter;
import com.weldetec.FiscalTaxBusiness.ui.AlertWindow;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class ReductionCapitalActivity extends BaseActivity implements ReductionCapitalIView {


    @BindView(R.id.topView_reductionCapital)
    TopView topViewReductionCapital;
    @BindView(R.id.rg_compangyType)
    RadioGroup rgCompangyType;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_reductionCapitalContent)
    TextView tvReductionCapitalContent;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_fontSum)
    TextView tvFontSum;
    private ReductionCapitalPresenter reductionCapitalPresenter;

    /**
     * Two-button dialog whose content the presenter supplies through showAlertWindow; confirming
     * leads to toPreview.
     */
    private AlertWindow alertWindow;
    @BindView(R.id.et_old_capital)
    EditText etOldCapital;
    @BindView(R.id.et_newCapital)
    EditText etNewCapital;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.activity_qingsuan)
    RelativeLayout activityQingsuan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reduction_capital);
        unbinder = ButterKnife.bind(this);
        // Unlike on the preview screen, the presenter exists before initView, so listeners set
        // there may call it at once; getDataAndInitUI runs last, after the views and dialog are
        // ready.
        reductionCapitalPresenter = new ReductionCapitalPresenter(this);
        initView();
        reductionCapitalPresenter.getDataAndInitUI();
    }

   @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before the presenter is released, so it is not left on the
        // destroyed window.
        alertWindow.dismiss();
        reductionCapitalPresenter.release();
    }

    private void initView() {
        topViewReductionCapital.hideRightImg();
        topViewReductionCapital.setContent("减资资金");
        topViewReductionCapital.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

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
                // The preview is requested first, then the dialog is closed.
                reductionCapitalPresenter.toPreview();
                alertWindow.dismiss();
            }
        });
        alertWindow.setCancelText("返回修改");
        alertWindow.setSureText("确认无误");

        // Maps each of the two radio buttons to a fixed string passed to onCompanyTypeChanged; any
        // other checked id, including -1 when the selection is cleared, is ignored.
        rgCompangyType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_jy:
                        reductionCapitalPresenter.onCompanyTypeChanged("股东会决议");
                        break;
                    case R.id.rb_jd:
                        reductionCapitalPresenter.onCompanyTypeChanged("股东决定");
                        break;
                }
            }
        });
    }

    @Override
    public void setTip(Spanned tip) {
        tvTip.setText(tip);
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }

    @Override
    public void showAlertWindow(String companyType) {
        alertWindow.setContent(companyType);
        // The dialog is anchored to the top bar, as on the preview screen.
        alertWindow.show(topViewReductionCapital);
    }

    @Override
    public void setReductionCapitalContent(Spanned content) {
        tvReductionCapitalContent.setText(content);
    }

    @Override
    public void setContentFontSize(String size) {
        tvFontSum.setText(size);
    }

    @Override
    public String getOldCapital() {
        // Inputs are trimmed, so " 100 " is returned as "100" and a field holding only spaces
        // reads as empty.
        return etOldCapital.getText().toString().trim();
    }

    @Override
    public String getNewCapital() {
        return etNewCapital.getText().toString().trim();
    }

    @Override
    public String getContact() {
        return etContact.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public void clearOldCapital() {
        // Clear methods set empty text, which the matching getter then returns as "".
        etOldCapital.setText("");
    }

    @Override
    public void clearNewCapital() {
        etNewCapital.setText("");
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
    public String getReductionCapitalContent() {
        // toString drops the spans set by setReductionCapitalContent, so the caller gets plain,
        // trimmed text.
        return tvReductionCapitalContent.getText().toString().trim();
    }


    @OnClick({R.id.tv_sureContact, R.id.tv_surePhone, R.id.next_BT, R.id.tv_sureOldCapital, R.id.tv_sureNewCapital})
    public void onViewClicked(View view) {
        // Each confirm text runs the presenter's check for one field, and next_BT runs the overall
        // check; only the dialog's confirm button reaches toPreview.
        switch (view.getId()) {
            case R.id.tv_sureContact:
                reductionCapitalPresenter.sureContact();
                break;
            case R.id.tv_surePhone:
                reductionCapitalPresenter.surePhone();
                break;
            case R.id.next_BT:
                reductionCapitalPresenter.checkPreview();
                break;
            case R.id.tv_sureOldCapital:
                reductionCapitalPresenter.sureOldCapital();
                break;
            case R.id.tv_sureNewCapital:
                reductionCapitalPresenter.sureNewCapital();
                break;
        }
    }

}
