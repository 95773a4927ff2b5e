package com.drameto.m_base;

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
public final class R$styleable {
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
  private R$styleable() {}
}
