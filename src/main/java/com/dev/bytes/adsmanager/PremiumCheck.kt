@file:JvmName("PremiumCheck")

package com.dev.bytes.adsmanager

import android.content.Context

/**
 * The app's premium (ads off) check: reads is_premium from the package default preferences, where
 * the purchase callback stores it. A missing flag counts as not premium.
 */
fun isPremiumUser(context: Context): Boolean =
    context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        .getBoolean("is_premium", false)
