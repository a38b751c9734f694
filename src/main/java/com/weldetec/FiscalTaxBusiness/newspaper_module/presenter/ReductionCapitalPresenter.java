/*
 * Drives the capital-reduction notice screen. It reads a license type and a company record from
 * the launching intent, builds an HTML notice from the company details and four editable values,
 * and sends the rendered text and its character count to the activity. Each of the four editable
 * values starts as a marker character. Each sure* method checks one input, stores it, rebuilds the
 * whole notice from all current fields and redraws it, so the values can be confirmed in any
 * order. getDataAndInitUI must run first. checkPreview blocks while any marker remains, and
 * toPreview hands the shown text to the preview screen.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.presenter;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.weldetec.FiscalTaxBusiness.authentication_module.bean.CompanyInfo;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.NewspaperData;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.PreviewContentActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.ReductionCapitalActivity;
import com.selrilio.util.common.ScreenUtil;
import com.selrilio.util.common.StringUtil;

/**
 * 缩减资本公告模版Presenter
 */

public class ReductionCapitalPresenter implements IPresenter {

    /**
     * The activity this presenter reads inputs from and writes results to.
     */
    private ReductionCapitalActivity view;
    /**
     * Read from the intent, and 0 when the extra is absent; it decides which identifier the notice
     * tries first.
     */
    private int businessLicenseType;
    /**
     * Company record from the intent. Its name, creditCode, no and address feed every rebuild, and
     * toPreview passes it on under the key it was read from.
     */
    private CompanyInfo companyInfo;
    /**
     * Text placed after "经" in the notice. getDataAndInitUI sets a default, onCompanyTypeChanged
     * replaces it, and checkPreview shows it for confirmation.
     */
    private String companyType;
    /**
     * Last built HTML notice, empty at first; it changes only when a branch below finds a
     * non-empty identifier.
     */
    private String reducationCapitalTemplat = "";
    /**
     * Holds a marker character until sureOldCapital stores real input; checkPreview searches the
     * shown text for it. The next three fields follow the same pattern, each with its own marker.
     */
    private String oldCapital = "①";
    private String newCapital = "②";
    private String contact = "③";
    private String phone = "④";
    /**
     * Company address with its first bracketed part removed; it is computed once in
     * getDataAndInitUI and reused by every rebuild.
     */
    private String address;

    /**
     * Only keeps the activity; no data is read until getDataAndInitUI runs.
     */
    public ReductionCapitalPresenter(ReductionCapitalActivity view) {
        this.view = view;
    }

    @Override
    public void release() {
        // Clears the only activity reference held here. Every other method reads view, so release
        // must be the last call.
        this.view = null;
    }

