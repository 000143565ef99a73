/*
 * Five text fields that PaymentHistoryFragment joins into a two-line row: date, amount and status,
 * then account and reference. Dates and amounts stay unparsed strings.
 */
package com.re.omcell.DisputeReport.dto;

/**
 * One payment request of the user, as the history lists it.
 */
public class DisputeObject {
    private String RequestDate;
    private String Amount;
    private String AccountNo;
    private String TransactionID;
    private String Status;

    public String getRequestDate() {
        return RequestDate;
    }

    public String getAmount() {
        return Amount;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public String getTransactionID() {
        return TransactionID;
    }

    public String getStatus() {
        return Status;
    }
}
