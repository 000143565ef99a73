/*
 * Stand-in for the UpdateChecker library's Notice: how the update is announced.
 */
package com.rampo.updatechecker.notice;

public enum Notice {
    NOTIFICATION, DIALOG
}
