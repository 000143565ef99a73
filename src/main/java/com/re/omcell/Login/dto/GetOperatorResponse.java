/*
 * Answer to the operator-list, server-number and data-plan requests: the inherited lists plus a
 * status and a message.
 */
package com.re.omcell.Login.dto;

import com.re.omcell.Util.dto.OperatorList;

public class GetOperatorResponse extends OperatorList {
    private String RESPONSESTATUS;
    private String message;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }
}
