/*
 * Stand-in for the Zenvovel SDK's real-name certification dialog; only its listener is used here (the SDK is its maker's and not served).
 */
package com.zenvovel.asdk.union.antiaddiction.certification;

public class CertificationDialog {
    public interface CertificationListener {
        void onSuccess();

        void onSkip();
    }
}
