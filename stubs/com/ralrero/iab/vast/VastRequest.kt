// Stand-in for the IAB VAST player's request, a renderer not rebuilt here.
package com.ralrero.iab.vast

class VastRequest
