// Stand-in for Google Mobile Ads' com.google.android.gms.ads.reward.RewardItem: the reward handed to
// onRewarded. The stand-in never grants one; only a caller's own implementation reaches onRewarded.
package com.google.android.gms.ads.reward;

public interface RewardItem {

    int getAmount();
}
