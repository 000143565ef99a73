/*
 * Day-book totals for one member and date; GetUserDayBook joins the five figures into one dialog
 * text.
 */
package com.re.omcell.UserDayBook.dto;

public class UserDayBookResponse {
    private String RESPONSESTATUS;
    private String message;
    /**
     * Counts and amounts stay strings and are shown as received, never parsed, so a missing one
     * prints as "null".
     */
    private String TotalCount;
    private String TotalAmount;
    private String SuccessAmount;
    private String FailedAmount;
    private String PendingAmount;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public String getTotalCount() {
        return TotalCount;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public String getSuccessAmount() {
        return SuccessAmount;
    }

    public String getFailedAmount() {
        return FailedAmount;
    }

    public String getPendingAmount() {
        return PendingAmount;
    }
}
