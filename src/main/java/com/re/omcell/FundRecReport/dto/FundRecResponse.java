/*
 * Transfer report answer, reused unchanged through inheritance by FundReportResponse. Its rows sit
 * under the ListTransfer key, not List as in the other answers.
 */
package com.re.omcell.FundRecReport.dto;

import java.util.ArrayList;

public class FundRecResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<FundRecObject> ListTransfer;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<FundRecObject> getListTransfer() {
        return ListTransfer;
    }
}
