package com.mirotro.patient;

/**
 * Holds the names of custom permissions under this app's package, so code can refer to them.
 */
public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.mirotro.patient.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.mirotro.patient.permission.MIPUSH_RECEIVE";
    }
}
