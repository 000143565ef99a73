/*
 * Six text fields of one wallet row, printed by FundRecAdapter as received: date and kind, member
 * name and mobile, amount and wallet type, with no parsing or formatting.
 */
package com.re.omcell.FundRecReport.dto;

/**
 * One wallet transfer or debit between the user and a member.
 */
public class FundRecObject {
    private String TDate;
    private String Type;
    private String Mobile;
    private String Name;
    private String Amount;
    private String FundType;

    public String getTDate() {
        return TDate;
    }

    public String getType() {
        return Type;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getName() {
        return Name;
    }

    public String getAmount() {
        return Amount;
    }

    public String getFundType() {
        return FundType;
    }
}
