package com.re.omcell.FundReport.dto;

import com.re.omcell.FundRecReport.dto.FundRecResponse;

/**
 * The fund statement: the same rows as the fund transfer report.
 */
public class FundReportResponse extends FundRecResponse {
}
