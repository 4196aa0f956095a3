// Stand-in for Google Mobile Ads' ad size: only the banner size the game uses.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
