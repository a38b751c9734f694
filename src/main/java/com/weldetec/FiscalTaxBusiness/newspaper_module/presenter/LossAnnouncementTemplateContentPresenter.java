/*
 * Drives a lost-document announcement form made of eight tab fragments that share one container in
 * the activity. Before another tab is shown, it validates the tab the user is leaving, and at the
 * end it assembles the announcement text. The constructor creates every fragment. getDataAndInitUI
 * reads company data from the launching intent, pre-fills the tax and organization fragments from
 * the credit code, and attaches all fragments. Fragments report their beans through
 * handerDataFromFragment, which keeps the first bean of each kind and toggles that tab's chosen
 * icon. The checkShow methods and checkPreview validate the tab named by currentShowItem; the
 * former then swap fragments, while checkPreview builds a NewspaperData through
 * getNewspaperContent and opens the preview screen.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.presenter;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.CompanyInfo;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.BankBean;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.BusinessLicenseBean;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.GoldenTaxBean;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.InvoiceBean;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.LossAnnouncementTemplate;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.NewspaperData;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.OrganizationCertbean;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.SealBean;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.TaxCertBean;
import com.weldetec.FiscalTaxBusiness.newspaper_module.model.LossAnnouncementTemplateContentModel;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.LossAnnouncementTemplateContentActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.PreviewContentActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.fragment.BankFragment;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.fragment.BusinessLicenseFragment;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.fragment.GoldenTaxFragment;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.fragment.InvoiceFragment;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.fragment.OrganizationCertFragment;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.fragment.OtherFragment;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.fragment.SealFragment;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.fragment.TaxCertFragment;
import com.selrilio.util.common.ScreenUtil;
import com.selrilio.util.common.StringUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

/**
 * Presenter for the activity passed to the constructor. All tab state lives in its fields, and it
 * reaches the screen only through the view's show, hide, toast and fragment-manager calls.
 */
public class LossAnnouncementTemplateContentPresenter implements IPresenter {

    /**
     * Activity that supplies the intent, the fragment manager and the tab icons; set in the
     * constructor and cleared by release.
     */
    private LossAnnouncementTemplateContentActivity view;
    private LossAnnouncementTemplateContentModel model;

    /**
     * Fragment instances created once in creatFragment and kept for the presenter's lifetime. Tab
     * switches hide and show these same objects instead of replacing them, so each fragment keeps
     * its view and typed input while hidden.
     */
    private BusinessLicenseFragment businessLicenseFragment;
    private TaxCertFragment taxCertFragment;
    private OrganizationCertFragment organizationCertFragment;
    private SealFragment sealFragment;
    private BankFragment bankFragment;
    private InvoiceFragment invoiceFragment;
    private GoldenTaxFragment goldenTaxFragment;
    private OtherFragment otherFragment;

    /**
     * Tab keys stored in currentShowItem and matched by the switch in showFragmentByCurrentItem;
     * each checkShow method compares against them to find the tab being left.
     */
    private static final String BUSINESS_LICENSE = "business_license";
    private static final String TAX_CERT = "tax_cert";
    private static final String ORGANIZATION_CERT = "organization_cert";
    private static final String SEAL = "seal";
    private static final String BANK = "bank";
    private static final String INVOICE = "invoice";
    private static final String GOLDEN_TAX = "golden_tax";
    private static final String OTHER = "other";

    /**
     * Intent extra key read in getDataAndInitUI. An absent extra yields 0, which hides the tax and
     * organization tabs and makes getNewspaperContent prefer the credit code over the registration
     * number.
     */
    public static final String BUSINESS_LICENSE_TYPE = "business_license_type";

    /**
     * Beans captured from the fragments by handerDataFromFragment. Each stays null until its
     * fragment first reports, while the validators and getNewspaperContent read their fields
     * directly, so the fragments are expected to have reported before those run.
     */
    private BusinessLicenseBean businessLicenseBean;
    private TaxCertBean taxCertBean;
    private OrganizationCertbean organizationCertbean;
    private SealBean sealBean;
    private BankBean bankBean;
    private InvoiceBean invoiceBean;
    private GoldenTaxBean goldenTaxBean;

    /**
     * Key of the tab now shown. It starts empty, so the first checkShow call matches no tab key
     * and skips every validation block.
     */
    private String currentShowItem = "";

    /**
     * Value from the BUSINESS_LICENSE_TYPE extra; the code only tests whether it equals 0.
     */
    private int businessLicenseType;

    /**
     * Read from the company_data extra. It supplies the credit code, registration number, check
     * date, econKind and company name, and the same object is forwarded to the preview screen.
     */
    private CompanyInfo companyInfo;

    /**
     * Creates the model and all eight fragments at once, so the fragment fields are non-null
     * before getDataAndInitUI pre-fills two of them and attaches them all.
     */
    public LossAnnouncementTemplateContentPresenter(LossAnnouncementTemplateContentActivity view) {
        this.view = view;
        model = new LossAnnouncementTemplateContentModel();
        creatFragment();
    }


    /**
     * Closes the soft keyboard only when some view in the activity has focus and that view is
     * attached to a window; with no focused view the call is skipped.
     */
    private void closeKeyBoard() {
        if (view.getCurrentFocus() != null && view.getCurrentFocus().getWindowToken() != null) {
            View v = view.getCurrentFocus();
            ScreenUtil.closeSoftInput(view, v);
        }
    }

    /**
     * Creates new, unattached instances; they become part of the screen only when
     * addAllFragmentToActivity commits them.
     */
    private void creatFragment() {
        businessLicenseFragment = new BusinessLicenseFragment();
        taxCertFragment = new TaxCertFragment();
        organizationCertFragment = new OrganizationCertFragment();
        sealFragment = new SealFragment();
        bankFragment = new BankFragment();
        invoiceFragment = new InvoiceFragment();
        goldenTaxFragment = new GoldenTaxFragment();
        otherFragment = new OtherFragment();
    }

    /**
     * One-time setup meant to run after construction and before any tab switch, because the
     * fragments it attaches are the ones later hide and show transactions act on.
     */
    public void getDataAndInitUI() {
        businessLicenseType = view.getIntent().getIntExtra(BUSINESS_LICENSE_TYPE, 0);

        // The rest of the presenter reads fields of this object directly, so the launching intent
        // is expected to carry it under this key.
        companyInfo = (CompanyInfo) view.getIntent().getSerializableExtra("company_data");

        // Stays empty when econKind contains the marker text tested below, so the tax fragment is
        // then pre-filled with an empty number.
        String taxIdentificationNumber = "";
        // Only credit codes of at least 18 characters are sliced; empty or shorter codes leave
        // both fragments without pre-filled numbers. Example with code ABCDEFGHIJKLMNOPQR:
        // substring(2, 17) takes indexes 2 to 16, giving the 15-character tax number
        // CDEFGHIJKLMNOPQ.
        if (!StringUtil.isEmpty(companyInfo.creditCode) && companyInfo.creditCode.length() >= 18) {
            if (!companyInfo.econKind.contains("个体工商户")) {
                taxIdentificationNumber = companyInfo.creditCode.substring(2, 17);
            }
            // In the same example, substring(8, 17) gives the nine characters IJKLMNOPQ. These are
            // split into eight plus one around a hyphen to give IJKLMNOP-Q, and that 10-character
            // result matches the exact length the organization-certificate check requires.
            String s1 = companyInfo.creditCode.substring(8, 17);
            String organizationCodeNumber = s1.substring(0, 8) + "-" + s1.substring(8, 9);
            taxCertFragment.initTaxIdentificationNumber(taxIdentificationNumber);
            organizationCertFragment.initOrganizationCodeNumber(organizationCodeNumber);
        }

        // Type 0 hides the tax and organization tabs and shows the two placeholders in their
        // place; other types keep every tab visible.
        if (businessLicenseType == 0) {
            view.hideTaxCert();
            view.hideOrganizationCert();
            view.showPlaceHolder1();
            view.showPlaceHolder2();
        }

        // Attaches every fragment in one transaction without hiding any. Hiding first happens
        // inside showFragmentByCurrentItem on the first successful tab switch.
        addAllFragmentToActivity();
    }

