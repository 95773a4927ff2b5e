// Stand-in for the Google Mobile Ads SDK's RewardedAd (R8-renamed m2.b; SDK not served): a type only; never created, ads never fill.
package m2

abstract class b
