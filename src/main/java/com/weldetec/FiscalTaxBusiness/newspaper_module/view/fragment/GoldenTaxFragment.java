/*
 * Shows two selectable options, each with a text input inside an info container that can be shown
 * or hidden independently. Clicks on the option labels and every edit of either input are
 * forwarded to a GoldenTaxFragmentPresenter without arguments. The trimmed getters are how the
 * inputs' contents are exposed through the view interface. The presenter is created once the views
 * are bound and released after they are unbound in onDestroyView. Between those points every bound
 * field is non-null.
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
import com.weldetec.FiscalTaxBusiness.newspaper_module.presenter.GoldenTaxFragmentPresenter;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.GoldenTaxFragmentIView;

/**
 * function：金税盘、IC卡
 */
public class GoldenTaxFragment extends BaseFragment implements GoldenTaxFragmentIView {
    @BindView(R.id.tv_IC_card)
    TextView tvICCard;
    @BindView(R.id.et_cardNumber)
    EditText etCardNumber;
    @BindView(R.id.rl_icCardInfo)
    RelativeLayout rlIcCardInfo;
    @BindView(R.id.tv_goldenTax_dish)
    TextView tvGoldenTaxDish;
    @BindView(R.id.et_dishNo)
    EditText etDishNo;
    @BindView(R.id.rl_dishNoInfo)
    RelativeLayout rlDishNoInfo;

    /**
     * Lives for one view lifecycle: it is built in onCreateView and released in onDestroyView, so
     * a recreated view gets a fresh presenter.
     */
    private GoldenTaxFragmentPresenter goldenTaxFragmentPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_golden_tax, container, false);
        // Binding must come first, because initView and any presenter callback dereference the
        // bound fields. The unbinder is kept so onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, view);
        goldenTaxFragmentPresenter = new GoldenTaxFragmentPresenter(this);
        initView();
        return view;
    }

    /**
     * Only onTextChanged is used, so the presenter is notified once per edit, including deletions
     * and programmatic setText. The new text is not passed along and is available through
     * getICCardNumber and getDishNo.
     */
    private void initView() {
        etCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                goldenTaxFragmentPresenter.onCardNumberChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etDishNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                goldenTaxFragmentPresenter.onDishNoChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        goldenTaxFragmentPresenter.release();
    }

    /**
     * Trims surrounding whitespace, so ' 123 ' is returned as '123'. An empty or all-space field
     * yields an empty string.
     */
    @Override
    public String getICCardNumber() {
        return etCardNumber.getText().toString().trim();
    }

    @Override
    public String getDishNo() {
        return etDishNo.getText().toString().trim();
    }

    /**
     * White text on the filled primary-colour pill marks the option as selected. No flag is
     * stored, so the fragment cannot report which option is active.
     */
    @Override
    public void selectICCard() {
        tvICCard.setTextColor(Color.WHITE);
        tvICCard.setBackgroundResource(R.drawable.bg_primarycolor_fill_corner_180);
    }

    /**
     * getContext() feeds ContextCompat.getColor, so this must run only while the fragment is
     * attached.
     */
    @Override
    public void unselectICCard() {
        tvICCard.setTextColor(ContextCompat.getColor(getContext(), R.color.black_middle));
        tvICCard.setBackgroundResource(R.drawable.bg_gray_stroke_corner_180);
    }

    @Override
    public void selectGoldenTaxDish() {
        tvGoldenTaxDish.setTextColor(Color.WHITE);
        tvGoldenTaxDish.setBackgroundResource(R.drawable.bg_primarycolor_fill_corner_180);
    }

    @Override
    public void unselectGoldenTaxDish() {
        tvGoldenTaxDish.setTextColor(ContextCompat.getColor(getContext(), R.color.black_middle));
        tvGoldenTaxDish.setBackgroundResource(R.drawable.bg_gray_stroke_corner_180);
    }

    /**
     * GONE removes the container from layout entirely, unlike INVISIBLE, so the sections below
     * shift up when it is hidden.
     */
    @Override
    public void showICCardInfo() {
        rlIcCardInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideICCardInfo() {
        rlIcCardInfo.setVisibility(View.GONE);
    }

    @Override
    public void showGoldenTaxDishInfo() {
        rlDishNoInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideGoldenTaxDishInfo() {
        rlDishNoInfo.setVisibility(View.GONE);
    }

    /**
     * Both labels are routed here by the binding. The view id selects the presenter handler, and
     * other ids do nothing.
     */
    @OnClick({R.id.tv_IC_card, R.id.tv_goldenTax_dish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_IC_card:
                goldenTaxFragmentPresenter.onICCardClick();
                break;
            case R.id.tv_goldenTax_dish:
                goldenTaxFragmentPresenter.onGoldenTaxDishClick();
                break;
            default:
                break;
        }
    }
}
