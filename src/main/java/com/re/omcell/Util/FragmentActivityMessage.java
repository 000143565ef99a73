/*
 * Kept apart from ActivityActivityMessage so subscribers get only their own type. UtilMethods puts
 * the payload in message and the tag in from, e.g. (json, "ledger").
 */
package com.re.omcell.Util;

public class FragmentActivityMessage {
    private String message;
    private String from;

    public FragmentActivityMessage(String message, String from) {
        this.message = message;
        this.from = from;
    }

    public String getMessage() {
        return message;
    }

    public String getFrom() {
        return from;
    }
}
