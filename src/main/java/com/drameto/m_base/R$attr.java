package com.drameto.m_base;

/**
 * Attribute ids for the base module. The same values appear inside the R$styleable arrays, so a
 * change here must be matched there.
 */
public final class R$attr {
		public static final int bg_color=0x7f030066;
		public static final int closed=0x7f0300dc;
		public static final int collapseDrawable=0x7f0300de;
		public static final int collapseLines=0x7f0300e0;
		public static final int collapseTipLabel=0x7f0300e1;
		public static final int expandDrawable=0x7f0301a7;
		public static final int expandTipLabel=0x7f0301a8;
		public static final int expandable=0x7f0301a9;
		public static final int left_icon=0x7f0302a6;
		public static final int rightLeft_icon=0x7f0303ae;
		public static final int rightLeft_show=0x7f0303af;
		public static final int right_icon=0x7f0303b0;
		public static final int right_icon_show=0x7f0303b1;
		public static final int right_tv=0x7f0303b2;
		public static final int right_tv_color=0x7f0303b3;
		public static final int right_tv_show=0x7f0303b4;
		/**
		 * tipMarginTop, tipPosition and tipsColor are the last three entries of
		 * R$styleable.ExpandableTextView, at offsets 10 to 12.
		 */
		public static final int tipMarginTop=0x7f0304d5;
		public static final int tipPosition=0x7f0304d6;
		public static final int tipsColor=0x7f0304d7;
		public static final int title=0x7f0304d8;
		public static final int title_color=0x7f0304e7;
		public static final int title_size=0x7f0304e8;

		private R$attr() {}
	}
