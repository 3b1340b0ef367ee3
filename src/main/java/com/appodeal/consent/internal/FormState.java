/*
 * Process-wide static state shared by the consent code: a lazily created ConsentController, a
 * coroutine scope on the IO dispatcher, the consent dialog URL, the current Consent, and an
 * initialization flag.
 */
package com.appodeal.consent.internal;

import com.appodeal.consent.Consent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

public final class FormState {

  /**
   * The controller is built only on first access, through FormStateFactory.instance, and
   * LazyKt.lazy synchronizes that first build so concurrent readers get one instance.
   */
  @NotNull
  public static final Lazy lazyFactory = LazyKt.lazy(
      FormStateFactory.instance);

  @NotNull
  public static final CoroutineScope ioScope = CoroutineScopeKt.CoroutineScope(
      Dispatchers.getIO());

  @NotNull
  public static String consentDialogUrl = new String();

  @NotNull
  public static Consent consent = new Consent();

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
