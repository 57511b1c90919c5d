// Stand-in for the Tencent ad SDK (not the real SDK): only the members this project calls.
// A position id loads an ad (onADReceive), else onNoAD; shown as a dialog on the given activity,
// its close control calls onADClosed.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import adstub.AdPlaceholder;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Answers at once inside loadAD; the Tencent SDK fetches the ad over the network and calls
     * back later.
     */
    public void loadAD() {
        if (TextUtils.isEmpty(posId)) {
            listener.onNoAD(new AdError(5004, "no ad for an empty position id"));
        } else {
            listener.onADReceive();
        }
    }

    public int getAdPatternType() {
        return 1;
    }

    /**
     * The listener is ignored here, so no video events arrive; the Tencent SDK delivers them to
     * it.
     */
    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
    }

    public void showAsPopupWindow() {
        dialog = new Dialog(activity);
        dialog.setContentView(AdPlaceholder.make(activity, posId, 300, 300, v -> listener.onADClicked(), v -> listener.onADClosed()));
        dialog.show();
        listener.onADOpened();
        listener.onADExposure();
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExt() {
        return null;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void destroy() {
        close();
    }
}
