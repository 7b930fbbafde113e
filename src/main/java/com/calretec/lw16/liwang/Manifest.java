package com.calretec.lw16.liwang;

/**
 * Permission for receive JPush message
 */

public final class Manifest {

    /**
     * Full permission name, prefixed with the package, for receiving JPush messages.
     */
    public static final class permission {

        public static final String JPUSH_MESSAGE = "com.calretec.lw16.liwang.permission.JPUSH_MESSAGE";



    }
}
