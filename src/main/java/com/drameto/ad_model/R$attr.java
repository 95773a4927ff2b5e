package com.drameto.ad_model;

public final class R$attr {
	/**
	 * Same id as the only entry of R$styleable.NativeView.
	 */
	public static final int native_type=0x7f03034f;

	private R$attr() {}
}
