/*
 * Payment-request history answer. PaymentHistoryFragment reads only getList, so the status and
 * message are not checked before the rows are shown.
 */
package com.re.omcell.DisputeReport.dto;

import java.util.ArrayList;

public class DisputeResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<DisputeObject> List;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<DisputeObject> getList() {
        return List;
    }
}
