package com.re.omcell.Util;

import com.re.omcell.OfferDetail.dto.ROfferResponse;

/**
 * DTH info, refresh, R-offer and plan answers: a message and, for offers and plans, the list.
 */
public class DthResponsePlan extends ROfferResponse {
}
