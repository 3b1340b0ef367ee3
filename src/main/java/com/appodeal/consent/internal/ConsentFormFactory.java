/*
 * Lazy builder for an InternalForm's view: each call creates a new ConsentForm from the form's
 * context, the form itself as callback, its dialog URL, and ConsentManager's current consent and
 * custom vendors.
 */
package com.appodeal.consent.internal;

import com.appodeal.consent.ConsentManager;
import com.appodeal.consent.view.ConsentForm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConsentFormFactory extends Lambda
    implements Function0 {

  public final InternalForm form;

  @Override
  public final Object invoke() {
    InternalForm cc;
    return new ConsentForm((cc = form).context, cc,
        cc.consentDialogUrl, ConsentManager.getConsent(),
        ConsentManager.getCustomVendors());
  }

  public ConsentFormFactory(InternalForm cc) {
    super(0);
    form = cc;
  }
}
