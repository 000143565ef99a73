/*
 * Name and prepaid wallet balance of one child entry, both as text, as listed inside
 * BalanceCheckResponse.
 */
package com.re.omcell.BalanceCheck.dto;

public class ChildBalance {
    private String Name;
    private String PrepaidWallet;

    public String getName() {
        return Name;
    }

    public String getPrepaidWallet() {
        return PrepaidWallet;
    }
}
