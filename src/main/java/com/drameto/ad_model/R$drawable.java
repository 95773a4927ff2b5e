package com.drameto.ad_model;

/**
 * Drawable resource ids for the ad module. The private constructor leaves this class as a holder
 * of constants only.
 */
public final class R$drawable {
		public static final int ad_bg_5=0x7f070072;
		public static final int ad_btn_bg=0x7f070073;
		public static final int ad_btn_big=0x7f070074;
		public static final int ad_tag=0x7f070075;
		public static final int ad_tag_4=0x7f070076;
		public static final int bg_15=0x7f07007d;
		public static final int big_ad_bg=0x7f07007e;
		public static final int btn_bg_30=0x7f070081;
		public static final int small_ad_bg=0x7f07014a;
		public static final int wifi_bg_15=0x7f070156;

		private R$drawable() {}
	}
