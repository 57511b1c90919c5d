/*
 * Runs the same two-network feed-ad flow for a second ad slot, with its own ad ids and its own
 * rotation key "InfoLeft", so it alternates independently of the "INFO" slot. showInfoLeftAd picks
 * Pangolin or Tencent from AD.AD_SHOW_ORDER and the on flags. The Pangolin path computes its own
 * width from the margin, while the Tencent path reads the adWidth/adHeight that showInfoLeftAd
 * just set. Each request loads one ad, and its view goes into the FrameLayout only after rendering
 * succeeds. The shared instance keeps the last Pangolin ad and the last Tencent loader.
 */
package com.by.zhangying.adhelper.helper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.by.zhangying.adhelper.util.AD;
import com.by.zhangying.adhelper.util.TTAdManagerHolder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.express2.AdEventListener;
import com.qq.e.ads.nativ.express2.MediaEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.ads.nativ.express2.VideoOption2;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class InformationLeftFlowHelper {
    /**
     * Shared instance from create(); never reset here, so it keeps the Context of the first
     * caller.
     */
    private static InformationLeftFlowHelper instance;
    private final Context context;
    /**
     * Last Pangolin ad of this slot; a newer load destroys it before replacing it, and no code in
     * this class nulls it.
     */
    private TTNativeExpressAd mExpressTTAd1;
    private final TTAdNative mTTAdNative;
    private String TAG = "InformationLeftFlowHelper";
    /**
     * Set true on the first download-active callback of any download-type ad and never cleared, so
     * all ads of this instance share it.
     */
    private boolean mExpressHasShowDownloadActive = false;
    /**
     * Set by showInfoLeftAd and read by loadAd for the Tencent size; both stay 0 until
     * showInfoLeftAd runs. The Pangolin path ignores them.
     */
    private int adWidth, adHeight;

    /**
     * Creates the Pangolin loader once; every Pangolin request of this instance goes through it.
     */
    public InformationLeftFlowHelper(Context context) {
        this.context = context;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
    }

    /**
     * Builds the shared instance under a class lock; later calls return it and ignore their
     * context argument.
     */
    public static InformationLeftFlowHelper create(Context context) {
        if (instance == null) {
            synchronized (InformationLeftFlowHelper.class) {
                if (instance == null) {
                    instance = new InformationLeftFlowHelper(context);
                }
            }
        }
        return instance;
    }

    //穿山甲信息流
    public void showPangolinLeftInfoFlow(final FrameLayout adLayout, final Activity activity, int margin) {
        // Screen width from AD.getScreenWidth, converted to dp; for example 360 dp with margin 12
        // gives an express width of 336.
        int screenWidthDp = AD.px2dip(context, AD.getScreenWidth(context));
        float expressWidth = screenWidthDp - (margin * 2);
        float expressHeight = 0;
        // Clears the slot at once, so it stays empty while loading and remains empty if loading or
        // rendering fails.
        adLayout.removeAllViews();
        // The image size here is fixed at 640 x 320 instead of being derived from the express
        // width.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AD.JRTT_INFO_FLOW_LEFT_ID)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(640, 320)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "onError ： code = " + code + " message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.e(TAG, "onError ： ads = " + ads.size());
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is kept. The previous ad held in this field is destroyed
                // before it is replaced.
                if (mExpressTTAd1 != null) {
                    mExpressTTAd1.destroy();
                }
                mExpressTTAd1 = ads.get(0);
                bindAdListener(mExpressTTAd1, adLayout, activity);
                // The listener is bound before render() so the asynchronous render result reaches
                // onRenderSuccess, the only place the view is added.
                mExpressTTAd1.render();
            }
        });

    }

    /**
     * Wires one loaded ad's render, dislike and download callbacks to the layout; runs once per
     * ad, before render().
     */
    private void bindAdListener(final TTNativeExpressAd ad, final FrameLayout adLayout, Activity activity) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.e(TAG, " pangolin onAdClicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e(TAG, " pangolin onAdShow");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e(TAG, " pangolin onRenderFail : code = " + code + " message = " + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e(TAG, " pangolin onRenderSuccess");
                // Replaces any earlier view so the slot holds only this ad, and shows the slot
                // again even after a dislike hid it.
                adLayout.removeAllViews();
                adLayout.addView(view);
                adLayout.setVisibility(View.VISIBLE);
            }
        });

        // Dislike handling is bound for every ad, with the activity passed through as given.
        bindDislike(ad, false, activity, adLayout);
        //如果模版广告的交互类型为app 为app下载类型广告，需要加回调监听下载状态
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                if (!mExpressHasShowDownloadActive) {
                    mExpressHasShowDownloadActive = true;

                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle, Activity activity, final FrameLayout adLayout) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value) {
                // Empties and hides the slot after the user picks a dislike reason; the next
                // successful render shows it again.
                adLayout.removeAllViews();
                adLayout.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onRefuse() {
            }
        });
    }

    /**
     * 加载广告
     */
    private void loadAd() {
        // Relies on mNativeExpressAD2 having just been assigned by showTencentInfoLeftFlow; it
        // sends the shared size, sets the video options and requests one ad.
        mNativeExpressAD2.setAdSize(adWidth, adHeight);
        VideoOption2.Builder builder = new VideoOption2.Builder();
        VideoOption2 option = builder.
                setAutoPlayPolicy(VideoOption2.AutoPlayPolicy.WIFI).// WIFI 环境下可以自动播放视频
                setAutoPlayMuted(true).// 自动播放时为静音
                setDetailPageMuted(false).// 详情页面播放视频开始是否为静音
                setMaxVideoDuration(0).
                setMinVideoDuration(0). // 不限制视频最小时长
                build();
        mNativeExpressAD2.setVideoOption2(option);
        mNativeExpressAD2.loadAd(1);
    }

    private NativeExpressAD2 mNativeExpressAD2;

    //腾讯信息流
    public void showTencentInfoLeftFlow(final FrameLayout adLayout) {
        // A new loader is built on each call and overwrites the field, so loadAd uses the one
        // bound to this layout.
        mNativeExpressAD2 = new NativeExpressAD2(context, AD.TENCENT_INFO_FLOW_LEFT_ID, new NativeExpressAD2.AdLoadListener() {
            @Override
            public void onLoadSuccess(List<NativeExpressADData2> list) {
                Log.e(TAG, "onLoadSuccess: size "+list.size());
                // An empty list leaves the layout untouched, as renderAd checks the size first.
                renderAd(list, adLayout);
            }

            @Override
            public void onNoAD(AdError adError) {
                String message = String.format("onNoAD, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg());
                Log.e(TAG, "onNoAD: "+message);
            }
        });
        loadAd();
    }

    private void renderAd(List<NativeExpressADData2> adList, final FrameLayout adLayout) {
        // 如果广告位不接受广告返回时则 adList 为空，所以判断一下，避免数组越界 Crash
        if (adList.size() > 0) {
            // Empties the slot before the render starts, so nothing shows until onRenderSuccess
            // adds the new view.
            adLayout.removeAllViews();
            final NativeExpressADData2 mADData2 = adList.get(0);
            Log.i(TAG, "renderAd:   eCPM level = " + mADData2.getECPMLevel()+ "  Video duration: " + mADData2.getVideoDuration());
            mADData2.setAdEventListener(new AdEventListener() {
                @Override
                public void onClick() {
                    Log.i(TAG, "onClick: " + mADData2);
                }

                @Override
                public void onExposed() {
                    Log.i(TAG, "onExposed: " + mADData2);
                }

                @Override
                public void onRenderSuccess() {
                    Log.i(TAG, "onRenderSuccess: " + mADData2);
                    // Replaces whatever the slot held only once the Tencent ad has rendered, and
                    // skips adding when the ad view is null. A slot hidden by a dislike shows again.
                    adLayout.removeAllViews();
                    if(mADData2.getAdView()!=null){
                        adLayout.addView(mADData2.getAdView());
                        adLayout.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onRenderFail() {
                    Log.i(TAG, "onRenderFail: " + mADData2);

                }

                @Override
                public void onAdClosed() {
                    // Removes only this ad's own view when the user closes it, and releases it.
                    adLayout.removeView(mADData2.getAdView());
                    mADData2.destroy();
                }

            });
            mADData2.setMediaListener(new MediaEventListener() {
                @Override
                public void onVideoCache() {
                    Log.i(TAG, "onVideoCache: " + mADData2);
                }

                @Override
                public void onVideoStart() {
                    Log.i(TAG, "onVideoStart: " + mADData2);
                }

                @Override
                public void onVideoResume() {
                    Log.i(TAG, "onVideoResume: " + mADData2);
                }

                @Override
                public void onVideoPause() {
                    Log.i(TAG, "onVideoPause: " + mADData2);
                }

                @Override
                public void onVideoComplete() {
                    Log.i(TAG, "onVideoComplete: " + mADData2);
                }

                @Override
                public void onVideoError() {
                    Log.i(TAG, "onVideoError: " + mADData2);
                }
            });
            // Starts the asynchronous render; its result arrives in onRenderSuccess or
            // onRenderFail, and on failure the slot stays empty.
            mADData2.render();
        }
    }

    //信息流
    public void showInfoLeftAd(FrameLayout layout, Activity activity, int margin) {
        // Display width in pixels, converted to dp and reduced by the margin on both sides; for
        // example 360 dp with margin 16 gives adWidth 328 for the Tencent request.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        adWidth = AD.px2dip(context, width) - (margin * 2);
        adHeight = 0;
        // AD.AD_SHOW_ORDER picks the scheme: 1 and 2 alternate, 3 and 4 use one network only, 5
        // cycles through three steps, and other values show nothing. The counter is saved before
        // the on flag is checked, so a disabled network's turn is skipped.
        switch (AD.AD_SHOW_ORDER) {
            case 1:
                // Trace: 0 or 1 shows Pangolin and saves 2; the next call reads 2, shows Tencent
                // and saves 1; so calls alternate, starting with Pangolin.
                int num1 = AD.getShareValue("InfoLeft");

                if (num1 == 0 || num1 == 1) {
                    AD.setShareValue("InfoLeft", 2);
                    if (AD.AD_JRTT_OFF) {
                        //穿山甲信息流
                        showPangolinLeftInfoFlow(layout, activity, margin);
                    }
                } else {
                    AD.setShareValue("InfoLeft", 1);
                    if (AD.AD_Tencent_OFF) {
                        showTencentInfoLeftFlow(layout);
                    }
                }
                break;
            case 2:
                // Reverse of case 1: 0 or 2 shows Tencent and saves 1, then 1 shows Pangolin and
                // saves 2.
                int num2 = AD.getShareValue("InfoLeft");
                if (num2 == 0 || num2 == 2) {
                    AD.setShareValue("InfoLeft", 1);
                    if (AD.AD_Tencent_OFF) {
                        //广点通信息流
                        showTencentInfoLeftFlow(layout);
                    }
                } else {
                    AD.setShareValue("InfoLeft", 2);
                    if (AD.AD_JRTT_OFF) {
                        //穿山甲信息流
                        showPangolinLeftInfoFlow(layout, activity, margin);
                    }
                }
                break;
            case 3:
                //穿山甲信息流
                if (AD.AD_JRTT_OFF) {
                    showPangolinLeftInfoFlow(layout, activity, margin);
                }
                break;
            case 4:
                if (AD.AD_Tencent_OFF) {
                    //广点通信息流
                    showTencentInfoLeftFlow(layout);
                }
                break;
            case 5:
                // Cycle: 0 or 1 shows Pangolin and saves 3; 3 shows Pangolin and saves 2; 2 or any
                // other value shows Tencent and saves 1. From 0 the order is Pangolin, Pangolin,
                // Tencent, repeating.
                int num = AD.getShareValue("InfoLeft");
                if (num == 0 || num == 1) {
                    AD.setShareValue("InfoLeft", 3);
                    if (AD.AD_JRTT_OFF) {
                        //穿山甲信息流
                        showPangolinLeftInfoFlow(layout, activity, margin);
                    }
                } else if (num == 3) {
                    AD.setShareValue("InfoLeft", 2);
                    if (AD.AD_JRTT_OFF) {
                        //穿山甲信息流
                        showPangolinLeftInfoFlow(layout, activity, margin);
                    }
                } else {
                    AD.setShareValue("InfoLeft", 1);
                    if (AD.AD_Tencent_OFF) {
                        //广点通信息流
                        showTencentInfoLeftFlow(layout);
                    }

                }


                break;
            default:

                break;

        }
    }
}
