// Stand-in for Google's ad SDK (not rebuilt here): the class alone, which TrackActivity declares.
package com.google.android.gms.ads;

public class InterstitialAd {
}
