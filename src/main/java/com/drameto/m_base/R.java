package com.drameto.m_base;

public final class R {

/**
 * Attribute ids for the base module. The same values appear inside the R$styleable arrays, so a
 * change here must be matched there.
 */
public static final class attr {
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

		private attr() {}
	}

/**
 * Color resource ids for the base module. The private constructor leaves this class as a holder of
 * constants only.
 */
public static final class color {
		public static final int black=0x7f050029;
		public static final int text3=0x7f050289;
		public static final int text6=0x7f05028a;
		public static final int text9=0x7f05028b;
		public static final int theme_color=0x7f05028c;
		public static final int transparent=0x7f05028f;
		public static final int tv_ad_color=0x7f050290;
		public static final int white=0x7f050293;

		private color() {}
	}

/**
 * text_color is listed here as a drawable id, not a color id.
 */
public static final class drawable {
		public static final int bg_10_white_base=0x7f07007c;
		public static final int progress=0x7f07013f;
		public static final int text_color=0x7f070150;

		private drawable() {}
	}

public static final class id {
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

		private id() {}
	}

public static final class layout {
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

		private layout() {}
	}

/**
 * String resource ids. The private constructor leaves this class as a holder of constants only.
 */
public static final class string {
		public static final int loading=0x7f11009f;
		public static final int no=0x7f11010f;
		public static final int server_error=0x7f110156;
		public static final int yes=0x7f11019f;

