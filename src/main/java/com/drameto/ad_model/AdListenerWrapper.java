/*
 * Keeps a native ad, given to the constructor, in a final public field.
 */
package com.drameto.ad_model;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdListenerWrapper implements OnPaidEventListener {
    public final NativeAd delegate;

    public AdListenerWrapper(NativeAd delegate) {
        this.delegate = delegate;
    }
}
