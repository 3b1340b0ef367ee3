// Stand-in for the Appodeal SDK's load errors.
package com.appodeal.ads.networking

enum class LoadingError { NoFill, InternalError, ShowFailed }
