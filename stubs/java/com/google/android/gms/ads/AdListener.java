/* Stand-in for the ads SDK's com.google.android.gms.ads.AdListener. */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
