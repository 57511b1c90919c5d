// Part of the stand-ins for the two ad SDKs (not real SDK code): the plain view that their ads show.
package adstub;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdPlaceholder {
    /** A plain ad of width by height dp (height 0: as high as its text), its slot id as text and a close control. */
    public static View make(Context context, String slotId, float width, float height,
                            View.OnClickListener onClick, View.OnClickListener onClose) {
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout ad = new FrameLayout(context);
        ad.setLayoutParams(new ViewGroup.LayoutParams((int) (width * density),
                height > 0 ? (int) (height * density) : ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView body = new TextView(context);
        body.setText(slotId);
        body.setMinHeight((int) (60 * density));
        body.setGravity(Gravity.CENTER);
        body.setBackgroundColor(Color.LTGRAY);
        body.setOnClickListener(onClick);
        TextView close = new TextView(context);
        close.setText("×");
        close.setOnClickListener(onClose);
        ad.addView(body, new FrameLayout.LayoutParams(-1, -1));
        ad.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.END));
        return ad;
    }
}
