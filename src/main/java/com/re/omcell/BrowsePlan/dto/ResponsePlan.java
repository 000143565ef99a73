/*
 * Declares no fields, so parsing an answer into it keeps no data.
 */
package com.re.omcell.BrowsePlan.dto;

public class ResponsePlan {
}
