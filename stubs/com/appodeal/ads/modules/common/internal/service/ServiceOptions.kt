// Stand-in for the Appodeal SDK's service options: the log level stack analytics reports.
package com.appodeal.ads.modules.common.internal.service

class ServiceOptions {
    class StackAnalytics(val reportLogLevel: String)
}
