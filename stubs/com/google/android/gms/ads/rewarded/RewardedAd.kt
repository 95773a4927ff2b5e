// Stand-in for the Google Mobile Ads SDK's RewardedAd (SDK not served): a type only; never created, ads never fill.
package com.google.android.gms.ads.rewarded

abstract class RewardedAd
