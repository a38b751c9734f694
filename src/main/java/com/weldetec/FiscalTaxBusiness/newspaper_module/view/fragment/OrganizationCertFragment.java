/*
 * Shows a three-way choice of organization certificate form (original, copy, original plus copy)
 * and an editable code number, handing every click and text change to OrganizationCertPresenter.
 * The presenter drives the display through the select, unselect and text methods declared by
 * OrganizationCertFragmentIView. initOrganizationCodeNumber must be called before the view is
 * created, because onCreateView passes the stored value to the presenter right after building it.
 * Views are unbound in onDestroyView, but the presenter is released only in onDestroy.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseFragment;
import com.weldetec.FiscalTaxBusiness.newspaper_module.presenter.OrganizationCertPresenter;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.OrganizationCertFragmentIView;

public class OrganizationCertFragment extends BaseFragment implements OrganizationCertFragmentIView {

    /**
     * Built in onCreateView, so it is null before the first view creation; it is replaced on each
     * view recreation.
     */
    private OrganizationCertPresenter organizationCertPresenter;

    @BindView(R.id.tv_organizationCode_original)
    TextView tvOrganizationCodeOriginal;
    @BindView(R.id.tv_organizationCode_copy)
    TextView tvOrganizationCodeCopy;
    @BindView(R.id.tv_organizationCode_original_copy)
    TextView tvOrganizationCodeOriginalCopy;
    @BindView(R.id.et_organizationCodeNumber)
    EditText etOrganizationCodeNumber;

    /**
     * Holds the number handed in from outside until the presenter exists; stays null if
     * initOrganizationCodeNumber was never called.
     */
    private String organizationCodeNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_organization_cert, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The watcher added here dereferences organizationCertPresenter on every change, so no
        // text may reach the field until the next line assigns the presenter.
        initView();
        organizationCertPresenter = new OrganizationCertPresenter(this);
        // Passes the cached number, possibly null, before initOrganizationCodeNumberEdit runs.
        organizationCertPresenter.setOrganizationCodeNumber(organizationCodeNumber);
        organizationCertPresenter.initOrganizationCodeNumberEdit();
        return view;
    }

    private void initView() {
        etOrganizationCodeNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Fires for any change, including setText from setOrganizationCodeNumber, so
                // values filled in by code reach the presenter just as typing does.
                organizationCertPresenter.onOrganizationCodeNumberChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after onDestroyView has already unbound the widgets, so release must not restyle or
        // read any bound view.
        organizationCertPresenter.release();
    }

    @Override
    public void selectOrganizationCertOriginal() {
        // Selected style: white text on the filled rounded background. The matching unselect
        // restores the gray-stroke look, and the presenter decides which of the three options are
        // highlighted.
        tvOrganizationCodeOriginal.setTextColor(Color.WHITE);
        tvOrganizationCodeOriginal.setBackgroundResource(R.drawable.bg_primarycolor_fill_corner_180);
    }

    @Override
    public void unselectOrganizationCertOriginal() {
        // getContext() is passed straight to ContextCompat, so this needs the fragment to be
        // attached to a context.
        tvOrganizationCodeOriginal.setTextColor(ContextCompat.getColor(getContext(), R.color.black_middle));
        tvOrganizationCodeOriginal.setBackgroundResource(R.drawable.bg_gray_stroke_corner_180);
    }

    @Override
    public void selectOrganizationCertCopy() {
        tvOrganizationCodeCopy.setTextColor(Color.WHITE);
        tvOrganizationCodeCopy.setBackgroundResource(R.drawable.bg_primarycolor_fill_corner_180);
    }

    @Override
    public void unselectOrganizationCertCopy() {
        tvOrganizationCodeCopy.setTextColor(ContextCompat.getColor(getContext(), R.color.black_middle));
        tvOrganizationCodeCopy.setBackgroundResource(R.drawable.bg_gray_stroke_corner_180);
    }

    @Override
    public void selectOrganizationCertOriginalCopy() {
        tvOrganizationCodeOriginalCopy.setTextColor(Color.WHITE);
        tvOrganizationCodeOriginalCopy.setBackgroundResource(R.drawable.bg_primarycolor_fill_corner_180);
    }

    @Override
    public void unselectOrganizationCertOriginalCopy() {
        tvOrganizationCodeOriginalCopy.setTextColor(ContextCompat.getColor(getContext(), R.color.black_middle));
        tvOrganizationCodeOriginalCopy.setBackgroundResource(R.drawable.bg_gray_stroke_corner_180);
    }

    @Override
    public void setOrganizationCodeNumber(String organizationCodeNumber) {
        etOrganizationCodeNumber.setText(organizationCodeNumber);
    }

    @Override
    public String getOrganizationCode() {
        // Trimmed, so input of only spaces comes back as an empty string rather than null.
        return etOrganizationCodeNumber.getText().toString().trim();
    }

    @Override
    public void enableOrganizationCodeEdit() {
        etOrganizationCodeNumber.setEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are cleared and must not be used until the next onCreateView
        // binds them again.
        unbinder.unbind();
    }

    @OnClick({
            R.id.tv_organizationCode_original,
            R.id.tv_organizationCode_copy,
            R.id.tv_organizationCode_original_copy
    })
    public void onViewClicked(View view) {
        // Dispatches by id to the presenter handler for each option; ids outside the three are
        // ignored.
        switch (view.getId()) {
            case R.id.tv_organizationCode_original:
                organizationCertPresenter.onOrganizationCertOriginalClick();
                break;
            case R.id.tv_organizationCode_copy:
                organizationCertPresenter.onOrganizationCertCopyClick();
                break;
            case R.id.tv_organizationCode_original_copy:
                organizationCertPresenter.onOrganizationCertOriginalCopyClick();
                break;
        }
    }

    /**
     * Only stores the value. Calling it after onCreateView does not update the presenter or the
     * field.
     */
    public void initOrganizationCodeNumber(String organizationCodeNumber) {
        this.organizationCodeNumber = organizationCodeNumber;
    }

}
