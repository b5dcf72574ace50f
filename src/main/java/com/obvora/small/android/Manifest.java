/*
 * Permission name constants scoped to the app package, for C2D messages, push messages and MIPUSH
 * receiving, for code that needs them as strings.
 */
package com.obvora.small.android;

public final class Manifest {
public static final class permission {
        public static final String C2D_MESSAGE = "com.obvora.small.android.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.obvora.small.android.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.obvora.small.android.permission.MIPUSH_RECEIVE";
    }
}
