// Stand-in for the AdRequest of Google's ads SDK, which no registry here serves: an empty request.
package com.google.android.gms.ads;

public class AdRequest {
    /**
     * This Builder takes no settings; Google's has addKeyword and others.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
