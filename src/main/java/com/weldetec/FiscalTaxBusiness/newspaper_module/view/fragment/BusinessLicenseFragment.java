/*
 * Presents three selectable document options as pill-shaped labels. Each click is forwarded by
 * view id to a BusinessLicensePresenter, and the chosen label gets its look through the select and
 * unselect callbacks. The fragment itself records no choice; its styling reflects only the calls
 * made. The presenter is created after binding in onCreateView and released in onDestroyView once
 * the views have been unbound.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseFragment;
import com.weldetec.FiscalTaxBusiness.newspaper_module.presenter.BusinessLicensePresenter;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.BusinessLicenseFragmentIView;

/**
 * function：营业执照
 */
public class BusinessLicenseFragment extends BaseFragment implements BusinessLicenseFragmentIView {
    @BindView(R.id.tv_businessLicense_original)
    TextView tvBusinessLicenseOriginal;
    @BindView(R.id.tv_businessLicense_copy)
    TextView tvBusinessLicenseCopy;
    @BindView(R.id.tv_businessLicense_original_copy)
    TextView tvBusinessLicenseOriginalCopy;

    /**
     * Created after ButterKnife.bind because the callbacks it may trigger touch bound views. It is
     * released after unbind in onDestroyView.
     */
    private BusinessLicensePresenter businessLicensePresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_license, container, false);
        unbinder = ButterKnife.bind(this, view);
        businessLicensePresenter = new BusinessLicensePresenter(this);
        return view;
    }


    /**
     * Selected look is white text over the filled primary-colour pill. Nothing here ensures that
     * only one option is selected at a time; that follows only from the order of select and
     * unselect calls.
     */
    @Override
    public void selectBusinessLicenseOriginal() {
        tvBusinessLicenseOriginal.setTextColor(Color.WHITE);
        tvBusinessLicenseOriginal.setBackgroundResource(R.drawable.bg_primarycolor_fill_corner_180);
    }

    /**
     * Neutral look is black_middle text on a gray-outlined pill. The fragment must be attached,
     * because getContext() is passed straight to ContextCompat.getColor.
     */
    @Override
    public void unselectBusinessLicenseOriginal() {
        tvBusinessLicenseOriginal.setTextColor(ContextCompat.getColor(getContext(), R.color.black_middle));
        tvBusinessLicenseOriginal.setBackgroundResource(R.drawable.bg_gray_stroke_corner_180);
    }

    @Override
    public void selectBusinessLicenseCopy() {
        tvBusinessLicenseCopy.setTextColor(Color.WHITE);
        tvBusinessLicenseCopy.setBackgroundResource(R.drawable.bg_primarycolor_fill_corner_180);
    }

    @Override
    public void unselectBusinessLicenseCopy() {
        tvBusinessLicenseCopy.setTextColor(ContextCompat.getColor(getContext(), R.color.black_middle));
        tvBusinessLicenseCopy.setBackgroundResource(R.drawable.bg_gray_stroke_corner_180);
    }

    @Override
    public void selectBusinessLicenseOriginalCopy() {
        tvBusinessLicenseOriginalCopy.setTextColor(Color.WHITE);
        tvBusinessLicenseOriginalCopy.setBackgroundResource(R.drawable.bg_primarycolor_fill_corner_180);
    }

    @Override
    public void unselectBusinessLicenseOriginalCopy() {
        tvBusinessLicenseOriginalCopy.setTextColor(ContextCompat.getColor(getContext(), R.color.black_middle));
        tvBusinessLicenseOriginalCopy.setBackgroundResource(R.drawable.bg_gray_stroke_corner_180);
    }

    /**
     * After unbind all three labels are null, so the presenter is released last and must not call
     * back into this view afterwards.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        businessLicensePresenter.release();
    }

    /**
     * Dispatches by id to one of three presenter handlers. An unlisted id reaches the empty
     * default branch.
     */
    @OnClick({R.id.tv_businessLicense_original, R.id.tv_businessLicense_copy, R.id.tv_businessLicense_original_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_businessLicense_original:
                businessLicensePresenter.onBusinessLicenseOriginalClick();
                break;
            case R.id.tv_businessLicense_copy:
                businessLicensePresenter.onBusinessLicenseCopyClick();
                break;
            case R.id.tv_businessLicense_original_copy:
                businessLicensePresenter.onBusinessLicenseOriginalCopyClick();
                break;
            default:
                break;
        }
    }
}
