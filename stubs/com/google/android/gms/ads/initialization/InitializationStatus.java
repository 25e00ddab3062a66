/* Stand-in for the mobile ads service's initialization status (see MobileAds). */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
