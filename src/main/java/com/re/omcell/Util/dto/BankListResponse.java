/*
 * Gson target for a response carrying a status, a message and a Banks array of BankListObject
 * entries; it has the same keys as BankDetailResponse but a different element type, so the two are
 * not interchangeable.
 */
package com.re.omcell.Util.dto;

import java.util.ArrayList;

public class BankListResponse {
    private String RESPONSESTATUS;

    private ArrayList<BankListObject> Banks;

    private String message;

    public String getRESPONSESTATUS() {
        return this.RESPONSESTATUS;
    }

    public void setRESPONSESTATUS(String RESPONSESTATUS) {
        this.RESPONSESTATUS = RESPONSESTATUS;
    }

    public ArrayList<BankListObject> getBanks() {
        return this.Banks;
    }

    public void setBanks(ArrayList<BankListObject> Banks) {
        this.Banks = Banks;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
