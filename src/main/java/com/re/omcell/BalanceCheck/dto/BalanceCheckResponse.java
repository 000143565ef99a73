/*
 * Read-only answer of a balance check: a status, a message, two wallet balances kept as text, and
 * a list of child balances. Nothing in the class assigns these fields, so they are filled by name
 * by a JSON parser such as Gson.
 */
package com.re.omcell.BalanceCheck.dto;

import java.util.ArrayList;

public class BalanceCheckResponse {
    private String RESPONSESTATUS;
    private String message;
    private String PrepaidWallet;
    private String UtilityWallet;
    /**
     * A parser such as Gson leaves this null, not empty, when the answer has no ChildBalance key.
     */
    private ArrayList<ChildBalance> ChildBalance;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public String getPrepaidWallet() {
        return PrepaidWallet;
    }

    public String getUtilityWallet() {
        return UtilityWallet;
    }

    public ArrayList<ChildBalance> getChildBalance() {
        return ChildBalance;
    }
}
