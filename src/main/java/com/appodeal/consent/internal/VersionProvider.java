/*
 * Returns the Appodeal SDK version by reflectively calling the static getVersion method, falling
 * back to an empty string.
 */
package com.appodeal.consent.internal;

import com.appodeal.ads.Appodeal;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VersionProvider extends Lambda
    implements Function0 {

  public static final VersionProvider instance = new VersionProvider();

  public VersionProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    String s;
    try {
      // A reflective lookup means a missing or inaccessible method, or anything it throws, lands
      // in the catch instead of failing the caller.
      Method declaredMethod = Appodeal.class.getDeclaredMethod("getVersion");
      Object[] args = new Object[0];
      s = null;
      Object o = declaredMethod.invoke(null, args);
      if (o instanceof String) {
        s = (String) o;
      }
      // A null or non-string result also becomes an empty string.
      if (s == null) {
        s = new String();
      }
    } catch (Throwable e) {
      s = new String();
    }
    return s;
  }
}
