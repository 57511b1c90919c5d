// Stand-in for the Pangolin ad SDK (not the real SDK): only the members this project calls.
// render() makes a plain placeholder of the slot's size, its code id as text and a close control;
// an interstitial shows it in a dialog on the given activity.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import adstub.AdPlaceholder;

import java.util.Collections;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private final Context context;
    private final AdSlot adSlot;
    private final DislikeInfo dislikeInfo = new DislikeInfo(Collections.singletonList(new FilterWord("不感兴趣")), null);
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private Dialog dislikeDialog;
    private Dialog shown;
    private View adView;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored here; the real SDK shows its dislike dialog on it.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setDislikeDialog(Dialog dialog) {
        dislikeDialog = dialog;
    }

    public DislikeInfo getDislikeInfo() {
        return dislikeInfo;
    }

    /** 2: opens a page in the browser; 4 would be an app download. */
    public int getInteractionType() {
        return 2;
    }

    /**
     * Ignored here; the real SDK reports download progress for download ads.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void render() {
        adView = AdPlaceholder.make(context, adSlot.codeId, adSlot.width, adSlot.height,
                v -> listener.onAdClicked(adView, 2), v -> close());
        listener.onRenderSuccess(adView, adSlot.width, adSlot.height);
    }

    public void showInteractionExpressAd(Activity activity) {
        shown = new Dialog(activity);
        shown.setContentView(adView);
        shown.show();
        listener.onAdShow(adView, 2);
    }

    private void close() {
        if (dislikeDialog != null) {
            dislikeDialog.show();
        } else if (dislikeCallback != null) {
            dislikeCallback.onShow();
            dislikeCallback.onSelected(0, dislikeInfo.getFilterWords().get(0).getName());
        }
        if (shown != null) {
            shown.dismiss();
            ((AdInteractionListener) listener).onAdDismiss();
        }
    }

    public void destroy() {
        if (shown != null) {
            shown.dismiss();
        }
    }
}
