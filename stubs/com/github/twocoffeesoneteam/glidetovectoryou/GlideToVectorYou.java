// Stand-in for GlideToVectorYou (com.github.corouteam:GlideToVectorYou, not served by Maven Central):
// the members the app calls. load() reads the SVG behind the Uri (file:///android_asset/... from the
// app's assets, anything else through the ContentResolver), hands it to AndroidSVG
// (com.caverock:androidsvg-aar), shows it in the ImageView and tells the listener; no network.
package com.github.twocoffeesoneteam.glidetovectoryou;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;

import java.io.InputStream;

public class GlideToVectorYou {
    private static final String ASSET_PREFIX = "/android_asset/";
    private Context context;
    private GlideToVectorYouListener listener;

    public static GlideToVectorYou init() {
        return new GlideToVectorYou();
    }

    public GlideToVectorYou with(Context context) {
        this.context = context;
        return this;
    }

    public GlideToVectorYou withListener(GlideToVectorYouListener listener) {
        this.listener = listener;
        return this;
    }

    public void load(Uri uri, ImageView imageView) {
        Context ctx = context != null ? context : imageView.getContext();
        PictureDrawable drawable = null;
        // Read and rendered on the calling thread before load returns; the real library loads
        // through Glide asynchronously.
        try (InputStream in = open(ctx, uri)) {
            drawable = new PictureDrawable(SVG.getFromInputStream(in).renderToPicture());
        } catch (Exception e) {
            // not loaded: the listener hears onLoadFailed
        }
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
        if (listener == null) {
            return;
        }
        if (drawable != null) {
            listener.onResourceReady();
        } else {
            listener.onLoadFailed();
        }
    }

    private static InputStream open(Context ctx, Uri uri) throws Exception {
        String path = uri.getPath();
        if ("file".equals(uri.getScheme()) && path != null && path.startsWith(ASSET_PREFIX)) {
            return ctx.getAssets().open(path.substring(ASSET_PREFIX.length()));
        }
        return ctx.getContentResolver().openInputStream(uri);
    }
}
