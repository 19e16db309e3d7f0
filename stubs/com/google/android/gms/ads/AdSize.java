// Stand-in for Google Mobile Ads (not served by any registry here): a banner's size in dp.
package com.google.android.gms.ads;

public final class AdSize {
    public AdSize(int width, int height) {
    }
}
