// Stand-in for the Appodeal SDK's error report: a message for its log.
package com.appodeal.ads.utils.exception_handler;

public final class ErrorReport {
    public final String message;

    public ErrorReport(String message) {
        this.message = message;
    }
}