		private string() {}
	}

/**
 * Attribute arrays and index constants for the base module's custom views. Each offset is an index
 * into its array, and the entry at that index must be the R$attr id of the same name. For example,
 * CommTitleView_title is 10, and CommTitleView[10] is 0x7f0304d8, the value of R$attr.title. Both
 * arrays list their ids in ascending order. In ExpandableTextView this places the four android
 * framework ids at offsets 0 to 3: textSize 0, textColor 1, text 2, lineSpacingExtra 3. The
 * constants themselves are declared in name order, not offset order. A TypedArray from
 * obtainStyledAttributes with one of these arrays is read through these offsets;
 * getInt(ExpandableTextView_collapseLines, fallback), for instance, reads index 5. Each array
 * holds 13 ids, so valid offsets run from 0 to 12. Inserting an id into an array shifts every
 * later offset, so the array and all its offset constants must be updated together.
 */
public static final class styleable {
	/** Attributes that can be used with a CommTitleView.
   <p>Includes the following attributes:</p>
   <table>
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Attribute</th><th>Description</th></tr>
  <tr><td><code>{@link com.drameto.m_base.R$attr#bg_color com.drameto.m_base:bg_color}</code></td><td></td></tr>
  <tr><td><code>{@link com.drameto.m_base.R$attr#closed com.drameto.m_base:closed}</code></td><td></td></tr>
  <tr><td><code>{@link com.drameto.m_base.R$attr#left_icon com.drameto.m_base:left_icon}</code></td><td></td></tr>
  <tr><td><code>{@link com.drameto.m_base.R$attr#rightLeft_icon com.drameto.m_base:rightLeft_icon}</code></td><td></td></tr>
  <tr><td><code>{@link com.drameto.m_base.R$attr#rightLeft_show com.drameto.m_base:rightLeft_show}</code></td><td></td></tr>
  <tr><td><code>{@link com.drameto.m_base.R$attr#right_icon com.drameto.m_base:right_icon}</code></td><td></td></tr>
  <tr><td><code>{@link com.drameto.m_base.R$attr#right_icon_show com.drameto.m_base:right_icon_show}</code></td><td></td></tr>
  <tr><td><code>{@link com.drameto.m_base.R$attr#right_tv com.drameto.m_base:right_tv}</code></td><td></td></tr>
  <tr><td><code>{@link com.drameto.m_base.R$attr#right_tv_color com.drameto.m_base:right_tv_color}</code></td><td></td></tr>
  <tr><td><code>{@link com.drameto.m_base.R$attr#right_tv_show com.drameto.m_base:right_tv_show}</code></td><td></td></tr>
  <tr><td><code>{@link com.drameto.m_base.R$attr#title com.drameto.m_base:title}</code></td><td></td></tr>
  <tr><td><code>{@link com.drameto.m_base.R$attr#title_color com.drameto.m_base:title_color}</code></td><td></td></tr>
  <tr><td><code>{@link com.drameto.m_base.R$attr#title_size com.drameto.m_base:title_size}</code></td><td></td></tr>
   </table>
   @see #CommTitleView_bg_color
   @see #CommTitleView_closed
   @see #CommTitleView_left_icon
   @see #CommTitleView_rightLeft_icon
   @see #CommTitleView_rightLeft_show
   @see #CommTitleView_right_icon
   @see #CommTitleView_right_icon_show
   @see #CommTitleView_right_tv
   @see #CommTitleView_right_tv_color
   @see #CommTitleView_right_tv_show
   @see #CommTitleView_title
   @see #CommTitleView_title_color
   @see #CommTitleView_title_size
   */
  public static final int[] CommTitleView = {
    0x7f030066, 0x7f0300dc, 0x7f0302a6, 0x7f0303ae,
    0x7f0303af, 0x7f0303b0, 0x7f0303b1, 0x7f0303b2,
    0x7f0303b3, 0x7f0303b4, 0x7f0304d8, 0x7f0304e7,
    0x7f0304e8
  };
  /**
    <p>This symbol is the offset where the {@link com.drameto.m_base.R$attr#bg_color}
    attribute's value can be found in the {@link #CommTitleView} array.
  */
  public static final int CommTitleView_bg_color = 0;
  /**
    <p>This symbol is the offset where the {@link com.drameto.m_base.R$attr#closed}
    attribute's value can be found in the {@link #CommTitleView} array.
    */
  public static final int CommTitleView_closed = 1;
  /**
    <p>This symbol is the offset where the {@link com.drameto.m_base.R$attr#left_icon}
    attribute's value can be found in the {@link #CommTitleView} array.
  */
  public static final int CommTitleView_left_icon = 2;
  /**
    <p>This symbol is the offset where the {@link com.drameto.m_base.R$attr#rightLeft_icon}
    attribute's value can be found in the {@link #CommTitleView} array.
  */
  public static final int CommTitleView_rightLeft_icon = 3;
  /**
    <p>This symbol is the offset where the {@link com.drameto.m_base.R$attr#rightLeft_show}
    attribute's value can be found in the {@link #CommTitleView} array.
    */
  public static final int CommTitleView_rightLeft_show = 4;
  /**
    <p>This symbol is the offset where the {@link com.drameto.m_base.R$attr#right_icon}
    attribute's value can be found in the {@link #CommTitleView} array.
  */
  public static final int CommTitleView_right_icon = 5;
  /**
    <p>This symbol is the offset where the {@link com.drameto.m_base.R$attr#right_icon_show}
    attribute's value can be found in the {@link #CommTitleView} array.
    */
  public static final int CommTitleView_right_icon_show = 6;
  /**
    <p>This symbol is the offset where the {@link com.drameto.m_base.R$attr#right_tv}
    attribute's value can be found in the {@link #CommTitleView} array.
  */
  public static final int CommTitleView_right_tv = 7;
  /**
    <p>This symbol is the offset where the {@link com.drameto.m_base.R$attr#right_tv_color}
    attribute's value can be found in the {@link #CommTitleView} array.
  */
  public static final int CommTitleView_right_tv_color = 8;
  /**
    <p>This symbol is the offset where the {@link com.drameto.m_base.R$attr#right_tv_show}
    attribute's value can be found in the {@link #CommTitleView} array.
    */
  public static final int CommTitleView_right_tv_show = 9;
  /**
    <p>This symbol is the offset where the {@link com.drameto.m_base.R$attr#title}
    attribute's value can be found in the {@link #CommTitleView} array.
  */
  public static final int CommTitleView_title = 10;
  /**
    <p>This symbol is the offset where the {@link com.drameto.m_base.R$attr#title_color}
    attribute's value can be found in the {@link #CommTitleView} array.

   */
  public static final int CommTitleView_title_color = 11;
  /**
    <p>This symbol is the offset where the {@link com.drameto.m_base.R$attr#title_size}
    attribute's value can be found in the {@link #CommTitleView} array.

   */
  public static final int CommTitleView_title_size = 12;
  /** Attributes that can be used with a ExpandableTextView.
   <p>Includes the following attributes:</p>
   <table>
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Attribute</th><th>Description</th></tr>
  <tr><td><code>{@link #ExpandableTextView_android_lineSpacingExtra android:lineSpacingExtra}</code></td><td></td></tr>
  <tr><td><code>{@link #ExpandableTextView_android_text android:text}</code></td><td></td></tr>
  <tr><td><code>{@link #ExpandableTextView_android_textColor android:textColor}</code></td><td></td></tr>
  <tr><td><code>{@link #ExpandableTextView_android_textSize android:textSize}</code></td><td></td></tr>
  <tr><td><code>{@link #ExpandableTextView_collapseDrawable com.drameto.m_base:collapseDrawable}</code></td><td></td></tr>
  <tr><td><code>{@link #ExpandableTextView_collapseLines com.drameto.m_base:collapseLines}</code></td><td></td></tr>
  <tr><td><code>{@link #ExpandableTextView_collapseTipLabel com.drameto.m_base:collapseTipLabel}</code></td><td></td></tr>
  <tr><td><code>{@link #ExpandableTextView_expandDrawable com.drameto.m_base:expandDrawable}</code></td><td></td></tr>
  <tr><td><code>{@link #ExpandableTextView_expandTipLabel com.drameto.m_base:expandTipLabel}</code></td><td></td></tr>
  <tr><td><code>{@link #ExpandableTextView_expandable com.drameto.m_base:expandable}</code></td><td></td></tr>
  <tr><td><code>{@link #ExpandableTextView_tipMarginTop com.drameto.m_base:tipMarginTop}</code></td><td></td></tr>
  <tr><td><code>{@link #ExpandableTextView_tipPosition com.drameto.m_base:tipPosition}</code></td><td></td></tr>
  <tr><td><code>{@link #ExpandableTextView_tipsColor com.drameto.m_base:tipsColor}</code></td><td></td></tr>
   </table>
   @see #ExpandableTextView_android_lineSpacingExtra
   @see #ExpandableTextView_android_text
   @see #ExpandableTextView_android_textColor
   @see #ExpandableTextView_android_textSize
   @see #ExpandableTextView_collapseDrawable
   @see #ExpandableTextView_collapseLines
   @see #ExpandableTextView_collapseTipLabel
   @see #ExpandableTextView_expandDrawable
   @see #ExpandableTextView_expandTipLabel
   @see #ExpandableTextView_expandable
   @see #ExpandableTextView_tipMarginTop
   @see #ExpandableTextView_tipPosition
   @see #ExpandableTextView_tipsColor
   */
  public static final int[] ExpandableTextView = {
    0x01010095, 0x01010098, 0x0101014f, 0x01010217,
    0x7f0300de, 0x7f0300e0, 0x7f0300e1, 0x7f0301a7,
    0x7f0301a8, 0x7f0301a9, 0x7f0304d5, 0x7f0304d6,
    0x7f0304d7
  };
  /**
    <p>This symbol is the offset where the {@link android.R.attr#lineSpacingExtra}
    attribute's value can be found in the {@link #ExpandableTextView} array.

    */
  public static final int ExpandableTextView_android_lineSpacingExtra = 3;
  /**
    <p>This symbol is the offset where the {@link android.R.attr#text}
    attribute's value can be found in the {@link #ExpandableTextView} array.

    */
  public static final int ExpandableTextView_android_text = 2;
  /**
    <p>This symbol is the offset where the {@link android.R.attr#textColor}
    attribute's value can be found in the {@link #ExpandableTextView} array.

    */
  public static final int ExpandableTextView_android_textColor = 1;
  /**
    <p>This symbol is the offset where the {@link android.R.attr#textSize}
    attribute's value can be found in the {@link #ExpandableTextView} array.

    */
  public static final int ExpandableTextView_android_textSize = 0;
  /**
    <p>This symbol is the offset where the {@link com.drameto.m_base.R$attr#collapseDrawable}
    attribute's value can be found in the {@link #ExpandableTextView} array.
  */
  public static final int ExpandableTextView_collapseDrawable = 4;
  /**
    <p>This symbol is the offset where the {@link com.drameto.m_base.R$attr#collapseLines}
    attribute's value can be found in the {@link #ExpandableTextView} array.

    */
  public static final int ExpandableTextView_collapseLines = 5;
  /**
    <p>This symbol is the offset where the {@link com.drameto.m_base.R$attr#collapseTipLabel}
    attribute's value can be found in the {@link #ExpandableTextView} array.

    */
  public static final int ExpandableTextView_collapseTipLabel = 6;
  /**
    <p>This symbol is the offset where the {@link com.drameto.m_base.R$attr#expandDrawable}
    attribute's value can be found in the {@link #ExpandableTextView} array.

    */
  public static final int ExpandableTextView_expandDrawable = 7;
  /**
    <p>This symbol is the offset where the {@link com.drameto.m_base.R$attr#expandTipLabel}
    attribute's value can be found in the {@link #ExpandableTextView} array.

    */
  public static final int ExpandableTextView_expandTipLabel = 8;
  /**
    <p>This symbol is the offset where the {@link com.drameto.m_base.R$attr#expandable}
    attribute's value can be found in the {@link #ExpandableTextView} array.

    */
  public static final int ExpandableTextView_expandable = 9;
  /**
    <p>This symbol is the offset where the {@link com.drameto.m_base.R$attr#tipMarginTop}
    attribute's value can be found in the {@link #ExpandableTextView} array.

    */
  public static final int ExpandableTextView_tipMarginTop = 10;
  /**
    <p>This symbol is the offset where the {@link com.drameto.m_base.R$attr#tipPosition}
    attribute's value can be found in the {@link #ExpandableTextView} array.

    */
  public static final int ExpandableTextView_tipPosition = 11;
  /**
    <p>This symbol is the offset where the {@link com.drameto.m_base.R$attr#tipsColor}
    attribute's value can be found in the {@link #ExpandableTextView} array.

    */
  public static final int ExpandableTextView_tipsColor = 12;

  /**
   * The private constructor leaves this class as a holder of constants only.
   */
  private styleable() {}
}

public static final class xml {
		/**
		 * XML resource id. The private constructor leaves this class as a holder of constants
		 * only.
		 */
		public static final int network_config=0x7f140001;

		private xml() {}
	}
}
