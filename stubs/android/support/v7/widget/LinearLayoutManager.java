// Stand-in for the support library's LinearLayoutManager (no registry here serves it): only the
// members this project calls.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored here, unlike the support library, which lays items out from the
        // end.
        this.orientation = orientation;
    }
}
