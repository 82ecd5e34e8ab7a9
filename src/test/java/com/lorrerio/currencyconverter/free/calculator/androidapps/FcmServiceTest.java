/*
 * Checks that FcmService is the package's only handler for the messaging event action, and that a
 * data message becomes notification 0 on the app's channel. The message intent is delivered by
 * building and starting the service directly. The posted notification's collapsed and expanded
 * RemoteViews are then inflated to read their texts and images, and its tap intent is unwrapped. A
 * second message, posted under the same id, replaces the first.
 */
package com.lorrerio.currencyconverter.free.calculator.androidapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

/** A data message handed to FcmService becomes notification 0 on the app's channel. */
@RunWith(RobolectricTestRunner.class)
public class FcmServiceTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The bitmap an ImageView shows (setImageViewBitmap(null) leaves a drawable without one). */
    private static Object bitmap(View root, int id) {
        Drawable drawable = ((ImageView) root.findViewById(id)).getDrawable();
        // Returns the bitmap when the drawable is a BitmapDrawable, otherwise the drawable itself,
        // which is null when the view shows nothing.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : drawable;
    }

    @Test
    public void dataMessageIsPostedAsNotificationThatOpensAppUrl() {
        Context context = RuntimeEnvironment.getApplication();
        // the messaging library delivers to the service that answers its MESSAGING_EVENT action
        List<ResolveInfo> receivers = context.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0);
        // A second service declaring the same action would make this count fail.
        assertEquals(1, receivers.size());
        assertEquals(FcmService.class.getName(), receivers.get(0).serviceInfo.name);
        // As the messaging service hands a data message in; the images point at a closed local port.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("app_url", "https://example.com/app")
                .putExtra("title", "Try our app")
                .putExtra("body", "Short text")
                .putExtra("long_desc_", "A longer description")
                .putExtra("icon", "http://127.0.0.1:9/icon.png")
                .putExtra("feature", "http://127.0.0.1:9/feature.png");
        // startCommand hands the built intent to the service with flags 0 and start id 1, the way
        // a delivered message arrives.
        Robolectric.buildService(FcmService.class, message).create().startCommand(0, 1);

        ShadowNotificationManager manager = shadowOf(context.getSystemService(NotificationManager.class));
        // getNotification(0) returns the notification last posted under id 0 with no tag.
        Notification notification = manager.getNotification(0);
        assertNotNull(notification);
        String channelId = context.getString(R.string.notification_channel_id);
        assertEquals(channelId, notification.getChannelId());
        // The channel must exist in the manager, not only be named on the notification.
        assertNotNull(context.getSystemService(NotificationManager.class).getNotificationChannel(channelId));

        // apply inflates the RemoteViews into real views so their texts and images can be read.
        View simple = notification.contentView.apply(context, null);
        assertEquals("Try our app", text(simple, R.id.tv_title));
        assertEquals("Short text", text(simple, R.id.tv_short_desc));
        // The AD label is fixed text; the message carries no such field.
        assertEquals("AD", text(simple, R.id.tv_ad));
        // Nothing answers at the image addresses, so no bitmap loads; the icon stays empty and the
        // notification is still posted.
        assertNull(bitmap(simple, R.id.iv_icon));

        View expanded = notification.bigContentView.apply(context, null);
        assertEquals("Try our app", text(expanded, R.id.tv_title));
        assertEquals("Short text", text(expanded, R.id.tv_short_desc));
        assertEquals("A longer description", text(expanded, R.id.tv_long_desc));
        assertEquals("AD", text(expanded, R.id.tv_ad));
        assertNull(bitmap(expanded, R.id.iv_icon));
        // The feature image is empty for the same reason, and the long description still reaches
        // the expanded layout.
        assertNull(bitmap(expanded, R.id.iv_feature));

        // getSavedIntent unwraps the intent the PendingIntent would launch.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals(Uri.parse("https://example.com/app"), tap.getData());

        // A message without app_url is shown too; its tap carries no address.
        Robolectric.buildService(FcmService.class, new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("title", "No link")).create().startCommand(0, 2);
        // Posting under id 0 again replaces the first notification rather than adding a second.
        notification = manager.getNotification(0);
        assertEquals("No link", text(notification.contentView.apply(context, null), R.id.tv_title));
        // Without app_url, the tap intent still exists but carries no data URI.
        assertNull(shadowOf(notification.contentIntent).getSavedIntent().getData());
    }
}
