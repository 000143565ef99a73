/*
 * An empty class with no fields, methods or constructor.
 */
package com.re.omcell.Util.ui;

public class BankDetailRoleAdapter {
}