    /**
     * Initial load: sets companyInfo, address and companyType, which every later rebuild reads,
     * then shows the tip, the notice and its count.
     */
    public void getDataAndInitUI() {
        businessLicenseType = view.getIntent().getIntExtra("business_license_type", 0);
        companyInfo = (CompanyInfo) view.getIntent().getSerializableExtra("company_data");
        companyType = "股东会决议";
        address = companyInfo.address;
        //去掉地址中括号内的内容
        if (address.contains("(") && address.contains(")")) {
            // Only the first "(" and the first ")" are used, so one pair is cut out: "A路1号(B座)2层"
            // becomes "A路1号2层". Full-width brackets are handled only when no half-width pair
            // exists.
            address = address.substring(0, address.indexOf("(")) + address.substring(address.indexOf(")") + 1, address.length());
        } else if (address.contains("（") && address.contains("）")) {
            address = address.substring(0, address.indexOf("（")) + address.substring(address.indexOf("）") + 1, address.length());
        }
        // Type 0 prefers the unified social credit code and falls back to the registration number.
        // Any other type prefers the registration number first. If both are empty, no branch
        // assigns the template and it keeps its earlier value, empty on the first load.
        if (businessLicenseType == 0) {
            if (!StringUtil.isEmpty(companyInfo.creditCode)) {
                // Every build joins the same pieces in this order: company name, an identifier
                // label and value, companyType, old and new capital inside font color tags, fixed
                // legal text, contact and phone inside font color tags, then the cleaned address.
                // Only the identifier part differs between branches. Each method that rebuilds the
                // notice repeats these four branches, so a wording change must be made in all of
                // them.
                reducationCapitalTemplat = companyInfo.companyName + ",统一社会信用代码:" + companyInfo.creditCode + ",经" + companyType + "拟将公司资本从<font color='#FF9500'>" +
                        oldCapital + "</font>万元人民币减少到<font color='#FF9500'>" + newCapital + "</font>万元人民币,请公司债权人自本公告之日起45日内向本公司申报债权。本公司承诺对原注册资本内的债务承担清偿责任，本公司股东承担连带责任。" +
                        "联系人:<font color='#FF9500'>" + contact + "</font>,电话:<font color='#FF9500'>" + phone + "</font>,地址:" + address;
            } else if (!StringUtil.isEmpty(companyInfo.no)) {
                reducationCapitalTemplat = companyInfo.companyName + ",注册号:" + companyInfo.no + ",经" + companyType + "拟将公司资本从<font color='#FF9500'>" +
                        oldCapital + "</font>万元人民币减少到<font color='#FF9500'>" + newCapital + "</font>万元人民币,请公司债权人自本公告之日起45日内向本公司申报债权。本公司承诺对原注册资本内的债务承担清偿责任，本公司股东承担连带责任。" +
                        "联系人:<font color='#FF9500'>" + contact + "</font>,电话:<font color='#FF9500'>" + phone + "</font>,地址:" + address;
            }
        } else {
            if (!StringUtil.isEmpty(companyInfo.no)) {
                reducationCapitalTemplat = companyInfo.companyName + ",注册号:" + companyInfo.no + ",经" + companyType + "拟将公司资本从<font color='#FF9500'>" +
                        oldCapital + "</font>万元人民币减少到<font color='#FF9500'>" + newCapital + "</font>万元人民币,请公司债权人自本公告之日起45日内向本公司申报债权。本公司承诺对原注册资本内的债务承担清偿责任，本公司股东承担连带责任。" +
                        "联系人:<font color='#FF9500'>" + contact + "</font>,电话:<font color='#FF9500'>" + phone + "</font>,地址:" + address;
            } else if (!StringUtil.isEmpty(companyInfo.creditCode)) {
                reducationCapitalTemplat = companyInfo.companyName + ",统一社会信用代码:" + companyInfo.creditCode + ",经" + companyType + "拟将公司资本从<font color='#FF9500'>" +
                        oldCapital + "</font>万元人民币减少到<font color='#FF9500'>" + newCapital + "</font>万元人民币,请公司债权人自本公告之日起45日内向本公司申报债权。本公司承诺对原注册资本内的债务承担清偿责任，本公司股东承担连带责任。" +
                        "联系人:<font color='#FF9500'>" + contact + "</font>,电话:<font color='#FF9500'>" + phone + "</font>,地址:" + address;
            }
        }
        // The tip is HTML too, so its hint in brackets shows in the same color as the editable
        // values.
        view.setTip(Html.fromHtml("认真阅读以下内容(<font color='#FF9500'>下方序号可在空白处填写</font>)"));
        // Html.fromHtml turns the font tags into styled text. If neither identifier was found, the
        // template is still empty and an empty notice is shown.
        view.setReductionCapitalContent(Html.fromHtml(reducationCapitalTemplat));
        // The count is read back from the view, so it must come after setReductionCapitalContent;
        // reading it earlier would count the previous text.
        view.setContentFontSize("(" + StringUtil.caculateTextSum(view.getReductionCapitalContent()) + "个字，包括标点)");
    }

