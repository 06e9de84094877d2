/*
 * Holds the custom C2D_MESSAGE permission name as a code constant.
 */
package com.draledex.bigtoss;

public final class Manifest {
    
    public static final class permission {
        public static final String C2D_MESSAGE = "com.draledex.bigtoss.permission.C2D_MESSAGE";
    }
}
