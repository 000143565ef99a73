/*
 * Top-level Gson target for the cached bank-detail JSON; BankDetailList.dataParse reads only the
 * Banks list from it, and the status and message fields are not read in the code shown here.
 */
package com.re.omcell.Util.dto;

import java.util.ArrayList;

public class BankDetailResponse {
    private ArrayList<BankDetailBank> Banks;

    private String RESPONSESTATUS;

    private String message;

    public ArrayList<BankDetailBank> getBanks() {
        return this.Banks;
    }

    public void setBanks(ArrayList<BankDetailBank> Banks) {
        this.Banks = Banks;
    }

    public String getRESPONSESTATUS() {
        return this.RESPONSESTATUS;
    }

    public void setRESPONSESTATUS(String RESPONSESTATUS) {
        this.RESPONSESTATUS = RESPONSESTATUS;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
