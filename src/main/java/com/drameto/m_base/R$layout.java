package com.drameto.m_base;

public final class R$layout {
		/**
		 * These are assigned in the static block, so they cannot serve as switch case labels
		 * either.
		 */
		public static final int activity_base_tool_bar;
		public static final int activity_web_view;
		public static final int layout_expandable_view=0x7f0b0057;
		public static final int loading_layout;
		public static final int title=0x7f0b00aa;

		static {
			activity_base_tool_bar=0x7f0b002d;
			activity_web_view=0x7f0b0033;
			loading_layout=0x7f0b005a;
		}

		private R$layout() {}
	}
