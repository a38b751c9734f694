/*
 * Holds a company lookup reply: a top-level Message and one Result object, each exposed through a
 * getter as stored. There are no setters, so the fields can only be filled by reflection, as Gson
 * does by matching field names to JSON keys. With Gson, a key missing from the reply leaves its
 * field null, so any getter may return null.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.bean;

/**
 * Exact company lookup reply of the company-lookup API (/ECIV4/GetBasicDetailsByName):
 * Message and one Result with the company's registration details.
 */
public class ExactSearchCompanyBean {

    private String Message;
    /**
     * Check for null before reading the details, since the reply may carry no Result object.
     */
    private ResultBean Result;

    public String getMessage() {
        return Message;
    }

    public ResultBean getResult() {
        return Result;
    }

    /**
     * All seventeen details are plain strings, so any parsing of numbers or dates is left to the
     * caller.
     */
    public static class ResultBean {

        private String Name;
        private String CreditCode;
        private String No;
        private String Province;
        private String EconKind;
        private String Address;
        private String TermStart;
        /**
         * Renaming a field such as TeamEnd changes the key it is read from, so the names must stay
         * exactly as the reply spells them.
         */
        private String TeamEnd;
        private String CheckDate;
        private String BelongOrg;
        private String OperName;
        private String StartDate;
        private String EndDate;
        private String Status;
        private String UpdatedDate;
        private String RegistCapi;
        private String Scope;

        public String getName() {
            return Name;
        }

        public String getCreditCode() {
            return CreditCode;
        }

        public String getNo() {
            return No;
        }

        public String getProvince() {
            return Province;
        }

        public String getEconKind() {
            return EconKind;
        }

        public String getAddress() {
            return Address;
        }

        public String getTermStart() {
            return TermStart;
        }

        public String getTeamEnd() {
            return TeamEnd;
        }

        public String getCheckDate() {
            return CheckDate;
        }

        public String getBelongOrg() {
            return BelongOrg;
        }

        public String getOperName() {
            return OperName;
        }

        public String getStartDate() {
            return StartDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public String getStatus() {
            return Status;
        }

        public String getUpdatedDate() {
            return UpdatedDate;
        }

        public String getRegistCapi() {
            return RegistCapi;
        }

        public String getScope() {
            return Scope;
        }
    }
}
