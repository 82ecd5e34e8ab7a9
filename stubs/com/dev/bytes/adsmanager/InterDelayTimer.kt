// Stand-in for the ads manager's com.dev.bytes.adsmanager.InterDelayTimer (not served by Maven Central):
// no interstitial is ever shown here, so no delay is ever running.
package com.dev.bytes.adsmanager

object InterDelayTimer {
    @JvmStatic
    fun isDelaySpent(): Boolean = true
}
