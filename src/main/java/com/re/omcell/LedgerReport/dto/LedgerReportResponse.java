/*
 * Ledger answer as LedgerFragment parses it with Gson. Rows are under the Ledger key, and the
 * status and message are not read there.
 */
package com.re.omcell.LedgerReport.dto;

import java.util.ArrayList;

public class LedgerReportResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<LedgerObject> Ledger;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<LedgerObject> getLedger() {
        return Ledger;
    }
}
