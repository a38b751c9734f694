/*
 * Runs the invoice tab. Six invoice kinds each have a toggle text and a panel with four edit
 * fields: code, number, range start and range end. Taps on a toggle and every text change are
 * forwarded by view id to InvoiceFragmentPresenter, which holds the logic and calls back through
 * the InvoiceFragmentIView methods to style toggles, show or hide panels and read trimmed field
 * text. The fragment keeps no state beyond the bound views and the presenter, which is built after
 * binding in onCreateView and released after unbinding in onDestroyView.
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
import com.weldetec.FiscalTaxBusiness.newspaper_module.presenter.InvoiceFragmentPresenter;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.InvoiceFragmentIView;

/**
 * function：发票 (six invoice kinds, each with a code, a list of numbers and a number range)
 */
public class InvoiceFragment extends BaseFragment implements InvoiceFragmentIView {
    /**
     * The fields repeat one pattern per kind: toggle text, code, number, range start, range end,
     * and the panel holding those four edits. Each id must exist in the layout or binding throws.
     */
    @BindView(R.id.tv_blank_vat_special)
    TextView tvBlankVatSpecial;
    @BindView(R.id.et_code_blank_vat_special)
    EditText etCodeBlankVatSpecial;
    @BindView(R.id.et_num_blank_vat_special)
    EditText etNumBlankVatSpecial;
    @BindView(R.id.et_num_begin_blank_vat_special)
    EditText etNumBeginBlankVatSpecial;
    @BindView(R.id.et_num_end_blank_vat_special)
    EditText etNumEndBlankVatSpecial;
    @BindView(R.id.rl_blank_vat_special_info)
    RelativeLayout rlBlankVatSpecialInfo;
    @BindView(R.id.tv_blank_value_added_tax)
    TextView tvBlankValueAddedTax;
    @BindView(R.id.et_code_blank_value_added_tax)
    EditText etCodeBlankValueAddedTax;
    @BindView(R.id.et_num_blank_value_added_tax)
    EditText etNumBlankValueAddedTax;
    @BindView(R.id.et_num_begin_blank_value_added_tax)
    EditText etNumBeginBlankValueAddedTax;
    @BindView(R.id.et_num_end_blank_value_added_tax)
    EditText etNumEndBlankValueAddedTax;
    @BindView(R.id.rl_blank_value_added_tax_info)
    RelativeLayout rlBlankValueAddedTaxInfo;
    @BindView(R.id.tv_blank_general_machine)
    TextView tvBlankGeneralMachine;
    @BindView(R.id.et_code_blank_general_machine)
    EditText etCodeBlankGeneralMachine;
    @BindView(R.id.et_num_blank_general_machine)
    EditText etNumBlankGeneralMachine;
    @BindView(R.id.et_num_begin_blank_general_machine)
    EditText etNumBeginBlankGeneralMachine;
    @BindView(R.id.et_num_end_blank_general_machine)
    EditText etNumEndBlankGeneralMachine;
    @BindView(R.id.rl_blank_general_machine_info)
    RelativeLayout rlBlankGeneralMachineInfo;
    @BindView(R.id.tv_fill_vat_special)
    TextView tvFillVatSpecial;
    @BindView(R.id.et_code_fill_vat_special)
    EditText etCodeFillVatSpecial;
    @BindView(R.id.et_num_fill_vat_special)
    EditText etNumFillVatSpecial;
    @BindView(R.id.et_num_begin_fill_vat_special)
    EditText etNumBeginFillVatSpecial;
    @BindView(R.id.et_num_end_fill_vat_special)
    EditText etNumEndFillVatSpecial;
    @BindView(R.id.rl_fill_vat_special_info)
    RelativeLayout rlFillVatSpecialInfo;
    @BindView(R.id.tv_fill_value_added_tax)
    TextView tvFillValueAddedTax;
    @BindView(R.id.et_code_fill_value_added_tax)
    EditText etCodeFillValueAddedTax;
    @BindView(R.id.et_num_fill_value_added_tax)
    EditText etNumFillValueAddedTax;
    @BindView(R.id.et_num_begin_fill_value_added_tax)
    EditText etNumBeginFillValueAddedTax;
    @BindView(R.id.et_num_end_fill_value_added_tax)
    EditText etNumEndFillValueAddedTax;
    @BindView(R.id.rl_fill_value_added_tax_info)
    RelativeLayout rlFillValueAddedTaxInfo;
    @BindView(R.id.tv_fill_general_machine)
    TextView tvFillGeneralMachine;
    @BindView(R.id.et_code_fill_general_machine)
    EditText etCodeFillGeneralMachine;
    @BindView(R.id.et_num_fill_general_machine)
    EditText etNumFillGeneralMachine;
    @BindView(R.id.et_num_begin_fill_general_machine)
    EditText etNumBeginFillGeneralMachine;
    @BindView(R.id.et_num_end_fill_general_machine)
    EditText etNumEndFillGeneralMachine;
    @BindView(R.id.rl_fill_general_machine_info)
    RelativeLayout rlFillGeneralMachineInfo;

