/*
 * Holds the package's C2D_MESSAGE permission name as a constant.
 */
package com.re.omcell;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.re.omcell.permission.C2D_MESSAGE";
    }
}
