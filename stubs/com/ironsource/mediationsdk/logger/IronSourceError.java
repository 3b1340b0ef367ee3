// Stand-in for the IronSource mediation SDK, which no registry here serves: it answers no fill
// unless a test makes an ad available, and showing one calls back as the SDK would.
package com.ironsource.mediationsdk.logger;

public final class IronSourceError {
    public final int errorCode;
    public final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
