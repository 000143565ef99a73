/*
 * Gson fills this from the login answer by field name, so these names must match the JSON keys
 * exactly. secureLogin copies all fields except RESPONSESTATUS and message into the login
 * preferences.
 */
package com.re.omcell.Login.dto;

public class LoginResponse {
    private String RESPONSESTATUS;
    private String message;
    private String Name;
    private String Email;
    private String RoleId;
    private String SupportEmail;
    private String SupportNumber;
    private String Icon;
    /**
     * Kept as text: secureLogin stores true only when it equals "true" in any case, so null or
     * "yes" gives false.
     */
    private String PinPassword;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return Name;
    }

    public String getEmail() {
        return Email;
    }

    public String getRoleId() {
        return RoleId;
    }

    public String getSupportEmail() {
        return SupportEmail;
    }

    public String getSupportNumber() {
        return SupportNumber;
    }

    public String getIcon() {
        return Icon;
    }

    public String getPinPassword() {
        return PinPassword;
    }
}
