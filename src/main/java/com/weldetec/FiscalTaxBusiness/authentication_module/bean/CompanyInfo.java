/*
 * Serializable holder for one company's registration data: name, legal representative, address
 * split into province, city and district, capital, dates and status. It can travel between screens
 * in an Intent.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.bean;

import java.io.Serializable;

public class CompanyInfo implements Serializable {

    /**
     * These two start as empty strings rather than null, while every other field stays null until
     * it is assigned.
     */
    public String no = "";
    public String creditCode = "";
    /**
     * 公司名
     */
    public String companyName;

    /**
     * 法定代表人姓名
     */
    public String OperName;

    public String BelongOrg;

    /**
     * 企业注册地址
     */
    public String address;
    /**
     * 企业地址   --  省
     */
    public String province;

    /**
     * 企业地址   --  市
     */
    public String city;

    /**
     * 企业注册地址 -- 县
     */
    public String district;

    /**
     * 详细地址
     */
    public String detailAddress;


    /**
     * 注册资本（万)
     */
    public String RegistCapi;
    /**
     * 经营时间 --  核准时间
     */
    public String checkDate;

    /**
     * 在法年检日期
     */
    public String TeamEnd;

    public String econKind;


    public String Scope;


    /**
     * 营业期限
     */
    public String TermStart;


    /**
     *  成立日期
     */
    public String StartDate;
    /**
     * 数据更新日
     */
    public String UpdatedDate;

    /**
     * 企业状态
     */
    public String Status;

    /**
     * 经营截至日期
     */
    public String EndDate;
}
