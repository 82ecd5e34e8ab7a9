// Stand-in for GlideToVectorYouListener of GlideToVectorYou (com.github.corouteam:GlideToVectorYou,
// not served by Maven Central).
package com.github.twocoffeesoneteam.glidetovectoryou;

public interface GlideToVectorYouListener {
    void onLoadFailed();

    void onResourceReady();
}
