// Stand-in for the AdListener of Google's ads SDK, which no registry here serves.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded is here; Google's AdListener also declares onAdFailedToLoad, onAdOpened and
 * onAdClosed.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
