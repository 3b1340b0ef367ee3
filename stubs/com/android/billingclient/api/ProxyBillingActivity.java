// Plain stand-in for an internal class of Google Play Billing, which no registry here serves; the
// app's code names it.
package com.android.billingclient.api;

import android.app.Activity;

/** The activity that runs the store's purchase screen. */
public class ProxyBillingActivity extends Activity {
}
