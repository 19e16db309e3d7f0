// Stand-in for Google Mobile Ads (not served by any registry here): what a rewarded video gives.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
