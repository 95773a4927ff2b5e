/*
 * Holds the VPN tab's ten child views and its LinearLayout root as final fields. The constructor
 * is private, so bind is the only way to build one. bind searches under the given root for each
 * child in a fixed order, stops at the first one that is absent and reports that id by name. When
 * all ten are found, it casts the root and passes every view to the constructor, and getRoot hands
 * the root back.
 */
package org.strongswan.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.drameto.ad_model.view.AdmobNativeView;

import org.strongswan.android.R;

/**
 * Binding for the VPN tab (fragment_vpn). bind looks every view up by id and fails on a missing one.
 */
public final class FragmentVpnBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it is given, so a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView conError;

  @NonNull
  public final LinearLayout connectTimeLayout;

  @NonNull
  public final TextView gesture;

  @NonNull
  public final ImageView iconBg;

  @NonNull
  public final AdmobNativeView nativeView;

  @NonNull
  public final LinearLayout serverLayout;

  @NonNull
  public final TextView tvConnectedTime;

  @NonNull
  public final ImageView vpnImage;

  @NonNull
  public final TextView vpnName;

  /**
   * Private: bind is the only caller, and it gets here only after all ten lookups returned a view,
   * which keeps every field non-null.
   */
  private FragmentVpnBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView conError,
      @NonNull LinearLayout connectTimeLayout, @NonNull TextView gesture,
      @NonNull ImageView iconBg, @NonNull AdmobNativeView nativeView,
      @NonNull LinearLayout serverLayout, @NonNull TextView tvConnectedTime,
      @NonNull ImageView vpnImage, @NonNull TextView vpnName) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.conError = conError;
    this.connectTimeLayout = connectTimeLayout;
    this.gesture = gesture;
    this.iconBg = iconBg;
    this.nativeView = nativeView;
    this.serverLayout = serverLayout;
    this.tvConnectedTime = tvConnectedTime;
    this.vpnImage = vpnImage;
    this.vpnName = vpnName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVpnBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so when the nested checks fall through it names the
    // first view that was missing.
    int id = R.id.animationView;
    // findChildViewById returns null when no view under rootView has that id, and a null skips
    // every later lookup.
    LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
    if (animationView != null) {
      id = R.id.conError;
      TextView conError = ViewBindings.findChildViewById(rootView, id);
      if (conError != null) {
        id = R.id.connectTimeLayout;
        LinearLayout connectTimeLayout = ViewBindings.findChildViewById(rootView, id);
        if (connectTimeLayout != null) {
          id = R.id.gesture;
          TextView gesture = ViewBindings.findChildViewById(rootView, id);
          if (gesture != null) {
            id = R.id.iconBg;
            ImageView iconBg = ViewBindings.findChildViewById(rootView, id);
            if (iconBg != null) {
              id = R.id.nativeView;
              AdmobNativeView nativeView = ViewBindings.findChildViewById(rootView, id);
              if (nativeView != null) {
                id = R.id.serverLayout;
                LinearLayout serverLayout = ViewBindings.findChildViewById(rootView, id);
                if (serverLayout != null) {
                  id = R.id.tvConnectedTime;
                  TextView tvConnectedTime = ViewBindings.findChildViewById(rootView, id);
                  if (tvConnectedTime != null) {
                    id = R.id.vpnImage;
                    ImageView vpnImage = ViewBindings.findChildViewById(rootView, id);
                    if (vpnImage != null) {
                      id = R.id.vpnName;
                      TextView vpnName = ViewBindings.findChildViewById(rootView, id);
                      if (vpnName != null) {
                        return new FragmentVpnBinding((LinearLayout) rootView, animationView,
                            conError, connectTimeLayout, gesture, iconBg, nativeView, serverLayout,
                            tvConnectedTime, vpnImage, vpnName);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Worked case: if gesture is absent, the checks stop with id = R.id.gesture and never search
    // for iconBg or the views after it. getResourceName then turns that id into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException that names the layout id, rather than
    // as a null field found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
