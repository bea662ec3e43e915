/*
 * Stand-in for the Zenvovel SDK's real-name certification, a sign-in service not rebuilt: it logs the requested type under "Certification" (the SDK is its maker's and not served).
 */
package com.zenvovel.asdk.union.antiaddiction.certification;

import android.util.Log;

public class CertificationHelper {
    public static final String TAG = "Certification";
    private static final CertificationHelper instance = new CertificationHelper();

    public static CertificationHelper getInstance() {
        return instance;
    }

    public void show(String type, CertificationDialog.CertificationListener listener) {
        Log.i(TAG, "show " + type);
    }
}
