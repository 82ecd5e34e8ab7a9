// Stand-in for the ads manager's com.dev.bytes.adsmanager.BannerADUnit (not served by Maven Central):
// a banner ad unit and the order its networks are asked in.
package com.dev.bytes.adsmanager

class BannerADUnit(val priority: AdsPriority)
