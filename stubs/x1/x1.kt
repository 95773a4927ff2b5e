// Stand-in for the Google Mobile Ads SDK's AppOpenAd (R8-renamed x1.a_2; SDK not served): a type only; never created, ads never fill.
package x1

abstract class a_2