    /**
     * Hides the soft keyboard for the focused view. It does nothing when no view has focus or the
     * focused view has no window token.
     */
    private void closeKeyBoard() {
        if (view.getCurrentFocus() != null && view.getCurrentFocus().getWindowToken() != null) {
            View v = view.getCurrentFocus();
            ScreenUtil.closeSoftInput(view, v);
        }
    }

    /**
     * Empty input only shows a toast and changes nothing. Otherwise the value replaces the marker
     * and the notice is rebuilt from all current fields, so values confirmed earlier stay. After
     * entering 500 here, the text reads 从500万元, and the markers for new capital, contact and phone
     * remain until those are confirmed.
     */
    public void sureOldCapital() {
        if (StringUtil.isEmpty(view.getOldCapital())) {
            view.showToast("请输入原注册资金");
        } else {
            // Stored exactly as typed, with no numeric check, so any non-empty text appears in the
            // notice.
            oldCapital = view.getOldCapital();
            if (businessLicenseType == 0) {
                if (!StringUtil.isEmpty(companyInfo.creditCode)) {
                    reducationCapitalTemplat = companyInfo.companyName + ",统一社会信用代码:" + companyInfo.creditCode + ",经" + companyType + "拟将公司资本从<font color='#FF9500'>" +
                            oldCapital + "</font>万元人民币减少到<font color='#FF9500'>" + newCapital + "</font>万元人民币,请公司债权人自本公告之日起45日内向本公司申报债权。本公司承诺对原注册资本内的债务承担清偿责任，本公司股东承担连带责任。" +
                            "联系人:<font color='#FF9500'>" + contact + "</font>,电话:<font color='#FF9500'>" + phone + "</font>,地址:" + address;
                } else if (!StringUtil.isEmpty(companyInfo.no)) {
                    reducationCapitalTemplat = companyInfo.companyName + ",注册号:" + companyInfo.no + ",经" + companyType + "拟将公司资本从<font color='#FF9500'>" +
                            oldCapital + "</font>万元人民币减少到<font color='#FF9500'>" + newCapital + "</font>万元人民币,请公司债权人自本公告之日起45日内向本公司申报债权。本公司承诺对原注册资本内的债务承担清偿责任，本公司股东承担连带责任。" +
                            "联系人:<font color='#FF9500'>" + contact + "</font>,电话:<font color='#FF9500'>" + phone + "</font>,地址:" + address;
                }
            } else {
                if (!StringUtil.isEmpty(companyInfo.no)) {
                    reducationCapitalTemplat = companyInfo.companyName + ",注册号:" + companyInfo.no + ",经" + companyType + "拟将公司资本从<font color='#FF9500'>" +
                            oldCapital + "</font>万元人民币减少到<font color='#FF9500'>" + newCapital + "</font>万元人民币,请公司债权人自本公告之日起45日内向本公司申报债权。本公司承诺对原注册资本内的债务承担清偿责任，本公司股东承担连带责任。" +
                            "联系人:<font color='#FF9500'>" + contact + "</font>,电话:<font color='#FF9500'>" + phone + "</font>,地址:" + address;
                } else if (!StringUtil.isEmpty(companyInfo.creditCode)) {
                    reducationCapitalTemplat = companyInfo.companyName + ",统一社会信用代码:" + companyInfo.creditCode + ",经" + companyType + "拟将公司资本从<font color='#FF9500'>" +
                            oldCapital + "</font>万元人民币减少到<font color='#FF9500'>" + newCapital + "</font>万元人民币,请公司债权人自本公告之日起45日内向本公司申报债权。本公司承诺对原注册资本内的债务承担清偿责任，本公司股东承担连带责任。" +
                            "联系人:<font color='#FF9500'>" + contact + "</font>,电话:<font color='#FF9500'>" + phone + "</font>,地址:" + address;
                }
            }
            // The keyboard is closed and the input cleared before the notice is redrawn; the count
            // then reads the new text.
            closeKeyBoard();
            view.clearOldCapital();
            view.setReductionCapitalContent(Html.fromHtml(reducationCapitalTemplat));
            view.setContentFontSize("(" + StringUtil.caculateTextSum(view.getReductionCapitalContent()) + "个字，包括标点)");
        }
    }

