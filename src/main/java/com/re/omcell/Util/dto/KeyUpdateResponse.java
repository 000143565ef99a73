/*
 * Gson target for a reply carrying only a status string and a message, with no payload; each stays
 * null when its key is absent.
 */
package com.re.omcell.Util.dto;

public class KeyUpdateResponse {
    private String RESPONSESTATUS;

    private String message;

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
