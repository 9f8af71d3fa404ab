/* Stand-in for the ads SDK's com.google.android.gms.ads.AdRequest. */
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
