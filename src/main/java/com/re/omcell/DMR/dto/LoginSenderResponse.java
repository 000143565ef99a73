/*
 * Sender-login answer reduced to its status text and message; nothing else from the reply is kept.
 */
package com.re.omcell.DMR.dto;

public class LoginSenderResponse {
    private String RESPONSESTATUS;
    private String message;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }
}
