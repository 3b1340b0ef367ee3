/*
 * Holds what a consent form needs (context, listener, dialog URL, a main-thread coroutine scope
 * and a lazily built ConsentForm) and reports events back through FormListener. Errors are handed
 * to a coroutine launched on the main dispatcher, so the listener is called on the main thread
 * even when handleError runs elsewhere.
 */
package com.appodeal.consent.internal;

import android.app.Activity;
import android.content.Context;

import com.appodeal.consent.ConsentManagerError;
import com.appodeal.consent.view.ConsentForm;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InternalForm
    implements ConsentForm.Callback {

  @NotNull
  public final Context context;

  @NotNull
  public final FormListener listener;

  @NotNull
  public final String consentDialogUrl;

  @NotNull
  public final CoroutineScope scope;

  @NotNull
  public int state;

  @Nullable
  public Activity activity;

  @NotNull
  public final Lazy form;

  public InternalForm(Context context, FormListener fs) {
    // Snapshot of the shared URL at construction time.
    String s = FormState.consentDialogUrl;
    // Main dispatcher, so coroutines launched from this scope call the listener on the UI thread.
    CoroutineScope ab = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    // Each check throws at once, naming the parameter, if a null slipped past Kotlin's type
    // checks.
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(fs, "listener");
    Intrinsics.checkNotNullParameter(s, "consentDialogUrl");
    this.context = context;
    this.listener = fs;
    this.consentDialogUrl = s;
    this.scope = ab;
    this.state = 1;
    this.form = LazyKt.lazy(new ConsentFormFactory(this));
  }

  /**
   * A null message still launches the coroutine but reports nothing. A non-null message reaches
   * the listener as a ShowingError.
   */
  public final void handleError(@Nullable String s) {
    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        new HandleErrorContinuation(s, this, null));
  }

  public interface FormListener {

    void onLoaded();

    void onOpened();

    void onError(@NotNull ConsentManagerError error);

    void onClosed();
  }

  @DebugMetadata(c = "com.appodeal.consent.internal.InternalForm$handleError$1", f = "InternalForm.kt", l = {}, m = "invokeSuspend")
  public static final class HandleErrorContinuation extends SuspendLambda
      implements Function2<Object, Object, Object> {

    public final String message;

    public final InternalForm internalForm;

    public HandleErrorContinuation(String s, InternalForm cc,
        Continuation<? super HandleErrorContinuation> owq) {
      // Arity 2 matches Function2: the coroutine scope receiver and the continuation.
      super(2, (Continuation) owq);
      this.message = s;
      this.internalForm = cc;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object o) {
      // Rethrows if the coroutine was resumed with a failure result, before any listener call.
      ResultKt.throwOnFailure(o);
      String s = message;
      if (s != null) {
        internalForm.listener.onError(new ConsentManagerError.ShowingError(s));
      }
      return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object o,
        @NotNull Continuation<?> completion) {
      // Each launch gets a fresh instance carrying the same message and form, bound to the
      // caller's completion.
      return (Continuation<Unit>) (Continuation) new HandleErrorContinuation(message,
          internalForm, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
      // The body has no suspension points, so invoke builds an instance and runs it to completion
      // at once with Unit as the resumed value.
      return ((HandleErrorContinuation) (Object) create(p1, (Continuation) p2))
          .invokeSuspend(Unit.INSTANCE);
    }
  }
}
