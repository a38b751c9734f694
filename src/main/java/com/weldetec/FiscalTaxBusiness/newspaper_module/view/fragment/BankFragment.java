/*
 * Shows a bank-account form with two selectable options, each paired with an info container that
 * can be shown or hidden, plus five text inputs. Each click and each text edit is forwarded to a
 * BankFragmentPresenter with no arguments. Field contents come back out only through the trimmed
 * getters. The select, unselect, show and hide methods restyle views when called. The presenter is
 * created after the views are bound and released in onDestroyView, after which the bound views are
 * null.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseFragment;
import com.weldetec.FiscalTaxBusiness.newspaper_module.presenter.BankFragmentPresenter;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.BankFragmentIView;

public class BankFragment extends BaseFragment implements BankFragmentIView {
    /**
     * A new presenter is built every time onCreateView runs and released in onDestroyView, so each
     * instance lasts for exactly one view lifecycle.
     */
    private BankFragmentPresenter bankFragmentPresenter;
    @BindView(R.id.tv_openAccountLicense)
    TextView tvOpenAccountLicense;
    @BindView(R.id.et_permitNumber)
    EditText etPermitNumber;
    @BindView(R.id.et_openBankName)
    EditText etOpenBankName;
    @BindView(R.id.et_accountNumber)
    EditText etAccountNumber;
    @BindView(R.id.et_operName)
    EditText etOperName;
    @BindView(R.id.rl_openAccountLicenseInfo)
    RelativeLayout rlOpenAccountLicenseInfo;
    @BindView(R.id.tv_creditCodeCert)
    TextView tvCreditCodeCert;
    @BindView(R.id.et_codeNumber)
    EditText etCodeNumber;
    @BindView(R.id.rl_creditcodeCertInfo)
    RelativeLayout rlCreditcodeCertInfo;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank, container, false);
        // Binding must come before the presenter and initView, because initView dereferences the
        // bound EditTexts and would throw NullPointerException on unbound fields. The returned
        // unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // The fragment passes itself as the view interface, so the presenter has access to the
        // select, show and getter methods below.
        bankFragmentPresenter = new BankFragmentPresenter(this);
        initView();
        return view;
    }

    /**
     * Attaches one TextWatcher per input, and only onTextChanged does any work: it tells the
     * presenter which field changed without passing the new text. It fires on every edit, so
     * typing '123' gives three notifications, and programmatic setText calls trigger it too.
     */
    private void initView() {
        etPermitNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bankFragmentPresenter.onPermitNumberchanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etOpenBankName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bankFragmentPresenter.onOpenBankNameChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etAccountNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bankFragmentPresenter.onAccountNumberChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etOperName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bankFragmentPresenter.onOperNameChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etCodeNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bankFragmentPresenter.onCodeNumberChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Selected style is white text on the filled primary-colour pill. No selection flag is kept
     * here, so whether both options stay consistent depends entirely on which of these methods the
     * caller invokes.
     */
    @Override
    public void selectOpenAccountLicense() {
        tvOpenAccountLicense.setTextColor(Color.WHITE);
        tvOpenAccountLicense.setBackgroundResource(R.drawable.bg_primarycolor_fill_corner_180);
    }

    /**
     * Restores the neutral style of black_middle text on a gray-outlined pill. getContext() is
     * resolved at call time, so this must not run once the fragment is detached and the context is
     * null.
     */
    @Override
    public void unselectOpenAccountLicense() {
        tvOpenAccountLicense.setTextColor(ContextCompat.getColor(getContext(), R.color.black_middle));
        tvOpenAccountLicense.setBackgroundResource(R.drawable.bg_gray_stroke_corner_180);
    }

    @Override
    public void selectCreditcodeCert() {
        tvCreditCodeCert.setTextColor(Color.WHITE);
        tvCreditCodeCert.setBackgroundResource(R.drawable.bg_primarycolor_fill_corner_180);
    }

    @Override
    public void unselectCreditcodeCert() {
        tvCreditCodeCert.setTextColor(ContextCompat.getColor(getContext(), R.color.black_middle));
        tvCreditCodeCert.setBackgroundResource(R.drawable.bg_gray_stroke_corner_180);
    }

    /**
     * Uses VISIBLE and GONE rather than INVISIBLE, so a hidden container takes no space and the
     * content below it moves up.
     */
    @Override
    public void showOpenAccountLicenseInfoContainer() {
        rlOpenAccountLicenseInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideOpenAccountLicenseInfoContainer() {
        rlOpenAccountLicenseInfo.setVisibility(View.GONE);
    }

    @Override
    public void showCreditCodeCertInfoContainer() {
        rlCreditcodeCertInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCreditCodeCertInfoContainer() {
        rlCreditcodeCertInfo.setVisibility(View.GONE);
    }

    /**
     * Returns the trimmed text, so '  6222 ' becomes '6222'. A field holding only spaces yields an
     * empty string, not null.
     */
    @Override
    public String getPermitNumber() {
        return etPermitNumber.getText().toString().trim();
    }

    @Override
    public String getOpenBankName() {
        return etOpenBankName.getText().toString().trim();
    }

    @Override
    public String getAccountNumber() {
        return etAccountNumber.getText().toString().trim();
    }

    @Override
    public String getOperName() {
        return etOperName.getText().toString().trim();
    }

    @Override
    public String getCodeNumber() {
        return etCodeNumber.getText().toString().trim();
    }

    /**
     * The superclass runs first, then unbind nulls the bound views and removes the click
     * listeners, then the presenter is released. Any call into this view after unbind would hit
     * null fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        bankFragmentPresenter.release();
    }

    /**
     * Both option labels reach this method through the binding's click listeners. The view id
     * picks the presenter call, and any other id falls through to the empty default.
     */
    @OnClick({R.id.tv_openAccountLicense, R.id.tv_creditCodeCert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_openAccountLicense:
                bankFragmentPresenter.onOpenAccountLicenseClick();
                break;
            case R.id.tv_creditCodeCert:
                bankFragmentPresenter.onCreditCodeCertClick();
                break;
            default:
                break;
        }
    }
}
