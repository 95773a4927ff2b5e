package com.drameto.ad_model;

public final class R {

public static final class anim {
		public static final int in_right=0x7f020000;
		public static final int in_scan=0x7f020001;
		public static final int in_top=0x7f020002;
		public static final int out_left=0x7f020003;
		public static final int out_scan=0x7f020004;
		public static final int out_top=0x7f020005;

		private anim() {}
	}

public static final class attr {
	/**
	 * Same id as the only entry of R$styleable.NativeView.
	 */
	public static final int native_type=0x7f03034f;

	private attr() {}
}

/**
 * Drawable resource ids for the ad module. The private constructor leaves this class as a holder
 * of constants only.
 */
public static final class drawable {
		public static final int ad_bg_5=0x7f070072;
		public static final int ad_btn_bg=0x7f070073;
		public static final int ad_btn_big=0x7f070074;
		public static final int ad_tag=0x7f070075;
		public static final int ad_tag_4=0x7f070076;
		public static final int bg_15=0x7f07007d;
		public static final int big_ad_bg=0x7f07007e;
		public static final int btn_bg_30=0x7f070081;
		public static final int small_ad_bg=0x7f07014a;
		public static final int wifi_bg_15=0x7f070156;

		private drawable() {}
	}

public static final class id {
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

		private id() {}
	}

public static final class layout {
		public static final int ad_center_native_layout=0x7f0b0034;
		public static final int ad_medium_native_layout4=0x7f0b0035;
		public static final int ad_small_native_layout=0x7f0b0036;
		public static final int ad_small_native_layout2=0x7f0b0037;
		public static final int ad_small_native_layout3=0x7f0b0038;
		/**
		 * ad_tag also names a drawable and an id. Each is a separate resource with its own value.
		 */
		public static final int ad_tag=0x7f0b0039;

		private layout() {}
	}

public static final class styleable {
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

  private styleable() {}
}
}
