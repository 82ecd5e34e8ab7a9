// Stand-in for com.willy.ratingbar.ScaleRatingBar (SimpleRatingBar library, not served by Maven Central):
// the library's animated bar; here the plain BaseRatingBar stand-in without the scale animation.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