    /**
     * Created in onCreateView and released in onDestroyView, so each instance serves one bound
     * view hierarchy.
     */
    private InvoiceFragmentPresenter invoiceFragmentPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_invoice, container, false);
        // Binding must come before initView, because the watcher array reads these fields and
        // would otherwise hold nulls. The returned unbinder is used again in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // The presenter exists before any watcher is attached, so the very first text change
        // already has a receiver.
        invoiceFragmentPresenter = new InvoiceFragmentPresenter(this);
        initView();
        return view;
    }

    /**
     * Each watcher only signals the change; the presenter reads the text back through the getters.
     */
    private void initView() {
        // Twenty-four fields, four for each of the six kinds, listed in the same kind order as the
        // cases in onEditTextChanged.
        EditText[] editTexts = {
                etCodeBlankVatSpecial, etNumBlankVatSpecial, etNumBeginBlankVatSpecial, etNumEndBlankVatSpecial,
                etCodeBlankValueAddedTax, etNumBlankValueAddedTax, etNumBeginBlankValueAddedTax, etNumEndBlankValueAddedTax,
                etCodeBlankGeneralMachine, etNumBlankGeneralMachine, etNumBeginBlankGeneralMachine, etNumEndBlankGeneralMachine,
                etCodeFillVatSpecial, etNumFillVatSpecial, etNumBeginFillVatSpecial, etNumEndFillVatSpecial,
                etCodeFillValueAddedTax, etNumFillValueAddedTax, etNumBeginFillValueAddedTax, etNumEndFillValueAddedTax,
                etCodeFillGeneralMachine, etNumFillGeneralMachine, etNumBeginFillGeneralMachine, etNumEndFillGeneralMachine};
        // The loop variable is final, so each anonymous watcher captures its own edit text and
        // reports that field's id.
        for (final EditText editText : editTexts) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Fires on typing, pasting, deleting and programmatic setText alike, so the
                    // presenter is also notified when a field is cleared to empty.
                    onEditTextChanged(editText.getId());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    /**
     * Maps a field id to its presenter callback, one case per field. A field added to the watcher
     * array also needs a case here, or the default branch drops its changes without notice.
     */
    private void onEditTextChanged(int id) {
        switch (id) {
            case R.id.et_code_blank_vat_special:
                // No case falls through, so one text change produces exactly one presenter call.
                invoiceFragmentPresenter.onCodeBlankVatSpecialChanged();
                break;
            case R.id.et_num_blank_vat_special:
                invoiceFragmentPresenter.onNumBlankVatSpecialChanged();
                break;
            case R.id.et_num_begin_blank_vat_special:
                invoiceFragmentPresenter.onNumBeginBlankVatSpecialChanged();
                break;
            case R.id.et_num_end_blank_vat_special:
                invoiceFragmentPresenter.onNumEndBlankVatSpecialChanged();
                break;
            case R.id.et_code_blank_value_added_tax:
                invoiceFragmentPresenter.onCodeBlankValueAddedTaxChanged();
                break;
            case R.id.et_num_blank_value_added_tax:
                invoiceFragmentPresenter.onNumBlankValueAddedTaxChanged();
                break;
            case R.id.et_num_begin_blank_value_added_tax:
                invoiceFragmentPresenter.onNumBeginBlankValueAddedTaxChanged();
                break;
            case R.id.et_num_end_blank_value_added_tax:
                invoiceFragmentPresenter.onNumEndBlankValueAddetTaxChanged();
                break;
            case R.id.et_code_blank_general_machine:
                invoiceFragmentPresenter.onCodeBlankGeneralMachineChanged();
                break;
            case R.id.et_num_blank_general_machine:
                invoiceFragmentPresenter.onNumBlankGeneralMachineChanged();
                break;
            case R.id.et_num_begin_blank_general_machine:
                invoiceFragmentPresenter.onNumBeginBlankGeneralMachineChanged();
                break;
            case R.id.et_num_end_blank_general_machine:
                invoiceFragmentPresenter.onNumEndBlankGeneralMachineChanged();
                break;
            case R.id.et_code_fill_vat_special:
                invoiceFragmentPresenter.onCodeFillVatSpecialChanged();
                break;
            case R.id.et_num_fill_vat_special:
                invoiceFragmentPresenter.onNumFillVatSpecialChanged();
                break;
            case R.id.et_num_begin_fill_vat_special:
                invoiceFragmentPresenter.onNumBeginFillVatSpecialChanged();
                break;
            case R.id.et_num_end_fill_vat_special:
                invoiceFragmentPresenter.onNumEndFillVatSpecialChanged();
                break;
            case R.id.et_code_fill_value_added_tax:
                invoiceFragmentPresenter.onCodeFillValueAddedTaxChanged();
                break;
            case R.id.et_num_fill_value_added_tax:
                invoiceFragmentPresenter.onNumFillValueAddedTaxChanged();
                break;
            case R.id.et_num_begin_fill_value_added_tax:
                invoiceFragmentPresenter.onNumBeginFillValueAddetTaxChanged();
                break;
            case R.id.et_num_end_fill_value_added_tax:
                invoiceFragmentPresenter.onNumEndFillValueAddedTaxChanged();
                break;
            case R.id.et_code_fill_general_machine:
                invoiceFragmentPresenter.onCodeFillGeneralMachineChanged();
                break;
            case R.id.et_num_fill_general_machine:
                invoiceFragmentPresenter.onNumFillGeneralMachineChanged();
                break;
            case R.id.et_num_begin_fill_general_machine:
                invoiceFragmentPresenter.onNumBeginFillGeneralMachineChanged();
                break;
            case R.id.et_num_end_fill_general_machine:
                invoiceFragmentPresenter.onNumEndFillGeneralMachineChanged();
                break;
            default:
                break;
        }
    }

    /**
     * The six ids are the kind toggles, and ButterKnife wires each of them to this method. The
     * fragment changes no toggle state itself; the presenter decides what is selected and which
     * panels show, and answers through the select and show methods below.
     */
    @OnClick({
            R.id.tv_blank_vat_special,
            R.id.tv_blank_value_added_tax,
            R.id.tv_blank_general_machine,
            R.id.tv_fill_vat_special,
            R.id.tv_fill_value_added_tax,
            R.id.tv_fill_general_machine
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_blank_vat_special:
                invoiceFragmentPresenter.onBlankVatSpecialClick();
                break;
            case R.id.tv_blank_value_added_tax:
                invoiceFragmentPresenter.onBlankValueAddedTaxClick();
                break;
            case R.id.tv_blank_general_machine:
                invoiceFragmentPresenter.onBlankGeneralMachineClick();
                break;
            case R.id.tv_fill_vat_special:
                invoiceFragmentPresenter.onFillVatSpecial();
                break;
            case R.id.tv_fill_value_added_tax:
                invoiceFragmentPresenter.onFillValueAddedTax();
                break;
            case R.id.tv_fill_general_machine:
                invoiceFragmentPresenter.onFillGeneralMachine();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding comes before release, so from here on the bound fields are null. Any presenter
        // call into the show, select or get methods during or after release would throw a
        // NullPointerException.
        super.onDestroyView();
        unbinder.unbind();
        invoiceFragmentPresenter.release();
    }

    /**
     * Marks a toggle as chosen with white text on the filled rounded background. unselect restores
     * the black_middle text on the gray-outlined background, and these two helpers are the only
     * styling the toggles receive.
     */
    private void select(TextView textView) {
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundResource(R.drawable.bg_primarycolor_fill_corner_180);
    }

    private void unselect(TextView textView) {
        // getContext is read at call time, so unselect works only while the fragment is attached.
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black_middle));
        textView.setBackgroundResource(R.drawable.bg_gray_stroke_corner_180);
    }

    @Override
    public void showBlankVatSpecialInfo() {
        // The panels switch between VISIBLE and GONE, so a hidden panel takes no layout space.
        rlBlankVatSpecialInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBlankVatSpecialInfo() {
        rlBlankVatSpecialInfo.setVisibility(View.GONE);
    }

    /**
     * Each select or unselect call only styles its toggle, while panel visibility is set by the
     * separate show and hide calls. The presenter must make both calls to keep a toggle and its
     * panel in step.
     */
    @Override
    public void selectBlankVatSpecial() {
        select(tvBlankVatSpecial);
    }

    @Override
    public void unselectBlankVatSpecial() {
        unselect(tvBlankVatSpecial);
    }

    @Override
    public void showBlankValueAddedTaxInfo() {
        rlBlankValueAddedTaxInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBlankValueAddedTaxInfo() {
        rlBlankValueAddedTaxInfo.setVisibility(View.GONE);
    }

    @Override
    public void selectBlankValueAddedTax() {
        select(tvBlankValueAddedTax);
    }

    @Override
    public void unselectBlankValueAddedTax() {
        unselect(tvBlankValueAddedTax);
    }

    @Override
    public void showBlankGeneralMachineInfo() {
        rlBlankGeneralMachineInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBlankGeneralMachineInfo() {
        rlBlankGeneralMachineInfo.setVisibility(View.GONE);
    }

    @Override
    public void selectBlankGeneralMachine() {
        select(tvBlankGeneralMachine);
    }

    @Override
    public void unselectBlankGeneralMachine() {
        unselect(tvBlankGeneralMachine);
    }

    @Override
    public void showFillVatSpecialInfo() {
        rlFillVatSpecialInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFillVatSpecialInfo() {
        rlFillVatSpecialInfo.setVisibility(View.GONE);
    }

    @Override
    public void selectFillVatSpecial() {
        select(tvFillVatSpecial);
    }

    @Override
    public void unselectFillVatSpecial() {
        unselect(tvFillVatSpecial);
    }

    @Override
    public void showFillValueAddedTaxInfo() {
        rlFillValueAddedTaxInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFillValueAddedTaxInfo() {
        rlFillValueAddedTaxInfo.setVisibility(View.GONE);
    }

    @Override
    public void selectFillValueAddedTax() {
        select(tvFillValueAddedTax);
    }

    @Override
    public void unselectFillValueAddedTax() {
        unselect(tvFillValueAddedTax);
    }

    @Override
    public void showFillGeneralMachineInfo() {
        rlFillGeneralMachineInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFillGeneralMachineInfo() {
        rlFillGeneralMachineInfo.setVisibility(View.GONE);
    }

    @Override
    public void selectFillGeneralMachine() {
        select(tvFillGeneralMachine);
    }

    @Override
    public void unselectFillGeneralMachine() {
        unselect(tvFillGeneralMachine);
    }

    /**
     * Each getter returns the field's current text with surrounding whitespace removed, so a field
     * holding only spaces reads as an empty string. Nothing is cached, so every call reflects what
     * is on screen.
     */
    @Override
    public String getNumForBlankVatSpecial() {
        return etNumBlankVatSpecial.getText().toString().trim();
    }

    @Override
    public String getCodeForBlankVatSpecial() {
        return etCodeBlankVatSpecial.getText().toString().trim();
    }

    @Override
    public String getNumBeginForBlankVatSpecial() {
        return etNumBeginBlankVatSpecial.getText().toString().trim();
    }

    @Override
    public String getNumEndForBlankVatSpecial() {
        return etNumEndBlankVatSpecial.getText().toString().trim();
    }

    /**
     * The same set of four getters repeats for each kind, and the presenter calls them after a
     * change signal because the callbacks carry no text.
     */
    @Override
    public String getNumForBlankValueAddedTax() {
        return etNumBlankValueAddedTax.getText().toString().trim();
    }

    @Override
    public String getCodeForBlankValueAddedTax() {
        return etCodeBlankValueAddedTax.getText().toString().trim();
    }

    @Override
    public String getNumBeginForBlankValueAddedTax() {
        return etNumBeginBlankValueAddedTax.getText().toString().trim();
    }

    @Override
    public String getNumEndForBlankValueAddedTax() {
        return etNumEndBlankValueAddedTax.getText().toString().trim();
    }

    @Override
    public String getNumForBlankGeneralMachine() {
        return etNumBlankGeneralMachine.getText().toString().trim();
    }

    @Override
    public String getCodeForBlankGeneralMachine() {
        return etCodeBlankGeneralMachine.getText().toString().trim();
    }

    @Override
    public String getNumBeginForBlankGeneralMachine() {
        return etNumBeginBlankGeneralMachine.getText().toString().trim();
    }

    @Override
    public String getNumEndForBlankGeneralMachine() {
        return etNumEndBlankGeneralMachine.getText().toString().trim();
    }

    @Override
    public String getNumForFillVatSpecial() {
        return etNumFillVatSpecial.getText().toString().trim();
    }

    @Override
    public String getCodeForFillVatSpecial() {
        return etCodeFillVatSpecial.getText().toString().trim();
    }

    @Override
    public String getNumBeginForFillVatSpecial() {
        return etNumBeginFillVatSpecial.getText().toString().trim();
    }

    @Override
    public String getNumEndForFillVatSpecial() {
        return etNumEndFillVatSpecial.getText().toString().trim();
    }

    @Override
    public String getNumForFillValueAddedTax() {
        return etNumFillValueAddedTax.getText().toString().trim();
    }

    @Override
    public String getCodeForFillValueAddedTax() {
        return etCodeFillValueAddedTax.getText().toString().trim();
    }

    @Override
    public String getNumBeginForFillValueAddedTax() {
        return etNumBeginFillValueAddedTax.getText().toString().trim();
    }

    @Override
    public String getNumEndForFillValueAddedTax() {
        return etNumEndFillValueAddedTax.getText().toString().trim();
    }

    @Override
    public String getNumForFillGeneralMachine() {
        return etNumFillGeneralMachine.getText().toString().trim();
    }

    @Override
    public String getCodeForFillGeneralMachine() {
        return etCodeFillGeneralMachine.getText().toString().trim();
    }

    @Override
    public String getNumBeginForFillGeneralMachine() {
        return etNumBeginFillGeneralMachine.getText().toString().trim();
    }

    @Override
    public String getNumEndForFillGeneralMachine() {
        return etNumEndFillGeneralMachine.getText().toString().trim();
    }
}
