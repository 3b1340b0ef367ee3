// Stand-ins for the Appodeal SDK's in-app purchase and its validation callback.
package com.appodeal.ads.inapp

class InAppPurchase

interface InAppPurchaseValidateCallback
