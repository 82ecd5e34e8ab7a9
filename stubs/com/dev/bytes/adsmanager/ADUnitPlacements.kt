// Stand-in for the ads manager's com.dev.bytes.adsmanager.ADUnitPlacements (not served by Maven Central):
// the placements the app names, each with its ad unit. The priorities differ so both fallback orders run.
package com.dev.bytes.adsmanager

enum class ADUnitPlacements(val unitType: ADUnitType) {
    MM_IMAGES_NATIVE_AD(ADUnitType(AdsPriority.ADMOB_FACEBOOK)),
    MM_LIST_NATIVE_AD(ADUnitType(AdsPriority.FACEBOOK_ADMOB)),
    EXIT_NATIVE_AD(ADUnitType(AdsPriority.ADMOB_FACEBOOK)),
    INTER_ON_ACTION_AD(ADUnitType(AdsPriority.ADMOB_FACEBOOK))
}
