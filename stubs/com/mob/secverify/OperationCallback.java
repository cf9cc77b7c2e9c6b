// Plain stand-in for the MobTech SDK, written for this project.
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;

public abstract class OperationCallback<T> {
    public abstract void onComplete(T result);

    public abstract void onFailure(VerifyException e);
}