    /**
     * Same flow as sureOldCapital, for the reduced capital value and its input field.
     */
    public void sureNewCapital() {
        if (StringUtil.isEmpty(view.getNewCapital())) {
            view.showToast("请输入减资后资金");
        } else {
            newCapital = view.getNewCapital();
            if (businessLicenseType == 0) {
                if (!StringUtil.isEmpty(companyInfo.creditCode)) {
                    reducationCapitalTemplat = companyInfo.companyName + ",统一社会信用代码:" + companyInfo.creditCode + ",经" + companyType + "拟将公司资本从<font color='#FF9500'>" +
                            oldCapital + "</font>万元人民币减少到<font color='#FF9500'>" + newCapital + "</font>万元人民币,请公司债权人自本公告之日起45日内向本公司申报债权。本公司承诺对原注册资本内的债务承担清偿责任，本公司股东承担连带责任。" +
                            "联系人:<font color='#FF9500'>" + contact + "</font>,电话:<font color='#FF9500'>" + phone + "</font>,地址:" + address;
                } else if (!StringUtil.isEmpty(companyInfo.no)) {
                    reducationCapitalTemplat = companyInfo.companyName + ",注册号:" + companyInfo.no + ",经" + companyType + "拟将公司资本从<font color='#FF9500'>" +
                            oldCapital + "</font>万元人民币减少到<font color='#FF9500'>" + newCapital + "</font>万元人民币,请公司债权人自本公告之日起45日内向本公司申报债权。本公司承诺对原注册资本内的债务承担清偿责任，本公司股东承担连带责任。" +
                            "联系人:<font color='#FF9500'>" + contact + "</font>,电话:<font color='#FF9500'>" + phone + "</font>,地址:" + address;
                }
            } else {
                if (!StringUtil.isEmpty(companyInfo.no)) {
                    reducationCapitalTemplat = companyInfo.companyName + ",注册号:" + companyInfo.no + ",经" + companyType + "拟将公司资本从<font color='#FF9500'>" +
                            oldCapital + "</font>万元人民币减少到<font color='#FF9500'>" + newCapital + "</font>万元人民币,请公司债权人自本公告之日起45日内向本公司申报债权。本公司承诺对原注册资本内的债务承担清偿责任，本公司股东承担连带责任。" +
                            "联系人:<font color='#FF9500'>" + contact + "</font>,电话:<font color='#FF9500'>" + phone + "</font>,地址:" + address;
                } else if (!StringUtil.isEmpty(companyInfo.creditCode)) {
                    reducationCapitalTemplat = companyInfo.companyName + ",统一社会信用代码:" + companyInfo.creditCode + ",经" + companyType + "拟将公司资本从<font color='#FF9500'>" +
                            oldCapital + "</font>万元人民币减少到<font color='#FF9500'>" + newCapital + "</font>万元人民币,请公司债权人自本公告之日起45日内向本公司申报债权。本公司承诺对原注册资本内的债务承担清偿责任，本公司股东承担连带责任。" +
                            "联系人:<font color='#FF9500'>" + contact + "</font>,电话:<font color='#FF9500'>" + phone + "</font>,地址:" + address;
                }
            }
            closeKeyBoard();
            view.clearNewCapital();
            view.setReductionCapitalContent(Html.fromHtml(reducationCapitalTemplat));
            view.setContentFontSize("(" + StringUtil.caculateTextSum(view.getReductionCapitalContent()) + "个字，包括标点)");
        }
    }

