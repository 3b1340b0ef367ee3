// Stand-in for Google's User Messaging Platform (consent), which no registry here serves: the
// consent info updates at once, a form is available and, shown, is dismissed without a choice.
package com.google.android.ump;

public final class FormError {
    public final int errorCode;
    public final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
