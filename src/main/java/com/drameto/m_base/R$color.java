package com.drameto.m_base;

/**
 * Color resource ids for the base module. The private constructor leaves this class as a holder of
 * constants only.
 */
public final class R$color {
		public static final int black=0x7f050029;
		public static final int text3=0x7f050289;
		public static final int text6=0x7f05028a;
		public static final int text9=0x7f05028b;
		public static final int theme_color=0x7f05028c;
		public static final int transparent=0x7f05028f;
		public static final int tv_ad_color=0x7f050290;
		public static final int white=0x7f050293;

		private R$color() {}
	}
