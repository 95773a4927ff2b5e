package com.drameto.m_base;

public final class R$xml {
		/**
		 * XML resource id. The private constructor leaves this class as a holder of constants
		 * only.
		 */
		public static final int network_config=0x7f140001;

		private R$xml() {}
	}
