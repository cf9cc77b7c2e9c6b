// Plain stand-in for the Huawei scan kit, written for this project.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.util.Log;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

/**
 * There is no camera scanner here: startScan opens nothing and returns an error code, so no
 * result comes back. A result, when one is delivered, is an Intent carrying an HmsScan under RESULT.
 */
public final class ScanUtil {
    /** Extra key of the HmsScan in a scan-result Intent. */
    public static final String RESULT = "SCAN_RESULT";
    private static final int ERROR_NO_SCANNER = -1;

    private ScanUtil() {
    }

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        Log.i("ScanUtil", "no scanner available; request " + requestCode + " not started");
        return ERROR_NO_SCANNER;
    }
}
