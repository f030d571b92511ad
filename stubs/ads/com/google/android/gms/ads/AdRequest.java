/*
 * Stand-in for the ads service's AdRequest: an empty request that nothing sends.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
