package com.drameto.ad_model;

public final class R$id {
		public static final int ad_tag=0x7f08004d;
		public static final int ad_tag_view=0x7f08004e;
		public static final int background=0x7f080068;
		public static final int body=0x7f08006f;
		public static final int containerLayout=0x7f0800b4;
		public static final int cta=0x7f0800bd;
		public static final int google_native_view=0x7f08010e;
		/**
		 * Same value as com.drameto.m_base R$id.icon, so both names refer to one view id.
		 */
		public static final int icon=0x7f08011f;
		public static final int media_view=0x7f080169;
		public static final int middle=0x7f08016d;
		public static final int primary=0x7f0801cb;

		private R$id() {}
	}
