/*
 * Answer to the recent-recharges request; RechargeReport parses the posted JSON back into this
 * class and shows List as rows.
 */
package com.re.omcell.RechargeReport.dto;

import java.util.ArrayList;

public class RechargeReportResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<RechargeStatus> List;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<RechargeStatus> getList() {
        return List;
    }
}
