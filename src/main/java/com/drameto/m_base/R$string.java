package com.drameto.m_base;

/**
 * String resource ids. The private constructor leaves this class as a holder of constants only.
 */
public final class R$string {
		public static final int loading=0x7f11009f;
		public static final int no=0x7f11010f;
		public static final int server_error=0x7f110156;
		public static final int yes=0x7f11019f;

		private R$string() {}
	}
