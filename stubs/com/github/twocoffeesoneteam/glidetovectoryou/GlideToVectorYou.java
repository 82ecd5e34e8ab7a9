// Stand-in for GlideToVectorYou (com.github.corouteam:GlideToVectorYou, not served by Maven Central):
// the members the app calls. load() hands the Uri to ImageView.setImageURI and then tells the
// listener whether a drawable came out of it.
package com.github.twocoffeesoneteam.glidetovectoryou;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public class GlideToVectorYou {
    private GlideToVectorYouListener listener;

    public static GlideToVectorYou init() {
        return new GlideToVectorYou();
    }

    public GlideToVectorYou with(Context context) {
        return this;
    }

    public GlideToVectorYou withListener(GlideToVectorYouListener listener) {
        this.listener = listener;
        return this;
    }

    public void load(Uri uri, ImageView imageView) {
        imageView.setImageURI(uri);
        if (listener == null) {
            return;
        }
        if (imageView.getDrawable() != null) {
            listener.onResourceReady();
        } else {
            listener.onLoadFailed();
        }
    }
}
