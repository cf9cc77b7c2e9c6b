// Plain stand-in for the MobTech SDK, written for this project.
package com.mob.secverify.common.exception;

/** Why one-tap login could not be done. */
public class VerifyException extends Exception {
    public VerifyException(String message) {
        super(message);
    }
}
