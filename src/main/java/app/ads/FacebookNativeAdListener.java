/*
 * Base Facebook native ad listener whose only behavior is logging errors. Click, impression and
 * media-download events are ignored, and onAdLoaded is left abstract for subclasses.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import timber.log.Timber;

public abstract class FacebookNativeAdListener implements NativeAdListener {
    @Override // com.facebook.ads.AdListener
    public void onAdClicked(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
        // A null error is logged as "null null" rather than throwing.
        Timber.d("onError " + (adError != null ? adError.getErrorMessage() : null) + ' ' + (adError != null ? Integer.valueOf(adError.getErrorCode()) : null));
    }

    @Override // com.facebook.ads.AdListener
    public void onLoggingImpression(Ad ad) {
    }

    @Override // com.facebook.ads.NativeAdListener
    public void onMediaDownloaded(Ad ad) {
    }
}
