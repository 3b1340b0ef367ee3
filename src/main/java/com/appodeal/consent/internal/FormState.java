package com.appodeal.consent.internal;

import ZbdC1uqAtWyN9K.TQCfF1g1EWEJ68idbBbe;

import com.appodeal.consent.Consent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.jetbrains.annotations.NotNull;

public final class FormState {

  @NotNull
  public static final Lazy lazyFactory = LazyKt.lazy(
      FormStateFactory.instance);

  @NotNull
  public static final CoroutineScope ioScope = CoroutineScopeKt.CoroutineScope(
      TQCfF1g1EWEJ68idbBbe.Wr2h8HD23sF4zj6wHjEfO1S6s2);

  /**
   * Starts empty. InternalForm copies this value in its constructor, so it must be set before any
   * form is created.
   */
  @NotNull
  public static String consentDialogUrl = new String();

  @NotNull
  public static Consent consent = new Consent(null, null, 0, null, 0L, 0L,
      null, null, null, 511, null);

  public static boolean initialized;

  public static final class FormStateFactory extends Lambda
      implements Function0 {

    public static final FormStateFactory instance = new FormStateFactory();

    public FormStateFactory() {
      super(0);
    }

    @Override
    public final Object invoke() {
      return new ConsentController();
    }
  }
}
