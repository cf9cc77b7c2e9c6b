/*
 * Base RxJava SingleObserver that leaves subscription and success handling to subclasses, while
 * the default onError shows the throwable's message as a short toast and then calls the error
 * hook.
 */
package com.example.ayun.workbee.config.http;

import com.example.ayun.workbee.utils.ToastUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public abstract class BaseSingleObserver<T> implements SingleObserver<T> {
    @Override
    public abstract void onSubscribe(Disposable d);

    @Override
    public abstract void onSuccess(T t);

    @Override
    public void onError(Throwable e) {
        ToastUtil.showShortToast(e.getMessage());
        error(e);
    }

    /**
     * Empty by default, so subclasses override it only when they need extra failure handling after
     * the toast.
     */
    public void error(Throwable e) {
    }
}
