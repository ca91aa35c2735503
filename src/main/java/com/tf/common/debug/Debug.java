package com.tf.common.debug;

/**
 * The debug flag of the engine: set by the system property {@code tf.debug}, it makes the
 * functions print the stack trace of a failure they turn into an error value.
 */
public final class Debug {

    /** true when failures are printed */
    public static final boolean ENABLED = Boolean.getBoolean("tf.debug");

    /** the same flag under the name the older functions read */
    public static final boolean enabled = ENABLED;

    private Debug() {
    }
}
