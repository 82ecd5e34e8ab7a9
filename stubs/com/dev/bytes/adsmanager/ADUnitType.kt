// Stand-in for the ads manager's com.dev.bytes.adsmanager.ADUnitType (not served by Maven Central):
// a native/interstitial ad unit and the order its networks are asked in.
package com.dev.bytes.adsmanager

class ADUnitType(val priority: AdsPriority)
