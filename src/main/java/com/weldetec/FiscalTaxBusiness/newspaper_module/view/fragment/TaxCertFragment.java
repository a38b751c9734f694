/*
 * Holds a tax certificate form: three text inputs, a tax-code container and three selectable
 * certificate options. Each keystroke and option click is forwarded to a TaxCertPresenter. The
 * presenter drives the screen back through the select, unselect, show, hide and getter methods
 * here. A caller must call initTaxIdentificationNumber before onCreateView, since the stored value
 * is handed to the presenter only while the view is being created. Bound view fields are filled by
 * ButterKnife.bind and cleared through unbinder in onDestroyView.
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
import com.weldetec.FiscalTaxBusiness.newspaper_module.presenter.TaxCertPresenter;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.TaxCertFragmentIView;

public class TaxCertFragment extends BaseFragment implements TaxCertFragmentIView {

    @BindView(R.id.et_taxIdentificationNumber)
    EditText etTaxIdentificationNumber;
    @BindView(R.id.et_nationalTaxCode)
    EditText etNationalTaxCode;
    @BindView(R.id.et_landTaxCode)
    EditText etLandTaxCode;
    @BindView(R.id.rl_taxCode)
    RelativeLayout rlTaxCode;
    @BindView(R.id.tv_taxCert_original)
    TextView tvTaxCertOriginal;
    @BindView(R.id.tv_taxCert_copy)
    TextView tvTaxCertCopy;
    @BindView(R.id.tv_taxCert_original_copy)
    TextView tvTaxCertOriginalCopy;
    /**
     * Created in onCreateView before any listener is attached, so every watcher and click callback
     * sees a non-null presenter.
     */
    private TaxCertPresenter taxCertPresenter;
    /**
     * Set only by initTaxIdentificationNumber; stays null if that was never called, and null is
     * then passed to the presenter.
     */
    private String taxIdentificationNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tax_cert, container, false);
        // Binding has to come first, because initView and every presenter callback touch the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        taxCertPresenter = new TaxCertPresenter(this);
        // Runs after the presenter exists because the watchers call it; text set later through
        // setTaxIdentificationNumber will also trigger these watchers.
        initView();
        // The presenter receives the stored number before it is asked to prepare the field, so
        // that setup can use this value.
        taxCertPresenter.setTaxIdentificationNumber(taxIdentificationNumber);
        taxCertPresenter.initTaxIdentificaitonNumberEdit();
        return view;
    }

    private void initView() {
        // Each watcher reacts only in onTextChanged and passes no text; the presenter reads the
        // current values back through the trimmed getters.
        etTaxIdentificationNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                taxCertPresenter.onTaxIdentificationNumberChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etNationalTaxCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                taxCertPresenter.onNationalTaxCodeChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etLandTaxCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                taxCertPresenter.onLandTaxCodeChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The selected style is white text on the filled primary background; the matching unselect
     * methods restore black_middle text on a grey stroke outline.
     */
    @Override
    public void selectTaxCertOriginal() {
        tvTaxCertOriginal.setTextColor(Color.WHITE);
        tvTaxCertOriginal.setBackgroundResource(R.drawable.bg_primarycolor_fill_corner_180);
    }

    @Override
    public void unselectTaxCertOriginal() {
        // Resolving the colour needs getContext(), so these unselect calls depend on the fragment
        // being attached.
        tvTaxCertOriginal.setTextColor(ContextCompat.getColor(getContext(), R.color.black_middle));
        tvTaxCertOriginal.setBackgroundResource(R.drawable.bg_gray_stroke_corner_180);
    }

    @Override
    public void selectTaxCertCopy() {
        tvTaxCertCopy.setTextColor(Color.WHITE);
        tvTaxCertCopy.setBackgroundResource(R.drawable.bg_primarycolor_fill_corner_180);
    }

    @Override
    public void unselectTaxCertCopy() {
        tvTaxCertCopy.setTextColor(ContextCompat.getColor(getContext(), R.color.black_middle));
        tvTaxCertCopy.setBackgroundResource(R.drawable.bg_gray_stroke_corner_180);
    }

    @Override
    public void selectTaxCertOriginalCopy() {
        tvTaxCertOriginalCopy.setTextColor(Color.WHITE);
        tvTaxCertOriginalCopy.setBackgroundResource(R.drawable.bg_primarycolor_fill_corner_180);
    }

    @Override
    public void unselectTaxCertOriginalCopy() {
        tvTaxCertOriginalCopy.setTextColor(ContextCompat.getColor(getContext(), R.color.black_middle));
        tvTaxCertOriginalCopy.setBackgroundResource(R.drawable.bg_gray_stroke_corner_180);
    }

    @Override
    public void showTaxCodeContainer() {
        rlTaxCode.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTaxCodeContainer() {
        rlTaxCode.setVisibility(View.GONE);
    }

    /**
     * setText fires the watcher added in initView, so the presenter's
     * onTaxIdentificationNumberChanged runs as a result of this call.
     */
    @Override
    public void setTaxIdentificationNumber(String taxIdentificationNumber) {
        etTaxIdentificationNumber.setText(taxIdentificationNumber);
    }

    @Override
    public String getTaxIdentificationNumber() {
        // The value is trimmed, so " 123 " comes back as "123", and input made only of spaces
        // comes back empty.
        return etTaxIdentificationNumber.getText().toString().trim();
    }

    @Override
    public void enableTaxIdentificationNumberEdit() {
        etTaxIdentificationNumber.setEnabled(true);
    }

    @Override
    public String getNationalTaxCode() {
        return etNationalTaxCode.getText().toString().trim();
    }

    @Override
    public String getLandTaxCode() {
        return etLandTaxCode.getText().toString().trim();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before unbinding, while the bound views are still non-null.
        taxCertPresenter.release();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_taxCert_original, R.id.tv_taxCert_copy, R.id.tv_taxCert_original_copy})
    public void onViewClicked(View view) {
        // One handler serves all three options; the view id selects which presenter click method
        // runs.
        switch (view.getId()) {
            case R.id.tv_taxCert_original:
                taxCertPresenter.onTaxCertOriginalClick();
                break;
            case R.id.tv_taxCert_copy:
                taxCertPresenter.onTaxCertCopyClick();
                break;
            case R.id.tv_taxCert_original_copy:
                taxCertPresenter.onTaxCertOriginalCopyClick();
                break;
        }
    }

    /**
     * Only stores the value; calling this after onCreateView does not reach the presenter or the
     * field.
     */
    public void initTaxIdentificationNumber(String taxIdentificationNumber) {
        this.taxIdentificationNumber = taxIdentificationNumber;
    }

}
