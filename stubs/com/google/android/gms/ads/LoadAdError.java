/* Stand-in for the mobile ads service's load error (see MobileAds): every load ends in one here. */
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    /** No ad network is reachable here. */
    public static LoadAdError noNetwork() {
        return new LoadAdError("No ad network here.");
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
