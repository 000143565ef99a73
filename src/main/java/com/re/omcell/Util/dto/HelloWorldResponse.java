/*
 * Read-only holder of three strings, RESPONSESTATUS, message and PinPassword, exposed only through
 * getters, with no setters or constructor.
 */
package com.re.omcell.Util.dto;

public class HelloWorldResponse {
    private String RESPONSESTATUS;
    private String message;
    private String PinPassword;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public String getPinPassword() {
        return PinPassword;
    }
}
