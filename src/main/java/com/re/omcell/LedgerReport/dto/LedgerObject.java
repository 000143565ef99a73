/*
 * One ledger entry with date, remark, credit, debit and running balance, all as text.
 * LedgerFragment puts them into a two-line row without parsing.
 */
package com.re.omcell.LedgerReport.dto;

public class LedgerObject {
    private String TDate;
    private String Remark;
    private String Credit;
    private String Debit;
    private String Balance;

    public String getTDate() {
        return TDate;
    }

    public String getRemark() {
        return Remark;
    }

    public String getCredit() {
        return Credit;
    }

    public String getDebit() {
        return Debit;
    }

    public String getBalance() {
        return Balance;
    }
}
