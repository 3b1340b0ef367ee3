// Stand-in for the Appodeal SDK's registry of analytics services.
package com.appodeal.ads.modules.common.internal.service

interface ServicesRegistry
