// Stand-in for the support library's Toolbar (no registry here serves it): a bar that holds the
// views the layouts put in it.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Toolbar extends FrameLayout {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
