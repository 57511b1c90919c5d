// Stand-in for the Tencent ad SDK (not the real SDK): only the members this project calls.
// A slot with a position id loads the asked number of ads at once; one without gets onNoAD.
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD2 {
    public interface AdLoadListener {
        void onLoadSuccess(List<NativeExpressADData2> list);

        void onNoAD(AdError error);
    }

    private final Context context;
    private final String posId;
    private final AdLoadListener listener;
    private int width, height;

    public NativeExpressAD2(Context context, String posId, AdLoadListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void setAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setVideoOption2(VideoOption2 option) {
    }

    /**
     * Answers at once here; the real SDK loads over the network, asynchronously.
     */
    public void loadAd(int count) {
        if (TextUtils.isEmpty(posId)) {
            listener.onNoAD(new AdError(5004, "no ad for an empty position id"));
            return;
        }
        List<NativeExpressADData2> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ads.add(new NativeExpressADData2(context, posId, width, height));
        }
        listener.onLoadSuccess(ads);
    }
}
