/*
 * Answer to UserCreation; only RESPONSESTATUS and message are read, and message is shown in a
 * dialog.
 */
package com.re.omcell.Register.dto;

public class RegisterResponse {
    private String RESPONSESTATUS;
    private String message;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }
}
