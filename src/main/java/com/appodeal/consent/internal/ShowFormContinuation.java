/*
 * Coroutine body that tells an InternalForm's listener the form has opened. It has no suspension
 * points, so it finishes in one step on whichever dispatcher launches it.
 */
package com.appodeal.consent.internal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.appodeal.consent.internal.InternalForm$show$1$1", f = "InternalForm.kt", l = {}, m = "invokeSuspend")
public final class ShowFormContinuation extends SuspendLambda
    implements Function2<Object, Object, Object> {

  public final InternalForm form;

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull Object o) {
    ResultKt.throwOnFailure(o);
    // The listener is called once per run, with no check of the form's state here.
    form.listener.onOpened();
    return Unit.INSTANCE;
  }

  public ShowFormContinuation(InternalForm cc,
      Continuation<? super ShowFormContinuation> owq) {
    super(2, (Continuation) owq);
    form = cc;
  }

  @Override
  @NotNull
  public final Continuation<Unit> create(@Nullable Object o,
      @NotNull Continuation<?> completion) {
    // A fresh instance per launch keeps the captured form and ties it to the caller's completion.
    return (Continuation<Unit>) (Continuation) new ShowFormContinuation(form, (Continuation) completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((ShowFormContinuation) (Object) create(p1, (Continuation) p2))
        .invokeSuspend(Unit.INSTANCE);
  }
}
