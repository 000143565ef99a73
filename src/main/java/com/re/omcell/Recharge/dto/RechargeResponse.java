/*
 * Holds the outcome of a recharge call as a status string and a message, each read and written
 * through plain getters and setters.
 */
package com.re.omcell.Recharge.dto;

public class RechargeResponse {

    private String RESPONSESTATUS;
    private String message;


    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public void setRESPONSESTATUS(String RESPONSESTATUS) {
        this.RESPONSESTATUS = RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
