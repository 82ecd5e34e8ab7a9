package com.lorrerio.currencyconverter.free.calculator.androidapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import com.dev.bytes.adsmanager.ADUnitPlacements;
import com.dev.bytes.adsmanager.InterAdPair;
import com.dev.bytes.adsmanager.InterstitialsKt;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.ads.AdType;
import app.ads.helper.AdExtensions;
import kotlin.Unit;

/** Issue 3 job 7: ad loads go through the app's ads code, the stand-ins report no fill, frames stay hidden. */
@RunWith(RobolectricTestRunner.class)
public class AdsNoFillTest {

    @Test
    public void loadsReportNoFillFramesStayHiddenAndAnalyticsIsRecorded() {
        Context context = RuntimeEnvironment.getApplication();

        FrameLayout banner = new FrameLayout(context);
        banner.setVisibility(View.GONE);
        AdExtensions.loadBannerAd(banner, AdType.BANNER_AD, () -> {
            fail("banner loaded");
            return Unit.INSTANCE;
        });
        assertEquals(View.GONE, banner.getVisibility());

        // Both network orders: the app's fallback listener hands over once, then the last one gives up.
        for (ADUnitPlacements placement : new ADUnitPlacements[]{ADUnitPlacements.MM_IMAGES_NATIVE_AD, ADUnitPlacements.MM_LIST_NATIVE_AD}) {
            FrameLayout frame = new FrameLayout(context);
            frame.addView(new View(context));
            int[] failures = {0};
            AdExtensions.NativeAds.loadNativeAd(context, frame, R.layout.native_ad_layout, placement, true,
                    app.ids.AdLoadedCallback.INSTANCE, null, () -> {
                        failures[0]++;
                        return Unit.INSTANCE;
                    }, null, 160);
            assertEquals(1, failures[0]);
            assertEquals(View.GONE, frame.getVisibility());
            assertEquals(0, frame.getChildCount());
        }

        InterstitialsKt.loadInterstitialAd(context, ADUnitPlacements.INTER_ON_ACTION_AD, pair -> {
            fail("interstitial loaded");
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);
        assertFalse(new InterAdPair().showAd(context, false));

        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(context).getLoggedEvents();
        Pair<String, Bundle> last = events.get(events.size() - 1);
        assertEquals("inter_show", last.first);
        assertEquals("false", last.second.getString("value"));
    }
}