    /**
     * Same flow, for the contact name; any non-empty text is accepted.
     */
    public void sureContact() {
        if (StringUtil.isEmpty(view.getContact())) {
            view.showToast("请输入联系人");
        } else {
            contact = view.getContact();
            if (businessLicenseType == 0) {
                if (!StringUtil.isEmpty(companyInfo.creditCode)) {
                    reducationCapitalTemplat = companyInfo.companyName + ",统一社会信用代码:" + companyInfo.creditCode + ",经" + companyType + "拟将公司资本从<font color='#FF9500'>" +
                            oldCapital + "</font>万元人民币减少到<font color='#FF9500'>" + newCapital + "</font>万元人民币,请公司债权人自本公告之日起45日内向本公司申报债权。本公司承诺对原注册资本内的债务承担清偿责任，本公司股东承担连带责任。" +
                            "联系人:<font color='#FF9500'>" + contact + "</font>,电话:<font color='#FF9500'>" + phone + "</font>,地址:" + address;
                } else if (!StringUtil.isEmpty(companyInfo.no)) {
                    reducationCapitalTemplat = companyInfo.companyName + ",注册号:" + companyInfo.no + ",经" + companyType + "拟将公司资本从<font color='#FF9500'>" +
                            oldCapital + "</font>万元人民币减少到<font color='#FF9500'>" + newCapital + "</font>万元人民币,请公司债权人自本公告之日起45日内向本公司申报债权。本公司承诺对原注册资本内的债务承担清偿责任，本公司股东承担连带责任。" +
                            "联系人:<font color='#FF9500'>" + contact + "</font>,电话:<font color='#FF9500'>" + phone + "</font>,地址:" + address;
                }
            } else {
                if (!StringUtil.isEmpty(companyInfo.no)) {
                    reducationCapitalTemplat = companyInfo.companyName + ",注册号:" + companyInfo.no + ",经" + companyType + "拟将公司资本从<font color='#FF9500'>" +
                            oldCapital + "</font>万元人民币减少到<font color='#FF9500'>" + newCapital + "</font>万元人民币,请公司债权人自本公告之日起45日内向本公司申报债权。本公司承诺对原注册资本内的债务承担清偿责任，本公司股东承担连带责任。" +
                            "联系人:<font color='#FF9500'>" + contact + "</font>,电话:<font color='#FF9500'>" + phone + "</font>,地址:" + address;
                } else if (!StringUtil.isEmpty(companyInfo.creditCode)) {
                    reducationCapitalTemplat = companyInfo.companyName + ",统一社会信用代码:" + companyInfo.creditCode + ",经" + companyType + "拟将公司资本从<font color='#FF9500'>" +
                            oldCapital + "</font>万元人民币减少到<font color='#FF9500'>" + newCapital + "</font>万元人民币,请公司债权人自本公告之日起45日内向本公司申报债权。本公司承诺对原注册资本内的债务承担清偿责任，本公司股东承担连带责任。" +
                            "联系人:<font color='#FF9500'>" + contact + "</font>,电话:<font color='#FF9500'>" + phone + "</font>,地址:" + address;
                }
            }
            closeKeyBoard();
            view.clearContact();
            view.setReductionCapitalContent(Html.fromHtml(reducationCapitalTemplat));
            view.setContentFontSize("(" + StringUtil.caculateTextSum(view.getReductionCapitalContent()) + "个字，包括标点)");
        }
    }

