package com.weldetec.FiscalTaxBusiness.main_module.bean;

/**
 * EventBus message: a code saying what changed and an optional value.
 */
public class StringEvent {
    private int code;
    private String value;

    public StringEvent(int code, String value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
