package com.drameto.m_base;

public final class R$id {
		public static final int align_right=0x7f080053;
		public static final int bottom_center=0x7f080072;
		public static final int bottom_end=0x7f080073;
		public static final int bottom_start=0x7f080074;
		/**
		 * These six fields get their values in the static block below. That makes them not
		 * compile-time constants, so they cannot be used as switch case labels.
		 */
		public static final int btn_back;
		public static final int container;
		/**
		 * Same value as com.drameto.ad_model R$id.icon.
		 */
		public static final int icon=0x7f08011f;
		public static final int icon_back=0x7f080123;
		public static final int imageView=0x7f08012a;
		public static final int layout;
		public static final int left_back=0x7f080145;
		public static final int refresh=0x7f0801d6;
		public static final int rightLeft=0x7f0801db;
		public static final int right_tv=0x7f0801df;
		public static final int title=0x7f08024b;
		public static final int toolbar;
		public static final int tv1;
		public static final int tv_arrow=0x7f080263;
		public static final int tv_content=0x7f080266;
		public static final int webview;

		static {
			btn_back=0x7f08007f;
			container=0x7f0800b3;
			layout=0x7f080142;
			toolbar=0x7f08024f;
			tv1=0x7f08025e;
			webview=0x7f080282;
		}

		private R$id() {}
	}
