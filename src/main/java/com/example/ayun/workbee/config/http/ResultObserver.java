/*
 * Turns a Single of raw JSON into a callback for one screen. Subscribing registers the call with
 * the caller's CompositeDisposable and shows the optional wait dialog, and both the answer and an
 * error close that dialog first. OnOk receives the whole object, so it reads data from it itself.
 */
package com.example.ayun.workbee.config.http;

import android.app.Activity;

import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The usual handling of a {code, msg, data} answer: the wait dialog while it runs, ok on code 1,
 * otherwise msg as a toast and the shared handling of the codes NetErrorUtils knows.
 */
public class ResultObserver extends BaseSingleObserver<JsonElement> {
    public interface OnOk {
        void ok(JsonObject result);
    }

    private final Activity activity;
    private final WaitDialog waitDialog;
    private final CompositeDisposable disposables;
    private final OnOk onOk;

    public ResultObserver(Activity activity, WaitDialog waitDialog, CompositeDisposable disposables, OnOk onOk) {
        this.activity = activity;
        this.waitDialog = waitDialog;
        this.disposables = disposables;
        this.onOk = onOk;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registering here lets the owner cancel the request by clearing the set, after which this
        // observer gets no result.
        disposables.add(d);
        if (waitDialog != null) waitDialog.show();
    }

    @Override
    public void onSuccess(JsonElement jsonElement) {
        if (waitDialog != null) waitDialog.dismiss();
        // A body that is not an object, or has no code, throws here after the dialog is already
        // closed.
        JsonObject result = jsonElement.getAsJsonObject();
        int code = result.get("code").getAsInt();
        if (code == 1) {
            onOk.ok(result);
        } else {
            ToastUtil.showShortToast(result.get("msg").getAsString());
            if (NetErrorUtils.isCommonError(code)) NetErrorUtils.commonErrorDeal(code, activity);
        }
    }

    @Override
    public void error(Throwable e) {
        // Closes the dialog only; a failed call gets no toast and no error-code handling here.
        if (waitDialog != null) waitDialog.dismiss();
    }
}
