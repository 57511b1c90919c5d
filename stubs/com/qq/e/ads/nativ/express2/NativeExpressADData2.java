// Stand-in for the Tencent ad SDK (not the real SDK): only the members this project calls.
// render() makes a plain placeholder of the asked size, its position id as text and a close control.
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.view.View;

import adstub.AdPlaceholder;

public class NativeExpressADData2 {
    private final Context context;
    private final String posId;
    private final int width, height;
    private AdEventListener listener;
    private View adView;

    NativeExpressADData2(Context context, String posId, int width, int height) {
        this.context = context;
        this.posId = posId;
        this.width = width;
        this.height = height;
    }

    public String getECPMLevel() {
        return null;
    }

    public int getVideoDuration() {
        return 0;
    }

    public void setAdEventListener(AdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here; the real SDK reports video events for video ads.
     */
    public void setMediaListener(MediaEventListener listener) {
    }

    public void render() {
        adView = AdPlaceholder.make(context, posId, width, height, v -> listener.onClick(), v -> listener.onAdClosed());
        listener.onRenderSuccess();
        listener.onExposed();
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        adView = null;
    }
}
