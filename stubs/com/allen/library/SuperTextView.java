// Stand-in for the SuperTextView library, which no registry reachable here serves: a text view
// that layouts hold and the adapters click and hide.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
