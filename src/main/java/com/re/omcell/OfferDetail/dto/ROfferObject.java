/*
 * One offer or plan: rs is the amount posted when it is chosen, and desc is the text shown after
 * it.
 */
package com.re.omcell.OfferDetail.dto;

public class ROfferObject {
    private String rs;
    private String desc;

    public String getRs() {
        return rs;
    }

    public String getDesc() {
        return desc;
    }
}
