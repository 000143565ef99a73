/*
 * Answer to offer and DTH lookups: UtilMethods.offers lists Offers for a choice, while shown
 * displays only the message.
 */
package com.re.omcell.OfferDetail.dto;

import java.util.ArrayList;

public class ROfferResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<ROfferObject> Offers;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<ROfferObject> getOffers() {
        return Offers;
    }
}