    /**
     * Adds a second check. Input that StringUtil.isMobileNO rejects gets its own toast and leaves
     * phone unchanged, so its marker stays and checkPreview keeps blocking.
     */
    public void surePhone() {
        if (StringUtil.isEmpty(view.getPhone())) {
            view.showToast("请输入联系电话");
        } else if (!StringUtil.isMobileNO(view.getPhone())) {
            view.showToast("请输入正确的联系电话");
        } else {
            phone = view.getPhone();
            if (businessLicenseType == 0) {
                if (!StringUtil.isEmpty(companyInfo.creditCode)) {
                    reducationCapitalTemplat = companyInfo.companyName + ",统一社会信用代码:" + companyInfo.creditCode + ",经" + companyType + "拟将公司资本从<font color='#FF9500'>" +
                            oldCapital + "</font>万元人民币减少到<font color='#FF9500'>" + newCapital + "</font>万元人民币,请公司债权人自本公告之日起45日内向本公司申报债权。本公司承诺对原注册资本内的债务承担清偿责任，本公司股东承担连带责任。" +
                            "联系人:<font color='#FF9500'>" + contact + "</font>,电话:<font color='#FF9500'>" + phone + "</font>,地址:" + address;
                } else if (!StringUtil.isEmpty(companyInfo.no)) {
                    reducationCapitalTemplat = companyInfo.companyName + ",注册号:" + companyInfo.no + ",经" + companyType + "拟将公司资本从<font color='#FF9500'>" +
                            oldCapital + "</font>万元人民币减少到<font color='#FF9500'>" + newCapital + "</font>万元人民币,请公司债权人自本公告之日起45日内向本公司申报债权。本公司承诺对原注册资本内的债务承担清偿责任，本公司股东承担连带责任。" +
                            "联系人:<font color='#FF9500'>" + contact + "</font>,电话:<font color='#FF9500'>" + phone + "</font>,地址:" + address;
                }
            } else {
                if (!StringUtil.isEmpty(companyInfo.no)) {
                    reducationCapitalTemplat = companyInfo.companyName + ",注册号:" + companyInfo.no + ",经" + companyType + "拟将公司资本从<font color='#FF9500'>" +
                            oldCapital + "</font>万元人民币减少到<font color='#FF9500'>" + newCapital + "</font>万元人民币,请公司债权人自本公告之日起45日内向本公司申报债权。本公司承诺对原注册资本内的债务承担清偿责任，本公司股东承担连带责任。" +
                            "联系人:<font color='#FF9500'>" + contact + "</font>,电话:<font color='#FF9500'>" + phone + "</font>,地址:" + address;
                } else if (!StringUtil.isEmpty(companyInfo.creditCode)) {
                    reducationCapitalTemplat = companyInfo.companyName + ",统一社会信用代码:" + companyInfo.creditCode + ",经" + companyType + "拟将公司资本从<font color='#FF9500'>" +
                            oldCapital + "</font>万元人民币减少到<font color='#FF9500'>" + newCapital + "</font>万元人民币,请公司债权人自本公告之日起45日内向本公司申报债权。本公司承诺对原注册资本内的债务承担清偿责任，本公司股东承担连带责任。" +
                            "联系人:<font color='#FF9500'>" + contact + "</font>,电话:<font color='#FF9500'>" + phone + "</font>,地址:" + address;
                }
            }
            closeKeyBoard();
            view.clearPhone();
            view.setReductionCapitalContent(Html.fromHtml(reducationCapitalTemplat));
            view.setContentFontSize("(" + StringUtil.caculateTextSum(view.getReductionCapitalContent()) + "个字，包括标点)");
        }
    }

