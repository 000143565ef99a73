package com.re.omcell.RechargeReport.dto;

import com.re.omcell.List;

/**
 * A recharge report row: the record com.re.omcell.List holds.
 */
public class RechargeStatus extends List {

    public String getICON() {
        return getIcon();
    }
}
