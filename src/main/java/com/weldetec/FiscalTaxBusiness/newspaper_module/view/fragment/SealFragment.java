/*
 * Presents six seal-related options as TextViews whose selected or unselected look is set through
 * SealFragmentIView methods. Each click is forwarded by view id to a separate
 * SealFragmentPresenter handler. A new presenter is created in every onCreateView and released in
 * onDestroyView, so its lifetime matches the view's. Every select method applies white text on the
 * filled rounded background, and every unselect method restores black_middle text with the
 * gray-stroke background.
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
import com.weldetec.FiscalTaxBusiness.newspaper_module.presenter.SealFragmentPresenter;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.SealFragmentIView;

public class SealFragment extends BaseFragment implements SealFragmentIView {

    /**
     * One presenter per view creation; null before the first onCreateView.
     */
    private SealFragmentPresenter sealFragmentPresenter;

    @BindView(R.id.tv_legalNameSeal)
    TextView tvLegalNameSeal;
    @BindView(R.id.tv_financialSeal)
    TextView tvFinancialSeal;
    @BindView(R.id.tv_invoiceSeal)
    TextView tvInvoiceSeal;
    @BindView(R.id.tv_contractSeal)
    TextView tvContractSeal;
    @BindView(R.id.tv_printsCard)
    TextView tvPrintsCard;
    @BindView(R.id.tv_backOldSeal)
    TextView tvBackOldSeal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seal, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Created after binding, so the TextViews it may restyle through this fragment are already
        // assigned.
        sealFragmentPresenter = new SealFragmentPresenter(this);
        return view;
    }

    @Override
    public void selectLegalNameSeal() {
        // Selected state for the legal-name seal; the other five select methods repeat the same
        // two calls on their own TextView.
        tvLegalNameSeal.setTextColor(Color.WHITE);
        tvLegalNameSeal.setBackgroundResource(R.drawable.bg_primarycolor_fill_corner_180);
    }

    @Override
    public void unselectLegalNameSeal() {
        // Depends on getContext(), so it must only be called while the fragment is attached.
        tvLegalNameSeal.setTextColor(ContextCompat.getColor(getContext(), R.color.black_middle));
        tvLegalNameSeal.setBackgroundResource(R.drawable.bg_gray_stroke_corner_180);
    }

    @Override
    public void selectFinancialSeal() {
        tvFinancialSeal.setTextColor(Color.WHITE);
        tvFinancialSeal.setBackgroundResource(R.drawable.bg_primarycolor_fill_corner_180);
    }

    @Override
    public void unselectFinancialSeal() {
        tvFinancialSeal.setTextColor(ContextCompat.getColor(getContext(), R.color.black_middle));
        tvFinancialSeal.setBackgroundResource(R.drawable.bg_gray_stroke_corner_180);
    }

    @Override
    public void selectInvoiceSeal() {
        tvInvoiceSeal.setTextColor(Color.WHITE);
        tvInvoiceSeal.setBackgroundResource(R.drawable.bg_primarycolor_fill_corner_180);
    }

    @Override
    public void unselectInvoiceSeal() {
        tvInvoiceSeal.setTextColor(ContextCompat.getColor(getContext(), R.color.black_middle));
        tvInvoiceSeal.setBackgroundResource(R.drawable.bg_gray_stroke_corner_180);
    }

    @Override
    public void selectContractSeal() {
        tvContractSeal.setTextColor(Color.WHITE);
        tvContractSeal.setBackgroundResource(R.drawable.bg_primarycolor_fill_corner_180);
    }

    @Override
    public void unselectContractSeal() {
        tvContractSeal.setTextColor(ContextCompat.getColor(getContext(), R.color.black_middle));
        tvContractSeal.setBackgroundResource(R.drawable.bg_gray_stroke_corner_180);
    }

    @Override
    public void selectPrintsCard() {
        tvPrintsCard.setTextColor(Color.WHITE);
        tvPrintsCard.setBackgroundResource(R.drawable.bg_primarycolor_fill_corner_180);
    }

    @Override
    public void unselectPrintsCard() {
        tvPrintsCard.setTextColor(ContextCompat.getColor(getContext(), R.color.black_middle));
        tvPrintsCard.setBackgroundResource(R.drawable.bg_gray_stroke_corner_180);
    }

    @Override
    public void selectBackOldSeal() {
        tvBackOldSeal.setTextColor(Color.WHITE);
        tvBackOldSeal.setBackgroundResource(R.drawable.bg_primarycolor_fill_corner_180);
    }

    @Override
    public void unselectBackOldSeal() {
        tvBackOldSeal.setTextColor(ContextCompat.getColor(getContext(), R.color.black_middle));
        tvBackOldSeal.setBackgroundResource(R.drawable.bg_gray_stroke_corner_180);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding happens before release, so the presenter's release must not call back into any
        // select or unselect method, whose TextViews are cleared by then.
        unbinder.unbind();
        sealFragmentPresenter.release();
    }

    @OnClick({
            R.id.tv_legalNameSeal,
            R.id.tv_financialSeal,
            R.id.tv_invoiceSeal,
            R.id.tv_contractSeal,
            R.id.tv_printsCard,
            R.id.tv_backOldSeal
    })
    public void onViewClicked(View view) {
        // Handler names do not all follow the view names (for example, tv_financialSeal calls
        // onFinancialClick), so check the presenter before renaming. Unlisted ids fall through
        // with no action.
        switch (view.getId()) {
            case R.id.tv_legalNameSeal:
                sealFragmentPresenter.onLegalNameSealClick();
                break;
            case R.id.tv_financialSeal:
                sealFragmentPresenter.onFinancialClick();
                break;
            case R.id.tv_invoiceSeal:
                sealFragmentPresenter.onInvoiceClick();
                break;
            case R.id.tv_contractSeal:
                sealFragmentPresenter.onContractClick();
                break;
            case R.id.tv_printsCard:
                sealFragmentPresenter.onPrintsCardClick();
                break;
            case R.id.tv_backOldSeal:
                sealFragmentPresenter.onBackOldSealClick();
                break;
        }
    }
}
