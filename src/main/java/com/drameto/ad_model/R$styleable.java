package com.drameto.ad_model;

public final class R$styleable {
  /** This symbol is the offset where the native_type
      attribute's value can be found in the {@link #NativeView} array.
   */
  public static final int NativeView_native_type = 0;
	/** Attributes that can be used with a NativeView.
   <p>Includes the following attributes:</p>
   <table>
  <colgroup align="left" />
  <colgroup align="left" />
  <tr><th>Attribute</th><th>Description</th></tr>
  <tr><td><code>{@link com.drameto.ad_model.R$attr#native_type com.drameto.ad_model:native_type}</code></td><td></td></tr>
   </table>
   @see #NativeView_native_type
   */
  public static final int[] NativeView = {
    0x7f03034f
  };

  private R$styleable() {}
}
