// Stand-ins for the Appodeal SDK's ad campaign and its click-frequency key.
package com.appodeal.ads.utils.campaign_frequency

class Campaign(@JvmField val frequency: CampaignFrequency)

class CampaignFrequency(@JvmField val key: String)