    /**
     * Stores the given text and uses it directly, with no empty check, then rebuilds the notice
     * with the current capitals, contact and phone. Unlike the sure* methods it neither closes the
     * keyboard nor clears any input.
     */
    public void onCompanyTypeChanged(String type) {
        this.companyType = type;
        if (businessLicenseType == 0) {
            if (!StringUtil.isEmpty(companyInfo.creditCode)) {
                reducationCapitalTemplat = companyInfo.companyName + ",统一社会信用代码:" + companyInfo.creditCode + ",经" + type + "拟将公司资本从<font color='#FF9500'>" +
                        oldCapital + "</font>万元人民币减少到<font color='#FF9500'>" + newCapital + "</font>万元人民币,请公司债权人自本公告之日起45日内向本公司申报债权。本公司承诺对原注册资本内的债务承担清偿责任，本公司股东承担连带责任。" +
                        "联系人:<font color='#FF9500'>" + contact + "</font>,电话:<font color='#FF9500'>" + phone + "</font>,地址:" + address;
            } else if (!StringUtil.isEmpty(companyInfo.no)) {
                reducationCapitalTemplat = companyInfo.companyName + ",注册号:" + companyInfo.no + ",经" + type + "拟将公司资本从<font color='#FF9500'>" +
                        oldCapital + "</font>万元人民币减少到<font color='#FF9500'>" + newCapital + "</font>万元人民币,请公司债权人自本公告之日起45日内向本公司申报债权。本公司承诺对原注册资本内的债务承担清偿责任，本公司股东承担连带责任。" +
                        "联系人:<font color='#FF9500'>" + contact + "</font>,电话:<font color='#FF9500'>" + phone + "</font>,地址:" + address;
            }
        } else {
            if (!StringUtil.isEmpty(companyInfo.no)) {
                reducationCapitalTemplat = companyInfo.companyName + ",注册号:" + companyInfo.no + ",经" + type + "拟将公司资本从<font color='#FF9500'>" +
                        oldCapital + "</font>万元人民币减少到<font color='#FF9500'>" + newCapital + "</font>万元人民币,请公司债权人自本公告之日起45日内向本公司申报债权。本公司承诺对原注册资本内的债务承担清偿责任，本公司股东承担连带责任。" +
                        "联系人:<font color='#FF9500'>" + contact + "</font>,电话:<font color='#FF9500'>" + phone + "</font>,地址:" + address;
            } else if (!StringUtil.isEmpty(companyInfo.creditCode)) {
                reducationCapitalTemplat = companyInfo.companyName + ",统一社会信用代码:" + companyInfo.creditCode + ",经" + type + "拟将公司资本从<font color='#FF9500'>" +
                        oldCapital + "</font>万元人民币减少到<font color='#FF9500'>" + newCapital + "</font>万元人民币,请公司债权人自本公告之日起45日内向本公司申报债权。本公司承诺对原注册资本内的债务承担清偿责任，本公司股东承担连带责任。" +
                        "联系人:<font color='#FF9500'>" + contact + "</font>,电话:<font color='#FF9500'>" + phone + "</font>,地址:" + address;
            }
        }
        view.setReductionCapitalContent(Html.fromHtml(reducationCapitalTemplat));
        view.setContentFontSize("(" + StringUtil.caculateTextSum(view.getReductionCapitalContent()) + "个字，包括标点)");
    }

    /**
     * Builds the preview request from the text the view now shows rather than from the HTML
     * template field, with a fixed title. It makes no checks of its own, so any markers still
     * present would be previewed.
     */
    public void toPreview() {
        NewspaperData data = new NewspaperData();
        data.content = view.getReductionCapitalContent();
        data.title = "减资公告";
        // PreviewContentActivity is started with the activity as context, through the view's own
        // startActivityWithAnim.
        Intent intent = new Intent(view, PreviewContentActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("company_data", companyInfo);
        view.startActivityWithAnim(intent);
    }

    /**
     * Checks run in order and stop at the first hit: with both old capital and contact unset, only
     * the old capital toast appears. Empty content comes first and happens when no identifier was
     * available. When no marker remains, the view shows an alert with the current companyType for
     * confirmation.
     */
    public void checkPreview() {
        if (StringUtil.isEmpty(view.getReductionCapitalContent())) {
            view.showToast("内容为空");
        } else if (view.getReductionCapitalContent().contains("①")) {
            view.showToast("请输入原注册资金");
        } else if (view.getReductionCapitalContent().contains("②")) {
            view.showToast("请输入减资后资金");
        } else if (view.getReductionCapitalContent().contains("③")) {
            view.showToast("请输入联系人");
        } else if (view.getReductionCapitalContent().contains("④")) {
            view.showToast("请输入联系电话");
        } else {
            view.showAlertWindow("公司类型确认:" + companyType);
        }
    }

}
