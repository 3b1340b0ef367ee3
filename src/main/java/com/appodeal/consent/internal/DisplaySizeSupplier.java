/*
 * Zero-argument function whose result depends on the kind chosen at construction, with target cast
 * to the type that kind expects.
 */
package com.appodeal.consent.internal;

import android.util.DisplayMetrics;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import xwa19YPUxFI32EECDgYMzPZGyzF.dsZHRJ02CcpNgNmvMo;

// Shared lambda body: kind 0 yields the screen width and height, any other kind wraps the target.
public final class DisplaySizeSupplier extends Lambda
    implements Function0 {

  public final int kind;

  public final Object target;

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        {
          // Kind 0 needs target to be a DeviceInfo. The pixel sizes come from its context's
          // display metrics, so a 1080 by 2400 screen yields Pair(1080, 2400).
          DisplayMetrics displayMetrics = ((DeviceInfo) target).context
              .getResources().getDisplayMetrics();
          Integer width = displayMetrics.widthPixels;
          Integer height = displayMetrics.heightPixels;
          return new Pair<>(width, height);
        }
      default:
        // Any kind other than 0 needs target to be a dsZHRJ02CcpNgNmvMo, or the cast throws
        // ClassCastException.
        return new dsZHRJ02CcpNgNmvMo.KggCEQbJbjx9Xd9Fs<>((dsZHRJ02CcpNgNmvMo) target);
    }
  }

  public DisplaySizeSupplier(Object o, int i) {
    super(0);
    kind = i;
    target = o;
  }
}
