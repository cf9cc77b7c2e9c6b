// Plain stand-in for the MobTech SDK, written for this project.
package com.mob.secverify.datatype;

/** Carrier token of a finished one-tap login; never produced here (no carrier to reach). */
public class VerifyResult {
    private final String token;
    private final String opToken;
    private final String operator;

    VerifyResult(String token, String opToken, String operator) {
        this.token = token;
        this.opToken = opToken;
        this.operator = operator;
    }

    public String getToken() {
        return token;
    }

    public String getOpToken() {
        return opToken;
    }

    public String getOperator() {
        return operator;
    }
}