    /**
     * All eight fragments go into the same container, R.id.fl_container, without tags. After this,
     * only hide and show transactions change which one is visible.
     */
    private void addAllFragmentToActivity() {
        FragmentTransaction fragmentTransaction = view.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_container, businessLicenseFragment);
        fragmentTransaction.add(R.id.fl_container, taxCertFragment);
        fragmentTransaction.add(R.id.fl_container, organizationCertFragment);
        fragmentTransaction.add(R.id.fl_container, sealFragment);
        fragmentTransaction.add(R.id.fl_container, bankFragment);
        fragmentTransaction.add(R.id.fl_container, invoiceFragment);
        fragmentTransaction.add(R.id.fl_container, goldenTaxFragment);
        fragmentTransaction.add(R.id.fl_container, otherFragment);
        fragmentTransaction.commit();
    }

    /**
     * Hides all eight in one committed transaction. showFragmentByCurrentItem commits its show
     * transaction after this one, and the fragment manager applies commits in order, so the target
     * fragment ends up visible.
     */
    private void hideAllFragment() {
        FragmentTransaction fragmentTransaction = view.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.hide(businessLicenseFragment);
        fragmentTransaction.hide(taxCertFragment);
        fragmentTransaction.hide(organizationCertFragment);
        fragmentTransaction.hide(sealFragment);
        fragmentTransaction.hide(bankFragment);
        fragmentTransaction.hide(invoiceFragment);
        fragmentTransaction.hide(goldenTaxFragment);
        fragmentTransaction.hide(otherFragment);
        fragmentTransaction.commit();
    }


    /**
     * Switches to the business-license tab. Each checkShow method follows one pattern: return if
     * the target is already shown; validate the tab being left; stop with a toast at the first
     * failure; otherwise record the new key, update the view, close the keyboard and swap
     * fragments. No validator has a business-license block, so leaving that tab never fails.
     */
    public void checkShowBusinessLicense() {
        if (currentShowItem.equals(BUSINESS_LICENSE)) {
            return;
        }
        // Leaving the tax tab while its fragment has not reported refuses the switch with no
        // toast. A non-empty name marks the certificate as chosen. It then needs the
        // identification number and both codes, and the national and land codes must each be
        // exactly 8 characters. An empty name skips these checks, which lets the user leave by
        // deselecting.
        if (currentShowItem.equals(TAX_CERT)) {
            if (taxCertBean == null) {
                return;
            }
            if (!StringUtil.isEmpty(taxCertBean.name)) {
                if (StringUtil.isEmpty(taxCertBean.taxIdentificationNumber) || StringUtil.isEmpty(taxCertBean.nationalTaxCode) || StringUtil.isEmpty(taxCertBean.landTaxCode)) {
                    view.showToast("请输入或者取消选中");
                    return;
                } else if (taxCertBean.nationalTaxCode.length() != 8) {
                    view.showToast("请输入正确的国税编码或者取消选中");
                    return;
                } else if (taxCertBean.landTaxCode.length() != 8) {
                    view.showToast("请输入正确的地税编码或者取消选中");
                    return;
                }
            }
        }
        // Leaving the organization tab: a chosen certificate needs a code number of exactly 10
        // characters, the length of the hyphenated form built in getDataAndInitUI, such as
        // IJKLMNOP-Q.
        if (currentShowItem.equals(ORGANIZATION_CERT)) {
            if (!StringUtil.isEmpty(organizationCertbean.name)) {
                if (StringUtil.isEmpty(organizationCertbean.organizationCodeNumber)) {
                    view.showToast("请输入完整正确正确或者取消选中");
                    return;
                } else if (organizationCertbean.organizationCodeNumber.length() != 10) {
                    view.showToast("请输入正确的组织机构代码号或者取消选中");
                    return;
                }
            }
        }
        // Leaving the bank tab: each sub-item is checked only while its isChoose flag is set. The
        // open-account license needs permit number, bank name, account number and operName; the
        // credit code certificate needs only codeNumber.
        if (currentShowItem.equals(BANK)) {
            if (bankBean.openAccountLicense.isChoose) {
                if (StringUtil.isEmpty(bankBean.openAccountLicense.permitNumber) || StringUtil.isEmpty(bankBean.openAccountLicense.bankName) || StringUtil.isEmpty(bankBean.openAccountLicense.accountNumber) || StringUtil.isEmpty(bankBean.openAccountLicense.operName)) {
                    view.showToast("请输入完整正确正确或者取消选中");
                    return;
                }
            }
            if (bankBean.creditCodeCert.isChoose) {
                if (StringUtil.isEmpty(bankBean.creditCodeCert.codeNumber)) {
                    view.showToast("请输入完整正确正确或者取消选中");
                    return;
                }
            }
        }
        // Leaving the invoice tab: result turns true at the first chosen invoice that fails, and
        // the loop breaks there. Rows that are not chosen are skipped, so an empty list, or a list
        // with nothing chosen, passes.
        if (currentShowItem.equals(INVOICE)) {
            boolean result = false;
            for (int i = 0; i < invoiceBean.invoices.size(); i++) {
                InvoiceBean.InvoiceInfo invoiceInfo = invoiceBean.invoices.get(i);
                if (invoiceInfo.isChoose) {
                    // Every chosen invoice needs an invoice code, whatever its numbers.
                    if (StringUtil.isEmpty(invoiceInfo.invoiceCode)) {
                        result = true;
                        break;
                    }
                    // With no free-form number list, the begin/end range is required, and begin
                    // must sort strictly before end. The comparison is String.compareTo, which
                    // orders by characters; equal-length numbers such as 0005 and 0010 therefore
                    // compare as their numeric values do.
                    if (StringUtil.isEmpty(invoiceInfo.invoiceNumberInput)) {
                        if (StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) || StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            result = true;
                            break;
                        } else {
                            if (invoiceInfo.invoiceNumberBegin.compareTo(invoiceInfo.invoiceNumberEnd) >= 0) {
                                result = true;
                                break;
                            }
                        }
                    } else {
                        // With a free-form list, the range is optional but must be complete.
                        // Giving only begin or only end fails, and when both are given, begin must
                        // still sort strictly before end.
                        if (StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && !StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            result = true;
                            break;
                        } else if (!StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            result = true;
                            break;
                        } else if (!StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && !StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            if (invoiceInfo.invoiceNumberBegin.compareTo(invoiceInfo.invoiceNumberEnd) >= 0) {
                                result = true;
                                break;
                            }
                        }
                    }
                }
            }
            if (result) {
                view.showToast("请输入正确或者取消选中");
                return;
            }
        }
        // Leaving the golden-tax tab: a chosen icCard needs its cardNumber, and a chosen
        // goldenTaxDish needs its dishNo.
        if (currentShowItem.equals(GOLDEN_TAX)) {
            if (goldenTaxBean.icCard.isChoose) {
                if (StringUtil.isEmpty(goldenTaxBean.icCard.cardNumber)) {
                    view.showToast("请输入完整正确正确或者取消选中");
                    return;
                }
            }
            if (goldenTaxBean.goldenTaxDish.isChoose) {
                if (StringUtil.isEmpty(goldenTaxBean.goldenTaxDish.dishNo)) {
                    view.showToast("请输入完整正确正确或者取消选中");
                    return;
                }
            }
        }
        // Reached only when every block above passed or did not apply. The key is recorded before
        // the fragment swap, and the swap hides all eight fragments and then shows the one named
        // by this key.
        currentShowItem = BUSINESS_LICENSE;
        view.showBusinessLicense();
        closeKeyBoard();
        showFragmentByCurrentItem(currentShowItem);
    }

    /**
     * Switches to the tax tab. The organization, bank, invoice and golden-tax tabs are validated
     * on leave; leaving the business-license, seal or other tab needs no check.
     */
    public void checkShowTaxCert() {
        if (currentShowItem.equals(TAX_CERT)) {
            return;
        }
        // Same organization rule as elsewhere: a deselected certificate, meaning an empty name,
        // passes regardless of its code.
        if (currentShowItem.equals(ORGANIZATION_CERT)) {
            if (!StringUtil.isEmpty(organizationCertbean.name)) {
                if (StringUtil.isEmpty(organizationCertbean.organizationCodeNumber)) {
                    view.showToast("请输入完整正确正确或者取消选中");
                    return;
                } else if (organizationCertbean.organizationCodeNumber.length() != 10) {
                    view.showToast("请输入正确的组织机构代码号或者取消选中");
                    return;
                }
            }
        }
        // Bank sub-items are independent, so a chosen credit code certificate is still checked
        // when the license passes.
        if (currentShowItem.equals(BANK)) {
            if (bankBean.openAccountLicense.isChoose) {
                if (StringUtil.isEmpty(bankBean.openAccountLicense.permitNumber) || StringUtil.isEmpty(bankBean.openAccountLicense.bankName) || StringUtil.isEmpty(bankBean.openAccountLicense.accountNumber) || StringUtil.isEmpty(bankBean.openAccountLicense.operName)) {
                    view.showToast("请输入完整正确正确或者取消选中");
                    return;
                }
            }
            if (bankBean.creditCodeCert.isChoose) {
                if (StringUtil.isEmpty(bankBean.creditCodeCert.codeNumber)) {
                    view.showToast("请输入完整正确正确或者取消选中");
                    return;
                }
            }
        }
        // Invoice scan identical in its rules to the one in checkShowBusinessLicense; only the
        // toast wording differs.
        if (currentShowItem.equals(INVOICE)) {
            boolean result = false;
            for (int i = 0; i < invoiceBean.invoices.size(); i++) {
                InvoiceBean.InvoiceInfo invoiceInfo = invoiceBean.invoices.get(i);
                if (invoiceInfo.isChoose) {
                    if (StringUtil.isEmpty(invoiceInfo.invoiceCode)) {
                        result = true;
                        break;
                    }
                    if (StringUtil.isEmpty(invoiceInfo.invoiceNumberInput)) {
                        if (StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) || StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            result = true;
                            break;
                        } else {
                            if (!StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && !StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                                if (invoiceInfo.invoiceNumberBegin.compareTo(invoiceInfo.invoiceNumberEnd) >= 0) {
                                    result = true;
                                    break;
                                }
                            }
                        }
                    } else {
                        if (StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && !StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            result = true;
                            break;
                        } else if (!StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            result = true;
                            break;
                        } else if (!StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && !StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            if (invoiceInfo.invoiceNumberBegin.compareTo(invoiceInfo.invoiceNumberEnd) >= 0) {
                                result = true;
                                break;
                            }
                        }
                    }
                }
            }
            if (result) {
                view.showToast("请输入完整正确正确或者取消选中");
                return;
            }
        }
        // The icCard is checked before goldenTaxDish, so when both are incomplete, only the card's
        // toast appears.
        if (currentShowItem.equals(GOLDEN_TAX)) {
            if (goldenTaxBean.icCard.isChoose) {
                if (StringUtil.isEmpty(goldenTaxBean.icCard.cardNumber)) {
                    view.showToast("请输入完整正确正确或者取消选中");
                    return;
                }
            }
            if (goldenTaxBean.goldenTaxDish.isChoose) {
                if (StringUtil.isEmpty(goldenTaxBean.goldenTaxDish.dishNo)) {
                    view.showToast("请输入完整正确正确或者取消选中");
                    return;
                }
            }
        }
        // From here the tax fragment becomes the visible one; its bean is then validated by
        // whichever switch or preview runs next.
        currentShowItem = TAX_CERT;
        view.showTaxCert();
        closeKeyBoard();
        showFragmentByCurrentItem(currentShowItem);
    }

    /**
     * Switches to the organization tab, with the same tax null guard that silently refuses the
     * switch while taxCertBean is still null.
     */
    public void checkShowOrganizationCert() {
        if (currentShowItem.equals(ORGANIZATION_CERT)) {
            return;
        }
        // Example: a chosen tax certificate whose nationalTaxCode has 7 characters passes the
        // emptiness test, then stops at the 8-character check with the national-code toast.
        if (currentShowItem.equals(TAX_CERT)) {
            if (taxCertBean == null) {
                return;
            }
            if (!StringUtil.isEmpty(taxCertBean.name)) {
                if (StringUtil.isEmpty(taxCertBean.taxIdentificationNumber) || StringUtil.isEmpty(taxCertBean.nationalTaxCode) || StringUtil.isEmpty(taxCertBean.landTaxCode)) {
                    view.showToast("请输入或者取消选中");
                    return;
                } else if (taxCertBean.nationalTaxCode.length() != 8) {
                    view.showToast("请输入正确的国税编码或者取消选中");
                    return;
                } else if (taxCertBean.landTaxCode.length() != 8) {
                    view.showToast("请输入正确的地税编码或者取消选中");
                    return;
                }
            }
        }
        // Leaving the bank tab with neither sub-item chosen passes without reading any field.
        if (currentShowItem.equals(BANK)) {
            if (bankBean.openAccountLicense.isChoose) {
                if (StringUtil.isEmpty(bankBean.openAccountLicense.permitNumber) || StringUtil.isEmpty(bankBean.openAccountLicense.bankName) || StringUtil.isEmpty(bankBean.openAccountLicense.accountNumber) || StringUtil.isEmpty(bankBean.openAccountLicense.operName)) {
                    view.showToast("请输入完整正确正确或者取消选中");
                    return;
                }
            }
            if (bankBean.creditCodeCert.isChoose) {
                if (StringUtil.isEmpty(bankBean.creditCodeCert.codeNumber)) {
                    view.showToast("请输入完整正确正确或者取消选中");
                    return;
                }
            }
        }
        // Example: one chosen invoice with code, no list, begin 0001 and end 0001 fails, because
        // compareTo returns 0 and the test rejects 0 as well as positive values.
        if (currentShowItem.equals(INVOICE)) {
            boolean result = false;
            for (int i = 0; i < invoiceBean.invoices.size(); i++) {
                InvoiceBean.InvoiceInfo invoiceInfo = invoiceBean.invoices.get(i);
                if (invoiceInfo.isChoose) {
                    if (StringUtil.isEmpty(invoiceInfo.invoiceCode)) {
                        result = true;
                        break;
                    }
                    if (StringUtil.isEmpty(invoiceInfo.invoiceNumberInput)) {
                        if (StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) || StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            result = true;
                            break;
                        } else {
                            if (!StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && !StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                                if (invoiceInfo.invoiceNumberBegin.compareTo(invoiceInfo.invoiceNumberEnd) >= 0) {
                                    result = true;
                                    break;
                                }
                            }
                        }
                    } else {
                        if (StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && !StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            result = true;
                            break;
                        } else if (!StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            result = true;
                            break;
                        } else if (!StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && !StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            if (invoiceInfo.invoiceNumberBegin.compareTo(invoiceInfo.invoiceNumberEnd) >= 0) {
                                result = true;
                                break;
                            }
                        }
                    }
                }
            }
            if (result) {
                view.showToast("请输入完整正确正确或者取消选中");
                return;
            }
        }
        // Golden-tax items that are not chosen are never inspected, so leftover partial input in
        // them does not block the switch.
        if (currentShowItem.equals(GOLDEN_TAX)) {
            if (goldenTaxBean.icCard.isChoose) {
                if (StringUtil.isEmpty(goldenTaxBean.icCard.cardNumber)) {
                    view.showToast("请输入完整正确正确或者取消选中");
                    return;
                }
            }
            if (goldenTaxBean.goldenTaxDish.isChoose) {
                if (StringUtil.isEmpty(goldenTaxBean.goldenTaxDish.dishNo)) {
                    view.showToast("请输入完整正确正确或者取消选中");
                    return;
                }
            }
        }
        // Organization tab becomes current; its own validation applies only when the user later
        // leaves it or previews.
        currentShowItem = ORGANIZATION_CERT;
        view.showOrganizationCert();
        closeKeyBoard();
        showFragmentByCurrentItem(currentShowItem);
    }

    /**
     * Switches to the seal tab. The seal bean has no block in any validator; it only drives the
     * chosen icon and the names appended in getNewspaperContent.
     */
    public void checkShowSeal() {
        if (currentShowItem.equals(SEAL)) {
            return;
        }
        // A null taxCertBean here ends the method before any toast or state change, so the current
        // tab stays shown.
        if (currentShowItem.equals(TAX_CERT)) {
            if (taxCertBean == null) {
                return;
            }
            if (!StringUtil.isEmpty(taxCertBean.name)) {
                if (StringUtil.isEmpty(taxCertBean.taxIdentificationNumber) || StringUtil.isEmpty(taxCertBean.nationalTaxCode) || StringUtil.isEmpty(taxCertBean.landTaxCode)) {
                    view.showToast("请输入或者取消选中");
                    return;
                } else if (taxCertBean.nationalTaxCode.length() != 8) {
                    view.showToast("请输入正确的国税编码或者取消选中");
                    return;
                } else if (taxCertBean.landTaxCode.length() != 8) {
                    view.showToast("请输入正确的地税编码或者取消选中");
                    return;
                }
            }
        }
        // Example: code IJKLMNOP-Q has 10 characters and passes; IJKLMNOPQ without the hyphen has
        // 9 and shows the organization-code toast.
        if (currentShowItem.equals(ORGANIZATION_CERT)) {
            if (!StringUtil.isEmpty(organizationCertbean.name)) {
                if (StringUtil.isEmpty(organizationCertbean.organizationCodeNumber)) {
                    view.showToast("请输入完整正确正确或者取消选中");
                    return;
                } else if (organizationCertbean.organizationCodeNumber.length() != 10) {
                    view.showToast("请输入正确的组织机构代码号或者取消选中");
                    return;
                }
            }
        }
        // Permit number, bank name, account number and operName are tested together, so any one
        // missing gives the same toast.
        if (currentShowItem.equals(BANK)) {
            if (bankBean.openAccountLicense.isChoose) {
                if (StringUtil.isEmpty(bankBean.openAccountLicense.permitNumber) || StringUtil.isEmpty(bankBean.openAccountLicense.bankName) || StringUtil.isEmpty(bankBean.openAccountLicense.accountNumber) || StringUtil.isEmpty(bankBean.openAccountLicense.operName)) {
                    view.showToast("请输入完整正确正确或者取消选中");
                    return;
                }
            }
            if (bankBean.creditCodeCert.isChoose) {
                if (StringUtil.isEmpty(bankBean.creditCodeCert.codeNumber)) {
                    view.showToast("请输入完整正确正确或者取消选中");
                    return;
                }
            }
        }
        // Example: a chosen invoice with list 001 and begin 005 but empty end fails at the
        // one-sided range check, even though the list alone would be enough.
        if (currentShowItem.equals(INVOICE)) {
            boolean result = false;
            for (int i = 0; i < invoiceBean.invoices.size(); i++) {
                InvoiceBean.InvoiceInfo invoiceInfo = invoiceBean.invoices.get(i);
                if (invoiceInfo.isChoose) {
                    if (StringUtil.isEmpty(invoiceInfo.invoiceCode)) {
                        result = true;
                        break;
                    }
                    if (StringUtil.isEmpty(invoiceInfo.invoiceNumberInput)) {
                        if (StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) || StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            result = true;
                            break;
                        } else {
                            if (!StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && !StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                                if (invoiceInfo.invoiceNumberBegin.compareTo(invoiceInfo.invoiceNumberEnd) >= 0) {
                                    result = true;
                                    break;
                                }
                            }
                        }
                    } else {
                        if (StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && !StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            result = true;
                            break;
                        } else if (!StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            result = true;
                            break;
                        } else if (!StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && !StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            if (invoiceInfo.invoiceNumberBegin.compareTo(invoiceInfo.invoiceNumberEnd) >= 0) {
                                result = true;
                                break;
                            }
                        }
                    }
                }
            }
            if (result) {
                view.showToast("请输入完整正确正确或者取消选中");
                return;
            }
        }
        // Same two golden-tax conditions; each failure returns before currentShowItem changes.
        if (currentShowItem.equals(GOLDEN_TAX)) {
            if (goldenTaxBean.icCard.isChoose) {
                if (StringUtil.isEmpty(goldenTaxBean.icCard.cardNumber)) {
                    view.showToast("请输入完整正确正确或者取消选中");
                    return;
                }
            }
            if (goldenTaxBean.goldenTaxDish.isChoose) {
                if (StringUtil.isEmpty(goldenTaxBean.goldenTaxDish.dishNo)) {
                    view.showToast("请输入完整正确正确或者取消选中");
                    return;
                }
            }
        }
        // Seal tab becomes current; leaving it later triggers no validation block.
        currentShowItem = SEAL;
        view.showSeal();
        closeKeyBoard();
        showFragmentByCurrentItem(currentShowItem);
    }

    /**
     * Switches to the bank tab; every tab except bank itself is validated on leave.
     */
    public void checkShowBank() {
        if (currentShowItem.equals(BANK)) {
            return;
        }
        // Tax null guard as in the other switches: a missing bean refuses the switch silently.
        if (currentShowItem.equals(TAX_CERT)) {
            if (taxCertBean == null) {
                return;
            }
            if (!StringUtil.isEmpty(taxCertBean.name)) {
                if (StringUtil.isEmpty(taxCertBean.taxIdentificationNumber) || StringUtil.isEmpty(taxCertBean.nationalTaxCode) || StringUtil.isEmpty(taxCertBean.landTaxCode)) {
                    view.showToast("请输入或者取消选中");
                    return;
                } else if (taxCertBean.nationalTaxCode.length() != 8) {
                    view.showToast("请输入正确的国税编码或者取消选中");
                    return;
                } else if (taxCertBean.landTaxCode.length() != 8) {
                    view.showToast("请输入正确的地税编码或者取消选中");
                    return;
                }
            }
        }
        // A non-empty name is what marks the organization certificate as chosen, mirroring the
        // icon rule in handerDataFromFragment.
        if (currentShowItem.equals(ORGANIZATION_CERT)) {
            if (!StringUtil.isEmpty(organizationCertbean.name)) {
                if (StringUtil.isEmpty(organizationCertbean.organizationCodeNumber)) {
                    view.showToast("请输入完整正确正确或者取消选中");
                    return;
                } else if (organizationCertbean.organizationCodeNumber.length() != 10) {
                    view.showToast("请输入正确的组织机构代码号或者取消选中");
                    return;
                }
            }
        }
        // Example: two chosen invoices, the first valid and the second without a code, fail on the
        // second row after the first passes.
        if (currentShowItem.equals(INVOICE)) {
            boolean result = false;
            for (int i = 0; i < invoiceBean.invoices.size(); i++) {
                InvoiceBean.InvoiceInfo invoiceInfo = invoiceBean.invoices.get(i);
                if (invoiceInfo.isChoose) {
                    if (StringUtil.isEmpty(invoiceInfo.invoiceCode)) {
                        result = true;
                        break;
                    }
                    if (StringUtil.isEmpty(invoiceInfo.invoiceNumberInput)) {
                        if (StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) || StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            result = true;
                            break;
                        } else {
                            if (!StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && !StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                                if (invoiceInfo.invoiceNumberBegin.compareTo(invoiceInfo.invoiceNumberEnd) >= 0) {
                                    result = true;
                                    break;
                                }
                            }
                        }
                    } else {
                        if (StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && !StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            result = true;
                            break;
                        } else if (!StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            result = true;
                            break;
                        } else if (!StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && !StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            if (invoiceInfo.invoiceNumberBegin.compareTo(invoiceInfo.invoiceNumberEnd) >= 0) {
                                result = true;
                                break;
                            }
                        }
                    }
                }
            }
            if (result) {
                view.showToast("请输入完整正确正确或者取消选中");
                return;
            }
        }
        // Golden-tax checks mirror the bank pattern: flags decide whether the item is checked, not
        // the presence of text.
        if (currentShowItem.equals(GOLDEN_TAX)) {
            if (goldenTaxBean.icCard.isChoose) {
                if (StringUtil.isEmpty(goldenTaxBean.icCard.cardNumber)) {
                    view.showToast("请输入完整正确正确或者取消选中");
                    return;
                }
            }
            if (goldenTaxBean.goldenTaxDish.isChoose) {
                if (StringUtil.isEmpty(goldenTaxBean.goldenTaxDish.dishNo)) {
                    view.showToast("请输入完整正确正确或者取消选中");
                    return;
                }
            }
        }
        // Bank tab becomes current after the keyboard-closing step that follows.
        currentShowItem = BANK;
        view.showBank();
        closeKeyBoard();
        showFragmentByCurrentItem(currentShowItem);
    }

    /**
     * Switches to the invoice tab; the tax, organization, bank and golden-tax tabs are validated
     * on leave.
     */
    public void checkShowInvoice() {
        if (currentShowItem.equals(INVOICE)) {
            return;
        }
        // Tax checks run in a fixed order: missing fields first, then the national code length,
        // then the land code length, so only the first problem is reported.
        if (currentShowItem.equals(TAX_CERT)) {
            if (!StringUtil.isEmpty(taxCertBean.name)) {
                if (StringUtil.isEmpty(taxCertBean.taxIdentificationNumber) || StringUtil.isEmpty(taxCertBean.nationalTaxCode) || StringUtil.isEmpty(taxCertBean.landTaxCode)) {
                    view.showToast("请输入或者取消选中");
                    return;
                } else if (taxCertBean.nationalTaxCode.length() != 8) {
                    view.showToast("请输入正确的国税编码或者取消选中");
                    return;
                } else if (taxCertBean.landTaxCode.length() != 8) {
                    view.showToast("请输入正确的地税编码或者取消选中");
                    return;
                }
            }
        }
        // Organization check reports a missing code and a wrong length with different toasts.
        if (currentShowItem.equals(ORGANIZATION_CERT)) {
            if (!StringUtil.isEmpty(organizationCertbean.name)) {
                if (StringUtil.isEmpty(organizationCertbean.organizationCodeNumber)) {
                    view.showToast("请输入完整正确正确或者取消选中");
                    return;
                } else if (organizationCertbean.organizationCodeNumber.length() != 10) {
                    view.showToast("请输入正确的组织机构代码号或者取消选中");
                    return;
                }
            }
        }
        // Bank block identical in its rules to the other switches.
        if (currentShowItem.equals(BANK)) {
            if (bankBean.openAccountLicense.isChoose) {
                if (StringUtil.isEmpty(bankBean.openAccountLicense.permitNumber) || StringUtil.isEmpty(bankBean.openAccountLicense.bankName) || StringUtil.isEmpty(bankBean.openAccountLicense.accountNumber) || StringUtil.isEmpty(bankBean.openAccountLicense.operName)) {
                    view.showToast("请输入完整正确正确或者取消选中");
                    return;
                }
            }
            if (bankBean.creditCodeCert.isChoose) {
                if (StringUtil.isEmpty(bankBean.creditCodeCert.codeNumber)) {
                    view.showToast("请输入完整正确正确或者取消选中");
                    return;
                }
            }
        }
        // Example: icCard chosen with an empty cardNumber stops here even if goldenTaxDish is
        // complete.
        if (currentShowItem.equals(GOLDEN_TAX)) {
            if (goldenTaxBean.icCard.isChoose) {
                if (StringUtil.isEmpty(goldenTaxBean.icCard.cardNumber)) {
                    view.showToast("请输入完整正确正确或者取消选中");
                    return;
                }
            }
            if (goldenTaxBean.goldenTaxDish.isChoose) {
                if (StringUtil.isEmpty(goldenTaxBean.goldenTaxDish.dishNo)) {
                    view.showToast("请输入完整正确正确或者取消选中");
                    return;
                }
            }
        }
        // Invoice tab becomes current; its rows are validated when the user leaves or previews.
        currentShowItem = INVOICE;
        view.showInvoice();
        closeKeyBoard();
        showFragmentByCurrentItem(currentShowItem);
    }

    /**
     * Switches to the golden-tax tab; the tax, organization, bank and invoice tabs are validated
     * on leave.
     */
    public void checkShowGoldenTax() {
        if (currentShowItem.equals(GOLDEN_TAX)) {
            return;
        }
        // Leaving the tax tab checks the name first, so a certificate that was never chosen passes
        // with empty numbers.
        if (currentShowItem.equals(TAX_CERT)) {
            if (!StringUtil.isEmpty(taxCertBean.name)) {
                if (StringUtil.isEmpty(taxCertBean.taxIdentificationNumber) || StringUtil.isEmpty(taxCertBean.nationalTaxCode) || StringUtil.isEmpty(taxCertBean.landTaxCode)) {
                    view.showToast("请输入或者取消选中");
                    return;
                } else if (taxCertBean.nationalTaxCode.length() != 8) {
                    view.showToast("请输入正确的国税编码或者取消选中");
                    return;
                } else if (taxCertBean.landTaxCode.length() != 8) {
                    view.showToast("请输入正确的地税编码或者取消选中");
                    return;
                }
            }
        }
        // Organization rule repeated: exact length 10, measured on the stored string as typed.
        if (currentShowItem.equals(ORGANIZATION_CERT)) {
            if (!StringUtil.isEmpty(organizationCertbean.name)) {
                if (StringUtil.isEmpty(organizationCertbean.organizationCodeNumber)) {
                    view.showToast("请输入完整正确正确或者取消选中");
                    return;
                } else if (organizationCertbean.organizationCodeNumber.length() != 10) {
                    view.showToast("请输入正确的组织机构代码号或者取消选中");
                    return;
                }
            }
        }
        // Both bank sub-items can be chosen at once, and each is validated separately.
        if (currentShowItem.equals(BANK)) {
            if (bankBean.openAccountLicense.isChoose) {
                if (StringUtil.isEmpty(bankBean.openAccountLicense.permitNumber) || StringUtil.isEmpty(bankBean.openAccountLicense.bankName) || StringUtil.isEmpty(bankBean.openAccountLicense.accountNumber) || StringUtil.isEmpty(bankBean.openAccountLicense.operName)) {
                    view.showToast("请输入完整正确正确或者取消选中");
                    return;
                }
            }
            if (bankBean.creditCodeCert.isChoose) {
                if (StringUtil.isEmpty(bankBean.creditCodeCert.codeNumber)) {
                    view.showToast("请输入完整正确或者取消选中");
                    return;
                }
            }
        }
        // Example: a chosen invoice with list 001、002 and no range passes, because neither range
        // field is set and the one-sided checks do not fire.
        if (currentShowItem.equals(INVOICE)) {
            boolean result = false;
            for (int i = 0; i < invoiceBean.invoices.size(); i++) {
                InvoiceBean.InvoiceInfo invoiceInfo = invoiceBean.invoices.get(i);
                if (invoiceInfo.isChoose) {
                    if (StringUtil.isEmpty(invoiceInfo.invoiceCode)) {
                        result = true;
                        break;
                    }
                    if (StringUtil.isEmpty(invoiceInfo.invoiceNumberInput)) {
                        if (StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) || StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            result = true;
                            break;
                        } else {
                            if (!StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && !StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                                if (invoiceInfo.invoiceNumberBegin.compareTo(invoiceInfo.invoiceNumberEnd) >= 0) {
                                    result = true;
                                    break;
                                }
                            }
                        }
                    } else {
                        if (StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && !StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            result = true;
                            break;
                        } else if (!StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            result = true;
                            break;
                        } else if (!StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && !StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            if (invoiceInfo.invoiceNumberBegin.compareTo(invoiceInfo.invoiceNumberEnd) >= 0) {
                                result = true;
                                break;
                            }
                        }
                    }
                }
            }
            if (result) {
                view.showToast("请输入完整正确或者取消选中");
                return;
            }
        }
        // Golden-tax tab becomes current after all leaving checks passed.
        currentShowItem = GOLDEN_TAX;
        view.showGoldenTax();
        closeKeyBoard();
        showFragmentByCurrentItem(currentShowItem);
    }

    /**
     * Switches to the other tab. There is no bean for it and no branch in handerDataFromFragment,
     * so leaving it never fails. Here the keyboard is closed before the key changes; both steps
     * run on the same success path.
     */
    public void checkShowOther() {
        if (currentShowItem.equals(OTHER)) {
            return;
        }
        // The tax block has the same field and length rules as the other switches.
        if (currentShowItem.equals(TAX_CERT)) {
            if (!StringUtil.isEmpty(taxCertBean.name)) {
                if (StringUtil.isEmpty(taxCertBean.taxIdentificationNumber) || StringUtil.isEmpty(taxCertBean.nationalTaxCode) || StringUtil.isEmpty(taxCertBean.landTaxCode)) {
                    view.showToast("请输入或者取消选中");
                    return;
                } else if (taxCertBean.nationalTaxCode.length() != 8) {
                    view.showToast("请输入正确的国税编码或者取消选中");
                    return;
                } else if (taxCertBean.landTaxCode.length() != 8) {
                    view.showToast("请输入正确的地税编码或者取消选中");
                    return;
                }
            }
        }
        // Organization block reports with the shorter toast wording used in this method.
        if (currentShowItem.equals(ORGANIZATION_CERT)) {
            if (!StringUtil.isEmpty(organizationCertbean.name)) {
                if (StringUtil.isEmpty(organizationCertbean.organizationCodeNumber)) {
                    view.showToast("请输入完整正确或者取消选中");
                    return;
                } else if (organizationCertbean.organizationCodeNumber.length() != 10) {
                    view.showToast("请输入正确的组织机构代码号或者取消选中");
                    return;
                }
            }
        }
        // A bank tab with only the credit code certificate chosen ignores the four license fields.
        if (currentShowItem.equals(BANK)) {
            if (bankBean.openAccountLicense.isChoose) {
                if (StringUtil.isEmpty(bankBean.openAccountLicense.permitNumber) || StringUtil.isEmpty(bankBean.openAccountLicense.bankName) || StringUtil.isEmpty(bankBean.openAccountLicense.accountNumber) || StringUtil.isEmpty(bankBean.openAccountLicense.operName)) {
                    view.showToast("请输入完整正确或者取消选中");
                    return;
                }
            }
            if (bankBean.creditCodeCert.isChoose) {
                if (StringUtil.isEmpty(bankBean.creditCodeCert.codeNumber)) {
                    view.showToast("请输入完整正确或者取消选中");
                    return;
                }
            }
        }
        // Invoice rules are the same as in the other switches: code required, then either a
        // complete ordered range, or a list with an optional complete ordered range.
        if (currentShowItem.equals(INVOICE)) {
            boolean result = false;
            for (int i = 0; i < invoiceBean.invoices.size(); i++) {
                InvoiceBean.InvoiceInfo invoiceInfo = invoiceBean.invoices.get(i);
                if (invoiceInfo.isChoose) {
                    if (StringUtil.isEmpty(invoiceInfo.invoiceCode)) {
                        result = true;
                        break;
                    }
                    if (StringUtil.isEmpty(invoiceInfo.invoiceNumberInput)) {
                        if (StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) || StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            result = true;
                            break;
                        } else {
                            if (!StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && !StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                                if (invoiceInfo.invoiceNumberBegin.compareTo(invoiceInfo.invoiceNumberEnd) >= 0) {
                                    result = true;
                                    break;
                                }
                            }
                        }
                    } else {
                        if (StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && !StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            result = true;
                            break;
                        } else if (!StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            result = true;
                            break;
                        } else if (!StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && !StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            if (invoiceInfo.invoiceNumberBegin.compareTo(invoiceInfo.invoiceNumberEnd) >= 0) {
                                result = true;
                                break;
                            }
                        }
                    }
                }
            }
            if (result) {
                view.showToast("请输入完整正确或者取消选中");
                return;
            }
        }
        // Golden-tax block is the last one checked before the switch is committed.
        if (currentShowItem.equals(GOLDEN_TAX)) {
            if (goldenTaxBean.icCard.isChoose) {
                if (StringUtil.isEmpty(goldenTaxBean.icCard.cardNumber)) {
                    view.showToast("请输入完整正确或者取消选中");
                    return;
                }
            }
            if (goldenTaxBean.goldenTaxDish.isChoose) {
                if (StringUtil.isEmpty(goldenTaxBean.goldenTaxDish.dishNo)) {
                    view.showToast("请输入完整正确或者取消选中");
                    return;
                }
            }
        }
        // Runs only when the tab being left passed, or had no rules.
        closeKeyBoard();
        currentShowItem = OTHER;
        view.showOther();
        showFragmentByCurrentItem(currentShowItem);
    }

    /**
     * Hides everything first, then shows only the fragment matching the key; a key matching no
     * case leaves all eight hidden. The parameter shadows the field of the same name, and every
     * caller passes that field.
     */
    private void showFragmentByCurrentItem(String currentShowItem) {
        hideAllFragment();
        switch (currentShowItem) {
            case BUSINESS_LICENSE:
                FragmentTransaction fragmentTransaction = view.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.show(businessLicenseFragment);
                fragmentTransaction.commit();
                break;
            case TAX_CERT:
                FragmentTransaction fragmentTransaction1 = view.getSupportFragmentManager().beginTransaction();
                fragmentTransaction1.show(taxCertFragment);
                fragmentTransaction1.commit();
                break;
            case ORGANIZATION_CERT:
                FragmentTransaction fragmentTransaction2 = view.getSupportFragmentManager().beginTransaction();
                fragmentTransaction2.show(organizationCertFragment);
                fragmentTransaction2.commit();
                break;
            case SEAL:
                FragmentTransaction fragmentTransaction3 = view.getSupportFragmentManager().beginTransaction();
                fragmentTransaction3.show(sealFragment);
                fragmentTransaction3.commit();
                break;
            case BANK:
                FragmentTransaction fragmentTransaction4 = view.getSupportFragmentManager().beginTransaction();
                fragmentTransaction4.show(bankFragment);
                fragmentTransaction4.commit();
                break;
            case INVOICE:
                FragmentTransaction fragmentTransaction5 = view.getSupportFragmentManager().beginTransaction();
                fragmentTransaction5.show(invoiceFragment);
                fragmentTransaction5.commit();
                break;
            case GOLDEN_TAX:
                FragmentTransaction fragmentTransaction6 = view.getSupportFragmentManager().beginTransaction();
                fragmentTransaction6.show(goldenTaxFragment);
                fragmentTransaction6.commit();
                break;
            case OTHER:
                FragmentTransaction fragmentTransaction7 = view.getSupportFragmentManager().beginTransaction();
                fragmentTransaction7.show(otherFragment);
                fragmentTransaction7.commit();
                break;
        }
    }

    /**
     * Drops the activity reference received in the constructor.
     */
    @Override
    public void release() {
        view = null;
    }

    /**
     * Callback through which fragments report their bean, dispatched on its runtime type. Only the
     * first instance of each type is stored, so a later call with a different object sets the icon
     * from that object while validation and content still read the stored one. A
     * LossAnnouncementTemplate of any other subtype is ignored.
     */
    public void handerDataFromFragment(LossAnnouncementTemplate data) {
        // A non-empty name counts as chosen, the same rule the validators and getNewspaperContent
        // apply to this bean.
        if (data instanceof BusinessLicenseBean) {
            BusinessLicenseBean businessLicenseBean = (BusinessLicenseBean) data;
            if (this.businessLicenseBean == null) {
                this.businessLicenseBean = businessLicenseBean;
            }
            if (StringUtil.isEmpty(businessLicenseBean.name)) {
                view.hideBusinessLicenseChooseIcon();
            } else {
                view.showBusinessLicenseChooseIcon();
            }
        } else if (data instanceof TaxCertBean) {
            TaxCertBean taxCertBean = (TaxCertBean) data;
            if (this.taxCertBean == null) {
                this.taxCertBean = taxCertBean;
            }
            if (StringUtil.isEmpty(taxCertBean.name)) {
                view.hideTaxCertChooseIcon();
            } else {
                view.showTaxCertChooseIcon();
            }
        } else if (data instanceof OrganizationCertbean) {
            OrganizationCertbean organizationCertbean = (OrganizationCertbean) data;
            if (this.organizationCertbean == null) {
                this.organizationCertbean = organizationCertbean;
            }
            if (StringUtil.isEmpty(organizationCertbean.name)) {
                view.hideOrganizationCertChooseIcon();
            } else {
                view.showOrganizationCertChooseIcon();
            }
        } else if (data instanceof SealBean) {
            SealBean sealBean = (SealBean) data;
            if (this.sealBean == null) {
                this.sealBean = sealBean;
            }
            // Seal counts as chosen when at least one name is listed.
            if (sealBean.names.isEmpty()) {
                view.hideSealChooseIcon();
            } else {
                view.showSealChooseIcon();
            }
        } else if (data instanceof BankBean) {
            BankBean bankBean = (BankBean) data;
            if (this.bankBean == null) {
                this.bankBean = bankBean;
            }
            // The bank tab counts as chosen when either sub-item is; both unchosen hides the icon.
            if (bankBean.creditCodeCert.isChoose || bankBean.openAccountLicense.isChoose) {
                view.showBankChooseIcon();
            } else {
                view.hideBankChooseIcon();
            }
        } else if (data instanceof InvoiceBean) {
            InvoiceBean invoiceBean = (InvoiceBean) data;
            if (this.invoiceBean == null) {
                this.invoiceBean = invoiceBean;
            }
            // Emits true when no invoice has isChoose set, including an empty list. No scheduler
            // is applied, so the chain runs synchronously on the caller's thread and the icon is
            // set before this method returns.
            Observable.fromIterable(invoiceBean.invoices).filter(new Predicate<InvoiceBean.InvoiceInfo>() {
                @Override
                public boolean test(InvoiceBean.InvoiceInfo invoiceInfo) throws Exception {
                    return invoiceInfo.isChoose;
                }
            }).isEmpty().subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        view.hideInvoiceChooseIcon();
                    } else {
                        view.showInvoiceChooseIcon();
                    }
                }
            });
        } else if (data instanceof GoldenTaxBean) {
            GoldenTaxBean goldenTaxBean = (GoldenTaxBean) data;
            if (this.goldenTaxBean == null) {
                this.goldenTaxBean = goldenTaxBean;
            }
            // Golden tax counts as chosen when the card, the disk, or both are.
            if (goldenTaxBean.icCard.isChoose || goldenTaxBean.goldenTaxDish.isChoose) {
                view.showGoldenTaxChooseIcon();
            } else {
                view.hideGoldenTaxChooseIcon();
            }
        }
    }


    /**
     * Validates only the tab now shown, using the same rules as the checkShow methods; tabs left
     * earlier were checked on leave. With the key still empty, no block runs and content is built
     * directly.
     */
    public void checkPreview() {
        // Tax block identical to the switch versions, reading the stored taxCertBean.
        if (currentShowItem.equals(TAX_CERT)) {
            if (!StringUtil.isEmpty(taxCertBean.name)) {
                if (StringUtil.isEmpty(taxCertBean.taxIdentificationNumber) || StringUtil.isEmpty(taxCertBean.nationalTaxCode) || StringUtil.isEmpty(taxCertBean.landTaxCode)) {
                    view.showToast("请输入或者取消选中");
                    return;
                } else if (taxCertBean.nationalTaxCode.length() != 8) {
                    view.showToast("请输入正确的国税编码或者取消选中");
                    return;
                } else if (taxCertBean.landTaxCode.length() != 8) {
                    view.showToast("请输入正确的地税编码或者取消选中");
                    return;
                }
            }
        }
        // Organization block; a failure keeps the user on the tab with a toast instead of
        // previewing.
        if (currentShowItem.equals(ORGANIZATION_CERT)) {
            if (!StringUtil.isEmpty(organizationCertbean.name)) {
                if (StringUtil.isEmpty(organizationCertbean.organizationCodeNumber)) {
                    view.showToast("请输入完整正确或者取消选中");
                    return;
                } else if (organizationCertbean.organizationCodeNumber.length() != 10) {
                    view.showToast("请输入正确的组织机构代码号或者取消选中");
                    return;
                }
            }
        }
        // Bank block with the same four required license fields.
        if (currentShowItem.equals(BANK)) {
            if (bankBean.openAccountLicense.isChoose) {
                if (StringUtil.isEmpty(bankBean.openAccountLicense.permitNumber) || StringUtil.isEmpty(bankBean.openAccountLicense.bankName) || StringUtil.isEmpty(bankBean.openAccountLicense.accountNumber) || StringUtil.isEmpty(bankBean.openAccountLicense.operName)) {
                    view.showToast("请输入完整正确或者取消选中");
                    return;
                }
            }
            if (bankBean.creditCodeCert.isChoose) {
                if (StringUtil.isEmpty(bankBean.creditCodeCert.codeNumber)) {
                    view.showToast("请输入完整正确或者取消选中");
                    return;
                }
            }
        }
        // Invoice block; a chosen row that fails any rule stops the preview.
        if (currentShowItem.equals(INVOICE)) {
            boolean result = false;
            for (int i = 0; i < invoiceBean.invoices.size(); i++) {
                InvoiceBean.InvoiceInfo invoiceInfo = invoiceBean.invoices.get(i);
                if (invoiceInfo.isChoose) {
                    if (StringUtil.isEmpty(invoiceInfo.invoiceCode)) {
                        result = true;
                        break;
                    }
                    if (StringUtil.isEmpty(invoiceInfo.invoiceNumberInput)) {
                        if (StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) || StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            result = true;
                            break;
                        } else {
                            if (!StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && !StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                                if (invoiceInfo.invoiceNumberBegin.compareTo(invoiceInfo.invoiceNumberEnd) >= 0) {
                                    result = true;
                                    break;
                                }
                            }
                        }
                    } else {
                        if (StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && !StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            result = true;
                            break;
                        } else if (!StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            result = true;
                            break;
                        } else if (!StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && !StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                            if (invoiceInfo.invoiceNumberBegin.compareTo(invoiceInfo.invoiceNumberEnd) >= 0) {
                                result = true;
                                break;
                            }
                        }
                    }
                }
            }
            if (result) {
                view.showToast("请输入完整正确或者取消选中");
                return;
            }
        }
        // Golden-tax block is the last gate before the content is built.
        if (currentShowItem.equals(GOLDEN_TAX)) {
            if (goldenTaxBean.icCard.isChoose) {
                if (StringUtil.isEmpty(goldenTaxBean.icCard.cardNumber)) {
                    view.showToast("请输入完整正确或者取消选中");
                    return;
                }
            }
            if (goldenTaxBean.goldenTaxDish.isChoose) {
                if (StringUtil.isEmpty(goldenTaxBean.goldenTaxDish.dishNo)) {
                    view.showToast("请输入完整正确或者取消选中");
                    return;
                }
            }
        }
        // Built even when nothing is chosen; empty content means no section was appended, and the
        // user is asked to pick a lost item instead of previewing.
        NewspaperData newspaperData = getNewspaperContent();
        if (StringUtil.isEmpty(newspaperData.content)) {
            view.showToast("请选择遗失项");
        } else {
            // The preview gets the built announcement under data and the same company object under
            // company_data, the key this screen was read from.
            Intent intent = new Intent(view, PreviewContentActivity.class);
            intent.putExtra("data", newspaperData);
            intent.putExtra("company_data", companyInfo);
            view.startActivityWithAnim(intent);
        }
    }

    /**
     * Builds the announcement in a fixed order: business license, tax certificate, organization
     * certificate, seals, bank items, invoices, golden-tax items. Each section starts with the
     * lost marker 遗失 and ends with a comma. hasBusiness, hasSeal and hasBank are set to 1 when
     * their section is chosen, and every stored bean is read directly.
     */
    private NewspaperData getNewspaperContent() {
        NewspaperData newspaperData = new NewspaperData();
        String checkDate = null;
        // checkDate stays null when companyInfo is null; otherwise it comes from
        // companyInfo.checkDate or a fixed fallback string.
        if (companyInfo != null) {
            if (!StringUtil.isEmpty(companyInfo.checkDate)) {
                // Takes the first ten characters as YYYY-MM-DD and rebuilds them as YYYY年MM月DD日
                // from indexes 0–3, 5–6 and 8–9. A checkDate shorter than ten characters makes
                // substring throw StringIndexOutOfBoundsException.
                checkDate = companyInfo.checkDate.substring(0, 10);
                checkDate = checkDate.substring(0, 4) + "年" + checkDate.substring(5, 7) + "月" + checkDate.substring(8, 10) + "日";
            } else {
                checkDate = "2017年01月01日";
            }
        }
        StringBuilder contentBuilder = new StringBuilder();
        if (!StringUtil.isEmpty(businessLicenseBean.name)) {
            newspaperData.hasBusiness = 1;
            String content = "";
            // Type 0 prefers the unified social credit code and falls back to the registration
            // number; other types prefer the registration number. With neither present, no license
            // text is added, but hasBusiness is still 1.
            if (businessLicenseType == 0) {
                if (!StringUtil.isEmpty(companyInfo.creditCode)) {
                    content = "遗失" + businessLicenseBean.name + ",统一社会信用代码：" + companyInfo.creditCode + ",核发日期：" + checkDate + ",";
                    contentBuilder.append(content);
                } else if (!StringUtil.isEmpty(companyInfo.no)) {
                    content = "遗失" + businessLicenseBean.name + ",注册号：" + companyInfo.no + ",核发日期：" + checkDate + ",";
                    contentBuilder.append(content);
                }
            } else {
                if (!StringUtil.isEmpty(companyInfo.no)) {
                    content = "遗失" + businessLicenseBean.name + ",注册号：" + companyInfo.no + ",核发日期：" + checkDate + ",";
                    contentBuilder.append(content);
                } else if (!StringUtil.isEmpty(companyInfo.creditCode)) {
                    content = "遗失" + businessLicenseBean.name + ",统一社会信用代码：" + companyInfo.creditCode + ",核发日期：" + checkDate + ",";
                    contentBuilder.append(content);
                }
            }
        }
        // A chosen tax certificate adds its three numbers exactly as entered.
        if (!StringUtil.isEmpty(taxCertBean.name)) {
            String content = "遗失" + taxCertBean.name + ",纳税识别号：" + taxCertBean.taxIdentificationNumber + ",国税编码：" + taxCertBean.nationalTaxCode + ",地税编码：" + taxCertBean.landTaxCode + ",";
            contentBuilder.append(content);
        }
        // A chosen organization certificate adds its code, normally in the hyphenated 10-character
        // form.
        if (!StringUtil.isEmpty(organizationCertbean.name)) {
            String content = "遗失" + organizationCertbean.name + ",代码：" + organizationCertbean.organizationCodeNumber + ",";
            contentBuilder.append(content);
        }
        // All seal names follow a single lost marker, each followed by a comma, so three seals
        // produce one 遗失 and three comma-terminated names.
        if (sealBean.names.size() > 0) {
            newspaperData.hasSeal = 1;
            contentBuilder.append("遗失");
            for (int i = 0; i < sealBean.names.size(); i++) {
                contentBuilder.append(sealBean.names.get(i) + ",");
            }
        }
        if (bankBean.creditCodeCert.isChoose || bankBean.openAccountLicense.isChoose) {
            newspaperData.hasBank = 1;
            if (bankBean.openAccountLicense.isChoose) {
                // The approval number is written with a literal J before permitNumber, and the
                // bank name and license name are joined with no separator.
                String content = "遗失" + bankBean.openAccountLicense.bankName + bankBean.openAccountLicense.name + ",核准号：" + "J" + bankBean.openAccountLicense.permitNumber + ",账号：" + bankBean.openAccountLicense.accountNumber + ",法定代表人：" + bankBean.openAccountLicense.operName + ",";
                contentBuilder.append(content);
            }
            if (bankBean.creditCodeCert.isChoose) {
                String content = "遗失" + bankBean.creditCodeCert.name + ",代码：" + bankBean.creditCodeCert.codeNumber + ",";
                contentBuilder.append(content);
            }
        }
        // Invoice text is collected in its own builder so that its presence can be detected
        // afterwards and can select the closing phrase.
        StringBuilder invoiceContentBuiler = new StringBuilder();
        boolean hasInvoice = false;
        for (int i = 0; i < invoiceBean.invoices.size(); i++) {
            InvoiceBean.InvoiceInfo invoiceInfo = invoiceBean.invoices.get(i);
            if (invoiceInfo.isChoose) {
                int sum = 0;
                String continuousNumber = "";
                String unContinuousNumber = "";
                // The free-form list is split on runs of ASCII or full-width commas and
                // semicolons, spaces or 、, then rejoined with 、. Example: 001, 002；003 gives three
                // parts, so sum is 3 and the text is 001、002、003 once substring(1) drops the
                // leading 、. A leading separator yields an empty first part, which is counted.
                if (!StringUtil.isEmpty(invoiceInfo.invoiceNumberInput)) {
                    String[] unContinuousNumberArr = invoiceInfo.invoiceNumberInput.split("(,|，|;|；| |、)+");
                    sum = unContinuousNumberArr.length;
                    for (int j = 0; j < sum; j++) {
                        unContinuousNumber += "、" + unContinuousNumberArr[j];
                    }
                    unContinuousNumber = unContinuousNumber.substring(1, unContinuousNumber.length());
                }
                if (!StringUtil.isEmpty(invoiceInfo.invoiceNumberBegin) && !StringUtil.isEmpty(invoiceInfo.invoiceNumberEnd)) {
                    // Range size is end minus begin plus one, parsed as doubles and truncated to
                    // int; non-numeric text throws NumberFormatException. Example: begin 100, end
                    // 104 gives 5. Added to the 3 listed numbers, sum becomes 8, which differs
                    // from 5, so the range gets a leading 、 and the numbers read
                    // 001、002、003、100-104.
                    int continuousNumberSum = (int) (Double.parseDouble(invoiceInfo.invoiceNumberEnd) - Double.parseDouble(invoiceInfo.invoiceNumberBegin)) + 1;
                    sum = sum + continuousNumberSum;
                    // sum equals the range size only when no listed numbers came first, and then
                    // no separator is needed in front of the range.
                    if (sum == continuousNumberSum) {
                        continuousNumber = invoiceInfo.invoiceNumberBegin + "-" + invoiceInfo.invoiceNumberEnd;
                    } else {
                        continuousNumber = "、" + invoiceInfo.invoiceNumberBegin + "-" + invoiceInfo.invoiceNumberEnd;
                    }
                }
                // Names containing the general machine-printed marker end with a plain comma, and
                // both inner branches append the same text. Other names end with a stamp phrase
                // chosen by whether the name contains the blank marker.
                if (invoiceInfo.name.contains("通用机打发票")) {
                    if (invoiceInfo.name.contains("空白")) {
                        // sum here is the total invoice count, listed numbers plus range, written
                        // before the 份 counter.
                        invoiceContentBuiler.append(new StringBuilder().append("遗失").append(invoiceInfo.name).append(sum).append("份，代码：").append(invoiceInfo.invoiceCode).append("，号码：").append(unContinuousNumber).append(continuousNumber).append(",").toString());
                    } else {
                        invoiceContentBuiler.append(new StringBuilder().append("遗失").append(invoiceInfo.name).append(sum).append("份，代码：").append(invoiceInfo.invoiceCode).append("，号码：").append(unContinuousNumber).append(continuousNumber).append(",").toString());
                    }
                } else {
                    if (invoiceInfo.name.contains("空白")) {
                        invoiceContentBuiler.append(new StringBuilder().append("遗失").append(invoiceInfo.name).append(sum).append("份，代码：").append(invoiceInfo.invoiceCode).append("，号码：").append(unContinuousNumber).append(continuousNumber).append(",未盖发票专用章，").toString());
                    } else {
                        invoiceContentBuiler.append(new StringBuilder().append("遗失").append(invoiceInfo.name).append(sum).append("份，代码：").append(invoiceInfo.invoiceCode).append("，号码：").append(unContinuousNumber).append(continuousNumber).append(",已盖发票专用章，").toString());
                    }
                }
            }
        }
        String invoiceContent = invoiceContentBuiler.toString();
        // Any chosen invoice appends text, so a non-empty string is what sets hasInvoice.
        if (invoiceContent.length() > 0) {
            hasInvoice = true;
            contentBuilder.append(invoiceContent);
        }
        // Each chosen golden-tax item adds its own sentence: the card with its number, the disk
        // with its dishNo.
        if (goldenTaxBean.icCard.isChoose || goldenTaxBean.goldenTaxDish.isChoose) {
            if (goldenTaxBean.icCard.isChoose) {
                String content = "遗失" + goldenTaxBean.icCard.name + ",卡号：" + goldenTaxBean.icCard.cardNumber + ",";
                contentBuilder.append(content);
            }
            if (goldenTaxBean.goldenTaxDish.isChoose) {
                String content = "遗失" + goldenTaxBean.goldenTaxDish.name + ",编号：" + goldenTaxBean.goldenTaxDish.dishNo + ",";
                contentBuilder.append(content);
            }
        }
        // When no section was appended, content is left unset, which checkPreview treats as empty.
        // Otherwise the closing phrase depends on hasInvoice, and the company name is placed in
        // front of the whole text.
        if (contentBuilder.length() != 0) {
            if (hasInvoice) {
                contentBuilder.append("特此声明");
            } else {
                contentBuilder.append("声明作废");
            }
            newspaperData.content = companyInfo.companyName + contentBuilder.toString();
            // onlyCard is 1 when the content contains exactly one lost marker, so that split
            // returns two parts, and also contains the marker text tested here. A second chosen
            // item adds another marker and leaves onlyCard unset.
            if (newspaperData.content.split("遗失").length == 2 && newspaperData.content.contains("刻章卡")) {
                newspaperData.onlyCard = 1;
            }
        }
        // checkDate and the title are filled even when content is empty, so the returned object is
        // never missing them.
        newspaperData.checkDate = checkDate;
        newspaperData.title = "遗失声明";
        return newspaperData;
    }

}
