package com.drameto.ad_model;

public final class R$layout {
		public static final int ad_center_native_layout=0x7f0b0034;
		public static final int ad_medium_native_layout4=0x7f0b0035;
		public static final int ad_small_native_layout=0x7f0b0036;
		public static final int ad_small_native_layout2=0x7f0b0037;
		public static final int ad_small_native_layout3=0x7f0b0038;
		/**
		 * ad_tag also names a drawable and an id. Each is a separate resource with its own value.
		 */
		public static final int ad_tag=0x7f0b0039;

		private R$layout() {}
	}
