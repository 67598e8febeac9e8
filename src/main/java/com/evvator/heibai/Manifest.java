/*
 * Holds one custom permission name as a string constant.
 */
package com.evvator.heibai;

public final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN = "com.evvator.heibai.openadsdk.permission.TT_PANGOLIN";
    }
}
