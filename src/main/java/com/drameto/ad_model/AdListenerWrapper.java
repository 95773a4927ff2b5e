package com.drameto.ad_model;

import j2.a_2;

import v1.l_2;

/**
 * Keeps the delegate passed in. The class body adds nothing else.
 */
public final class AdListenerWrapper implements l_2 {
    public final a_2 delegate;

    public AdListenerWrapper(a_2 delegate) {
        this.delegate = delegate;
    }
}
