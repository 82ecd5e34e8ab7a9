// Stand-in for com.libRG.CustomTextView (customtextview library, not served by Maven Central):
// a plain TextView; the library's shape and border attributes are not read.
package com.libRG;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
