package com.drameto.m_base;

/**
 * text_color is listed here as a drawable id, not a color id.
 */
public final class R$drawable {
		public static final int bg_10_white_base=0x7f07007c;
		public static final int progress=0x7f07013f;
		public static final int text_color=0x7f070150;

		private R$drawable() {}
	}
