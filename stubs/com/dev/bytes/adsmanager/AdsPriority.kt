// Stand-in for the ads manager's com.dev.bytes.adsmanager.AdsPriority (not served by Maven Central):
// which network an ad unit asks first.
package com.dev.bytes.adsmanager

enum class AdsPriority { ADMOB_FACEBOOK, FACEBOOK_ADMOB }
