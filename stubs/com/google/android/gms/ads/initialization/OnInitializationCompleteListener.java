// Stand-in for the ads SDK's initialization listener: MainInitializer implements it, MainActivity calls it.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
