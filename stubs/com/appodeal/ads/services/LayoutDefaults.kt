// Stand-in for the Appodeal SDK's default services registry; no analytics service is bundled here.
package com.appodeal.ads.services

import com.appodeal.ads.modules.common.internal.service.ServicesRegistry

class LayoutDefaults : ServicesRegistry
